/*
 * Shows one selectable row per country from an asynchronous pop search and returns the chosen
 * country to the calling screen as an activity result. Each query change cancels the previous
 * subscription and requests pops for the query. It then keeps the first pop seen per country,
 * optionally puts a null entry first, and pushes the list into the adapter. View holders draw a
 * country name and flag, or the title with the flag hidden for the null entry, and send clicks
 * through the selector to onItemSelected. The auto-save flag read from the launching intent is
 * sent back in the result.
 */
package com.solrenex.ipvanisi.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vpn.model3.PopInfo;
import app.subscription.Subscriber;
import app.locale.FlagResolver;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.adapter2.ItemListAdapter;
import com.solrenex.ipvanisi.adapter2.ItemViewHolder;
import com.solrenex.ipvanisi.adapter2.ServerDataHolder;
import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.preferences2.StoreHolder;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public class CountrySelectionPresenter extends BaseSearchPresenter<ServerDataHolder>
        implements StoreHolder {

    /**
     * Read from the launching intent and returned unchanged with the selection; it defaults to
     * true when the caller sent no extra.
     */
    private boolean autoSave;
    private CountryAdapter adapter;
    /**
     * Holds the current search so a newer query or onDestroy can unsubscribe it.
     */
    private Subscriber<List<PopInfo>> pendingRequest;
    /**
     * The last list handed to the adapter, rebuilt from each search result.
     */
    private List<ServerDataHolder> countries;

    public CountrySelectionPresenter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no request is pending. It clears the field after unsubscribing, so a
     * second call is also a no-op.
     */
    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            pendingRequest.unsubscribe();
            pendingRequest = null;
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the base teardown so that no search subscription is left running
        // after the presenter is destroyed.
        cancelPendingRequest();
        super.onDestroy();
    }

    @Override
    protected void loadItems() {
        // Loading is a search with an empty query, so the first list goes through the same
        // cancel-and-subscribe path as typed queries.
        onQueryChanged("");
    }

    @Override
    protected void reloadItems() {
        loadItems();
    }

    @Override
    public void initFromIntent(Intent intent) {
        autoSave = intent.getBooleanExtra("EXTRA_AUTO_SAVE", true);
        super.initFromIntent(intent);
    }

    /**
     * Keeps the first pop for each country in input order and drops later pops from the same
     * country. Each kept pop is wrapped in a PopPing built with two zero values. Example: pops
     * [US-a, DE-a, US-b] give rows for US-a and DE-a. An empty input gives an empty list.
     */
    private List<ServerDataHolder> toCountryItems(List<PopInfo> pops) {

        final List<ServerDataHolder> countries = new ArrayList<>();
        // Holds the country values already emitted; a HashSet keeps the membership check
        // constant-time, so the pass is linear.
        final Set<String> set = new HashSet<>();

        for (PopInfo pop : pops) {
            if (!set.contains(pop.getCountry())) {
                PopPing countryPop = new PopPing(pop, 0, 0);
                countries.add(new ServerDataHolder(countryPop));
                set.add(pop.getCountry());
            }
        }
        return countries;
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is kept in a field because search callbacks push items into it directly. The
        // title becomes the label for the null row.
        adapter = new CountryAdapter(getSelector(), title);
        return adapter;
    }

    @Override
    protected void onItemSelected(ServerDataHolder countryItem) {

        // A null item is the row placed first by onQueryChanged. In that case no country extra is
        // added, so the caller gets only the auto-save flag.
        PopPing pop = countryItem.getItem();
        Intent intentData = new Intent();
        if (pop != null) {
            intentData.putExtra("EXTRA_COUNTRY", pop.getVpnPop());
        }
        intentData.putExtra("EXTRA_AUTO_SAVE", autoSave);
        navigator.finishWithResult(Activity.RESULT_OK, intentData, true);
    }

    @Override
    protected void onQueryChanged(String query) {
        // Drops the previous query's subscription before starting a new one, so at most one search
        // is held at a time.
        cancelPendingRequest();

        Subscriber<List<PopInfo>> subscriber = IpvApplication.getVpnSdk().searchPops(query);
        // Both lambdas return Unit.INSTANCE because they implement Kotlin function types.
        subscriber.subscribe(pops -> {
            countries = toCountryItems(pops);

            // The null entry goes in at index 0, so that row sits above every country.
            if (isShowAll()) {
                countries.add(0, new ServerDataHolder(null));
            }

            adapter.setItems(countries);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }, error -> {
            // Errors are only logged; the adapter keeps whatever items it had before.
            timber.log.Timber.e(error, "Failed to fetch pops from country selection");
            return Unit.INSTANCE;
        });
        // Stored after subscribing so the next query or onDestroy can cancel it.
        pendingRequest = subscriber;
    }

    /**
     * Passes the selector and the null-row label to every view holder it creates; every row uses
     * one layout, whatever the viewType.
     */
    private static class CountryAdapter extends ItemListAdapter<ServerDataHolder, CountryViewHolder> {

        private BaseSearchPresenter.Selector<ServerDataHolder> listener;
        private String searchQuery;

        CountryAdapter(BaseSearchPresenter.Selector<ServerDataHolder> listener, String query) {
            this.listener = listener;
            this.searchQuery = query;
        }

        @Override
        protected CountryViewHolder createViewHolder(View view, int viewType) {
            return new CountryViewHolder(view, listener, searchQuery);
        }

        @Override
        protected View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.selection_activity_country_item, parent, false);
        }
    }

    /**
     * Draws one country row; bind relies on nameView and flagImage having been found in initViews.
     */
    static class CountryViewHolder extends ItemViewHolder<ServerDataHolder> {

        private BaseSearchPresenter.Selector<ServerDataHolder> clickListener;
        private String defaultName;
        private FlagResolver flagResolver;
        private TextView nameView;
        private CircleImageView flagImage;

        CountryViewHolder(View itemView, BaseSearchPresenter.Selector<ServerDataHolder> clickListener, String defaultName) {
            super(itemView);
            this.clickListener = clickListener;
            this.defaultName = defaultName;
            flagResolver = new FlagResolver(itemView.getContext().getApplicationContext());
        }

        @Override
        public void bind(ServerDataHolder pop) {

            PopPing popInfo = pop.getItem();
            // The click listener is set again on every bind because holders are recycled, so a
            // click selects the item the row shows now.
            itemView.setOnClickListener(v -> clickListener.select(pop));

            String name;
            int flagImageRes;
            if (popInfo != null) {
                PopInfo info = popInfo.getVpnPop();
                name = CountryNameResolver.countryName(info.getCountryCode());
                flagImage.setVisibility(View.VISIBLE);
                flagImageRes = flagResolver.resolve(info.getCountryCode());
            } else {
                name = defaultName;
                flagImage.setVisibility(View.GONE);
                flagImageRes = R.drawable.server_flag_placeholder;
            }
            nameView.setText(name);
            flagImage.setImageResource(flagImageRes);
        }

        @Override
        public void initViews() {
            nameView = (TextView) itemView.findViewById(R.id.selection_activity_country_item_text);
            flagImage = (CircleImageView) itemView.findViewById(R.id.selection_activity_country_item_flag_image);
        }
    }
}
