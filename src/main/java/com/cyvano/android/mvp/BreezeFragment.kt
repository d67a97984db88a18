/*
 * Forwards a leanback vertical grid fragment's lifecycle to a delegate that owns the presenter.
 * onCreate builds a FragmentDelegateImpl, attaches this fragment and then calls the delegate's
 * onCreate. Every other override reads the lateinit delegate, so a callback reaching it before
 * onCreate would throw. Most overrides call super first and then the delegate. onCreateView lets
 * the delegate supply the view and falls back to the grid's own when it returns null.
 * onOptionsItemSelected asks the delegate first. The options-menu callback goes only to the
 * delegate.
 */
package com.cyvano.android.mvp

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.VerticalGridFragment

abstract class BreezeFragment<T : MvpView, P : BasePresenter<T>> : VerticalGridFragment(), BreezeFragmentLifecycle<T, P> {

    /**
     * Assigned in onCreate. The out projection still lets getPresenter return it as P.
     */
    private lateinit var breezeFragmentLifeCycle: BreezeFragmentLifecycle<T, out P>

    override fun attachFragment(fragment: Fragment) {
        breezeFragmentLifeCycle.attachFragment(fragment)
    }

    override fun getPresenter(): P? {
        return breezeFragmentLifeCycle.getPresenter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        breezeFragmentLifeCycle.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        breezeFragmentLifeCycle = FragmentDelegateImpl()
        // Attaching first means the delegate already holds this fragment when its own onCreate
        // runs.
        attachFragment(this)
        breezeFragmentLifeCycle.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // super is not called, so only the delegate adds menu items.
        breezeFragmentLifeCycle.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = breezeFragmentLifeCycle.onCreateView(inflater, container, savedInstanceState)
        // A null from the delegate means it has no layout, so the grid fragment builds its default
        // view.
        return view ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        breezeFragmentLifeCycle.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // super runs only when the delegate returns false, for example for an item the delegate
        // does not handle.
        return breezeFragmentLifeCycle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        breezeFragmentLifeCycle.onPause()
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
