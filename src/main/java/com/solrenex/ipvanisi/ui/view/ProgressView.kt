package com.solrenex.ipvanisi.ui.view

import com.cyvano.android.mvp.MvpView

/**
 * An empty contract; any MvpView implementer can declare it.
 */
interface ProgressView : MvpView
