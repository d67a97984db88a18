/*
 * Navigation view contract that only extends MvpView, adding no members.
 */
package com.solrenex.ipvanisi.ui.view

import com.cyvano.android.mvp.MvpView

interface NavigationView2 : MvpView
