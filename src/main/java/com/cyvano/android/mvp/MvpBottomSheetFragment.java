/*
 * Bottom-sheet dialog fragment base that creates a FragmentMvpDelegate in onCreate and relays
 * lifecycle, menu and state callbacks to it, calling the superclass first in most of them. The
 * delegate stays null until onCreate, so each other override relies on onCreate having run.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * <p>Extends {@link BottomSheetDialogFragment} to add MVP capabilities.</p>
 * <p>The lifecycle calls are forwarded to a {@link FragmentMvpDelegate}.</p>
 *
 * @param <T> The {@link MvpView}
 * @param <P> The {@link BasePresenter}
 */
public abstract class MvpBottomSheetFragment<T extends MvpView, P extends BasePresenter<T>> extends BottomSheetDialogFragment
    implements BreezeSupportFragmentLifecycle<T, P> {
    /**
     * Assigned in onCreate; every forwarding override dereferences it.
     */
    private BreezeSupportFragmentLifecycle<T, P> delegate;

    @Override
    public void attachFragment(Fragment fragment) {
        // The parameter is unused; this instance is always what gets attached.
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

        // Created before attachFragment, which needs it.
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
        // Superclass view creation is replaced; as with any dialog fragment, the returned view
        // becomes the sheet dialog's content.
        return delegate.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Super tears the view down first, then the delegate is told the view is gone.
        delegate.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // If the delegate handles the item, super.onOptionsItemSelected is skipped.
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

        // The delegate writes into the bundle the superclass has just filled.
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
