/*
 * Runtime, inherited class annotation naming a PresenterProvider type; subclasses see a
 * superclass's annotation.
 */
package com.cyvano.android.mvp;

import androidx.annotation.Keep;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface PresenterInjector {
    Class<? extends PresenterProvider> value();
}
