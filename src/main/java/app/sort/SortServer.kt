/*
 * Pairs a server key with a direction and hands their strings to OrderTerm.
 */
package app.sort

import app.server.order.OrderTerm

data class SortServer(val key: ServerTableKey, val order: SortOrder): OrderTerm(key.tableName, order.label)
