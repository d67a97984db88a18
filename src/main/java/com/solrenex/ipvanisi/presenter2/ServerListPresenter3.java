/*
 * Lists the servers for one country, or for one city in it, with an optional name filter, and
 * hands the user's pick back to the caller. loadServers chains SDK requests: first the city's pop
 * or the country's pops, then the servers belonging to them. It drops unavailable or non-matching
 * servers, fills the adapter and pings the listed servers in batches. The pending fields and
 * pingSubscriptions hold in-flight work, so each new load, click or destroy unsubscribes it first.
 * onServerClick stores the choice in VpnSettings and sets an OK result carrying the server.
 */
package com.solrenex.ipvanisi.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.subscription.Subscriber;
import app.vpn.model3.PopInfo;
import app.vpn.model3.ServerInfo;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.model.ServerPing;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.vpn.VpnSettings;
import com.solrenex.ipvanisi.adapter2.ServerEntryHolder;
import com.solrenex.ipvanisi.adapter2.ServerEntryListAdapter;
import com.solrenex.ipvanisi.preferences2.StoreHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import kotlin.Unit;

import timber.log.Timber;

public class ServerListPresenter3 extends BaseSearchPresenter<ServerEntryHolder> implements StoreHolder, ServerEntryHolder.OnServerClickListener {
    private final PingUpdater serverRepository;
    private final VpnSettings preferences;
    private ServerEntryListAdapter serverAdapter;
    /**
     * Read from the intent extras. A non-empty city selects the single-pop path in loadServers.
     */
    private String currentCity;
    private String currentCountry;
    /**
     * First-stage requests: the pop lookup by city, or by name on click.
     */
    private Subscriber<PopInfo> pendingServerRequest;
    private Subscriber<List<PopInfo>> pendingPopsListRequest;
    /**
     * Second-stage request for the servers of the found pops. It is assigned inside the first
     * stage's callback.
     */
    private Subscriber<List<ServerInfo>> pendingPopsRequest;
    /**
     * Set to null in onDestroy, so every later use checks for null first.
     */
    private CompositeSubscription pingSubscriptions;

    ServerListPresenter3(Context context, PingUpdater pingUpdater, VpnSettings preferences2) {
        super(context);
        this.serverRepository = pingUpdater;
        this.preferences = preferences2;
        pingSubscriptions = new CompositeSubscription();
    }

    /**
     * Cancels only the first-stage requests. onServerClick needs exactly this, while loads also
     * call cancelPopsRequest.
     */
    private void cancelServerRequests() {
        if (pendingServerRequest != null) {
            pendingServerRequest.unsubscribe();
            pendingServerRequest = null;
        }

        if (pendingPopsListRequest != null) {
            pendingPopsListRequest.unsubscribe();
            pendingPopsListRequest = null;
        }
    }

    private void cancelPopsRequest() {
        if (pendingPopsRequest != null) {
            pendingPopsRequest.unsubscribe();
            pendingPopsRequest = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelServerRequests();
        cancelPopsRequest();
        if(pingSubscriptions != null) {
            pingSubscriptions.unsubscribe();
            pingSubscriptions = null;
        }
    }

    @Override
    protected void loadItems() {
        // An empty query means no name filtering.
        loadServers("");
    }

    @Override
    protected void reloadItems() {
        loadItems();
    }

    /**
     * Selection is handled in onServerClick, which each ServerEntryHolder built here is given as
     * its listener.
     */
    @Override
    protected void onItemSelected(ServerEntryHolder serverEntryHolder) {
    }

    /**
     * A null server, which is what the header entry is built with, clears the manual selection. A
     * non-null server is stored, along with the manual flag, before its pop is looked up to fill
     * in country code and city. If the pop lookup fails, the stored server name is cleared again.
     * In both cases the OK result with the server extra is set.
     */
    @Override
    public void onServerClick(ServerPing server) {
        Intent intent = new Intent();

        cancelServerRequests();

        if (server != null) {
            intent.putExtra("EXTRA_SERVER", server);

            preferences.setUserSelectedServer(server.getVpnServer().getName());

            preferences.setManuallySelectedServer(true);

            String popName = server.getVpnServer().getPopName();

            Subscriber<PopInfo> result = IpvApplication.getVpnSdk().getServerById(popName);

            result.subscribe(
                    pop -> {
                        preferences.setUserSelectedCountryCode(pop.getCountryCode());
                        preferences.setUserSelectedCity(pop.getCity());

                        navigator.setResult(Activity.RESULT_OK, intent, false);
                        return Unit.INSTANCE;
                    },
                    err -> {
                        preferences.setUserSelectedServer(null);
                        Timber.e(err, "No such pop with name: %s", popName);

                        navigator.setResult(Activity.RESULT_OK, intent, false);
                        return Unit.INSTANCE;
                    });

            pendingServerRequest = result;
        } else {
            preferences.setUserSelectedServer(null);
            preferences.setManuallySelectedServer(false);
            navigator.setResult(Activity.RESULT_OK, intent, false);
        }
    }

    /**
     * A missing extra yields null; TextUtils.isEmpty treats null as empty, so no city falls back
     * to the country-wide path.
     */
    private void readIntentExtras(Intent intent) {
        currentCountry = intent.getStringExtra("EXTRA_COUNTRY");
        currentCity = intent.getStringExtra("EXTRA_CITY");
    }

    /**
     * Any earlier load and its pings are cancelled first, so results for an old query are
     * unsubscribed before new ones are requested. Example: with city set, getServerByHost(country,
     * city) leads to loadPopsForServer. With city empty, getServersByRegion(country) leads to
     * loadPopsForServers.
     */
    private void loadServers(String query) {
        cancelServerRequests();
        cancelPopsRequest();

        if (pingSubscriptions != null) {
            pingSubscriptions.clear();
        }

        if (!TextUtils.isEmpty(currentCity)) {
            Subscriber<PopInfo> pop = IpvApplication.getVpnSdk().getServerByHost(currentCountry, currentCity);

            pop.onNext(result -> {
                Subscriber<List<ServerInfo>> pendingRequest = loadPopsForServer(result, query);
                pendingRequest.reset();
                // Storing the second stage here lets the next loadServers or onDestroy cancel it
                // through cancelPopsRequest.
                pendingPopsRequest = pendingRequest;
                return Unit.INSTANCE;
            });

            pop.reset();
            pop.onError(
                    err -> {
                        Timber.e(err, "Error while fetching pop by name");
                        return Unit.INSTANCE;
                    });
            pendingServerRequest = pop;
        } else {
            Subscriber<List<PopInfo>> servers = IpvApplication.getVpnSdk().getServersByRegion(currentCountry);

            servers.onNext(result -> {
                Subscriber<List<ServerInfo>> pendingRequest = loadPopsForServers(result, query);
                pendingRequest.reset();
                pendingPopsRequest = pendingRequest;
                return Unit.INSTANCE;
            });

            servers.reset();
            servers.onError(
                    err -> {
                        Timber.e(err, "Error while fetching pops list");
                        return Unit.INSTANCE;
                    });

            pendingPopsListRequest = servers;
        }
    }

    @Override
    public void initFromIntent(Intent intent) {
        // The extras are read before super.initFromIntent, so the location is already set for any
        // load it starts.
        readIntentExtras(intent);
        navigator.setLayout(R.layout.view_server_list_labels);

        super.initFromIntent(intent);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The reference is kept because updateServerList and pingServers write to this adapter
        // directly.
        serverAdapter = new ServerEntryListAdapter();
        return serverAdapter;
    }

    @Override
    protected void onQueryChanged(String query) {
        // Every query change requests the list from the SDK again rather than filtering the shown
        // rows.
        loadServers(query);
    }

    /**
     * Both call sites pass 0 as the distance; capacity comes from the server itself.
     */
    private ServerEntryHolder createServerItem(ServerInfo server, int distance) {
        ServerPing serverItem = new ServerPing(server, distance, server.getCapacity());
        return new ServerEntryHolder(serverItem, this);
    }

    /**
     * Results are grouped in batches of up to 8, emitted at least every 100 ms. Every non-empty
     * batch reaches the adapter.
     */
    private void pingServers(List<ServerPing> serverPings) {
        this.pingSubscriptions.add(this.serverRepository.pingServerList(serverPings)
                .buffer(100, TimeUnit.MILLISECONDS, 8)
                .filter(batch -> !batch.isEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pingedServers -> {
                            serverAdapter.updatePings(pingedServers);
                        },
                        throwable -> {
                            Timber.e(throwable, "Failed To Ping Server");
                        }
                ));
    }

    /**
     * Keeps a server from getAllPops only if its pop name is among the region's pops, it is
     * available, and its name contains the query. contains is case-sensitive. Example: with region
     * pops named a and b, a server on pop c is dropped.
     */
    private Subscriber<List<ServerInfo>> loadPopsForServers(List<PopInfo> readyPops, String query) {
        Subscriber<List<ServerInfo>> serverList = IpvApplication.getVpnSdk().getAllPops();

        serverList.onNext(result -> {
                    List<ServerEntryHolder> items = new ArrayList<>();
                    List<ServerPing> pings = new ArrayList<>();

                    Set<String> readyPopNames = new HashSet<>();

                    for (PopInfo pop : readyPops) {
                        readyPopNames.add(pop.getName());
                    }

                    for (ServerInfo server : result) {
                        if (isServerAvailable(server) && readyPopNames.contains(server.getPopName())
                                && (TextUtils.isEmpty(query) || server.getName().contains(query))) {
                            ServerEntryHolder item = createServerItem(server, 0);

                            items.add(item);
                            pings.add(item.getItem());
                        }
                    }

                    updateServerList(items, pings);
                    return Unit.INSTANCE;
                });

        serverList.onError(
                throwable -> {
                    Timber.e(throwable, "Error while fetching pops");
                    return Unit.INSTANCE;
                });

        return serverList;
    }

    /**
     * Same filtering as loadPopsForServers, but without the pop-name check, because fetchPops
     * already returns only the servers of this pop.
     */
    private Subscriber<List<ServerInfo>> loadPopsForServer(PopInfo pop, String query) {
        Subscriber<List<ServerInfo>> serverList = IpvApplication.getVpnSdk().fetchPops(pop);

        serverList.onNext(result -> {
            List<ServerEntryHolder> items = new ArrayList<>();
            List<ServerPing> pings = new ArrayList<>();
            for (ServerInfo server : result) {
                if (isServerAvailable(server) && (TextUtils.isEmpty(query) || server.getName().contains(query))) {
                    ServerEntryHolder item = createServerItem(server, 0);
                    items.add(item);
                    pings.add(item.getItem());
                }
            }

            updateServerList(items, pings);
            return Unit.INSTANCE;
        });

        serverList.onError(
                throwable -> {
                    Timber.e(throwable, "Error while fetching pops");
                    return Unit.INSTANCE;
                });
        return serverList;
    }

    /**
     * The header entry goes in at index 0 only after the pings list is built, so it is never
     * pinged. Pinging starts only after the adapter holds the new rows.
     */
    private void updateServerList(List<ServerEntryHolder> items, List<ServerPing> pings) {
        if (isShowBestOrAll()) {
            items.add(0, new ServerEntryHolder(null, this));
        }
        serverAdapter.setItems(items);
        serverAdapter.notifyDataSetChanged();
        pingServers(pings);
    }

    /**
     * Example: capacity 99 is kept and 100 is excluded; a server in maintenance is excluded
     * regardless of capacity.
     */
    private boolean isServerAvailable(ServerInfo server) {
        return !server.isInMaintenance() && server.getCapacity() < 100;
    }
}
