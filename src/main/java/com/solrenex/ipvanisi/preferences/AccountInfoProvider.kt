package com.solrenex.ipvanisi.preferences

import android.content.Context
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.account.LicenseType
import com.solrenex.ipvanisi.util.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AccountInfoProvider(private val context: Context) : AccountInfo {

    private val accountStore = IpvApplication.getVpnSdk()

    /**
     * The stored status is used as the index into the localized status array.
     */
    override fun getStatus(): String = getStatusName(accountStore.clientConfig.accountStatus)

    override fun getExpiryDate(): String {
        // The stored expiration is in seconds
        val date = Date(accountStore.clientConfig.subscriptionEnd * 1000L)

        val dateFmt = context.getString(R.string.generic_label_date_format)
        // Locale.ENGLISH keeps month and day names in English whatever the device locale is.
        val format = SimpleDateFormat(dateFmt, Locale.ENGLISH)
        return format.format(date)
    }

    override fun getType(): String = getTypeName(accountStore.clientConfig.accountType)

    override fun isExpired(): Boolean {
        // Expired only when the status equals LicenseType.EXPIRED.code; any other value, including
        // an unknown one, counts as not expired.
        val isExpired =
                accountStore.clientConfig.accountStatus == LicenseType.EXPIRED.code
        timber.log.Timber.d("account current status %d", accountStore.clientConfig.accountStatus)
        return isExpired
    }

    override fun getAccountName(): String = accountStore.clientConfig.accountEmail

    /**
     * Get the localized name for an account type.
     *
     * @param typeIndex Index of the account type
     */
    override fun getTypeName(typeIndex: Int): String =
            ResourceStrings.getArrayItem(context, typeIndex, R.array.account_array_type)

    /**
     * Get the localized name for an account status.
     *
     * @param statusIndex Index of the account status
     */
    override fun getStatusName(statusIndex: Int): String =
            ResourceStrings.getArrayItem(context, statusIndex, R.array.account_array_status)
}
