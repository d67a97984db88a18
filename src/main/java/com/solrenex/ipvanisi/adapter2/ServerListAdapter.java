/*
 * List of pops ordered by a sort mode. insertSorted places each new PositionedServer by a linear
 * scan and notifies the RecyclerView of just that insert, so rows can arrive one at a time. The
 * inherited setItems replaces the whole list instead. The listener given at construction is handed
 * to every ServerViewHolder created.
 */
package com.solrenex.ipvanisi.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.navigation.ServerListener;

public class ServerListAdapter extends ItemListAdapter<PositionedServer, ServerViewHolder> {
    private ServerListener listener;

    public ServerListAdapter(ServerListener listener) {
        this.listener = listener;
    }

    /**
     * Modes: 2 orders by server count, largest first; 1 orders by city; any other value orders by
     * country code. The scan assumes the list is already sorted in the same mode. An empty list
     * simply takes the item at index 0.
     */
    public void insertSorted(PositionedServer item, int position) {
        if (items.size() == 0) {
            items.add(item);
            notifyItemInserted(0);
        } else {
            switch (position) {
                case 2:
                    // Inserts before the first entry whose count is not greater than the new one,
                    // so equal counts put the newer item first; e.g. with counts 9, 5, 3,
                    // inserting 5 lands at index 1.
                    for (int i = 0; i < items.size(); i++) {
                        PositionedServer current = items.get(i);
                        if (Integer.compare(
                                item.getItem().getVpnPop().getServerCount(),
                                current.getItem().getVpnPop().getServerCount()
                        ) >= 0) {
                            items.add(i, item);
                            notifyItemInserted(i);
                            return;
                        }
                    }
                    break;
                case 1:
                    // Walks from the start and inserts before the first entry found whose city is
                    // not less than the new one, ignoring case; appends when there is none.
                    for (int i = 0; i < items.size(); i++) {
                        PositionedServer current = items.get(i);
                        if (String.CASE_INSENSITIVE_ORDER.compare(
                                item.getItem().getVpnPop().getCity(),
                                current.getItem().getVpnPop().getCity()
                        ) <= 0) {
                            items.add(i, item);
                            notifyItemInserted(i);
                            return;
                        }
                    }
                    break;
                default:
                    // Same walk as the city case, compared on country code with case
                    // ignored.
                    for (int i = 0; i < items.size(); i++) {
                        PositionedServer current = items.get(i);
                        if (String.CASE_INSENSITIVE_ORDER.compare(
                                item.getItem().getVpnPop().getCountryCode(),
                                current.getItem().getVpnPop().getCountryCode()
                        ) <= 0) {
                            items.add(i, item);
                            notifyItemInserted(i);
                            return;
                        }
                    }
            }
            // No entry sorts after the new one: it goes last.
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    protected ServerViewHolder createViewHolder(View view, int viewType) {
        return new ServerViewHolder(view, listener);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return inflater.inflate(R.layout.server_item, parent, false);
    }
}
