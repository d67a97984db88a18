/*
 * Top-level exception for a presenter that bindPresenter never set.
 */
package com.vallazo.presentation.owner.presenter

class PresenterNotInitializedException(message: String = "Presenter needs to be initialized with bindPresenter()") : RuntimeException(message)
