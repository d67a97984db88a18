/*
 * Base for the TV preference host fragments. It gives them a render that does nothing, so
 * subclasses only supply the preference navigation.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.MvpView
import com.solrenex.ipvanisi.ui.mvp.MvpPreferenceFragment

abstract class BasePreferencesFragment<V : MvpView, P : BasePresenter<V>> : MvpPreferenceFragment<V, P>(),
    MvpView {
    override fun render() {
        // NO-OP
    }
}
