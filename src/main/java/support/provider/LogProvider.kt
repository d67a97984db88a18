/*
 * Source of logs as one String, delivered through a Single.
 */
package support.provider

import io.reactivex.Single

interface LogProvider {

    fun getLogs(): Single<String>
}
