/*
 * Open, memberless base class implementing ApiMarker, extended by JsonApiBase.
 */
package billing.purchase.gson

open class ApiBase : ApiMarker
