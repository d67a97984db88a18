/*
 * Stores a PurchaseApi, an endpoint string and an AccountStore, and wraps the given Gson in a
 * GsonPurchaseApi at construction. Its two supertypes declare no members, so it has no methods.
 */
package billing.purchase.impl

import app.settings.AccountStore
import billing.external.api.ExternalPurchaseGateway
import billing.purchase.api.PurchaseApi
import billing.purchase.gson.ApiMarker
import billing.purchase.gson.GsonPurchaseApi
import com.google.gson.Gson

open class PurchaseLimitsRepository(
        private val purchaseApi: PurchaseApi,
        private val limitsEndpoint: String,
        private val authInfo: AccountStore,
        gson: Gson
) : ExternalPurchaseGateway, ApiMarker {

    /**
     * gson is a plain constructor parameter, not a property, so after construction it is held only
     * inside this wrapper.
     */
    private val gsonPurchaseApi: GsonPurchaseApi = GsonPurchaseApi(gson)
}
