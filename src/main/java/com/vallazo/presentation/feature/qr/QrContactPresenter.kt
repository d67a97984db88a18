/*
 * Presenter contract tying the shared presenter lifecycle to a QrContactView.
 */
package com.vallazo.presentation.feature.qr

import app.presenter.ViewPresenter

interface QrContactPresenter : ViewPresenter<QrContactView>
