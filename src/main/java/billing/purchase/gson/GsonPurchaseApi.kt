/*
 * Keeps a Gson instance privately and adds no members beyond JsonApiBase.
 */
package billing.purchase.gson

import com.google.gson.Gson

class GsonPurchaseApi(private val gson: Gson) : JsonApiBase()
