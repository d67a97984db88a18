package com.cyvano.android.mvp;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A {@link FrameLayout} with MVP capabilities. The presenter is resumed when the view
 * is attached to a window and paused when it is detached.
 */
public abstract class MvpCustomView<T extends MvpView, P extends BasePresenter<T>> extends FrameLayout
    implements ViewDelegate<T, P> {

    public MvpCustomView(Context context) {
        // Passes null attributes, and both constructors finish by calling initView.
        super(context, null);

        initView();
    }

    private ViewDelegate<T, P> delegate;

    @Override
    public void initView() {
        // Must be assigned before setViewGroup, which forwards to it.
        delegate = new ViewMvpDelegate<T, P>();
        setViewGroup(this);
        delegate.initView();
    }

    @Override
    public P getPresenter() {
        return delegate.getPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        delegate.onAttachedToWindow();
        // Resume follows attach, and detaching reverses the order with pause before detach.
        delegate.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        delegate.onPause();
        delegate.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        // Handled in onDetachedFromWindow.
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The presenter's state, with super's under bundle:super_state, as the restore below reads it.
        Bundle bundle = getPresenter().onSaveInstanceState(new Bundle());
        bundle.putParcelable("bundle:super_state", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcel) {
        // Any Bundle is taken as this view's own state. The delegate gets all of it, and super
        // gets the parcel stored under bundle:super_state.
        if (parcel instanceof Bundle) {
            delegate.onRestoreInstanceState(parcel);

            super.onRestoreInstanceState(((Bundle) parcel).getParcelable("bundle:super_state"));
        }
        else {
            super.onRestoreInstanceState(parcel);
        }
    }

    @Override
    public void onResume() {
        // Handled in onAttachedToWindow.
    }

    @Override
    public void setViewGroup(ViewGroup layout) {
        delegate.setViewGroup(layout);
    }

    public MvpCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }
}
