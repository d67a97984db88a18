/*
 * Marker-style view contract with no members of its own.
 */
package com.solrenex.ipvanisi.ui.view

import com.cyvano.android.mvp.MvpView

interface MarkerView : MvpView
