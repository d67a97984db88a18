/*
 * AndroidX DialogFragment base that builds a FragmentMvpDelegate during onCreate and hands each
 * lifecycle, menu and saved-state callback to it, mostly after the superclass version. Until
 * onCreate runs, delegate is null, so the other overrides require onCreate first.
 */
package com.cyvano.android.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * <p>Extends an AndroidX fragment to add MVP capabilities.</p>
 * <p>The lifecycle calls are forwarded to a {@link FragmentMvpDelegate}.</p>
 *
 * @param <T> The {@link MvpView}
 * @param <P> The {@link BasePresenter}
 */
public abstract class MvpFragmentCompat<T extends MvpView, P extends BasePresenter<T>> extends androidx.fragment.app.DialogFragment
        implements BreezeSupportFragmentLifecycle<T, P> {
    /**
     * Set only in onCreate; every forwarding method reads it.
     */
    private BreezeSupportFragmentLifecycle<T, P> delegate;

    @Override
    public void attachFragment(Fragment fragment) {
        // Always attaches this instance, whatever fragment is passed in.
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

        // Created before attachFragment, since that call goes through it.
        delegate = new FragmentMvpDelegate<T, P>();
        attachFragment(this);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        delegate.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // For a DialogFragment the view returned here becomes the dialog's content; super is not
        // called.
        return delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true result from the delegate skips the superclass handler.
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

        // Super fills outState first; the delegate then adds to the same bundle.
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

        delegate.onViewStateRestored(savedInstanceState);
    }
}
