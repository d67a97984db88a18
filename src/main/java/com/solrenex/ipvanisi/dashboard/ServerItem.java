/*
 * Dashboard row carrying a server name. Its public holder reads that name at bind time and writes
 * it into a TextView, so a later setServerName shows only after a rebind.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;
import android.widget.TextView;

import com.solrenex.ipvanisi.R;

public class ServerItem extends DashboardRow {
    private String serverName;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    int getViewType() {
        // Fixed type 4, distinct from the 0, 3 and 5 of the other rows shown.
        return 4;
    }

    public static class ServerViewHolder extends DashboardAdapter.DashboardViewHolder<ServerItem> {
        private TextView serverText;

        public ServerViewHolder(View view) {
            super(view);
            serverText = view.findViewById(R.id.view_dashboard_server_text);
        }

        void bind(ServerItem serverItem) {
            this.serverText.setText(serverItem.getServerName());
        }
    }
}
