/*
 * AndroidX Fragment base class that builds a FragmentMvpDelegate in onCreate and forwards each
 * lifecycle callback to it, mostly after the superclass has run. The delegate field is null until
 * onCreate, so every other override depends on onCreate having run first.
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
 * <p>Extends {@link Fragment} to add MVP capabilities (to AndroidX projects).</p>
 * <p>The lifecycle calls are forwarded to a {@link FragmentMvpDelegate}.</p>
 *
 * @param <T> The {@link MvpView}
 * @param <P> The {@link BasePresenter}
 */
public abstract class MvpAndroidxFragment<T extends MvpView, P extends BasePresenter<T>> extends Fragment
    implements BreezeSupportFragmentLifecycle<T, P> {

    private BreezeSupportFragmentLifecycle<T, P> delegate;

    @Override
    public void attachFragment(Fragment fragment) {
        // Ignores the argument and always passes this fragment.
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

        // The delegate must exist before attachFragment, which dereferences it.
        delegate = new FragmentMvpDelegate<T, P>();
        attachFragment(this);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Super is not called here; the delegate alone handles menu creation.
        delegate.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever view the delegate returns becomes the fragment's view; the superclass is
        // bypassed.
        return delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        delegate.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Short-circuits: when the delegate returns true, the superclass is not consulted.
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

        // Runs after super and writes into the same outState bundle.
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Super runs first, then the delegate attaches this fragment to its presenter.
        delegate.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        delegate.onViewStateRestored(savedInstanceState);
    }
}
