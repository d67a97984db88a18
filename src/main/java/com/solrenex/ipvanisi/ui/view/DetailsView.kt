/*
 * View contract with Bundle arguments and a Context that accepts an overview row adapter, a grid
 * item-click listener and a request to refresh content.
 */
package com.solrenex.ipvanisi.ui.view

import android.content.Context
import android.os.Bundle
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import com.cyvano.android.mvp.MvpView

interface DetailsView : MvpView, ViewContext, ViewArguments {
    fun refreshContent()

    fun showOverviewRow(row: ObjectAdapter)

    fun showGridRow(row: OnItemViewClickedListener)

    override fun getArguments(): Bundle

    override fun getContext(): Context
}
