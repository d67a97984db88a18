package app.cache.update

import app.server.value.ServerJoin
import rx.functions.Func1

/**
 * Takes in a value and only passes it forward if it is below a certain threshold
 */
class ServerJoinBelowThreshold(private val threshold: Int) : Func1<ServerJoin, Boolean> {

    override fun call(serverJoin: ServerJoin): Boolean {
        // The comparison is strict, so an average equal to the threshold is dropped.
        return serverJoin.capacityAverage < threshold
    }

}
