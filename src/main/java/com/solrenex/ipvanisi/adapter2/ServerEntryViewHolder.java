/*
 * Binds a server row. The name shows the first dot-separated label of the server name, the ping is
 * clamped and formatted, and capacity shows the average. A holder with a null ping becomes the
 * best-available row with empty ping and capacity. Each bind installs a new click listener, so a
 * recycled view reports the entry now bound.
 */
package com.solrenex.ipvanisi.adapter2;

import android.view.View;
import android.widget.TextView;

import app.vpn.model3.ServerInfo;
import app.core.server.model.Ping;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.ServerPing;

class ServerEntryViewHolder extends ItemViewHolder<ServerEntryHolder> {
    private View rootView;
    private TextView capacityView;
    private TextView pingView;
    private TextView nameView;

    ServerEntryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ServerEntryHolder entry) {
        ServerPing ping = entry.getItem();
        if (ping != null) {
            ServerInfo serverInfo = ping.getVpnServer();
            // The ping is round-tripped through a Ping built from the name and value before it is
            // formatted.
            Ping.Builder builder = Ping.builder();
            builder.setName(serverInfo.getName());
            builder.setPing(ping.getPing());
            Ping pinger = builder.build();
            nameView.setText(firstLabel(serverInfo.getName()));
            pingView.setText(formatPing(pinger.getPing()));
            capacityView.setText(String.valueOf(ping.getCapacityAverage()));
        } else {
            nameView.setText(itemView.getContext().getString(R.string.generic_label_best_available));
            pingView.setText("");
            capacityView.setText("");
        }

        // ping may be null here; the listener passes it on as is.
        rootView.setOnClickListener(new ServerEntryClickListener(this, entry, ping));
    }

    @Override
    public void initViews() {
        rootView = itemView.findViewById(R.id.server_sub_item_root_view);
        capacityView = itemView.findViewById(R.id.server_sub_item_capacity);
        pingView = itemView.findViewById(R.id.server_sub_item_ping);
        nameView = itemView.findViewById(R.id.server_sub_item_name);
    }

    private String firstLabel(String name) {
        // Keeps the text before the first dot, so "a.b.c" gives "a"; a name without dots is
        // returned whole.
        return name.split("\\.")[0];
    }

    private String formatPing(int value) {
        // Values above 999 are capped, e.g. 1200 becomes 999, which then takes the default branch
        // below.
        value = value > 999 ? 999 : value;
        // Zero and 750 upward show the default label; negative values fall through to the format.
        if (value == 0 || value >= 750) {
            return itemView.getContext().getString(R.string.server_label_item_ping_default_value);
        }
        return itemView.getContext().getString(R.string.server_label_item_ping_format, value);
    }

}
