/*
 * Menu resource the delegates inflate; its presence alone turns on the options menu.
 */
package com.cyvano.android.mvp;

import androidx.annotation.Keep;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Keep
public @interface WithOptionsMenu {
    int value();
}
