/*
 * Host view contract; declares nothing beyond what MvpView provides.
 */
package com.solrenex.ipvanisi.ui.view

import com.cyvano.android.mvp.MvpView

interface HostView : MvpView
