package com.solrenex.ipvanisi.ui.view

import android.content.Context
import androidx.leanback.widget.F
import androidx.leanback.widget.J
import com.cyvano.android.mvp.MvpView

interface CarouselView : MvpView {
    /**
     * showCarouselRow takes an F and showCarouselGrid a J, the same two types DetailsView uses.
     */
    fun showCarouselRow(row: F)

    fun showCarouselGrid(row: J)

    fun refreshCarousel()

    val context: Context
}
