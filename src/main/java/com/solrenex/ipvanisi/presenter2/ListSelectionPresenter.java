/*
 * Picker over a string-array resource named in the launching intent. Each load maps the array
 * through an ItemIndexMapper, so every row keeps its position in the full array. loadItems
 * collects the rows synchronously into the adapter, while a query filters by substring on a new
 * thread and delivers to the adapter on the main thread. Tapping a row returns that original index
 * as EXTRA_SELECTED_INDEX through the navigator, so filtering does not change which index is
 * reported.
 */
package com.solrenex.ipvanisi.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.R;

import rx.functions.Func0;
import rx.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ListSelectionPresenter extends BaseSearchPresenter<Integer> {

    private ItemAdapter adapter;
    private String[] items;

    ListSelectionPresenter(Context c) {
        super(c);
    }

    /**
     * A new mapper per call restarts numbering at 0, so indexes match positions in items; e.g. for
     * ["Auto","UDP","TCP"] filtered by "P", the rows carry 1 and 2.
     */
    private Observable<Item> buildItemsObservable() {
        return Observable.from(items)
                .map(new ItemIndexMapper(this));
    }

    @Override
    protected void loadItems() {
        Observable<Item> observable = buildItemsObservable();
        // toBlocking().first() waits on the calling thread; Observable.from over an array emits
        // synchronously, so this returns with all items straight away.
        List<Item> result = toList(observable)
                .toBlocking().first();
        adapter.setItems(result);
    }

    @Override
    protected void reloadItems() {
        loadItems();
    }

    @Override
    public void initFromIntent(Intent i) {
        Resources r = context.getResources();
        // Without the extra, -1 is passed to getStringArray, which throws
        // Resources.NotFoundException for an unknown id.
        int arrayId = i.getIntExtra("EXTRA_ARRAY", -1);
        items = r.getStringArray(arrayId);
        // items must be set before super, which creates the adapter and calls reloadItems.
        super.initFromIntent(i);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new ItemAdapter();
        return adapter;
    }

    @Override
    protected void onItemSelected(Integer index) {
        Intent in = new Intent();
        in.putExtra("EXTRA_SELECTED_INDEX", index);
        navigator.setResult2(Activity.RESULT_OK, in, false);
    }

    @Override
    protected void onQueryChanged(String query) {
        Observable<List<Item>> listener = toList(buildItemsObservable()
                .filter(item -> item.getText().contains(query)));
        listener
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(items -> adapter.setItems(items));
    }

    /**
     * Collects into a LinkedList; ItemAdapter copies it into its own ArrayList, where position
     * lookups take constant time.
     */
    private Observable<List<Item>> toList(Observable<Item> items) {
        return items.collect((Func0<List<Item>>) LinkedList::new, (rx.functions.Action2<List<Item>, Item>) List::add);
    }

    final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The adapter owns this list and reuses it: setItems clears and refills it, then redraws
         * every row.
         */
        private final List<Item> items;

        public ItemAdapter() {
            this.items = new ArrayList<>();
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Item item = items.get(position);
            // The listener carries the item's original index, not its adapter position.
            holder.bind(item.getText(), new ItemClickListener(item.getIndex()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_list_item, parent, false);
            return new ItemViewHolder(v);
        }

        void setItems(List<Item> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    final class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(String text, ItemClickListener itemClickListener) {
            // The TextView is looked up on every bind, and only the text view, not the whole row,
            // receives the click listener.
            TextView tv = itemView.findViewById(R.id.textListItem);
            tv.setText(text);

            tv.setOnClickListener(itemClickListener);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        int index;

        ItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            onItemSelected(index);
        }
    }

    /**
     * Immutable pair of a label and its position in the full resource array.
     */
    public static final class Item {
        private final int index;
        private final String text;

        Item(int index, String text) {
            this.index = index;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getIndex() {
            return index;
        }
    }
}
