/*
 * Dashboard row holding a status string set from outside. Its holder copies that string into a
 * TextView on each bind, so a later setStatus shows only after the row is bound again.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;
import android.widget.TextView;

import com.solrenex.ipvanisi.R;

class ConnectionStatusItem extends DashboardRow {
    private String status;

    private String getStatus() {
        return status;
    }

    void setStatus(String status){
        this.status = status;
    }

    @Override
    int getViewType() {
        // Row type 0, distinct from the 3, 4 and 5 used by the other rows shown here.
        return 0;
    }

    static class ConnectionStatusViewHolder extends DashboardAdapter.DashboardViewHolder<ConnectionStatusItem> {
        private TextView statusText;

        ConnectionStatusViewHolder(View view) {
            super(view);
            statusText = view.findViewById(R.id.view_dashboard_connection_status_text);
        }

        void bind(ConnectionStatusItem connectionStatus) {
            statusText.setText(connectionStatus.getStatus());
        }
    }
}
