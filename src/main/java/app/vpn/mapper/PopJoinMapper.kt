/*
 * Adapts each PopJoin into a new PopInfo, so the class can serve as an RxJava mapping function.
 */
package app.vpn.mapper

import app.server.value.PopJoin
import app.vpn.model3.PopInfo

import rx.functions.Func1

class PopJoinMapper : Func1<PopJoin, PopInfo> {
    override fun call(popJoin: PopJoin): PopInfo {
        return PopInfo(popJoin)
    }
}
