/*
 * Memberless interface, implemented through ApiBase and directly by PurchaseLimitsRepository.
 */
package billing.purchase.gson

interface ApiMarker
