package com.solrenex.ipvanisi.home.connection

import android.view.View

class SignOutClickListener (private val presenter: QuickConnectPresenter) :  View.OnClickListener {

  override fun onClick(v: View) {
    // The clicked View is ignored; only the context's selection matters.
    presenter.autoConnectIfNeeded.open(presenter.context.getSelection())
  }
}
