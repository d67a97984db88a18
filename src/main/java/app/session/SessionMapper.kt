package app.session

import app.vpn.model3.VpnConnectionInfo
import rx.Observable
import rx.functions.Func1

/**
 * Null or any code other than 2 yields a single empty VpnConnectionInfo instead of the two
 * combined router streams.
 */
internal class SessionMapper internal constructor(private val source: VpnSdkImpl) :
    Func1<Int?, Observable<VpnConnectionInfo>> {
    // Return the current session info when the state code is 2, else an empty one.
    override fun call(currentStateCode: Int?): Observable<VpnConnectionInfo> =
        if (currentStateCode == 2) {
            Observable.combineLatest(
                source.vpnRouter.getServerObservable(),
                source.vpnRouter.getServersObservable(),
                ServerPopToEntry
            )
        } else {
            Observable.just(VpnConnectionInfo())
        }
}
