/*
 * Provides DAO-based queries with a static helper that turns order terms into an ORDER BY clause,
 * or an empty string when no terms are given.
 */
package app.db.query

import app.database.Dao
import app.server.order.OrderTerm

abstract class OrderedQuery<T> : Dao<T>() {

    companion object {

        @JvmStatic
        fun orderBy(vararg orderFields: OrderTerm): String {
            val builder = StringBuilder()

            if (orderFields.isNotEmpty()) {
                builder
                        .append(" ORDER BY")
                        .append(" ")

                for (i in orderFields.indices) {
                    // The comma goes before every term except the first, so two terms yield "
                    // ORDER BY " + first + ", " + second.
                    if (i != 0) {
                        builder.append(", ")
                    }

                    builder.append(orderFields[i].column)
                            .append(orderFields[i].direction)
                }
            }

            return builder.toString()
        }
    }
}
