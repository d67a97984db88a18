/*
 * Signs out of the VPN SDK from IpvApplication, keeping only the call's completion or error.
 */
package com.solrenex.ipvanisi.account.logout

import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.util.toSingle
import io.reactivex.Completable

class LogoutInteractor : LogoutUseCase {

    override fun execute(): Completable =
        IpvApplication.getVpnSdk().logout().toSingle().ignoreElement()

}
