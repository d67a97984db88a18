package com.vallazo.presentation.feature.qr

import app.presenter.ViewMarker

/**
 * Marker only; the presenter calls nothing back on this view.
 */
interface QrContactView : ViewMarker
