/*
 * Click listener bound to one list position that forwards each click, together with the clicked
 * view, to an ItemClickCallback.
 */
package com.solrenex.ipvanisi.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    /**
     * Captured once at construction; the callback always receives this value, not a position
     * looked up at click time.
     */
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
