package com.solrenex.ipvanisi.ui.view

import android.content.Context
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import com.cyvano.android.mvp.MvpView

interface CarouselView : MvpView, ViewContext {
    /**
     * showCarouselRow takes an ObjectAdapter and showCarouselGrid a listener, as in DetailsView.
     */
    fun showCarouselRow(row: ObjectAdapter)

    fun showCarouselGrid(row: OnItemViewClickedListener)

    fun refreshCarousel()

    override fun getContext(): Context
}
