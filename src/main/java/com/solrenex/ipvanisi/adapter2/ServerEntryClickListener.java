/*
 * Click handler for one server row: on click it passes the stored ServerPing to the callback held
 * by the row's ServerEntryHolder. The ping is null for the best-available row.
 */
package com.solrenex.ipvanisi.adapter2;

import android.view.View;

import com.solrenex.ipvanisi.model.ServerPing;
import com.solrenex.ipvanisi.util.TypedClickListener;

class ServerEntryClickListener extends TypedClickListener<ServerEntryHolder> {
    final ServerEntryViewHolder holder;
    final ServerPing entry;

    ServerEntryClickListener(ServerEntryViewHolder holder, ServerEntryHolder item, ServerPing entry) {
        super(item);
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        getItem().getListener().onServerClick(entry);
    }

}
