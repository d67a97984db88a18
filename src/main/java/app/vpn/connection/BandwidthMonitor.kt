/*
 * Keeps three sample lists (download, upload, timestamps), each a synchronized LinkedList; start()
 * refills them with zeros and records startTime, and addSample() holds a list to at most size
 * entries by dropping the oldest from the head.
 */
package app.vpn.connection

import java.util.Collections
import java.util.LinkedList

/**
 * Keeps lists of the last [size] samples
 */
class BandwidthMonitor(private val size: Int = 20) {
    private val downloadSamples: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())
    private val uploadSamples: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())
    private val timestamps: MutableList<Long> = Collections.synchronizedList(LinkedList<Long>())
    var startTime: Long = 0
        private set
    private var started: Boolean = false

    private fun reset() {
        downloadSamples.clear()
        uploadSamples.clear()
        timestamps.clear()

        for (index in 0 until size) {
            downloadSamples.add(0)
            uploadSamples.add(0)
        }

        while (timestamps.size < size) {
            addSample(0, timestamps)
        }
    }

    fun start() {
        // A second start() without a stop() in between keeps the current lists and the first
        // startTime; only stop() re-arms it.
        if (!started) {
            reset()
            startTime = System.currentTimeMillis()
            started = true
        }
    }

    fun stop() {
        reset()
        started = false
    }

    private fun addSample(value: Long, queue: MutableList<Long>) {
        queue.add(value)

        // With size 20, adding a 21st value removes index 0, so the list stays at 20 with the
        // newest entry last.
        while (queue.size > size) {
            queue.removeAt(0)
        }
    }
}
