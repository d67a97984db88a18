/*
 * Shows the VPN connection settings and passes each change to the presenter. The controls are the
 * protocol radios, the scramble, allow-LAN, auto-reconnect and MTU-override toggles, and a port
 * spinner, plus rows that open split tunnelling and the kill switch dialog. bindViews must run
 * before setupListeners, because setupListeners attaches listeners to the bound fields.
 * setupListeners also creates the CompositeSubscription that holds the two row click streams, and
 * onPause unsubscribes it. The presenter pushes stored values back through the set* methods, and
 * setPorts fills the spinner later, when the VPN SDK emits the port list.
 */
package com.solrenex.ipvanisi.settings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.contract.ConnectionSettingsContract;
import com.solrenex.ipvanisi.dialog.KillSwitchDialog;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.injection2.VpnSettingsItemInjector;
import com.solrenex.ipvanisi.presenter2.VpnSettingsPresenter;
import com.solrenex.ipvanisi.settings.ExclusiveCheckGroup;
import com.solrenex.ipvanisi.settings.Protocol;
import app.vpn.model.VpnPort;
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity;
import app.vpn.model3.PortOptions;

import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * The settings for VPN
 */
@PresenterInjector(VpnSettingsItemInjector.class)
@WithLayout(R.layout.view_settings_connection)
@SuppressLint("ViewConstructor")
public class ConnectionSettingsView extends SettingsBaseView<ConnectionSettingsContract, VpnSettingsPresenter> implements ConnectionSettingsContract, View.OnClickListener, AdapterView.OnItemSelectedListener {
    private RadioButton tcpRadioButton, udpRadioButton;
    private Switch scrambleSwitch;
    private Spinner portSpinner;
    private Switch allowLanSwitch;
    private CheckBox autoReconnectCheckBox;
    private Switch mtuOverrideSwitch;
    private View splitTunnelRow;
    private View killSwitchRow;
    /**
     * Holds the row click subscriptions; it is non-null only from setupListeners until onPause
     * clears it.
     */
    private CompositeSubscription disposable;

    public ConnectionSettingsView(Context context) {
        super(context);
    }

    /**
     * Starts the spinner with an empty adapter and no selection listener; loadPorts replaces both
     * once ports arrive, so no port is reported before then.
     */
    private void setupPortAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.view_settings_spinner_item);
        portSpinner.setAdapter(adapter);
    }

    private CompoundButton.OnCheckedChangeListener getAllowLanListener() {
        // The allow-LAN switch reports its new state through the presenter's onIpv6Changed.
        return (compoundButton, b) -> getPresenter().onIpv6Changed(b);
    }

    private CompoundButton.OnCheckedChangeListener getAutoReconnectListener() {
        // Forwards the auto-reconnect checkbox state to the presenter's onAutoConnectChanged.
        return (compoundButton, b) -> getPresenter().onAutoConnectChanged(b);
    }

    private CompoundButton.OnCheckedChangeListener getMobileMtuOverrideListener() {
        // The MTU-override switch reports its new state through the presenter's
        // onKillSwitchChanged.
        return (button, checked) -> getPresenter().onKillSwitchChanged(checked);
    }

    // Protocol codes: 1 = TCP, 2 = UDP
    private ExclusiveCheckGroup.OnSelectionListener getProtocolListener() {
        // Receives the id of the radio the group selected; an id other than the two protocol
        // radios is ignored and nothing reaches the presenter.
        return selectedId -> {
            switch (selectedId) {
                case R.id.udpRadioButton:
                    getPresenter().onServerChanged(new Protocol(2));
                    break;
                case R.id.tcpRadioButton:
                    getPresenter().onServerChanged(new Protocol(1));
                    break;
                default:
                    break;
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener getScrambleSwitchListener() {
        return (compoundButton, b) -> { //Scramble Tapped
            getPresenter().onAlternatePortChanged(b);
        };
    }

    @Override
    public void bindViews() {
        // setupListeners and every setter dereference these fields, so this binding must happen
        // before either is used.
        autoReconnectCheckBox = (CheckBox) findViewById(R.id.autoReconnectCheckBox);
        tcpRadioButton = (RadioButton) findViewById(R.id.tcpRadioButton);
        udpRadioButton = (RadioButton) findViewById(R.id.udpRadioButton);
        scrambleSwitch = (Switch) findViewById(R.id.scrambleSwitch);
        portSpinner = (Spinner) findViewById(R.id.portSpinner);
        splitTunnelRow = (View) findViewById(R.id.splitTunnelRow);
        allowLanSwitch = (Switch) findViewById(R.id.switch_allow_lan);
        mtuOverrideSwitch = (Switch) this.findViewById(R.id.switchOverrideMobileMtu);
        killSwitchRow = (View) this.findViewById(R.id.fragment_settings_kill_switch);

        // The wrapping rows, not the controls, get this class as click listener; onClick forwards
        // each one to its control.
        findViewById(R.id.fragment_settings_reconnect_check_box).setOnClickListener(this);
        findViewById(R.id.fragment_settings_protocol_radio_1).setOnClickListener(this);
        findViewById(R.id.fragment_settings_protocol_radio_2).setOnClickListener(this);
        findViewById(R.id.fragment_settings_scramble).setOnClickListener(this);
        findViewById(R.id.fragment_settings_allow_lan_layout).setOnClickListener(this);
        findViewById(R.id.fragment_settings_allow_mtu_override_mobile).setOnClickListener(this);
    }

    /**
     * The scramble switch is drawn without its listener, whose handler also stores a new port
     * (it would replace the stored one). jumpDrawablesToCurrentState skips the toggle
     * animation.
     */
    @Override
    public void setScrambleChecked(boolean checked) {
        scrambleSwitch.setOnCheckedChangeListener(null);
        scrambleSwitch.setChecked(checked);
        scrambleSwitch.setOnCheckedChangeListener(getScrambleSwitchListener());
        scrambleSwitch.jumpDrawablesToCurrentState();
    }

    @Override
    public void setAllowLanChecked(boolean checked) {
        allowLanSwitch.setChecked(checked);
        allowLanSwitch.jumpDrawablesToCurrentState();
    }

    @Override
    public void setAutoReconnectChecked(boolean checked) {
        autoReconnectCheckBox.setChecked(checked);
        autoReconnectCheckBox.jumpDrawablesToCurrentState();
    }

    @Override
    public void setMtuOverrideChecked(boolean checked) {
        mtuOverrideSwitch.setChecked(checked);
        mtuOverrideSwitch.jumpDrawablesToCurrentState();
    }

    @Override
    public void onClick(View view) {
        // performClick on a CompoundButton toggles it (a radio only becomes checked), so the
        // control's own handlers run as if it had been tapped directly.
        switch (view.getId()) {
            case R.id.fragment_settings_reconnect_check_box:
                this.autoReconnectCheckBox.performClick();
                break;
            case R.id.fragment_settings_protocol_radio_1:
                this.tcpRadioButton.performClick();
                break;
            case R.id.fragment_settings_protocol_radio_2:
                this.udpRadioButton.performClick();
                break;
            case R.id.fragment_settings_scramble:
                this.scrambleSwitch.performClick();
                break;
            case R.id.fragment_settings_allow_lan_layout:
                this.allowLanSwitch.performClick();
                break;
            case R.id.fragment_settings_allow_mtu_override_mobile:
                this.mtuOverrideSwitch.performClick();
                break;
            default:
                // Only the six row ids registered in bindViews use this listener, so a newly wired
                // row needs its own case here.
                throw new IllegalArgumentException("Unhandled click for view " + view);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The cast holds because this class only ever gives the spinner ArrayAdapter<String>
        // instances.
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) portSpinner.getAdapter();
        String item = adapter.getItem(i);
        // Every item was built from a port number in loadPorts, so parseInt gets that number back;
        // e.g. position 1 of ["443", "1194"] reports VpnPort(1194).
        getPresenter().onPortChanged(new VpnPort(Integer.parseInt(item)));
    }

    /**
     * Clearing the selection sends nothing, so the stored port stays as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls unsubscribe() once on the container created in setupListeners, then clears the field so a
        // repeated pause skips this.
        if (disposable != null) {
            disposable.unsubscribe();
            disposable = null;
        }
    }

    private void showKillSwitchDialog() {
        // Reads the container assigned in setupListeners, so this relies on being called from
        // there after that assignment.
        final CompositeSubscription disposable = this.disposable;
        // Ignore repeated taps within 500 ms
        disposable.add(
                com.jakewharton.rxbinding.view.RxView.clicks(this.killSwitchRow).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            // The row's context is cast to reach getSupportFragmentManager, which
                            // shows the dialog under the given tag.
                            FragmentActivity activity = (AppCompatActivity) killSwitchRow.getContext();
                            if (activity == null) {
                                return;
                            }
                            KillSwitchDialog.newInstance().show(
                                    activity.getSupportFragmentManager(), "KillSwitchDialogFragment");
                        })
        );
    }

    private void setupProtocolRadios() {
        // Both radios join one group built around getProtocolListener, so choosing either is
        // reported through that listener by its id.
        ExclusiveCheckGroup protocolGroup = new ExclusiveCheckGroup(getProtocolListener());
        protocolGroup.add(tcpRadioButton);
        protocolGroup.add(udpRadioButton);
    }

    @Override
    public void setupListeners() {
        setupPortAdapter();
        setupProtocolRadios();
        // The scramble handler here is the same one setScrambleChecked detaches and restores.
        scrambleSwitch.setOnCheckedChangeListener(getScrambleSwitchListener());
        autoReconnectCheckBox.setOnCheckedChangeListener(getAutoReconnectListener());
        allowLanSwitch.setOnCheckedChangeListener(getAllowLanListener());
        mtuOverrideSwitch.setOnCheckedChangeListener(getMobileMtuOverrideListener());
        // Created before the two row bindings below, because both add their click subscriptions to
        // it.
        disposable = new CompositeSubscription();

        // The split tunnel row is hidden below API 21 (Lollipop); from there on, tapping it opens
        // SplitTunnelActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            splitTunnelRow.setVisibility(GONE);
        } else {
            bindSplitTunnelRow();
        }

        // The kill switch row is made visible and wired only from API 26 (Oreo); on older versions
        // its visibility is left as the layout sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            killSwitchRow.setVisibility(VISIBLE);
            showKillSwitchDialog();
        }
    }

    private void bindSplitTunnelRow() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a
        // double tap opens one SplitTunnelActivity; observeOn runs the handler on the main thread.
        disposable.add(
                com.jakewharton.rxbinding.view.RxView.clicks(splitTunnelRow).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(v -> {
                            Context context = splitTunnelRow.getContext();
                            // Started from the row's own context with no extras.
                            Intent intent = new Intent(context, SplitTunnelActivity.class);
                            context.startActivity(intent);
                        })
        );
    }

    private void loadPorts(boolean allowIpv6, VpnPort selectedPort) {
        // The presenter's initView result is the first argument, with the IPv6 flag second; both
        // callbacks return Unit.INSTANCE because subscribe here takes Kotlin functions.
        IpvApplication.getVpnSdk().getPorts(getPresenter().initView(), allowIpv6)
                .subscribe(portOptions -> {
                    // Turns each PortOptions into its port as text, in the order the SDK returned
                    // them; e.g. ports 443 and 1194 become ["443", "1194"].
                    String[] portStrings = new String[portOptions.size()];
                    int i = 0;
                    for (PortOptions portOption : portOptions) {
                        portStrings[i] = "" + portOption.getPort();
                        i++;
                    }

                    // Each call replaces the adapter, and the selection listener is attached only
                    // now that real ports exist.
                    portSpinner.setAdapter(createPortAdapter(portStrings, R.layout.view_settings_spinner_item));
                    portSpinner.setOnItemSelectedListener(this);
                    String portString = String.valueOf(selectedPort.getPort());
                    // Finds the stored port in the list: with ["443", "1194"], port 1194 gives
                    // index 1. A port that is not listed gives -1, which Math.max turns into 0,
                    // the first port. The listener is already attached, so this selection reaches
                    // onItemSelected and the presenter like a user pick.
                    int selection = Arrays.asList(portStrings).indexOf(portString);
                    portSpinner.setSelection(Math.max(selection, 0));
                    return Unit.INSTANCE;
                }, throwable -> {
                    // A failed fetch is only logged, and the spinner keeps the adapter it already
                    // had.
                    timber.log.Timber.e(throwable, "Failed to fetch protocol ports");
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void setPorts(boolean allowIpv6, VpnPort selectedPort) {
        // The spinner changes later, when getPorts emits, not during this call.
        loadPorts(allowIpv6, selectedPort);
    }

    @Override
    public void setProtocol(Protocol vpnProtocol) {
        // Codes follow getProtocolListener; any other value leaves both radios as they were, and
        // the jumps below skip the check animation on both.
        switch (vpnProtocol.getProtocolConfig()) {
            case 2:
                udpRadioButton.setChecked(true);
                break;
            case 1:
                tcpRadioButton.setChecked(true);
                break;
            default:
                break;
        }
        tcpRadioButton.jumpDrawablesToCurrentState();
        udpRadioButton.jumpDrawablesToCurrentState();
    }

    private ArrayAdapter<String> createPortAdapter(String[] portStrings, int spinnerLayoutResourceId) {
        // A list from Arrays.asList is fixed-size, so it is copied into an ArrayList, which
        // ArrayAdapter's add and remove can resize.
        ArrayList<String> portList = new ArrayList<>(Arrays.asList(portStrings));
        return new ArrayAdapter<>(getContext(), spinnerLayoutResourceId, portList);
    }

    @Override
    public View getView() {
        // The custom view is its own root, so it returns itself.
        return this;
    }
}
