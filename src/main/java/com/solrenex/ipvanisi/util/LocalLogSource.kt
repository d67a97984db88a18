package com.solrenex.ipvanisi.util

import io.reactivex.Single
import java.io.FileInputStream

/**
 * Is responsible of reading logs written to local storage
 * @param[localFilesDir] is where the local files are located from within a [Context]
 */
class LocalLogSource(
    private val localFilesDir: String
) {

    fun readLogs(): Single<String> {
        // Nothing is read until subscription, and each subscription reads the file again.
        return Single.create<String> { emitter ->
            try {
                val fileInputStream = FileInputStream("$localFilesDir/log/local_logs.txt")
                // use closes the reader and stream; the whole file is held in memory.
                val fileContent = fileInputStream.bufferedReader().use { it.readText() }
                emitter.onSuccess(fileContent)
            } catch (ex: Exception) {
                // A missing or unreadable file reaches subscribers as an error instead of being
                // thrown.
                emitter.onError(ex)
            }
        }
    }
}
