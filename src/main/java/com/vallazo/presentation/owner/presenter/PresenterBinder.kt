package com.vallazo.presentation.owner.presenter

/**
 * [bindPresenter] is called on resume, before the presenter is started.
 */
interface PresenterBinder {

    /**
     * Runs on every resume, so attaching the view here may repeat.
     */
    fun bindPresenter()
}
