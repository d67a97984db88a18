/*
 * Shared logic for searchable selection lists. initFromIntent reads the show-all and
 * best-available flags and picks a title. It then asks the navigator to prepare the view, installs
 * the adapter from createAdapter and calls reloadItems; subclasses supply those hooks plus item
 * selection and query handling. bindSearchView turns text changes in a SearchView into a debounced
 * stream that calls onQueryChanged, and closing the search calls loadItems. onDestroy puts back
 * the default navigator and clears the search subscriptions, so setNavigator must be called again
 * before reuse.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.ViewFactory;

import rx.Observable;
import rx.Subscriber;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

public abstract class BaseSearchPresenter<T> {

    private boolean showAll;
    private boolean showBestAvailable;
    /**
     * Kept so that onDestroy can put it back after a real navigator has been set.
     */
    private Navigator defaultNavigator = ViewFactory.create(Navigator.class);
    protected Navigator navigator = defaultNavigator;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Set by initFromIntent only when one of the flags is on; otherwise it keeps its earlier
     * value, which is null on a fresh presenter. CitySelectionPresenter passes it to its adapter
     * as the placeholder row's text.
     */
    String title;
    protected final Context context;

    BaseSearchPresenter(Context context) {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.context = context;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void onDestroy() {
        navigator = defaultNavigator;
        try {
            // clear unsubscribes and removes the held subscriptions but leaves the composite
            // usable, so bindSearchView can add to it again later.
            subscriptions.clear();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Failed to composite subscription");
        }
    }

    /**
     * A method reference to onItemSelected, so adapters can report a selection without holding the
     * presenter type.
     */
    Selector<T> getSelector() {
        return this::onItemSelected;
    }

    boolean isShowAll() {
        return showAll;
    }

    /**
     * True when either flag is set; CitySelectionPresenter uses it to decide whether to put a
     * placeholder row first.
     */
    boolean isShowBestOrAll() {
        return showBestAvailable || showAll;
    }

    public void bindSearchView(SearchView searchView) {

        searchView.setOnCloseListener(() -> {
            loadItems();
            // Returning false lets the SearchView also run its default close behaviour.
            return false;
        });

        // A value is passed on only after 300 ms with no newer query, e.g. typing "ber" quickly
        // gives one onQueryChanged("ber") rather than three. There is no observeOn, so
        // onQueryChanged runs on the debounce timer's computation thread, not the main thread.
        subscriptions.add(
                Observable.create(new SearchQueryObservable(searchView))
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribe((rx.functions.Action1<String>) this::onQueryChanged));
    }

    public void initFromIntent(Intent i) {
        showAll = i.getBooleanExtra("EXTRA_SHOW_ALL", false);
        // Best-available defaults to true when the extra is absent, while show-all defaults to
        // false, so with neither extra the title becomes the best-available label. Show-all is
        // checked first: EXTRA_SHOW_ALL=true gives the "any" label even if best-available is also
        // true.
        showBestAvailable = i.getBooleanExtra("EXTRA_SHOW_BEST_AVAILABLE", true);
        if (showAll) {
            title = context.getString(R.string.server_label_filter_option_any);
        } else if (showBestAvailable) {
            title = context.getString(R.string.generic_label_best_available);
        }
        // Subclasses set their own state (countryCode, items) before calling super. createAdapter
        // must run before reloadItems, because loading writes into the adapter.
        navigator.prepareView();
        navigator.setAdapter(createAdapter());
        reloadItems();
    }

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void onItemSelected(T item);

    protected abstract void onQueryChanged(String query);

    protected abstract void loadItems();

    protected abstract void reloadItems();

    /**
     * Callback that an adapter row calls with its item.
     */
    interface Selector<T> {
        void select(T item);
    }

    public interface Navigator {
        void setAdapter(RecyclerView.Adapter adapter);

        void prepareView();

        void setResultCode(int resultCode);

        /**
         * Both selection presenters here return their result through setResult2, with finish
         * false.
         */
        void setResult2(int rc, Intent in, boolean finish);

        /**
         * The same as setResult2; the server list calls it by this name.
         */
        void setResult(int rc, Intent in, boolean finish);

        /**
         * The same as setResult2; the country list calls it by this name.
         */
        void finishWithResult(int rc, Intent in, boolean finish);

        /**
         * Shows the given layout above the list, e.g. column labels.
         */
        void setLayout(int layoutRes);
    }

    /**
     * Bridges a SearchView to an Rx Observable: subscribing installs a SearchQueryListener that
     * forwards each text change to the subscriber. A second subscription replaces the listener, so
     * only the latest subscriber receives queries.
     */
    static class SearchQueryObservable implements Observable.OnSubscribe<String> {
        private final SearchView searchView;

        SearchQueryObservable(SearchView searchView) {
            this.searchView = searchView;
        }

        @Override
        public void call(Subscriber<? super String> emitter) {
            searchView.setOnQueryTextListener(new SearchQueryListener(this, emitter));
        }
    }
}
