/*
 * Carries a presenter's saved-state Bundle and the arguments it was started with, and can be
 * written to and rebuilt from a Parcel.
 */
package com.cyvano.android.mvp;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ViewState implements Parcelable {
    private Bundle arguments;
    private Bundle state;

    public ViewState() {
        // Starts with an empty state Bundle and null arguments.
        state = new Bundle();
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public void setState(Bundle state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Arguments are written before state, and the Parcel constructor must read them in that
        // same order.
        dest.writeBundle(this.arguments);
        dest.writeBundle(this.state);
    }

    public Bundle getArguments() {
        return arguments;
    }

    protected ViewState(Parcel in) {
        // Both bundles are read with this class's loader.
        this.arguments = in.readBundle(ViewState.class.getClassLoader());
        this.state = in.readBundle(ViewState.class.getClassLoader());
    }

    public static final Parcelable.Creator<ViewState> CREATOR = new Parcelable.Creator<ViewState>() {
        @Override
        public ViewState createFromParcel(Parcel source) {
            return new ViewState(source);
        }

        @Override
        public ViewState[] newArray(int size) {
            return new ViewState[size];
        }
    };
}
