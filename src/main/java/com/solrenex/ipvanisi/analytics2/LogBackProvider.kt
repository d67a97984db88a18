package com.solrenex.ipvanisi.analytics2

import com.solrenex.ipvanisi.util.LocalLogSource
import f.a.q
import support.provider.LogProvider

class LogBackProvider(private val logBackUtil: LocalLogSource) : LogProvider {

    /**
     * Delegates on every call with no caching, so each call reads the logs again.
     */
    override fun getLogs(): q<String> {
        return logBackUtil.readLogs()
    }
}
