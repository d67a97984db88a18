/*
 * Holds a ServerPing and keys equality and hashing on the VPN server's name, so two holders for
 * the same server hash alike.
 */
package com.solrenex.ipvanisi.adapter2;

import com.solrenex.ipvanisi.model.ServerPing;

public class GroupHolder
        extends DataHolder<ServerPing> {
    public GroupHolder(ServerPing entry) {
        super(entry);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to a ServerEntryHolder, and only while this holder's own item is non-null;
        // the names are then compared exactly, with case.
        if (obj instanceof ServerEntryHolder && getItem() != null) {
            ServerEntryHolder other = (ServerEntryHolder) obj;
            String left = getItem().getVpnServer().getName();
            String right = other.getItem().getVpnServer().getName();
            return left.equals(right);
        }
        return false;
    }

    @Override
    public int hashCode() {
        ServerPing item = getItem();
        if (item == null) {
            // A null item falls back to the class hash, so all empty holders of one class share a
            // bucket.
            return getClass().hashCode();
        }
        return item.getVpnServer().getName().hashCode();
    }
}
