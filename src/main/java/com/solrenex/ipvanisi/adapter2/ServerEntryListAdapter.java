/*
 * Adapter for server rows whose pings can be refreshed in place. setItems rebuilds a name-to-index
 * map alongside the base list. updatePings uses that map to swap each matching row's ServerPing
 * and redraws only rows whose new ping is displayable.
 */
package com.solrenex.ipvanisi.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vpn.model3.ServerInfo;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.ServerPing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerEntryListAdapter extends ItemListAdapter<ServerEntryHolder, ServerEntryViewHolder> {
    /**
     * Server name to list index, rebuilt only in setItems.
     */
    private Map<String, Integer> indexByKey = new HashMap<>();

    public void updatePings(List<ServerPing> entries) {
        for (ServerPing entry : entries) {
            String key = entry.getVpnServer().getName();
            // Pings for servers not in the current list are ignored.
            if (indexByKey.containsKey(key)) {
                int index = indexByKey.get(key);
                int ping = entry.getPing();

                items.get(index).setItem(entry);
                // The row data is replaced regardless, but a redraw is requested only for 1 to
                // 749, the range formatPing shows as a number; e.g. 120 redraws, while 0 or 800
                // does not.
                if (ping > 0 && ping < 750) {
                    //invalidate item
                    notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void setItems(List<ServerEntryHolder> items) {
        super.setItems(items);

        indexByKey.clear();
        //build index cache
        for (int i = 0; i < this.items.size(); i++) {
            ServerPing ping = this.items.get(i).getItem();
            // Holders with no ping, such as the best-available row, get no index entry and so
            // can't be updated by name.
            if (ping != null) {
                ServerInfo server = this.items.get(i).getItem().getVpnServer();
                indexByKey.put(server.getName(), i);
            }
        }
    }

    @Override
    protected ServerEntryViewHolder createViewHolder(View view, int viewType) {
        return new ServerEntryViewHolder(view);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.server_sub_item, parent, false);
    }
}
