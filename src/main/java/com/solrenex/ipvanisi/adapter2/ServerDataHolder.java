/*
 * Holds a PopPing and matches holders by the pop's name. equals and hashCode both read
 * getVpnPop().getName(), so they agree for hash-based lookups.
 */
package com.solrenex.ipvanisi.adapter2;

import com.solrenex.ipvanisi.model.PopPing;

public class ServerDataHolder extends DataHolder<PopPing> {
    public ServerDataHolder(PopPing popPing) {
        super(popPing);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServerDataHolder)) {
            return false;
        }
        PopPing other = ((ServerDataHolder) obj).getItem();
        PopPing me = getItem();
        // The identity check covers two holders that share one PopPing, or both null, before the
        // names are compared.
        return me == other || me.getVpnPop().getName().equals(other.getVpnPop().getName());
    }

    @Override
    public int hashCode() {
        PopPing item = getItem();
        if (item == null) {
            return getClass().hashCode();
        }
        return item.getVpnPop().getName().hashCode();
    }
}
