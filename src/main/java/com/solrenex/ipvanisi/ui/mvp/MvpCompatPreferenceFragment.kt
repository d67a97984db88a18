/*
 * Adds presenter support to a leanback preference fragment by handing its lifecycle callbacks to a
 * delegate object that is created in onCreate. Most overrides run their own superclass step first
 * and then forward the same arguments to the delegate. View creation and item selection ask the
 * delegate first and fall back to the superclass, while menu creation goes to the delegate alone.
 */
package com.solrenex.ipvanisi.ui.mvp

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.leanback.preference.LeanbackPreferenceFragment

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.BreezeFragmentLifecycle
import com.cyvano.android.mvp.FragmentDelegateImpl
import com.cyvano.android.mvp.MvpView

abstract class MvpCompatPreferenceFragment<T, P: BasePresenter<T>>: LeanbackPreferenceFragment(), BreezeFragmentLifecycle<T, P> where T: MvpView {

    /**
     * Assigned only in onCreate, so any override below that runs earlier throws, because the
     * lateinit property is still unassigned.
     */
    private lateinit var breezeFragmentLifeCycle: BreezeFragmentLifecycle<T, out P>

    override fun attachFragment(fragment: Fragment) {
        breezeFragmentLifeCycle.attachFragment(fragment)
    }

    override fun getPresenter(): P {
        // The delegate is typed with out P, so its presenter is read back as P through an
        // unchecked cast.
        return breezeFragmentLifeCycle.getPresenter() as P
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        breezeFragmentLifeCycle.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate must exist before attachFragment, which calls through this property.
        // Attachment then comes before the delegate's onCreate, so the delegate already knows this
        // fragment when it reads the saved state.
        breezeFragmentLifeCycle = FragmentDelegateImpl()
        attachFragment(this)
        breezeFragmentLifeCycle.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        breezeFragmentLifeCycle.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = breezeFragmentLifeCycle.onCreateView(inflater, container, savedInstanceState)
        // A null from the delegate means it supplies no view, so the leanback superclass builds
        // the default one instead.
        return result ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        breezeFragmentLifeCycle.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Short-circuits, so the superclass sees the item only when the delegate returns false.
        return breezeFragmentLifeCycle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        breezeFragmentLifeCycle.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        breezeFragmentLifeCycle.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        breezeFragmentLifeCycle.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        breezeFragmentLifeCycle.onViewStateRestored(savedInstanceState)
    }

}
