/*
 * Base for Leanback card presenters. Subclasses create a card view of type V and bind an item of
 * type T into it. The final overrides here cast Presenter's untyped arguments and delegate to
 * those two methods.
 */
package com.solrenex.ipvanisi.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.BaseCardView;

public abstract class ItemPresenter<V extends BaseCardView, T> extends Presenter {
    private final Context context;

    public ItemPresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The casts are unchecked, so T and V must match the items the adapter supplies and the view
     * that createItemView returns.
     */
    @Override public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        this.bindItemView((T)item, (V)viewHolder.view);
    }

    @Override public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        V itemView = this.createItemView();

        return new Presenter.ViewHolder(itemView);
    }

    @Override public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        this.onItemViewCreated((V)viewHolder.view);
    }

    protected void onItemViewCreated(V view) {
    }

    protected abstract void bindItemView(T item, V view);

    protected abstract V createItemView();
}
