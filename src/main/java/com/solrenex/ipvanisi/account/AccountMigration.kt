package com.solrenex.ipvanisi.account

/**
 * Whether the account of an older version has been moved to the current login.
 */
interface AccountMigration {
    var isMigrated: Boolean
}

/**
 * The TV screens' name for the same flag.
 */
typealias AuthState = AccountMigration
