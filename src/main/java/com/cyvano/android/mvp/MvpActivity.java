package com.cyvano.android.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * <P>Extends {@link AppCompatActivity} to add MVP capabilities.</P>
 * <p>The layout to set for this activity is taken from the annotation {@link WithLayout};
 * without it, {@link WithNoLayout} must be specified.</p>
 *
 * <p>It is important to note that the {@link MvpView} the Presenter is working with is decided by
 * the presenters annotation {@link WithView}.</p>
 *
 * @param <T> The {@link MvpView} to communicate with
 * @param <P> The {@link BasePresenter} to control the {@link MvpView}
 */
public abstract class MvpActivity<T extends MvpView, P extends BasePresenter<T>> extends AppCompatActivity implements BreezeActivityLifecycle<T, P> {

    /**
     * Assigned in onCreate, so any lifecycle or getPresenter call before that throws
     * NullPointerException.
     */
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

        // The delegate must exist and hold this activity before its onCreate sets the layout and
        // loads the presenter.
        delegate = new ActivityDelegateImpl<T, P>();
        attachActivity(this);

        delegate.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When the delegate inflated a WithOptionsMenu menu, super is not consulted.
        return delegate.onCreateOptionsMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view before the activity itself is torn down.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Super handles the item only when the presenter returns false.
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

        delegate.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        delegate.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into outState before super saves the activity's own state into the
        // same bundle.
        delegate.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
