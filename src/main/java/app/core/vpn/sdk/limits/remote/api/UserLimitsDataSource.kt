package app.core.vpn.sdk.limits.remote.api

import billing.purchase.api.PurchaseApi

/**
 * The Retrofit service of the user limits endpoint, built by UserLimitsModule against the API host.
 */
interface UserLimitsDataSource : PurchaseApi
