/*
 * Pop holder tagged with a mode number, which ServerListAdapter uses to sort and ServerViewHolder
 * uses to pick the name format.
 */
package com.solrenex.ipvanisi.adapter2;

import com.solrenex.ipvanisi.model.PopPing;

public class PositionedServer extends ServerDataHolder {
    private final int position;
    public PositionedServer(PopPing popPing, int position) {
        super(popPing);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
