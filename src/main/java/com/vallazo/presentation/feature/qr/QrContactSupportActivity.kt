/*
 * Screen that shows the QR contact layout. It is injected through its component in onCreate. As
 * the base class requires, it then attaches itself as the presenter's view in bindPresenter during
 * onResume.
 */
package com.vallazo.presentation.feature.qr

import android.os.Bundle
import android.view.MenuItem
import app.di.ComponentHolder
import app.support.resources.LayoutResources
import com.vallazo.presentation.owner.presenter.PresenterOwnerActivity

class QrContactSupportActivity : PresenterOwnerActivity<QrContactPresenter>(), QrContactView {

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutResources.activity_qr_support)

        ComponentHolder.INSTANCE
                .getComponent(this)
                .inject(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
