/*
 * Callback for a row's checked state changing at a list position.
 */
package com.solrenex.ipvanisi.listener;

public interface ItemCheckListener {

    void onItemChecked(int position, boolean selected);
}
