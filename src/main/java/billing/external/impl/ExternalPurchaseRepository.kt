/*
 * Holds an ExternalPurchaseGateway as its only state and adds no behavior.
 */
package billing.external.impl

import billing.external.api.ExternalPurchaseGateway

class ExternalPurchaseRepository(private val externalPurchaseGateway: ExternalPurchaseGateway) : ExternalPurchaseSource
