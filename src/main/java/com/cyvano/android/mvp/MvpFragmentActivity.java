/*
 * FragmentActivity base whose onCreate builds an ActivityDelegateImpl, attaches itself, and lets
 * the delegate set the annotated layout and load and attach the presenter; the other callbacks
 * forward to that delegate. The delegate field is null before onCreate, so every other override
 * assumes onCreate has run.
 */
package com.cyvano.android.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

/**
 * Extends the {@link FragmentActivity} to add MVP capabilities.
 *
 * <p> It is important to note that the {@link MvpView} the Presenter is working with is decided by
 * the presenters annotation {@link WithView}.</p>
 *
 * @param <T> The {@link MvpView}
 * @param <P> The {@link BasePresenter}
 */
public abstract class MvpFragmentActivity<T extends MvpView, P extends BasePresenter<T>> extends FragmentActivity implements BreezeActivityLifecycle<T, P> {

    private BreezeActivityLifecycle<T, P> delegate;

    @Override
    public void attachActivity(Activity activity) {
        delegate.attachActivity(this);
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

        // Must be assigned before attachActivity, which calls through it.
        delegate = new ActivityDelegateImpl<T, P>();
        attachActivity(this);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delegate returns true only with WithOptionsMenu; otherwise the superclass decides.
        return delegate.onCreateOptionsMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The delegate resets the presenter to its no-op view before the activity itself is torn
        // down.
        delegate.onDestroy();
        super.onDestroy();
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
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The delegate calls the presenter's onCreate; the framework invokes this only when
        // restoring saved state.
        delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Delegate first, so the presenter writes into outState before the superclass saves it.
        delegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
