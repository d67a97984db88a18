package com.solrenex.ipvanisi.util;

import java.util.List;

/**
 * Keeps the sample lists of the bandwidth graph as sliding windows of at most maxPoints values:
 * each new value goes to the end and the oldest values fall off the front.
 */
public final class GraphPointUtils {

    private GraphPointUtils() {
    }

    /**
     * Appends the value and drops the oldest ones until at most maxPoints remain.
     */
    public static void addPoint(long value, List<Long> points, int maxPoints) {
        points.add(value);
        trim(points, maxPoints);
    }

    /**
     * Appends a sample time, keeping the time axis as long as the sample lists.
     */
    public static void addTimestamp(long time, List<Long> timestamps, int maxPoints) {
        timestamps.add(time);
        trim(timestamps, maxPoints);
    }

    private static void trim(List<Long> points, int maxPoints) {
        while (points.size() > maxPoints) {
            points.remove(0);
        }
    }
}
