/*
 * Empty gateway type with no members, implemented by PurchaseLimitsRepository.
 */
package billing.external.api

interface ExternalPurchaseGateway
