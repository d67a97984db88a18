/*
 * Email support settings that ZenDeskModule.initialize copies into its cached getters.
 */
package com.vallazo.implementation.config

data class EmailSupportConfiguration(val supportURL: String, val supportEmail: String, val supportEmailSubject: String)
