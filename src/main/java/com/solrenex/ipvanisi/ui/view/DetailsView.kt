package com.solrenex.ipvanisi.ui.view

import android.content.Context
import android.os.Bundle
import androidx.leanback.widget.F
import androidx.leanback.widget.J
import com.cyvano.android.mvp.MvpView

interface DetailsView : MvpView {
    fun refreshContent()

    fun showOverviewRow(row: F)

    fun showGridRow(row: J)

    /**
     * Presenters reach the arguments Bundle and a Context only through these two properties.
     */
    val arguments: Bundle

    val context: Context
}
