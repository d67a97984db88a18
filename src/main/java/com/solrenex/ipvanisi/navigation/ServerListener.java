/*
 * Callback that receives a PopPing when a server is changed or selected.
 */
package com.solrenex.ipvanisi.navigation;

import com.solrenex.ipvanisi.model.PopPing;

public interface ServerListener {

    void onServerChanged(PopPing pop);

    void onServerSelected(PopPing pop);
}
