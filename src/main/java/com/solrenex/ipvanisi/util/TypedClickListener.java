package com.solrenex.ipvanisi.util;

import android.view.View;

/**
 * Abstract click listener that keeps an item given at construction, for subclasses to read through
 * getItem.
 */
public abstract class TypedClickListener<T> implements View.OnClickListener {
    private final T item;

    protected TypedClickListener(T item) {
        this.item = item;
    }

    protected T getItem() {
        return this.item;
    }
}
