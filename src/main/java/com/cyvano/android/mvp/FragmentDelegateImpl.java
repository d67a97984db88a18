/*
 * Carries out a fragment's MVP wiring across its lifecycle. onCreate reads the options-menu
 * annotation and obtains a presenter for the fragment's class, and onCreateView inflates the
 * annotated layout. onViewCreated attaches the fragment as the view and passes a ViewState with
 * the saved state and the arguments, and onDestroyView swaps the presenter back to its no-op view.
 * attachFragment must come first, and the other forwarding methods rely on the presenter made in
 * onCreate.
 */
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

public class FragmentDelegateImpl<T extends MvpView, P extends BasePresenter<T>>
    implements BreezeFragmentLifecycle<T, P>, DelegateMarker {

    private P presenter;
    private Fragment fragment;

    /**
     * Stays 0 unless WithOptionsMenu is present; setHasOptionsMenu is turned on only then, so the
     * framework calls onCreateOptionsMenu only after a resource has been read.
     */
    private int optionsMenuRes;

    @Override
    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void detachView() {
        presenter.resetView();
    }

    /**
     * The presenter writes into outState; the returned bundle is not used by onSaveInstanceState.
     */
    public Bundle saveState(Bundle outState) {
        return presenter.onSaveInstanceState(outState);
    }

    public void createPresenter() {
        presenter = PresenterLoader.loadPresenter(fragment.getClass());
    }

    @Override
    public P getPresenter() {
        return this.presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        readOptionsMenu();
        createPresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(optionsMenuRes, menu);
        presenter.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.inflateLayout(inflater, container);
    }

    @Override
    public void onDestroyView() {
        detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return presenter.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        attachView();
        dispatchCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void attachView() {
        this.presenter.attachView((T) this.fragment);
    }

    /**
     * Runs after onViewCreated, so the presenter's onCreate sees an attached view;
     * savedInstanceState is null on a first creation.
     */
    public void restoreState(Bundle savedInstanceState) {
        presenter.onCreate(savedInstanceState);
    }

    public void readOptionsMenu() {
        WithOptionsMenu withOptionsMenuAnnotation = fragment.getClass().getAnnotation(WithOptionsMenu.class);
        if (withOptionsMenuAnnotation != null) {
            this.optionsMenuRes = withOptionsMenuAnnotation.value();
            fragment.setHasOptionsMenu(true);
        }
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        ViewState viewState = new ViewState();
        viewState.setState(savedInstanceState);
        // Arguments travel with the ViewState; the activity delegate sets only the saved state.
        viewState.setArguments(fragment.getArguments());

        this.presenter.setViewState(viewState);
    }

    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        WithLayout withLayout = this.fragment.getClass().getAnnotation(WithLayout.class);
        if (withLayout != null) {
            int layout = withLayout.value();
            // With attachToRoot false, the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(layout, container, false);
        }
        else {
            WithNoLayout withNoLayout = this.fragment.getClass().getAnnotation(WithNoLayout.class);
            if (withNoLayout == null) {
                throw new IllegalStateException("Fragment must have 'WithLayout' annotation");
            }
            // A WithNoLayout fragment has no view of its own.
            return null;
        }
    }
}
