package com.cyvano.android.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

/**
 * A Base Presenter to be extended for functionality on how to work with the {@link MvpView}.
 * Until a view is attached, calls go to a proxy view that does nothing.
 *
 * @param <T> A {@link MvpView} instance as defined by the {@link WithView} annotation
 */
public abstract class BasePresenter<T extends MvpView> implements ViewStateCallback<T> {
    /**
     * Holds either the attached view or a proxy, never null after construction.
     */
    public T view;
    private T proxyView;

    public BasePresenter() {
        initView();
    }

    /**
     * Every proxied call does nothing and returns null.
     */
    private static class NullProxyHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
            return null;
        }
    }

    private static <T> T createProxy(Class<T> toProxy) {
        return toProxy.cast(Proxy.newProxyInstance(toProxy.getClassLoader(),
                new Class[]{toProxy}, new NullProxyHandler()));
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        // WithView is inherited, so an annotated superclass satisfies this check.
        WithView withView = getClass().getAnnotation(WithView.class);
        if (withView == null) {
            throw new IllegalStateException("'WithView' annotation must be specified");
        }

        Class<T> viewClass = (Class<T>) withView.value();
        if (!(MvpView.class).isAssignableFrom(viewClass)) {
            throw new IllegalStateException(
                    String.format(Locale.ENGLISH, "View class %s does not implement %s", viewClass.getName(), MvpView.class.getName())
            );
        }

        // Kept so that resetView can return to the same proxy.
        proxyView = createProxy(viewClass);
        view = proxyView;

        ViewState viewState = new ViewState();
        viewState.setState(new Bundle());
    }

    public void resetView() {
        // The hook runs while view still refers to the real view.
        onViewDetached();
        view = proxyView;
    }

    protected void renderView() {
        view.render();
    }

    protected void onCreate(Bundle args) {

    }

    protected void onCreateOptionsMenu(Menu menu) {

    }

    protected boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    protected Bundle onSaveInstanceState(Bundle outState) {
        return outState;
    }

    protected void onViewDetached() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Internal use, for attaching new {@link MvpView}
     *
     * @param view The view to attach and render
     */
    public void attachView(final T view) {
        // Render is called at once, so the view must be ready to draw when attached.
        this.view = view;
        renderView();
    }
}
