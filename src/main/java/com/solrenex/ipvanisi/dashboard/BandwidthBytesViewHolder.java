/*
 * Binds a BandwidthBytesRow to the two text views of its inflated layout, converting each count to
 * bits before formatting.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.ByteCountFormat;

class BandwidthBytesViewHolder extends DashboardAdapter.DashboardViewHolder<BandwidthBytesRow> {

    private TextView upBytesText;
    private TextView downBytesText;

    BandwidthBytesViewHolder(@NonNull View itemView) {
        super(itemView);

        // Views are looked up once per holder, so each later bind only sets text.
        upBytesText = itemView.findViewById(R.id.view_dashboard_up_bytes_text);
        downBytesText = itemView.findViewById(R.id.view_dashboard_down_bytes_text);
    }

    void bind(@NonNull BandwidthBytesRow bandwidthBytesRow) {
        // to convert from bytes to bits
        long upBits = bandwidthBytesRow.getUploadBytes() * 8;
        long downBits = bandwidthBytesRow.getDownloadBytes() * 8;

        // formatByteCount receives bit counts, not byte counts: a row holding 1500 upload bytes
        // passes 12000 here. The long product overflows only above Long.MAX_VALUE / 8 bytes.
        String upBytes = ByteCountFormat.formatByteCount(upBits);
        String downBytes = ByteCountFormat.formatByteCount(downBits);

        upBytesText.setText(upBytes);
        downBytesText.setText(downBytes);
    }
}
