/*
 * Presenter-class annotation naming the view interface that BasePresenter proxies with no-op calls
 * until attach.
 */
package com.cyvano.android.mvp;

import androidx.annotation.Keep;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface WithView {
    Class<? extends MvpView> value();
}
