/*
 * Wraps each ServerJoin in a new ServerInfo, so the class can serve as an RxJava map function.
 */
package app.vpn.mapper

import app.server.value.ServerJoin
import app.vpn.model3.ServerInfo

import rx.functions.Func1

class ServerJoinMapper : Func1<ServerJoin, ServerInfo> {
    override fun call(serverJoin: ServerJoin): ServerInfo {
        return ServerInfo(serverJoin)
    }
}
