package app.vpn.model

/**
 * The state of the VPN during a maintenance window
 */
@SuppressWarnings("MagicNumber")
enum class MaintenanceStatus(private val value: Int) {
    /**
     * MaintenanceState compares these constants, not their numeric codes.
     */
    ACTIVE(1),
    UPCOMING_MAINTENANCE(2),
    IN_MAINTENANCE(3)
}
