/*
 * Row item pairing a ServerPing, possibly null, with the callback its row reports clicks to;
 * equality and hashing come from GroupHolder's server-name key.
 */
package com.solrenex.ipvanisi.adapter2;

import com.solrenex.ipvanisi.model.ServerPing;

public class ServerEntryHolder
        extends GroupHolder {
    private final OnServerClickListener listener;

    public ServerEntryHolder(ServerPing entry, OnServerClickListener listener) {
        super(entry);

        this.listener = listener;
    }

    OnServerClickListener getListener() {
        return listener;
    }

    public interface OnServerClickListener {
        void onServerClick(ServerPing ping);
    }

}
