/*
 * Keeps rolling upload and download histories and their timestamps, each capped at a point count
 * read from resources, plus the uptime since start. start fills the histories with zeros once per
 * running period, and addSample appends through GraphPointUtils. stop resets the lists and clears
 * the running flag. Getters return the live lists, so callers see later samples and resets.
 */
package com.solrenex.ipvanisi.util;

import android.content.Context;
import android.content.res.Resources;

import com.solrenex.ipvanisi.R;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BandwidthStats {
    private final List<Long> uploadHistory = new LinkedList<>();
    private final List<Long> downloadHistory = new LinkedList<>();
    private final List<Long> timestamps = new LinkedList<>();
    private long startTime;
    private boolean running;
    private int maxPoints;

    public BandwidthStats(Resources resources) {
        // The point count comes from an integer resource and fixes the length kept by reset.
        maxPoints = resources.getInteger(R.integer.bandwidth_graph_points);
    }

    private void reset() {
        uploadHistory.clear();
        downloadHistory.clear();
        timestamps.clear();
        // Pre-fills both histories with zeros so a graph has maxPoints values from the start.
        for (int i = 0; i < maxPoints; i++) {
            uploadHistory.add(0L);
            downloadHistory.add(0L);
        }
        // This loop ends only once GraphPointUtils.addPoint has grown the timestamp list to
        // maxPoints.
        while (timestamps.size() < maxPoints) {
            GraphPointUtils.addPoint(0L, timestamps, maxPoints);
        }
    }

    public void addSample(long upload, long download) {
        GraphPointUtils.addPoint(upload, uploadHistory, maxPoints);
        GraphPointUtils.addPoint(download, downloadHistory, maxPoints);

        long time = System.currentTimeMillis();
        GraphPointUtils.addTimestamp(time, timestamps, maxPoints);
    }

    public List<Long> getDownloadHistory() {
        return downloadHistory;
    }

    public long getElapsedMillis() {
        return System.currentTimeMillis() - startTime;
    }

    public List<Long> getTimestamps() {
        return timestamps;
    }

    public void start() {
        if (!running) {
            // A repeat start while running keeps the original start time and data.
            startTime = System.currentTimeMillis();
            reset();
            running = true;
        }
    }

    public void stop() {
        reset();
        running = false;
    }

    public List<Long> getUploadHistory() {
        return uploadHistory;
    }

    public String formatUptime(Context context) {
        // Example: 3,723,000 ms elapsed gives 1 hour and 62 % 60 = 2 minutes. When not running,
        // both are 0.
        long hours = running ? TimeUnit.MILLISECONDS.toHours(getElapsedMillis()) : 0;
        long minutes = running ? TimeUnit.MILLISECONDS.toMinutes(getElapsedMillis()) % 60 : 0;
        return context.getString(R.string.quick_connect_label_timer_format, hours, minutes);
    }
}
