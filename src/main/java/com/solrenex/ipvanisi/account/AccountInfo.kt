package com.solrenex.ipvanisi.account

import android.content.SharedPreferences
import app.storage.AccountPreferences

/**
 * The app's view of the account the SDK stored: the same keys, read from the preferences the app
 * graph hands in (the default ones, which the SDK writes).
 */
class AccountInfo(preferences: SharedPreferences) : AccountPreferences(preferences)
