package app.presenter

/**
 * Blank marker interface.
 */
interface ViewMarker
