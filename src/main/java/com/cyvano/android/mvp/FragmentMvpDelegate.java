/*
 * Bridges a support fragment's lifecycle callbacks to a presenter loaded from the fragment's
 * PresenterInjector annotation, and inflates the view named by its WithLayout annotation.
 * attachFragment must run first, because onCreate reads the fragment's class annotations to set up
 * the menu and load the presenter, and every later callback forwards to that presenter. On view
 * creation the fragment becomes the presenter's view and gets a ViewState. onDestroyView resets
 * the view.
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

public class FragmentMvpDelegate<T extends MvpView, P extends BasePresenter<T>> implements
        BreezeSupportFragmentLifecycle<T, P>, DelegateMarker {

    private Fragment fragment;
    private P presenter;
    /**
     * Menu resource taken from WithOptionsMenu; it stays 0 when the fragment has no such
     * annotation.
     */
    private int optionsMenuRes;

    @Override
    public void attachFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    public void detachView() {
        presenter.resetView();
    }

    public Bundle saveState(Bundle outState) {
        return presenter.onSaveInstanceState(outState);
    }

    public void createPresenter() {
        // Unchecked cast: the presenter comes from whatever provider the annotation names, so it
        // must really be a P.
        this.presenter = (P) PresenterLoader.loadPresenter(fragment.getClass());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initOptionsMenu();
        createPresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The annotated menu is inflated before the presenter is called, so the presenter sees a
        // populated menu.
        inflater.inflate(optionsMenuRes, menu);
        presenter.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(inflater, container);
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
        createViewState(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    public void attachView() {
        // Unchecked cast; the fragment must implement T for the presenter's calls on its view to
        // work.
        presenter.attachView((T)fragment);
    }

    public void restoreState(Bundle savedInstanceState) {
        // Restored state is passed to the presenter's onCreate; in the fragment lifecycle this
        // comes after onViewCreated.
        presenter.onCreate(savedInstanceState);
    }

    public void initOptionsMenu() {
        WithOptionsMenu optionsMenu = fragment.getClass().getAnnotation(WithOptionsMenu.class);
        if (optionsMenu != null) {
            optionsMenuRes = optionsMenu.value();
            // The fragment asks for menu callbacks only when a menu resource was found.
            fragment.setHasOptionsMenu(true);
        }
    }

    public void createViewState(Bundle savedInstanceState) {
        // savedInstanceState is null on first creation and then replaces the empty Bundle the
        // constructor made; the fragment's arguments may also be null.
        ViewState viewState = new ViewState();
        viewState.setState(savedInstanceState);
        viewState.setArguments(fragment.getArguments());
        presenter.setViewState(viewState);
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        WithLayout withLayout = fragment.getClass().getAnnotation(WithLayout.class);
        if (withLayout != null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(withLayout.value(), container, false);
        } else {
            WithNoLayout nolayout = fragment.getClass().getAnnotation(WithNoLayout.class);
            if (nolayout == null) {
                throw new IllegalStateException("Fragment must have 'WithLayout' annotation");
            }
        }

        // Reached only for fragments marked WithNoLayout, which then have no view.
        return null;
    }
}
