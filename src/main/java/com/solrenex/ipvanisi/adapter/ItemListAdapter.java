/*
 * Shows a list of ServerItem rows and keeps a set of whitelisted package names in step with their
 * checkboxes. onCreateViewHolder gives each ItemViewHolder this adapter as its ItemCheckListener.
 * A toggle in any row therefore comes back to onItemChecked, which sends an analytics event,
 * updates the set and writes the whole set back through SplitTunnelPrefs.
 */
package com.solrenex.ipvanisi.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.databinding.SplitTunnelAppItemBinding;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.server.items.ServerItem;
import com.solrenex.ipvanisi.listener.ItemCheckListener;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;

import java.util.List;
import java.util.Set;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemCheckListener {

    private List<ServerItem> items;
    private SplitTunnelPrefs prefs;
    /**
     * Read once in the constructor and then changed in place; each check writes the full set back
     * to prefs.
     */
    private Set<String> whitelistedApps;
    private AnalyticsTracker analytics;

    public ItemListAdapter(List<ServerItem> items, SplitTunnelPrefs prefs, AnalyticsTracker analytics) {
        this.items = items;
        this.prefs = prefs;
        whitelistedApps = prefs.getWhitelistedApps();
        this.analytics = analytics;
    }

    @Override
    public void onItemChecked(int position, boolean selected) {
        timber.log.Timber.v("Item at %d, is checked = %b ", position, selected);

        String packageName = items.get(position).getPackageName();
        // A Set ignores a duplicate add and the removal of an absent name, but the analytics event
        // is still sent in both cases.
        if (selected) {
            analytics.trackAppWhitelisted(packageName);
            whitelistedApps.add(packageName);
        } else {
            analytics.trackAppRemovedFromWhitelist(packageName);
            whitelistedApps.remove(packageName);
        }
        prefs.setWhitelistedApps(whitelistedApps);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder)holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SplitTunnelAppItemBinding binding =
                SplitTunnelAppItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);

        return new ItemViewHolder(binding, this);
    }

    /**
     * Redraws every row; whitelistedApps is kept as it is, since it is keyed by package name and
     * not by list position.
     */
    public void setItems(List<ServerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
