/*
 * Mutable box for one value and the base type of adapter list items; setItem swaps a row's data in
 * place.
 */
package com.solrenex.ipvanisi.adapter2;

public abstract class DataHolder<T> {
    private T item;

    public DataHolder(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
