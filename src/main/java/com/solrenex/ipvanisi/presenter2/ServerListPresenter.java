/*
 * Shows the servers of one POP, passed in as "EXTRA_POP" in the view-state arguments, pings them
 * in batches, and connects to the server the user taps. setViewState must run first, because it
 * creates subscriptions2, the adapter and pop, which bindPop, loadServers, showServers and
 * observeConnectionState all use. A tap goes from onServerClick (session checks) to
 * connectToServer, which stores the choice in VpnSettings, resolves its POP and then calls
 * quickConnect. onPause cancels the SDK handles, clears disposables and drops subscriptions2.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.subscription.Subscriber;
import app.vpn.model3.PopInfo;
import app.vpn.model3.ServerInfo;

import com.cyvano.android.mvp.WithView;
import com.cyvano.android.mvp.ViewState;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.adapter2.ServerEntryHolder;
import com.solrenex.ipvanisi.adapter2.ServerEntryListAdapter;
import com.solrenex.ipvanisi.contract.ServerListView;
import com.solrenex.ipvanisi.model.ServerPing;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

@WithView(ServerListView.class)
public class ServerListPresenter extends BaseConnectPresenter<ServerListView> implements
        com.solrenex.ipvanisi.adapter2.ServerEntryHolder.OnServerClickListener {
    private final PingUpdater pinger;
    /**
     * Its state stream closes the list when it emits true.
     */
    private final SwitchState serverRepository;
    private final LoginInteractor sessionRepository;
    private final VpnSettings vpnController;
    private AnalyticsTracker analytics;

    /**
     * Created anew in setViewState and unsubscribed and nulled in onPause; an unsubscribed
     * container cannot take new work, so it has to be recreated.
     */
    private CompositeSubscription subscriptions2;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set from the arguments in setViewState; stays null when there are no arguments.
     */
    private PopInfo pop;

    private ServerEntryListAdapter serverAdapter;
    private Subscriber<List<ServerInfo>> serverListSubscription;
    private Subscriber<PopInfo> popSubscription;

    ServerListPresenter(Context context, VpnConnectionHelper helper, SharedPreferences defaultPreferences,
                        PingUpdater pinger, SwitchState serverRepository,
                        NavigationState navigationStore, VpnSettings vpnController,
                        LoginInteractor sessionRepository, AnalyticsTracker analytics) {
        super(context, helper, defaultPreferences, navigationStore, vpnController);

        this.pinger = pinger;
        this.serverRepository = serverRepository;
        this.vpnController = vpnController;
        this.sessionRepository = sessionRepository;
        this.analytics = analytics;
    }

    @Override
    public void doConnect(PopInfo pop) {
    }

    private void connectToServer(ServerPing server) {
        // A null server is ignored. The server name and the manual flag are stored before the POP
        // lookup; on failure only the server name is reset to null, and the manual flag stays
        // true.
        if (server != null) {
            vpnController.setUserSelectedServer(server.getVpnServer().getName());
            vpnController.setManuallySelectedServer(true);

            final String name = server.getVpnServer().getPopName();
            final Subscriber<PopInfo> subscription = IpvApplication.getVpnSdk().getServerById(name);
            subscription.subscribe(
                    pop -> {
                        // Country and city come from the resolved POP and are stored before
                        // quickConnect, so the connection uses this selection.
                        vpnController.setUserSelectedCountryCode(pop.getCountryCode());
                        vpnController.setUserSelectedCity(pop.getCity());

                        view.dismiss();

                        quickConnect(context);

                        return kotlin.Unit.INSTANCE;
                    },
                    throwable -> {
                        vpnController.setUserSelectedServer(null);
                        timber.log.Timber.e(throwable, "No such pop with name: %s", name);

                        view.dismiss();

                        return kotlin.Unit.INSTANCE;
                    });

            // Kept so clearSubscriptions can cancel the lookup if a pause or reload happens first.
            popSubscription = subscription;
        }
    }

    private void loadServers() {
        // clear previous subscriptions
        clearSubscriptions();

        final Subscriber<List<ServerInfo>> subscription = IpvApplication.getVpnSdk().fetchPops(pop);
        subscription.onNext(list -> {
            final ArrayList<ServerEntryHolder> items = new ArrayList<>();
            final ArrayList<ServerPing> rawServers = new ArrayList<>();

            for (ServerInfo server : list) {
                if (isServerAvailable(server)) {
                    // Every entry starts with ping 0; real values come later through updatePings
                    // in showServers.
                    final ServerEntryHolder item = createItem(server, 0);
                    items.add(item);
                    rawServers.add(item.getItem());
                }
            }

            showServers(items, rawServers);

            return kotlin.Unit.INSTANCE;
        });
        subscription.onError(throwable -> {
            timber.log.Timber.e(throwable, "Error while fetching pops");

            return kotlin.Unit.INSTANCE;
        });
        subscription.reset();

        serverListSubscription = subscription;
    }

    private void bindPop() {
        view.initList();

        view.setAdapter(serverAdapter);
        view.startPinging();
        view.setInMaintenance(pop.getCountry());
        view.setScheduledMaintenance(pop.getCity());
    }

    private void observeConnectionState() {
        // Any connected value closes the list, including one that comes from connectToServer's
        // quickConnect.
        subscriptions2.add(serverRepository.getState()
                               .subscribe(connected -> {
                                   if (connected) {
                                       view.dismiss();
                                   }
                               }));
    }

    private void clearSubscriptions() {
        if (serverListSubscription != null) {
            serverListSubscription.unsubscribe();
            serverListSubscription = null;
        }

        if (popSubscription != null) {
            popSubscription.unsubscribe();
            popSubscription = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // SDK handles are cancelled and nulled, disposables are cleared but stay reusable, and
        // subscriptions2 is dropped until the next setViewState.
        clearSubscriptions();
        disposables.clear();

        if (subscriptions2 != null) {
            subscriptions2.unsubscribe();
            subscriptions2 = null;
        }
    }

    @Override
    public void startActivityForVpnResult(Intent intent, int requestCode) {
        view.startActivityForResult(intent, requestCode);
    }

    /**
     * If connected, show connected. If not logged in,
     * dismiss and clear the session. Otherwise connect to the clicked server.
     */
    @Override
    public void onServerClick(ServerPing server) {
        analytics.logScreen("ServerListServer");

        // zipWith pairs the first value of each check into an array: index 0 is connected and
        // index 1 is logged in. An existing connection wins over the login check, so a connected
        // user sees the connected state even with an invalid session.
        disposables.add(sessionRepository.isConnected()
                                 .zipWith(sessionRepository.isLoggedIn(), (connected, loggedIn) -> new boolean[]{connected, loggedIn})
                                 .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                 .subscribe(states -> {
                                     final boolean isConnected = states[0];
                                     final boolean isLoggedIn = states[1];

                                     if (isConnected) {
                                         view.showConnected();
                                     } else if (!isLoggedIn) {
                                         view.dismiss();
                                         timber.log.Timber.e("Invalid login session during connection");
                                         // Clearing runs on io as fire and forget; the list is
                                         // already closed by then.
                                         sessionRepository.clearSession().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
                                     } else {
                                         connectToServer(server);
                                     }
                                 }));
    }

    @Override
    public void setViewState(ViewState state) {
        // Created before anything else, because observeConnectionState and showServers add to it.
        subscriptions2 = new CompositeSubscription();
        observeConnectionState();

        Bundle args = state.getArguments();
        // Without arguments, only the connection observer runs: no POP, adapter or list is set up.
        if (args != null) {
            pop = args.getParcelable("EXTRA_POP");
            serverAdapter = new ServerEntryListAdapter();

            bindPop();
            loadServers();
        }
    }

    /**
     * Create a list item holder from the given POP and the ping value.
     *
     * @param server Server to create a serverEntry from
     * @param ping   Ping for this server
     * @return A server entry for the given server
     */
    private ServerEntryHolder createItem(ServerInfo server, int ping) {
        // The server's capacity is copied into the entry next to the ping.
        final ServerPing serverEntry = new ServerPing(server, ping, server.getCapacity());

        return new ServerEntryHolder(serverEntry, this);
    }

    /**
     * Show a list of servers with the given entries.
     *
     * @param entries The entries to be added to the list.
     * @param servers The servers for which we'll perform ping
     */
    private void showServers(List<ServerEntryHolder> entries, List<ServerPing> servers) {
        serverAdapter.setItems(entries);
        serverAdapter.notifyDataSetChanged();

        // Ping results are grouped into lists of up to 8, and each list reaches the adapter 100 ms
        // late. For example, 20 servers arrive as 8, 8 and then 4, with the last group sent when
        // pinging completes.
        subscriptions2.add(pinger.pingServerList(servers)
                               .buffer(8)
                               .delay(100L, TimeUnit.MILLISECONDS)
                               .subscribeOn(Schedulers.io())
                               .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                               .subscribe(serverPings -> {
                                       serverAdapter.updatePings(serverPings);
                               }, throwable -> timber.log.Timber.e(throwable, "Failed To Ping Server")));
    }

    private boolean isServerAvailable(ServerInfo server) {
        // A server is listed only if it is not in maintenance and its capacity is below 100:
        // capacity 99 is kept and 100 is dropped.
        return !server.isInMaintenance() && server.getCapacity() < 100;
    }
}
