package app.cache.update

import app.server.value.ServerJoin
import rx.functions.Func1

/**
 * Takes a [ServerJoin] object and only passes it forward if it exists, is not down for maintenance
 * and passes the last-updated check
 */
class ServerAvailabilityFilter : Func1<ServerJoin, Boolean> {

    override fun call(serverJoin: ServerJoin): Boolean {
        val server = serverJoin.server
        // Epoch seconds, the unit lastUpdated is compared in.
        val now = System.currentTimeMillis() / 1000
        val lastUpdated = server.scheduledMaintenance
        // 60 * 60 * 6 = 21600 seconds, which is six hours.
        val stale = now > lastUpdated - 60 * 60 * 6
        // A lastUpdated of 0 bypasses the staleness check.
        return !server.isMaintenance && server.isExists && (lastUpdated == 0L || !stale)
    }

}
