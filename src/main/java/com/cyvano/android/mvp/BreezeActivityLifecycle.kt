/*
 * Lists the activity callbacks a lifecycle delegate receives, from create and restore through
 * resume, pause, save and destroy, plus menu and result hooks. attachActivity hands it the host,
 * and presenter may be null.
 */
package com.cyvano.android.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

interface BreezeActivityLifecycle<T : MvpView, P : BasePresenter<T>> {
    val presenter: P?

    fun onCreate(savedInstanceState: Bundle?)
    fun onRestoreInstanceState(savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onSaveInstanceState(outState: Bundle?)
    fun onDestroy()

    fun attachActivity(activity: Activity)

    fun onCreateOptionsMenu(menu: Menu): Boolean
    fun onOptionsItemSelected(item: MenuItem): Boolean

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
