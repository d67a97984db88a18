/*
 * One row's app label, package, icon id and mutable selection flag.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import androidx.annotation.DrawableRes

data class InstalledApp(
    val name: String,
    val packageName: String,
    @DrawableRes val imageResource: Int,
    var isSelected: Boolean = false
)
