/*
 * Carries out an activity's MVP wiring. On create it applies the annotated layout, obtains a
 * presenter for the activity's class, attaches the activity as that presenter's view and hands it
 * a ViewState; later callbacks are forwarded to the presenter. attachActivity must be called
 * before onCreate, and every forwarding method needs the presenter that onCreate creates, so none
 * of them may run earlier.
 */
package com.cyvano.android.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public class ActivityDelegateImpl<T extends MvpView, P extends BasePresenter<T>>
    implements BreezeActivityLifecycle<T, P>, DelegateMarker {

    private P presenter;
    private Activity activity;

    /**
     * Throws unless the class carries WithLayout or WithNoLayout; with WithNoLayout no content
     * view is set here.
     */
    private void initLayout() {
        WithLayout withLayout = activity.getClass().getAnnotation(WithLayout.class);
        if (withLayout != null) {
            int layout = withLayout.value();
            activity.setContentView(layout);
        }
        else {
            WithNoLayout withNoLayout = activity.getClass().getAnnotation(WithNoLayout.class);
            if (withNoLayout == null) {
                throw new IllegalStateException("Fragment must have 'WithLayout' annotation");
            }
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls the presenter's onViewDetached hook, then points it back at its no-op proxy view, so
     * later calls do not reach the destroyed activity.
     */
    public void detachPresenter() {
        presenter.resetView();
    }

    public void createPresenter() {
        presenter = PresenterLoader.loadPresenter(activity.getClass());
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
        initLayout();
        createPresenter();

        // attachView renders at once, so the layout must already be set and the presenter already
        // created.
        attachView();
        dispatchCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        WithOptionsMenu annotation = activity.getClass().getAnnotation(WithOptionsMenu.class);
        // Returns true only when WithOptionsMenu is present; false lets the hosting activity fall
        // back to its own menu handling.
        if (annotation != null) {
            activity.getMenuInflater().inflate(annotation.value(), menu);
            presenter.onCreateOptionsMenu(menu);

            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        detachPresenter();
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
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        dispatchRestore(savedInstanceState);
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        dispatchSave(outState);
    }

    public void attachView() {
        presenter.attachView((T) activity);
    }

    /**
     * Reaches the presenter's onCreate; the framework calls onRestoreInstanceState only when
     * recreating, so a fresh activity never triggers it.
     */
    public void dispatchRestore(Bundle savedInstanceState) {
        presenter.onCreate(savedInstanceState);
    }

    public Bundle dispatchSave(Bundle outState) {
        return presenter.onSaveInstanceState(outState);
    }

    public void dispatchCreate(Bundle savedInstanceState) {
        ViewState viewState = new ViewState();
        viewState.setState(savedInstanceState);

        presenter.setViewState(viewState);
    }
}
