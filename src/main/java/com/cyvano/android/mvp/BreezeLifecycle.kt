/*
 * Lists the fragment callbacks a delegate receives, from create through view creation, restore,
 * resume, pause and save to view destruction, plus menu and result hooks. BreezeFragment treats a
 * null view from onCreateView as "use the superclass view". A true from onOptionsItemSelected
 * keeps the superclass from handling the item.
 */
package com.cyvano.android.mvp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

interface BreezeLifecycle<T : MvpView, P : BasePresenter<T>> {
    fun getPresenter(): P?
    fun onCreate(savedInstanceState: Bundle?)
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun onViewCreated(view: View, savedInstanceState: Bundle?)
    fun onViewStateRestored(savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onSaveInstanceState(outState: Bundle)
    fun onDestroyView()

    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    fun onOptionsItemSelected(item: MenuItem): Boolean

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
