package com.solrenex.ipvanisi.ui.support

/**
 * Defines the contract for the support presenter
 */
interface SupportPresenterContract
