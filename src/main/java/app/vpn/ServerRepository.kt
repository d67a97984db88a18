/*
 * Works out a server's maintenance status from its scheduled maintenance time. It sets a flag if
 * the time is under six hours away, saves a rebuilt copy of the server carrying that flag through
 * the mapper, and then classifies whatever the save emits. Flagged servers under two hours away
 * are in maintenance, other flagged servers have upcoming maintenance, and the rest are active.
 */
package app.vpn

import app.cache.mapper.ServerJsonMapper
import app.core.server.model.Server
import app.service.RequestBuilder
import app.vpn.connection.MaintenanceState
import app.vpn.model.MaintenanceStatus
import rx.Observable

class ServerRepository(
    private val getServers: RequestBuilder,
    private val updateServers: ServerJsonMapper
) {

    fun getMaintenanceConnection(server: Server): Observable<MaintenanceState> {
        // Current time in epoch seconds, so scheduledMaintenance is compared as seconds. Zero
        // means no maintenance is scheduled.
        val sixHoursFromNow = System.currentTimeMillis() / 1000 + 21600
        val twoHoursFromNow = System.currentTimeMillis() / 1000 + 7200

        // Maintenance due within six hours is stored on the server; within two hours it counts as ongoing
        return Observable.just(server)
            .flatMap { s ->
                val inUpcomingMaintenance = s!!.scheduledMaintenance != 0L && s.scheduledMaintenance < sixHoursFromNow
                // The classification below reads the saved server emitted here. For example, with
                // maintenance 3600 s away the flag is true and the state is IN_MAINTENANCE. At
                // 10000 s away it is UPCOMING_MAINTENANCE.
                updateServers.save(copyServerWithFlag(s, inUpcomingMaintenance))
            }
            .map { s ->
                if (s!!.isMaintenance) {
                    if (s.scheduledMaintenance < twoHoursFromNow) {
                        // Each state wraps the caller's original server, not the saved copy.
                        MaintenanceState(MaintenanceStatus.IN_MAINTENANCE, server)
                    } else {
                        MaintenanceState(MaintenanceStatus.UPCOMING_MAINTENANCE, server)
                    }
                } else {
                    MaintenanceState(MaintenanceStatus.ACTIVE, server)
                }
            }
    }

    /**
     * Copies only address, name, pop and timestamp; other fields of the server are not
     * carried over.
     */
    private fun copyServerWithFlag(server: Server, flag: Boolean): Server {
        return Server.builder()
            .setIp(server.ipAddress)
            .setName(server.name)
            .setPop(server.pop)
            .setScheduledTime(server.scheduledMaintenance)
            .setMaintenance(flag)
            .build()
    }
}
