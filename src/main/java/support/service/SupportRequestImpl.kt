/*
 * Passes straight through to LogProvider, so executing it yields the logs unchanged.
 */
package support.service

import io.reactivex.Single
import support.provider.LogProvider

class SupportRequestImpl(private val logProvider: LogProvider) : SupportRequest {

    override fun execute(): Single<String> = logProvider.getLogs()
}
