package com.cyvano.android.mvp;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>Extends {@link Fragment} to add MVP capabilities.</p>
 * <p>The layout to inflate is taken from the annotation {@link WithLayout}; without it,
 * {@link WithNoLayout} must be specified. Same goes for the options menu of the fragment
 * using {@link WithOptionsMenu}.</p>
 *
 * <p>The presenter receives a ViewState with the saved state and the arguments when the view is created.</p>
 *
 * <p>It is important to note that the {@link MvpView} the Presenter is working with is decided by
 * the presenters annotation {@link WithView}.</p>
 *
 * @param <T> The {@link MvpView}
 * @param <P> The {@link BasePresenter}
 */
public abstract class MvpFragment<T extends MvpView, P extends BasePresenter<T>> extends Fragment
        implements BreezeFragmentLifecycle<T, P> {
    /**
     * Assigned in onCreate, so getPresenter or any lifecycle call before that throws
     * NullPointerException.
     */
    private BreezeFragmentLifecycle<T, P> delegate;

    @Override
    public void attachFragment(Fragment fragment) {
        this.delegate.attachFragment(this);
    }

    @Override
    public P getPresenter() {
        return delegate.getPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is created once per fragment instance here. Views attach in onViewCreated
        // and are reset in onDestroyView, so one presenter spans view recreation.
        delegate = new FragmentDelegateImpl<T, P>();
        attachFragment(this);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The delegate inflates the WithOptionsMenu resource. That callback only fires when the
        // annotation enabled the options menu.
        delegate.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null for WithNoLayout fragments. In that case onViewCreated is not called, and
        // no view is attached to the presenter.
        return delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the presenter back on its proxy view after super has run.
        delegate.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return delegate.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        delegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Super saves first, then the presenter adds to the same bundle.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        delegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This also runs on first display with a null bundle, and it reaches presenter.onCreate.
        delegate.onViewStateRestored(savedInstanceState);
    }
}
