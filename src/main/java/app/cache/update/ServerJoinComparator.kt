package app.cache.update

import app.server.value.ServerJoin
import rx.functions.Func2

/**
 * A simple comparator used to sort servers by capacity
 */
class ServerJoinComparator : Func2<ServerJoin, ServerJoin, Int> {

    /**
     * This call will sort the [ServerJoin] items by capacity. Returns < 0 when a has a lower capacity,
     *
     *
     * Returns > 0 when a has a higher capacity, and 0 when they are the same.
     */
    override fun call(a: ServerJoin, b: ServerJoin): Int {
        // Returns only -1, 0 or 1. The order is ascending, so the lowest capacity average sorts
        // first.
        if (a.capacityAverage < b.capacityAverage) {
            return -1
        } else if (a.capacityAverage == b.capacityAverage) {
            return 0
        }
        return 1
    }

}
