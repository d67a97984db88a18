/*
 * Base activity that runs a presenter through the activity lifecycle. onResume binds and then
 * starts it, and onPause pauses it. onDestroy destroys it only when the activity is finishing, not
 * on a configuration change.
 */
package com.vallazo.presentation.owner.presenter

import androidx.appcompat.app.AppCompatActivity
import app.presenter.ViewPresenter

abstract class PresenterOwnerActivity<P : ViewPresenter<*>> :
    AppCompatActivity(),
    PresenterBinder {

    lateinit var presenter: P

    override fun onDestroy() {
        if (isFinishing) {
            presenter.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        bindPresenter()

        // Checked after bindPresenter, so a subclass that never assigned presenter fails here.
        if (!::presenter.isInitialized) {
            throw PresenterNotInitializedException()
        }
        presenter.start()
    }


    class PresenterNotInitializedException(message: String = "Presenter needs to be initialized with bindPresenter()") : RuntimeException(message)
}
