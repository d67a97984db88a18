/*
 * Read at runtime by the delegates: activities set it as content view, fragments inflate it.
 */
package com.cyvano.android.mvp;

import androidx.annotation.Keep;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The layout resource to inflate
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface WithLayout {
    int value();
}
