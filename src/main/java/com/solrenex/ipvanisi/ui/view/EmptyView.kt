/*
 * Marker view contract that adds no members to MvpView.
 */
package com.solrenex.ipvanisi.ui.view

import com.cyvano.android.mvp.MvpView

interface EmptyView : MvpView
