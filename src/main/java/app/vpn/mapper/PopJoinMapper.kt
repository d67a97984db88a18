package app.vpn.mapper

import app.server.value.PopJoin
import app.vpn.model3.PopInfo

import j.b.o

class PopJoinMapper : o<PopJoin, PopInfo> {
    /**
     * Each call builds a new PopInfo wrapping the given join; nothing is cached.
     */
    override fun a(popJoin: PopJoin): PopInfo {
        return PopInfo(popJoin)
    }
}
