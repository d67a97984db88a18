/*
 * Memberless interface, taken as a constructor argument by PurchaseLimitsRepository.
 */
package billing.purchase.api

interface PurchaseApi
