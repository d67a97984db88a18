/*
 * Lifecycle contract that MvpCustomView both implements and forwards to the ViewMvpDelegate it
 * builds in initView.
 */
package com.cyvano.android.mvp;

import android.os.Parcelable;
import android.view.ViewGroup;

public interface ViewDelegate<T extends MvpView, P extends BasePresenter<T>> {
    void initView();
    P getPresenter();

    void onAttachedToWindow();
    void onDetachedFromWindow();

    void onPause();
    void onResume();

    void onRestoreInstanceState(Parcelable parcel);

    void setViewGroup(ViewGroup layout);
}
