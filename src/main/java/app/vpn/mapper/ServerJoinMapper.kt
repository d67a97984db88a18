package app.vpn.mapper

import app.server.value.ServerJoin
import app.vpn.model3.ServerInfo

import j.b.o

class ServerJoinMapper : o<ServerJoin, ServerInfo> {
    /**
     * Each call builds a new ServerInfo wrapping the given join; nothing is cached.
     */
    override fun a(serverJoin: ServerJoin): ServerInfo {
        return ServerInfo(serverJoin)
    }
}
