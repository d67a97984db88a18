/*
 * Drives the quick-connect dashboard by watching the SDK's connection state and turning each state
 * into dashboard rows, status text, bandwidth sampling and a geo-IP lookup. It also handles
 * dashboard selection events and the results of activities it launches. onResume registers the
 * dashboard listener, subscribes to connection state, runs the auto-connect and token checks, and
 * offers a reconnect when saved settings changed; onPause unregisters and unsubscribes all of it.
 * RxJava 2 work goes into disposables, RxJava 1 pin-dialog work into subscriptions, and SDK
 * Subscriber handles are kept in fields so they can be unsubscribed. authRetryPending stops an
 * auth failure from raising a second retry dialog until the user answers it or onDisconnected
 * resets the flag.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import app.subscription.Subscriber;
import app.session.VpnService2;
import app.vpn.model3.ConnectionState;
import app.vpn.model3.GeoData;
import app.vpn.model3.VpnDataUsage;

import app.settings.factory.ApiErrorException;

import com.cyvano.android.mvp.WithView;
import com.cyvano.android.mvp.ViewState;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.contract.QuickConnectView;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.dashboard.DashboardAdapter;
import com.solrenex.ipvanisi.dashboard.DashboardEventDispatcher;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;
import com.solrenex.ipvanisi.vpn.VpnLauncher;
import com.solrenex.ipvanisi.vpn.VpnSettings;
import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import kotlin.Unit;

@WithView(QuickConnectView.class)
public class QuickConnectPresenter extends BaseVpnPresenter<QuickConnectView> implements DashboardEventDispatcher.DashboardListener {
    private final VpnConnectionHelper vpnConnectionHelper;
    private final DashboardAdapter dashboardView;
    private final DashboardEventDispatcher dashboardPresenter;
    private final VpnSettings vpnManagerWrapper;
    private final BandwidthStats tunnelInfo;
    private final LocationExtrasReader vpnRetryHelper;
    private final CredentialRepository configStore;
    private final StartupState preferences;
    private final LoginInteractor accountManager;
    private final ChangesRepository quickConnectSettings;
    private final VpnService2 vpnService;
    /**
     * Holds RxJava 2 work started on resume, by retries and by disconnect handling. onPause clears
     * it rather than disposing it, so the same container takes new work on the next resume.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the RxJava 1 subscriptions from showPinDialog; onPause clears it but keeps it usable.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Non-null only while data-usage updates for an established connection are subscribed;
     * handleVpnState checks it so state 2 arriving again does not subscribe twice.
     */
    private Subscriber<VpnDataUsage> dataUsageSubscription = null;
    private Subscriber<ConnectionState> connectionStateSubscription = null;
    /**
     * Handle of the latest geo-IP lookup, kept so that fetchGeoLocation and onPause can
     * unsubscribe a lookup still in flight.
     */
    private Subscriber<GeoData> geoSubscription;
    /**
     * Set when an auth failure has already started the disconnect-and-retry-dialog path. While it
     * is set, further error states neither show dialogs nor start geo lookups.
     */
    private boolean authRetryPending;
    private AnalyticsTracker analytics;

    public QuickConnectPresenter(
            Context context,
            VpnConnectionHelper vpnConnectionHelper,
            DashboardAdapter dashboardView,
            DashboardEventDispatcher dashboardPresenter,
            VpnSettings vpnManagerWrapper,
            BandwidthStats tunnelInfo,
            LocationExtrasReader vpnRetryHelper2,
            StartupState preferences,
            LoginInteractor accountManager,
            CredentialRepository configStore,
            NavigationState navigationState,
            ChangesRepository quickConnectSettings,
            AnalyticsTracker analytics
    ) {
        super(context, vpnConnectionHelper, navigationState);
        this.vpnManagerWrapper = vpnManagerWrapper;
        this.vpnConnectionHelper = vpnConnectionHelper;
        this.dashboardView = dashboardView;
        this.dashboardPresenter = dashboardPresenter;
        this.tunnelInfo = tunnelInfo;
        this.vpnRetryHelper = vpnRetryHelper2;
        this.accountManager = accountManager;
        this.preferences = preferences;
        this.quickConnectSettings = quickConnectSettings;
        this.configStore = configStore;
        this.analytics = analytics;

        // Taken from the application-wide SDK instance; handleVpnState reads the status token
        // through the same accessor.
        vpnService = IpvApplication.getVpnSdk();

        authRetryPending = false;
    }

    /**
     * Acts only when the provider reports logged in and no credentials are stored. In that case it
     * attempts a disconnect, and if the disconnect fails it falls back to a login with stored
     * credentials. If either filter drops the value, the chain completes empty and the success
     * message is still logged. An ApiErrorException is treated as changed credentials: the view
     * shows the login screen and logout runs on the io scheduler. Any other error is only logged.
     */
    private void refreshLoginToken() {
        disposables.add(accountManager
                .observeProviderStatus()
                .filter(isLoggedIn -> isLoggedIn)
                .flatMapSingleElement(loggedIn -> accountManager.observeCredentialsStored())
                .filter(credentialsStored -> !credentialsStored)
                .flatMapCompletable(notStored -> accountManager
                        .disconnect()
                        .onErrorResumeNext(err -> {
                            Timber.d("Trying to login");
                            return accountManager.loginWithStoredCredentials();
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Timber.i("Token refresh successful"), err -> {
                    if(err instanceof ApiErrorException){
                        Timber.i("Credentials changed, logging out");

                        view.showLoginScreen();
                        accountManager.logout()
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                        return;
                    }

                    Timber.e(err, "Error refreshing token");
                }));
    }

    /**
     * A pending server connection takes priority: it starts a quick connect through
     * onDisconnected, clears the flag and returns before startup is marked as checked. Otherwise,
     * only on the first call after startup, VpnLauncher reconnects if needed. Every later call
     * just sets the checked flag again.
     */
    private void checkAutoConnect() {
        if (preferences.getPendingServerConnection()) {
            onDisconnected();
            preferences.setPendingServerConnection(false);
            return;
        } else if (!preferences.getCheckedStartup()) {
            disposables.add(new VpnLauncher().reconnectIfNeeded().subscribe());
        }
        preferences.setCheckedStartup(true);
    }

    private void fetchGeoLocation() {
        // Unsubscribes any earlier lookup first, so a slow older response cannot overwrite the
        // newer one.
        cancelGeoFetch();

        String loadingText = this.context.getString(R.string.quick_connect_label_geo_locating);
        // The locating placeholder fills both the location slot and the IP slot until the lookup
        // answers.
        dashboardView.updateIpAndLocation(loadingText, loadingText);
        Subscriber<GeoData> ipInfo = vpnService.getIpInfo();

        ipInfo.subscribe(
                data -> {
                    // The detected country code is stored in VpnSettings. updateDashboardInfo
                    // itself shows the user-selected server preferences, not this value.
                    vpnManagerWrapper.setGeoCountryCode(data.getGeoCountryCode());
                    updateDashboardInfo();

                    // The location is formatted from the city and the display name resolved from
                    // the country code.
                    String location = context.getString(
                            R.string.quick_connect_label_geo_city_country_format,
                            data.getGeoCity(),
                            CountryNameResolver.countryName(data.getGeoCountryCode())
                    );
                    dashboardView.updateIpAndLocation(location, data.getGeoIp());

                    return Unit.INSTANCE;
                },
                throwable -> {
                    Timber.e(throwable, "Failed to fetch geo info");

                    String ipError = context.getString(R.string.quick_connect_label_geo_ip_error);
                    String locationError = context.getString(R.string.quick_connect_label_geo_location_error);
                    // Argument order is location first, IP second, the same as in the success
                    // path.
                    dashboardView.updateIpAndLocation(locationError, ipError);

                    return Unit.INSTANCE;
                });

        geoSubscription = ipInfo;
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE. The positive button shows loading and retries the
     * login. Any other button clears authRetryPending, so a later auth failure can raise the
     * dialog again, and refreshes the geo lookup.
     */
    private DialogInterface.OnClickListener createRetryListener() {
        return (dialog, which) -> {
            dialog.dismiss();
            if (which == -1) {
                view.setLoading(true);
                retryConnection();
                return;
            }
            authRetryPending = false;
            fetchGeoLocation();
        };
    }

    /**
     * The positive button opens account settings; any button dismisses the dialog.
     */
    private DialogInterface.OnClickListener createDismissListener() {
        return (dialog, which) -> {
            if (which == -1) {
                view.openAccountSettings();
            }
            dialog.dismiss();
        };
    }

    /**
     * Pushes the user's selected country code, country name, city and server from VpnSettings to
     * the dashboard.
     */
    private void updateDashboardInfo() {
        dashboardView.updateServerPref(
                vpnManagerWrapper.getUserSelectedCountryCode(),
                vpnManagerWrapper.getUserSelectedCountryName(),
                vpnManagerWrapper.getUserSelectedCity(),
                vpnManagerWrapper.getUserSelectedServer()
        );
    }

    /**
     * On a successful login, loading stops and onDisconnected starts a new quick connect. An
     * ApiErrorException sends the user to login and logs out in the background. Any other error
     * shows the retry dialog again, so the user can keep retrying from it.
     */
    private void retryConnection() {
        disposables.add(this.accountManager.loginWithStoredCredentials()
                .subscribe(() -> {
                            view.setLoading(false);
                            onDisconnected();
                        },
                        err -> {
                            Timber.e(err, "Error on retry connection login");
                            view.setLoading(false);

                            if(err instanceof ApiErrorException){
                                view.showLoginScreen();
                                accountManager.logout().subscribeOn(Schedulers.io()).subscribe(() -> {}, e -> Timber.e(e, "Logout failed"));
                                return;
                            }

                            view.showRetryDialog(createRetryListener());
                        }
                ));
    }

    /**
     * Feeds every data-usage update into the bandwidth history. The handle is returned so
     * handleVpnState can store it and cancelDataUsageFetch can unsubscribe it.
     */
    private Subscriber<VpnDataUsage> fetchDataUsage() {
        Subscriber<VpnDataUsage> info = vpnService.getConnectionInfo();

        info.subscribe(
                dataUsage -> {
                    updateDataUsage(dataUsage);
                    return Unit.INSTANCE;
                },
                throwable -> {
                    Timber.e(throwable, "Failed to get data usage");
                    return Unit.INSTANCE;
                }
        );

        return info;
    }

    /**
     * Routes every emitted connection state to handleVpnState; errors are only logged.
     */
    private Subscriber<ConnectionState> fetchConnectionState() {
        Subscriber<ConnectionState> status = vpnService.getConnectionStatus();

        status.subscribe(
                connectionState -> {
                    handleVpnState(connectionState.getConnectionState());
                    return Unit.INSTANCE;
                },
                throwable -> {
                    Timber.e(throwable, "Failed to get connection state");
                    return Unit.INSTANCE;
                }
        );

        return status;
    }

    /**
     * The first callback retries the quick connect. The second opens the system VPN settings
     * screen on API 24 and above, and does nothing on older levels. If no activity can handle that
     * intent, the user sees a toast.
     */
    private void openVpnSettings() {
        view.showVpnDialog(
                () -> {
                    quickConnect(view.getContext());
                    return Unit.INSTANCE;
                },
                () -> {
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            Intent intent = new Intent("android.settings.VPN_SETTINGS");
                            intent.addFlags(268435456);
                            view.startActivityForResult(intent, 0);
                        } catch (ActivityNotFoundException notFound) {
                            Timber.e(notFound, "VPN settings not found");
                            Toast.makeText(context, R.string.settings_toast_not_found, Toast.LENGTH_LONG).show();
                        }
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Shared teardown for states 0 and 3: it stops bandwidth sampling, drops the data-usage
     * subscription and refreshes the connect button.
     */
    private void clearConnection() {
        tunnelInfo.stop();
        cancelDataUsageFetch();
        dashboardView.refreshConnectButton();
    }

    private void showConnectionDialog() { view.showRetryDialog(createRetryListener()); }

    private void cancelDataUsageFetch() {
        if (dataUsageSubscription != null) {
            dataUsageSubscription.unsubscribe();
            dataUsageSubscription = null;
        }
    }

    private void cancelGeoFetch() {
        if (geoSubscription != null) {
            geoSubscription.unsubscribe();
            geoSubscription = null;
        }
    }

    /**
     * Records the screen view, builds the views and attaches the shared dashboard adapter.
     */
    @Override
    public void setViewState(ViewState viewState) {
        analytics.trackScreen("QuickConnect");
        view.setupViews();

        view.setDashboard(dashboardView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so dashboard events reach the
        // presenter only while it is resumed.
        dashboardPresenter.addListener(this);

        connectionStateSubscription = fetchConnectionState();

        // Paints the rows from the SDK's current value right away, without waiting for the first
        // state emission.
        applyVpnState(vpnService.getRetryCount());

        checkAutoConnect();

        refreshLoginToken();

        disposables.add(quickConnectSettings.loadHasChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        hasChanges -> {
                            // The changes flag is reset on every load, so the reconnect offer
                            // appears at most once for each saved change.
                            quickConnectSettings
                                    .saveHasChanges(false)
                                    .subscribe();

                            // The offer makes sense only for a live connection; with no changes or
                            // no connection, nothing is shown.
                            if (!hasChanges || !vpnService.isConnected()) {
                                return;
                            }

                            view.showReconnectDialog((dialog, which) -> {
                                // The positive button reconnects at once; any other button leaves
                                // the new settings to take effect on the next connection reset.
                                if (which == -1) {
                                    connect();
                                } else {
                                    Timber.d("New configurations will apply after connection reset");
                                    Toast.makeText(context, R.string.settings_toast_connection_reset, Toast.LENGTH_LONG).show();
                                }

                                dialog.dismiss();
                            });
                        }
                ));
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        // Hides the pin dialog so it does not outlive the detached view.
        view.hidePinDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        dashboardPresenter.removeListener(this);

        cancelGeoFetch();

        // clear is used instead of unsubscribe so both containers stay reusable after the next
        // onResume.
        subscriptions.clear();

        disposables.clear();

        if (connectionStateSubscription != null) {
            connectionStateSubscription.unsubscribe();
            geoSubscription = null;
        }
        cancelDataUsageFetch();
    }

    /**
     * Maps a state to a row layout. Example: 0 and 3 both give the disconnected rows, 1 hides the
     * pin dialog and gives the connecting rows, and 2 gives the connected rows. Any other value,
     * such as 4, throws IllegalStateException.
     */
    private void applyVpnState(int state) {
        if (state == 0 || state == 3) {
            dashboardView.populateDisconnectedRows();
        } else if (state == 1) {
            showPinDialog(false);
            dashboardView.populateConnectingRows();
        } else if (state == 2) {
            dashboardView.populateRows();
        } else {
            throw new IllegalStateException("Invalid vpn state: " + state);
        }
    }

    /**
     * The status text starts as the SDK token and is shown at the end for states 0 to 3. An
     * unknown state takes the third branch, where applyVpnState throws before the text is shown.
     */
    private void handleVpnState(int state) {
        String statusText = IpvApplication.getVpnSdk().getToken();

        if (state == 0) {
            clearConnection();
            applyVpnState(state);
            fetchGeoLocation();
        } else if (state == 2) {
            // On connect, this records the connected server name and shows the tunnel IP with no
            // location. It then starts bandwidth sampling and subscribes to data usage only if no
            // subscription exists yet.
            vpnManagerWrapper.setLastConnectedServer(vpnConnectionHelper.getConnectedServerName());

            dashboardView.updateIpAndLocation(null, vpnConnectionHelper.getConnectedIp());

            tunnelInfo.start();

            applyVpnState(state);
            dashboardView.refreshConnectButton();

            if (dataUsageSubscription == null) {
                dataUsageSubscription = fetchDataUsage();
            }
        } else if (state != 3) {
            tunnelInfo.stop();
            cancelDataUsageFetch();

            applyVpnState(state);
            dashboardView.refreshConnectButton();
        } else {
            // On the first auth failure, the VPN is disconnected and the retry dialog is shown
            // whether the disconnect succeeds or fails. Setting the flag first keeps repeated
            // error emissions from stacking dialogs.
            if (!authRetryPending && statusText.equals(this.context.getString(R.string.vpn_api_state_auth_failed))) {
                authRetryPending = true;
                vpnService.disconnect().subscribe(
                        result -> {
                            showConnectionDialog();
                            return Unit.INSTANCE;
                        },
                        err -> {
                            Timber.d(err);
                            showConnectionDialog();
                            return Unit.INSTANCE;
                        }
                );
            } else if (!authRetryPending) {
                // The NO_TUN token shows the dismiss dialog, and the disconnected label replaces
                // the raw token as the status text.
                if (statusText.equals("NO_TUN")) {
                    view.showDismissDialog(createDismissListener());
                    statusText = this.context.getString(R.string.quick_connect_label_status_disconnected);
                }
                fetchGeoLocation();
            }

            // Runs for every error state, including the auth-failure path, so sampling stops and
            // the disconnected rows appear.
            clearConnection();
            applyVpnState(state);
        }

        dashboardView.setConnectionStatus(statusText);
    }

    /**
     * Routes activity launches requested by VPN code through the view so their results come back
     * to onActivityResult.
     */
    @Override
    public void startActivityForVpnResult(Intent intent, int requestCode) {
        view.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the Android VPN service permission request
        if (resultCode == 0 && requestCode != 1000) {
            Timber.i("Selection cancelled on %s", requestCode);
            return;
        }
        // Request 1 reads the location extras, 2 and 3 refresh the server preferences, and 1000
        // with RESULT_OK (-1) connects. Any other request code goes to the base class.
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode != 3) {
                    if (requestCode != 1000) {
                        super.onActivityResult(requestCode, resultCode, data);
                    } else if (resultCode == -1) {
                        vpnConnectionHelper.connectVpn(this.context);
                    } else {
                        openVpnSettings();
                        Timber.d("User rejected Android VPN Service dialog.");
                    }
                } else {
                    updateDashboardInfo();
                }
            } else {
                updateDashboardInfo();
            }
        } else {
            handleVpnPermission(data);
        }
        // After any handled result, the rows are repainted from the SDK's current value.
        applyVpnState(vpnService.getRetryCount());
    }

    /**
     * When the result carries no country, the current location is unknown, so a geo lookup is
     * started. The server preferences are refreshed in every case.
     */
    private void handleVpnPermission(Intent intent) {
        String country = vpnRetryHelper.readCountry(intent);
        if (country == null) {
            fetchGeoLocation();
        }
        updateDashboardInfo();
    }


    @Override
    public void onConnected() {
        // Sets the analytics user id, then lets the base class initialise the view.
        analytics.setUserId("QuickConnect");
        initView();
    }

    @Override
    public void onDisconnected() {
        // Clearing the flag lets a later auth failure raise the retry dialog again.
        authRetryPending = false;

        disposables.add(accountManager.observeHasChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isExpired -> {
                            // The emitted flag is only logged as a possible account expiry; the
                            // quick connect starts either way.
                            if (isExpired) {
                                Timber.e("Account possibly expired");
                            }

                            quickConnect(view.getContext());
                            analytics.logScreen("QuickConnect");
                            applyVpnState(vpnService.getRetryCount());
                        }
                ));
    }

    /**
     * These three dashboard callbacks pass their arguments to the view unchanged.
     */
    @Override
    public void onOptionSelected(int option) {
        view.onOptionSelected(option);
    }

    @Override
    public void onServerSelected(String countryCode, int serverSelectable) {
        view.onServerSelected(countryCode, serverSelectable);
    }

    @Override
    public void onServerChosen(String server, String ip, int serverTotal) {
        view.onServerChosen(server, ip, serverTotal);
    }

    /**
     * Hops to the main thread through RxJava 1 before touching the view. true shows the pin dialog
     * and false hides it.
     */
    private void showPinDialog(boolean showDialog) {
        subscriptions.add(Observable.just(showDialog)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        showPinDialog -> {
                            if (showPinDialog) {
                                view.showPinDialog();
                            } else {
                                view.hidePinDialog();
                            }
                        },
                        throwable -> {
                            Timber.d(throwable, "Error showing pin dialog on main thread");
                        }
                ));
    }

    private void updateDataUsage(VpnDataUsage data) {
        // The sample is added as download then upload, while the dashboard takes the upload
        // history first. Each update appends one sample per direction.
        tunnelInfo.addSample(data.getDownBytesDiff(), data.getUpBytesDiff());

        dashboardView.updateBandwidth(
                tunnelInfo.getUploadHistory(),
                tunnelInfo.getDownloadHistory(),
                tunnelInfo.getTimestamps()
        );
    }
}
