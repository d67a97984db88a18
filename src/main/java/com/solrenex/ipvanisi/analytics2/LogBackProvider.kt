/*
 * Serves logs by returning the LocalLogSource's readLogs Single directly, adding no scheduling or
 * transformation.
 */
package com.solrenex.ipvanisi.analytics2

import com.solrenex.ipvanisi.util.LocalLogSource
import io.reactivex.Single
import support.provider.LogProvider

class LogBackProvider(private val logBackUtil: LocalLogSource) : LogProvider {

    override fun getLogs(): Single<String> {
        return logBackUtil.readLogs()
    }
}
