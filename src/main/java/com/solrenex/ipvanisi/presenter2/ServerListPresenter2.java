/*
 * Drives the screen that lists VPN pops: fetchPops asks the VPN SDK for pops matching the search
 * text and saved filters, showPops either shows them straight away or pings them, and filterPops
 * and updateAdapter move ping results into a sorted list adapter. onResume and onCreateOptionsMenu
 * both create the shared popListSubscription and attach a debounced search box that refetches as
 * the user types. onPause tears down that subscription group, the login-check disposables and the
 * running fetch, and the next onResume rebuilds them. Picking a pop first checks the login state,
 * then hands the pop to connectPop, which opens the view's connect screen through doConnect or
 * starts a quick connect.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.vpn.model3.PopInfo;
import app.sort.PopTableKey;
import app.sort.SortOrder;
import app.sort.SortPop;
import app.subscription.Subscriber;

import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.solrenex.ipvanisi.adapter2.DataHolder;
import com.solrenex.ipvanisi.adapter2.PositionedServer;
import com.solrenex.ipvanisi.adapter2.ServerDataHolder;
import com.solrenex.ipvanisi.adapter2.ServerListAdapter;
import com.solrenex.ipvanisi.contract.ServerListView2;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.PopPing;
import com.solrenex.ipvanisi.navigation.ServerListener;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import rx.schedulers.Schedulers;

@WithView(ServerListView2.class)
public class ServerListPresenter2 extends BaseConnectPresenter<ServerListView2>
        implements ServerListener, View.OnClickListener {
    private PingUpdater popPinger;
    private ServerListAdapter adapter;
    private SearchView searchView;

    /**
     * Holds the search stream and the current ping stream. It is null while paused and is
     * recreated by onResume or onCreateOptionsMenu, whichever runs first.
     */
    private CompositeSubscription popListSubscription;

    /**
     * Current fetch from the SDK; fetchPops unsubscribes it before replacing it, so only one fetch
     * runs at a time.
     */
    private Subscriber<List<PopInfo>> popsCall;

    /**
     * Also a member of popListSubscription; cancelPing takes it out of that group so a new query
     * stops the old pings.
     */
    private Subscription pingSubscription;
    private final SharedPrefsWriter filterSettings;
    private final LoginInteractor sessionStore;

    /**
     * RxJava 2 container for login-state checks; onPause clears it rather than disposing it, so it
     * can be used again after resume.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions3 = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Stops setupSearch from adding the close listener and query stream twice; onPause resets it
     * because unsubscribing popListSubscription ends the query stream.
     */
    private boolean searchListening = false;
    private AnalyticsTracker screenTracker;

    ServerListPresenter2(Context context, VpnConnectionHelper vpnHelper,
                         SharedPreferences preferences,
                         SharedPrefsWriter filterSettings,
                         PingUpdater popPinger, NavigationState state,
                         LoginInteractor sessionStore,
                         VpnSettings vpnHelper2,
                         AnalyticsTracker screenTracker) {
        super(context, vpnHelper, preferences, state, vpnHelper2);
        this.filterSettings = filterSettings;
        this.popPinger = popPinger;
        this.sessionStore = sessionStore;
        this.screenTracker = screenTracker;
    }

    /**
     * The first batch into an empty adapter is sorted as a whole and set in one step. Later
     * batches are inserted one by one through the adapter's sorted insert, using the same sortBy
     * value, so pings that arrive in groups of 8 merge into one ordered list.
     */
    private void updateAdapter(List<PositionedServer> newServers) {
        int serverCount = adapter.getItemCount();

        if(serverCount == 0) {
            // 1 sorts by city, 2 by server count (descending), anything else by country
            switch (filterSettings.getSortBy()) {
                case 1:
                    Collections.sort(newServers, (serverElement, serverElement2) -> String.CASE_INSENSITIVE_ORDER.compare(((PopPing) serverElement.getItem()).getVpnPop().getCity(), ((PopPing) serverElement2.getItem()).getVpnPop().getCity()));
                    break;
                case 2:
                    // The arguments are swapped so larger counts come first, e.g. pops with 3 and
                    // 10 servers end up as 10, then 3.
                    Collections.sort(newServers, (serverElement, serverElement2) -> Integer.compare(((PopPing) serverElement2.getItem()).getVpnPop().getServerCount(), ((PopPing) serverElement.getItem()).getVpnPop().getServerCount()));
                    break;
                default:
                    Collections.sort(newServers, (serverElement, serverElement2) -> String.CASE_INSENSITIVE_ORDER.compare(((PopPing) serverElement.getItem()).getVpnPop().getCountryCode(), ((PopPing) serverElement2.getItem()).getVpnPop().getCountryCode()));
                    break;
            }
            adapter.setItems(newServers);
            adapter.notifyDataSetChanged();
        } else {
            for (PositionedServer server : newServers) {
                adapter.insertSorted(server, filterSettings.getSortBy());
            }
        }
    }

    private void initAdapter() {
        adapter = new ServerListAdapter(this);
        view.setAdapter(adapter);
    }


    /**
     * Needs both the menu's searchView and a live popListSubscription, so it is called from both
     * onCreateOptionsMenu and onResume and only acts once both exist.
     */
    private void setupSearch() {
        if (searchView != null && !searchListening) {
            // Closing the search reloads the full list; returning false leaves the SearchView's
            // own close handling in place.
            searchView.setOnCloseListener(() -> {
                fetchPops("");
                return false;
            });

            // The 300 ms debounce turns a burst of keystrokes, such as typing three letters
            // quickly, into one fetch of the final text.
            popListSubscription.add(app.search.SearchViewQueryTextObservables.queryTextChanges(searchView)
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        // Text events are ignored while the search is collapsed; that case is
                        // covered by the close listener and resetSearch.
                        if (!searchView.isIconified()) {
                            fetchPops(event.queryText().toString());
                        }
                    }, error -> timber.log.Timber.e(error, "Error updating pop list")));
            searchListening = true;
        }
    }

    /**
     * Clears the saved filters first so the refetch uses the defaults. When the search is already
     * collapsed, nothing else would reload the list, so it fetches with an empty query here.
     */
    private void resetSearch() {
        filterSettings.reset();

        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            searchView.setIconified(true);
        } else {
            fetchPops("");
        }

    }

    /**
     * CompositeSubscription.remove also unsubscribes the ping stream, so batches from the old list
     * stop reaching the adapter.
     */
    private void cancelPing() {
        if (pingSubscription != null) {
            popListSubscription.remove(pingSubscription);
            pingSubscription = null;
        }
    }

    private void cancelFetch() {
        if (popsCall != null) {
            popsCall.unsubscribe();
            popsCall = null;
        }
    }

    @Override
    public void onServerChanged(PopPing server) {
        // Zips the two login streams into a pair, matching their emissions in order. When the
        // first value is true it only shows the connecting state. When both are false it logs the
        // session out. Only when the first is false and the second true does it call connectPop.
        subscriptions3.add(sessionStore.observeHasChanges()
                .zipWith(sessionStore.observeProviderStatus(), (loggedIn, hasSession) -> new boolean[]{loggedIn, hasSession})
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(loginState -> {
                    boolean loggedIn = loginState[0];
                    boolean hasSession = loginState[1];
                    if (loggedIn) {
                        view.showConnecting();
                    } else if (!hasSession) {
                        timber.log.Timber.e(
                                "Invalid login session during connection");
                        // A failed logout is only logged; nothing on screen changes.
                        sessionStore.logout().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> {}, e -> timber.log.Timber.e(e, "Logout failed"));
                    } else {
                        connectPop(server.getVpnPop());
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();

        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so it is
        // dropped here and onResume builds a new one.
        if(popListSubscription != null) {
            popListSubscription.unsubscribe();
            popListSubscription = null;
        }

        subscriptions3.clear();

        cancelFetch();

        searchListening = false;
    }

    @Override
    public void onResume() {
        // Builds the group and attaches search only if onPause dropped it or this is the first
        // start; onCreateOptionsMenu may already have done it.
        if(popListSubscription == null) {
            popListSubscription = new CompositeSubscription();

            setupSearch();
        }

        if(searchView != null) {
            // Collapses the search so the screen matches the unfiltered fetch below.
            searchView.setIconified(true);
        }

        fetchPops("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_filters_button:
                view.openFilters();
                break;
            case R.id.reset_filters_button:
                resetSearch();
                break;
            default:
                // Only the two filter buttons are expected to use this listener; any other id is
                // treated as a programming error.
                throw new IllegalArgumentException("Unhandled click for "
                        + view);
        }
    }

    private void pingPops(List<PopPing> servers) {
        // Pings every pop off the main thread, groups results into lists of 8, delays each list by
        // 100 ms and filters it on the main thread. The first non-empty list hides the loading
        // state. On completion, the empty state is shown only if no pop passed the filters.
        pingSubscription = popPinger.pingPopList(servers)
                .buffer(8)
                .delay(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pops -> {
                    List<PositionedServer> filteredPops = filterPops( pops);
                    if(!filteredPops.isEmpty()) {
                        updateAdapter(filteredPops);
                        view.showLoading(false);
                    }
                }, error -> timber.log.Timber.e(error, "Failed to ping pops"), () -> {
                    view.showLoading(false);
                    if(adapter.getItemCount() == 0) {
                        view.showEmpty(true);
                    } else {
                        view.showEmpty(false);
                    }
                });
        // Kept in the group so onPause or the next fetchPops cancels it.
        popListSubscription.add(pingSubscription);
    }

    @Override
    public void onServerSelected(PopPing server) {
        view.selectPop(server.getVpnPop());
    }

    /**
     * Wraps each fetched pop in a PopPing. With a ping filter below 1, the list is shown at once
     * in the SDK's order. Otherwise the adapter is cleared, the loading state is shown and the
     * rows arrive later from pingPops.
     */
    private void showPops(List<PopInfo> pops) {
        List<PositionedServer> items = new ArrayList<>();
        List<PopPing> pingServers = new ArrayList<>();
        for (PopInfo pop : pops) {
            PopPing server = new PopPing(pop, 0, 0);
            pingServers.add(server);
            items.add(new PositionedServer(server, 2));
        }

        if(filterSettings.getPing() < 1) {
            view.showLoading(false);
            if(!pingServers.isEmpty()) {
                view.showEmpty(false);
            } else {
                view.showEmpty(true);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            view.showLoading(true);
            view.showEmpty(false);
            adapter.clear();
            adapter.notifyDataSetChanged();
            pingPops(pingServers);
        }
    }

    @Override
    public void doConnect(PopInfo pop) {
        view.showConnect(pop);
    }

    /**
     * Filter 1 keeps pings below 50, 2 through 4 keep 50–100, 100–150 and 150–200 with both ends
     * included, and 5 keeps 200 and up. For example, with filter 3 a ping of 120 is kept and 160
     * is dropped; a ping of 100 passes both 2 and 3. Any other filter value keeps every pop.
     */
    private boolean isWithinLoadLimit(int pingTime) {
        boolean includeServer = true;
        // Ping filter ranges: 1 below 50, 2 from 50 to 100, 3 from 100 to 150, 4 from 150 to 200, 5 from 200
        switch (filterSettings.getPing()) {
            case 1:
                if(pingTime >= 50) {
                    includeServer = false;
                }
                break;
            case 2:
                if(pingTime < 50 || pingTime > 100) {
                    includeServer = false;
                }
                break;
            case 3:
                if(pingTime < 100 || pingTime > 150) {
                    includeServer = false;
                }
                break;
            case 4:
                if(pingTime < 150 || pingTime > 200) {
                    includeServer = false;
                }
                break;
            case 5:
                if(pingTime < 200) {
                    includeServer = false;
                }
                break;
        }
        return includeServer;
    }

    /**
     * An empty saved country code means any country; otherwise the pop's country code must equal
     * it exactly (case matters). Pops that pass are then checked against the ping range.
     */
    private List<PositionedServer> filterPops(List<PopPing> pops) {
        List<PositionedServer> filteredPops = new ArrayList<>();
        String countryCode = filterSettings.getCountryCode();
        boolean includeEmpty = TextUtils.isEmpty(countryCode);

        for(PopPing pop : pops) {
            DataHolder<PopPing> holder = new ServerDataHolder(pop);

            if(!includeEmpty) {
                if(!holder.getItem().getVpnPop().getCountryCode().equals(countryCode)) {
                    continue;
                }
            }

            if(isWithinLoadLimit(pop.getPing())) {
                filteredPops.add(new PositionedServer(pop, 2));
            }
        }

        return filteredPops;
    }

    /**
     * Creates the adapter that showPops and updateAdapter write into, and makes this presenter the
     * click listener for the filter buttons.
     */
    @Override
    public void setViewState(ViewState viewState) {
        screenTracker.logScreenView("ServerListPop");

        view.showContent();

        view.setClickListener(this);

        initAdapter();
    }


    @Override
    public void startActivityForVpnResult(
            Intent intent, int requestCode) {
        view.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                view.openFilters();
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // The action view of the search menu item; setupSearch and resetSearch work on this
        // instance.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(context.getString(R.string.generic_hint_search));
        // The menu can be created before onResume, so the subscription group is created here too
        // if it is missing.
        if(popListSubscription == null) {
            popListSubscription = new CompositeSubscription();
        }
        setupSearch();
    }

    /**
     * Cancels the earlier fetch and pings first so results of an older query cannot overwrite this
     * one. With no country filter, sortBy 1 fetches by city and any other value fetches by
     * country; with a country filter, pops are fetched within that country in country order.
     */
    private void fetchPops(String search) {
        cancelFetch();
        cancelPing();

        int sortBy = filterSettings.getSortBy();
        String countryCode = filterSettings.getCountryCode();
        boolean includeEmpty = TextUtils.isEmpty(countryCode);

        if(includeEmpty) {
            if(sortBy != 1) {
                SortPop sortPop = new SortPop(PopTableKey.COUNTRY, SortOrder.ASC);
                popsCall = IpvApplication.getVpnSdk().fetchPopsByCountry(search, sortPop);
            } else {
                SortPop sortPop = new SortPop(PopTableKey.CITY, SortOrder.ASC);
                popsCall = IpvApplication.getVpnSdk().fetchPopsByCity(search, sortPop);
            }
        } else {
            SortPop sortPop = new SortPop(PopTableKey.COUNTRY, SortOrder.ASC);
            popsCall = IpvApplication.getVpnSdk().fetchPopsInCountry(countryCode, search, sortPop);
        }


        // The handlers return Unit.INSTANCE to satisfy the Kotlin function types the SDK
        // subscriber expects.
        popsCall.onNext(pops -> {
            showPops(pops);
            return Unit.INSTANCE;
        });

        popsCall.onError(error -> {
            timber.log.Timber.e(error, "Failed to fetch pops");
            return Unit.INSTANCE;
        });

        // Called after both handlers are registered on the subscriber.
        popsCall.reset();
    }
}
