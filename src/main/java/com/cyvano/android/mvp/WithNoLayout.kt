package com.cyvano.android.mvp

import androidx.annotation.Keep
import java.lang.annotation.Inherited

/**
 * Marker annotation, retained at runtime and inherited by subclasses.
 */
@Inherited
@Keep
@Retention(AnnotationRetention.RUNTIME)
annotation class WithNoLayout
