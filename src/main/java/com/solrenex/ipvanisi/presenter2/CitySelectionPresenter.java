/*
 * City picker for one country, built on the shared search presenter. initFromIntent stores the
 * country code before the base class creates the adapter and starts the first load. Every load or
 * query change cancels the previous SDK request and asks the VPN SDK for servers matching the
 * query in that country. Results become rows, optionally after a placeholder row with no server
 * that shows the title. The chosen row goes back to the navigator as an EXTRA_CITY result, which
 * the placeholder leaves out. onDestroy cancels any pending request.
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

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.adapter2.ItemListAdapter;
import com.solrenex.ipvanisi.adapter2.ItemViewHolder;
import com.solrenex.ipvanisi.adapter2.ServerDataHolder;
import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.preferences2.StoreHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.vpn.model3.PopInfo;
import app.subscription.Subscriber;

public class CitySelectionPresenter extends BaseSearchPresenter<ServerDataHolder> implements StoreHolder {

    /**
     * Handle to the latest SDK request; only one is kept, and it is null when none is pending.
     */
    private Subscriber<List<PopInfo>> citiesSubscription;
    private String countryCode;
    private CityAdapter adapter;
    /**
     * Replaced by a new list on every result.
     */
    private List<ServerDataHolder> cities;

    public CitySelectionPresenter(Context context) {
        super(context);
    }

    private void cancelCitiesRequest() {
        if (citiesSubscription != null) {
            citiesSubscription.unsubscribe();
            citiesSubscription = null;
        }
    }

    @Override
    public void onDestroy() {
        cancelCitiesRequest();
        super.onDestroy();
    }

    @Override
    protected void loadItems() {
        // An empty query is the unfiltered load, used at start and when the search view closes.
        onQueryChanged("");
    }

    @Override
    protected void reloadItems() {
        loadItems();
    }

    @Override
    public void initFromIntent(Intent i) {
        // Must be read before super.initFromIntent, because that calls reloadItems, which queries
        // with countryCode.
        countryCode = i.getStringExtra("EXTRA_COUNTRY");
        super.initFromIntent(i);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // By now the base initFromIntent has set title, so the adapter gets the text for the
        // placeholder row.
        adapter = new CityAdapter(getSelector(), title);
        return adapter;
    }

    @Override
    protected void onItemSelected(ServerDataHolder itemHolder) {
        PopPing ping = itemHolder.getItem();
        Intent in = new Intent();
        // The placeholder row holds no PopPing, so selecting it returns an intent without
        // EXTRA_CITY.
        if (ping != null) {
            in.putExtra("EXTRA_CITY", ping.getVpnPop());
        }
        navigator.setResult2(Activity.RESULT_OK, in, false);
    }

    @Override
    protected void onQueryChanged(String query) {
        // Cancelling first keeps a slow earlier query from overwriting newer results.
        cancelCitiesRequest();

        Subscriber<List<PopInfo>> subscriber = IpvApplication.getVpnSdk()
                .getServersByCityAndCountry(query, countryCode);
        subscriber.onNext(l -> {
            // With a flag on, position 0 is a ServerDataHolder(null) placeholder; e.g. three pops
            // give four rows, the placeholder and then the three cities in SDK order.
            cities = new ArrayList<>();
            if (isShowBestOrAll()) {
                cities.add(0, new ServerDataHolder(null));
            }
            for (PopInfo pop : l) {
                PopPing p = new PopPing(pop, 0, 0);
                cities.add(new ServerDataHolder(p));
            }
            adapter.setItems(cities);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
        subscriber.onError(e -> {
            timber.log.Timber.e(e, "Failed to fetch pops");
            return Unit.INSTANCE;
        });
        subscriber.reset();
        // Stored after setup so that the next query or onDestroy can unsubscribe it.
        citiesSubscription = subscriber;
    }

    /**
     * Row for one city; a click anywhere on the row passes its holder to the presenter's selector.
     */
    static class CityViewHolder extends ItemViewHolder<ServerDataHolder> {

        private TextView cityText;
        private BaseSearchPresenter.Selector<ServerDataHolder> selector;
        private String defaultText;

        CityViewHolder(View itemView, Selector<ServerDataHolder> selector, String defaultText) {
            super(itemView);
            this.selector = selector;
            this.defaultText = defaultText;
        }

        @Override
        public void bind(ServerDataHolder object) {
            PopPing pop = object.getItem();
            itemView.setOnClickListener(v -> selector.select(object));

            // The placeholder row shows defaultText, which is the title and can be null when
            // neither flag was set.
            String cityName = pop != null ? pop.getVpnPop().getCity() : defaultText;

            cityText.setText(cityName);
        }

        @Override
        public void initViews() {
            // bind writes to cityText, so this lookup must have run before bind.
            cityText = itemView.findViewById(R.id.selection_activity_city_text);
        }
    }

    /**
     * Inflates the city row layout and gives every holder the shared selector and placeholder
     * text; the view type argument is not consulted.
     */
    private static class CityAdapter extends ItemListAdapter<ServerDataHolder, CityViewHolder> {
        private BaseSearchPresenter.Selector<ServerDataHolder> selector;
        private String defaultText;

        CityAdapter(Selector<ServerDataHolder> selector, String defaultText) {
            this.selector = selector;
            this.defaultText = defaultText;
        }

        @Override
        protected CityViewHolder createViewHolder(View view, int type) {
            return new CityViewHolder(view, selector, defaultText);
        }

        @Override
        protected View createItemView(LayoutInflater inflater, ViewGroup parent, int type) {
            return inflater.inflate(R.layout.selection_activity_city_item, parent, false);
        }
    }
}
