package com.solrenex.ipvanisi.account

/**
 * Different types of license a user can have
 */
enum class LicenseType(val code: Int) {

    /**
     * code is the integer form of each type, running from 0 to 3.
     */
    FREE(0),

    TRIAL(1),

    ACTIVE(2),

    EXPIRED(3)
}
