/*
 * Ties a custom ViewGroup to a presenter loaded from the view's PresenterInjector annotation.
 * setViewGroup must be called first. initView then inflates the annotated layout into the group
 * and loads the presenter. Window attach binds the view and installs an empty ViewState, window
 * detach resets it, and pause, resume and Bundle restores are forwarded.
 */
package com.cyvano.android.mvp;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public class ViewMvpDelegate <T extends MvpView, P extends BasePresenter<T>> implements ViewDelegate<T, P> {

    private P presenter;
    private ViewGroup viewGroup;

    private void bindView() {
        presenter.attachView((T)viewGroup);
    }

    private void unbindView() {
        presenter.resetView();
    }

    private View inflateLayout() {
        WithLayout withLayout = viewGroup.getClass().getAnnotation(WithLayout.class);
        int layout = 0;
        if (withLayout != null) {
            layout = withLayout.value();
        } else {
            WithNoLayout nolayout = viewGroup.getClass().getAnnotation(WithNoLayout.class);
            if (nolayout == null) {
                throw new IllegalStateException("Fragment must have 'WithLayout' annotation");
            }
        }

        if (withLayout != null) {
            // The root is the view group itself, so the layout is added to it as children.
            return ViewGroup.inflate(viewGroup.getContext(), layout, viewGroup);
        }

        return null;
    }

    private void attachEmptyState() {
        presenter.setViewState(new ViewState());
    }

    protected void createPresenter() {
        presenter = PresenterLoader.loadPresenter(viewGroup.getClass());
    }

    @Override
    public void initView() {
        inflateLayout();
        createPresenter();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttachedToWindow() {
        bindView();
        // Each attach replaces the state with a fresh one that holds an empty Bundle and no
        // arguments.
        attachEmptyState();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindView();
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States that are not a Bundle are ignored.
        if (state instanceof Bundle) {
            presenter.onCreate((Bundle)state);
        }
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
