/*
 * Pairs a pop key with a direction and hands their strings to OrderTerm.
 */
package app.sort

import app.server.order.OrderTerm

data class SortPop(val key: PopTableKey, val order: SortOrder): OrderTerm(key.tableName, order.label)
