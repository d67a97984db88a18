/*
 * Open, empty subclass of ApiBase, between it and GsonPurchaseApi.
 */
package billing.purchase.gson

open class JsonApiBase : ApiBase()
