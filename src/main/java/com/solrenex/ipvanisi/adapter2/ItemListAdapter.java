package com.solrenex.ipvanisi.adapter2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ItemListAdapter<T extends DataHolder, VH extends ItemViewHolder<T>>
        extends RecyclerView.Adapter<VH> {
    /**
     * Maps each item's hashCode to its index; items with equal hashes share one key and the later
     * index wins.
     */
    private final Map<Integer, Integer> positionsByHash = new HashMap<>();

    protected final List<T> items = new ArrayList<>();

    @SuppressLint("UseSparseArrays")
    protected ItemListAdapter() {
    }

    public void clear() {
        items.clear();
        positionsByHash.clear();
    }

    /**
     * Positions are only recomputed here, so this must run again whenever items changes order or
     * content.
     */
    public void rebuildPositions() {
        positionsByHash.clear();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            positionsByHash.put(item.hashCode(), i);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = createItemView(LayoutInflater.from(parent.getContext()), parent, viewType);
        VH holder = createViewHolder(item, viewType);
        return holder;
    }

    /**
     * creates the actual view for this item
     *
     * @param inflater layout inflater
     * @param parent parent viewgroup
     * @param viewType requested view type
     * @return root view for the given item
     */
    protected abstract View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * wrap the given view into its appropriate view holder
     *
     * @param view view of this holder
     * @param viewType requested view type
     * @return view holder with initialized sub views
     */
    protected abstract VH createViewHolder(View view, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, so it is always a valid
        // index into items.
        holder.bind(items.get(position));
    }

    /**
     * Copies the entries into this adapter's own list, so later changes to the caller's list do
     * not reach it.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        rebuildPositions();
    }
}
