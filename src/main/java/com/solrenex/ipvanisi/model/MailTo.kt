/*
 * Holds mail fields that default to empty; only body can be reassigned.
 */
package com.solrenex.ipvanisi.model

data class MailTo(val emailTo: String = "", val subject: String = "", var body: String = "")
