package com.solrenex.ipvanisi.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        // Runs from the base constructor, so subclass fields, including ones set in the subclass
        // constructor, are still unset when initViews executes.
        initViews();
    }

    /**
     * will be triggered upon construction and is intended for finding the views of this holder
     */
    public abstract void initViews();

    /**
     * binds the given entry in this holder
     *
     * @param entry entry to be read from
     */
    public abstract void bind(T entry);

}
