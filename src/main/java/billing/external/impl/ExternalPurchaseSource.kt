/*
 * Memberless interface that ExternalPurchaseRepository implements; it declares no methods.
 */
package billing.external.impl

interface ExternalPurchaseSource
