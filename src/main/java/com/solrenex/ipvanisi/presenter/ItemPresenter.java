package com.solrenex.ipvanisi.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.S;
import androidx.leanback.widget.f_2;

public abstract class ItemPresenter<V extends f_2, T> extends S {
    private final Context context;

    public ItemPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Unchecked casts: the item must be a T and the holder's view a V, or this fails at bind time.
     */
    @Override public final void a(S.a_2 viewHolder, Object item) {
        this.bindItemView((T)item, (V)viewHolder.a);
    }

    @Override public final S.a_2 a(ViewGroup parent) {
        V itemView = this.createItemView();

        return new S.a_2(itemView);
    }

    /**
     * onItemViewCreated does nothing unless a subclass overrides it.
     */
    @Override public final void a(S.a_2 viewHolder) {
        this.onItemViewCreated((V)viewHolder.a);
    }

    protected void onItemViewCreated(V view) {
    }

    protected abstract void bindItemView(T item, V view);

    protected abstract V createItemView();
}
