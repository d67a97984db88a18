/*
 * Forwards getLogs to the wrapped LogProvider and returns its Single unchanged.
 */
package app.support.impl

import support.provider.LogProvider
import io.reactivex.Single

/**
 * Delivers logs
 */
class DelegatingLogProvider(private val logProvider: LogProvider) : LogProvider {

    override fun getLogs(): Single<String> = logProvider.getLogs()
}
