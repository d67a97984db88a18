/*
 * Presenter for the connect dialog that confirms a location before quick connect. setViewState
 * reads either a PopInfo or a Server from the arguments. bindView then resets the view, attaches
 * the cancel, connect and nanny-toggle listeners, and shows a "city, country" title, looking the
 * server's location up through the VPN SDK when a Server was passed. Connecting saves the chosen
 * country and city as the user selection, then runs the base quickConnect and turns the switch
 * state on. The nanny preference backs the checkbox in inverted form, and onPause cancels a
 * pending server lookup.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.contract.ConnectView;
import com.solrenex.ipvanisi.preferences2.StoreHolder;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.util.CountryNameResolver;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import kotlin.Unit;

import app.vpn.model3.PopInfo;
import app.subscription.Subscriber;
import app.core.server.model.Server;

@WithView(ConnectView.class)
public class QuickConnectPresenter2 extends BaseVpnPresenter<ConnectView> implements StoreHolder {

    private final SharedPreferences prefs;

    /**
     * Pending server lookup, kept so that onPause can cancel it.
     */
    private Subscriber<PopInfo> connectionSubscription;
    /**
     * Each arguments bundle sets only one of popExtra and serverExtra; the other keeps its earlier
     * value.
     */
    private PopInfo popExtra;
    private Server serverExtra;
    private final SwitchState settings;
    private final VpnSettings vpnPrefs;

    QuickConnectPresenter2(Context context,
                           VpnConnectionHelper vpnHelper,
                           SharedPreferences prefs,
                           SwitchState settings,
                           NavigationState navigator,
                           VpnSettings vpnPrefs) {
        super(context, vpnHelper, navigator);
        this.settings = settings;
        this.prefs = prefs;
        this.vpnPrefs = vpnPrefs;
    }

    private CompoundButton.OnCheckedChangeListener nannyToggleListener() {
        // The checkbox means disabled: checking it stores PREF_CONNECTION_NANNY_ENABLED as false,
        // i.e. isChecked true leads to setNannyEnabled(false).
        return (buttonView, isChecked) -> setNannyEnabled(!isChecked);
    }

    private boolean isNannyDisabled() {
        // A missing preference counts as enabled, so the checkbox starts unchecked.
        return !prefs.getBoolean("PREF_CONNECTION_NANNY_ENABLED", true);
    }

    private View.OnClickListener cancelClickListener() {
        return v -> {
            // Cancel turns the nanny back on whatever the checkbox shows, then returns the view to
            // connection info.
            setNannyEnabled(true);
            view.renderConnectionInfo();
        };
    }

    private View.OnClickListener connectClickListener() {
        return v -> {
            if (popExtra != null) {
                // The stored server is cleared so that it does not sit alongside the new country
                // and city. When a Server was passed instead, popExtra is null and no selection is
                // saved.
                vpnPrefs.setUserSelectedCountryCode(popExtra.getCountryCode());
                vpnPrefs.setUserSelectedCity(popExtra.getCity());
                vpnPrefs.setUserSelectedServer(null);
            }

            quickConnect(context);
            // quickConnect finishes asynchronously, so the switch state and view change before its
            // result arrives.
            settings.setState(true);
            view.renderConnectionInfo();
        };
    }

    private void bindView() {
        view.reset();
        view.setCancelClickListener(cancelClickListener());
        view.setConnectClickListener(connectClickListener());
        view.setNannyToggleListener(nannyToggleListener());
        view.setNannyChecked(isNannyDisabled());
        loadConnectionInfo();
    }

    private void loadConnectionInfo() {
        // When a Server was passed, its name is the id for the SDK lookup; the title appears only
        // if the lookup succeeds, and a failure is only logged.
        if (serverExtra != null) {
            Subscriber<PopInfo> subscriber = IpvApplication.getVpnSdk()
                    .getServerById(serverExtra.getName());
            subscriber.subscribe(pop -> {
                        showPopTitle(pop);
                        return Unit.INSTANCE;
                    },
                    t -> {
                        timber.log.Timber.e(t, "No such pop with name: %s", serverExtra.getName());
                        return Unit.INSTANCE;
                    });
            connectionSubscription = subscriber;
        } else {
            // With no Server, popExtra is used directly; showPopTitle reads from it, so the bundle
            // must carry one of the two extras.
            showPopTitle(popExtra);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (connectionSubscription != null) {
            connectionSubscription.unsubscribe();
            connectionSubscription = null;
        }
    }

    @Override
    public void setViewState(ViewState viewState) {
        Bundle b = viewState.getArguments();
        // With null arguments nothing is bound, and the listeners stay as they were.
        if (b != null) {
            // EXTRA_VPN_POP takes precedence: EXTRA_SERVER is read only when it is absent.
            if (b.containsKey("EXTRA_VPN_POP")) {
                this.popExtra = b.getParcelable("EXTRA_VPN_POP");
            } else {
                this.serverExtra = b.getParcelable("EXTRA_SERVER");
            }
            bindView();
        }
    }

    @Override
    public void startActivityForVpnResult(Intent intent, int requestCode) {
        view.startActivityForResult(intent, requestCode);
    }

    private void showPopTitle(PopInfo pop) {
        String countryName = CountryNameResolver.countryName(pop.getCountryCode());
        // The string resource gets the city and then the country name as its two format arguments.
        String title = context.getResources().getString(R.string.connect_dialog_label_title, pop.getCity(), countryName);
        view.setConnectDialogTitle(title);
    }

    private void setNannyEnabled(boolean enabled) {
        // apply writes to disk asynchronously, but isNannyDisabled sees the new value in memory at
        // once.
        prefs.edit()
                .putBoolean("PREF_CONNECTION_NANNY_ENABLED", enabled)
                .apply();
    }
}
