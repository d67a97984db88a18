package com.solrenex.ipvanisi.account.logout

import io.reactivex.Completable

/**
 * Logs the user out of the VPN SDK.
 */
interface LogoutUseCase {

    /**
     * Completes when the SDK logout finishes; failures reach the subscriber as errors.
     */
    fun execute(): Completable

}
