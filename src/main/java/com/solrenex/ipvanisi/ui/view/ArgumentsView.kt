/*
 * View contract that exposes a Bundle of arguments and a Context, accepts a row adapter and a grid
 * item-click listener, and can be closed.
 */
package com.solrenex.ipvanisi.ui.view

import android.content.Context
import android.os.Bundle
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import com.cyvano.android.mvp.MvpView

interface ArgumentsView : MvpView, ViewContext, ViewArguments {
    fun close()

    fun showArgumentsRow(row: ObjectAdapter)

    fun showArgumentsGrid(row: OnItemViewClickedListener)

    override fun getArguments(): Bundle

    override fun getContext(): Context
}
