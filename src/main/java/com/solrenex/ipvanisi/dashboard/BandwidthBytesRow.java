/*
 * Holds the newest download and upload byte counts for the dashboard's bytes row, which
 * DashboardAdapter shows as view type 8 through BandwidthBytesViewHolder.
 */
package com.solrenex.ipvanisi.dashboard;

import java.util.List;

class BandwidthBytesRow extends DashboardRow {
    private long downloadBytes;
    private long uploadBytes;

    /**
     * Keeps only the last list element; an empty list gives 0.
     */
    void setDownloadBytes(List<Long> upHistory) {
        downloadBytes = upHistory.size() == 0 ? 0 : upHistory.get(upHistory.size() - 1);;
    }

    long getDownloadBytes() {
        return downloadBytes;
    }

    long getUploadBytes() {
        return uploadBytes;
    }

    void setUploadBytes(List<Long> downHistory) {
        uploadBytes = downHistory.size() == 0 ? 0 : downHistory.get(downHistory.size() - 1);
    }

    @Override
    int getViewType() {
        return 8;
    }
}
