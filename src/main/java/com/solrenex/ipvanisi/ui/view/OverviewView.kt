/*
 * View contract with a Context that displays a details row from an ObjectAdapter.
 */
package com.solrenex.ipvanisi.ui.view

import android.content.Context
import androidx.leanback.widget.ObjectAdapter
import com.cyvano.android.mvp.MvpView

interface OverviewView : MvpView {
    fun showDetailsRow(row: ObjectAdapter)

    val context: Context
}
