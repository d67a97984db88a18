/*
 * Contract for one request yielding a String result through a Single.
 */
package support.service

import io.reactivex.Single

interface SupportRequest {

    fun execute(): Single<String>
}
