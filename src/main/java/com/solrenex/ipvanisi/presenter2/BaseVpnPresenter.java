/*
 * Shared VPN connect logic for presenters. quickConnect asks the helper, off the main thread,
 * whether it can connect with the current session. On a false result it requests VPN permission
 * through the subclass's startActivityForVpnResult with request code 1000, and on any non-error
 * result it selects the quick-connect drawer item. onActivityResult connects when that request
 * returns RESULT_OK and otherwise logs how long the permission screen took. Rx disposables are
 * held until resetView clears them.
 */
package com.solrenex.ipvanisi.presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.widget.Toast;

import com.cyvano.android.mvp.MvpView;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.preferences2.StoreHolder;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

abstract class BaseVpnPresenter<T extends MvpView> extends AbstractPresenter<T> implements StoreHolder {

    protected final Context context;
    private final VpnConnectionHelper vpnHelper;
    private final NavigationState navigator;
    private final io.reactivex.disposables.CompositeDisposable subscriptions;
    /**
     * Wall-clock time taken just before the permission activity is started; logPrepareResult reads
     * it to time the round trip.
     */
    private long prepareStartTime;

    BaseVpnPresenter(Context context, VpnConnectionHelper vpnHelper, NavigationState navigator) {
        this.context = context;
        this.vpnHelper = vpnHelper;
        this.navigator = navigator;
        subscriptions = new io.reactivex.disposables.CompositeDisposable();
    }


    private void startVpn() {
        vpnHelper.connectVpn(context);
    }

    private void logPrepareResult() {
        long elapsed = System.currentTimeMillis() - prepareStartTime;
        timber.log.Timber.d("Prepare Request Time: %s", String.valueOf(elapsed));
        // A result after more than 200 ms is taken to mean the system dialog was shown and
        // cancelled. A faster cancel, e.g. after 150 ms, is logged as an error because the dialog
        // most likely never appeared.
        if (elapsed > 200) {
            timber.log.Timber.d("VPN request dialog has been displayed and was canceled by the user");
        } else {
            // Probably was never showed the dialog for this app
            timber.log.Timber.e(new IllegalStateException(), "VPN Dialog result is canceled but was never displayed");
        }
    }

    private void requestVpnPermission() {
        try {
            // VpnService.prepare gives the intent for the system VPN consent screen; an exception
            // from it or from starting the activity is logged and not rethrown.
            Intent intent = VpnService.prepare(context);
            prepareStartTime = System.currentTimeMillis();
            startActivityForVpnResult(intent, 1000);
        } catch (Exception e) {
            timber.log.Timber.e(e, "Failed to request VPN permission");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 matches the code passed in requestVpnPermission; any other code is logged as
        // unexpected and otherwise ignored.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                startVpn();
            } else {
                logPrepareResult();
            }
        } else {
            timber.log.Timber.e(new IllegalArgumentException(), "Unexpected request code");
        }
    }

    @Override
    public void resetView() {
        // Clearing before the base reset drops pending quickConnect results, so their callbacks do
        // not reach a view that is being reset.
        subscriptions.clear();
        super.resetView();
    }

    void initView() {
        vpnHelper.disconnectVpn();

    }

    void connect() {
        vpnHelper.reconnectVpn(context);
    }

    /**
     * Inside this method context means the parameter, so the helper call and the error Toast use
     * it, while requestVpnPermission uses the field.
     */
    void quickConnect(Context context) {
        subscriptions.add(
                vpnHelper.connectIfSessionValid(context)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(sessionValid -> {
                            if (!sessionValid) {
                                requestVpnPermission();
                            }
                            navigator.setSelection(R.id.drawer_item_quick_connect);
                        }, error -> {
                            timber.log.Timber.e(error, "Something went wrong when requesting the connection");
                            // On error the user gets a long Toast and the drawer selection is left
                            // unchanged.
                            Toast.makeText(context, R.string.quick_connect_label_connection_error, Toast.LENGTH_LONG).show();
                        })
        );
    }

    /**
     * Subclasses start the given intent for a result, so the answer comes back through
     * onActivityResult.
     */
    public abstract void startActivityForVpnResult(Intent intent, int requestCode);

}
