/*
 * Shows the general settings: launch on boot, an insecure-network checkbox, four startup-mode
 * radios, two DNS radios, a version label, and rows for reset, onboarding, license, terms of
 * service and contact support. User changes go to the presenter, and the presenter pushes stored
 * values back through the set* methods. The startupMode field is shared. setStartupSetting stores
 * the presenter's object, and a later startup radio pick changes its code and hands that same
 * object back, so setStartupSetting must run before any startup radio is chosen. bindViews must
 * run before setupListeners, which uses the bound fields.
 */
package com.solrenex.ipvanisi.settings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.activity.LicenseViewActivity;
import com.solrenex.ipvanisi.activity.WebActivity;
import com.solrenex.ipvanisi.contract.GeneralSettingsContract;
import com.solrenex.ipvanisi.injection2.ServerSettingsItemInjector;
import com.solrenex.ipvanisi.presenter2.ServerSettingsPresenter;
import com.solrenex.ipvanisi.settings.DnsConfiguration;
import com.solrenex.ipvanisi.settings.ExclusiveCheckGroup;
import com.solrenex.ipvanisi.settings.StartupSetting;
import com.solrenex.ipvanisi.util.DeviceUtilsKt;
import com.vallazo.presentation.feature.menu.MainMenuActivity;
import com.vallazo.presentation.feature.qr.QrContactSupportActivity;

@PresenterInjector(ServerSettingsItemInjector.class)
@SuppressLint("ViewConstructor")
@WithLayout(R.layout.view_settings_general)
public class GeneralSettingsView extends SettingsBaseView<GeneralSettingsContract, ServerSettingsPresenter> implements GeneralSettingsContract, View.OnClickListener {
    private CheckBox onBootStartupCheckBox;
    private RadioButton notAutoRadioButton;
    private RadioButton lastRadioButton;
    private RadioButton fastestRadioButton;
    private RadioButton fastestCountryRadioButton;
    private RadioButton vpnDnsRadioButton, thirdPartyRadioButton;
    /**
     * Set only by setStartupSetting, and updated in place by the startup listener.
     */
    private StartupSetting startupMode;
    private TextView countryTextView;
    private CheckBox insecureNetworkCheckBox;

    public GeneralSettingsView(Context context) {
        super(context);
    }

    private void setupDnsRadios() {
        // Both DNS radios join one group built around getDNSConfigListener, so choosing either is
        // reported through it by id.
        ExclusiveCheckGroup dnsGroup = new ExclusiveCheckGroup(getDNSConfigListener());

        dnsGroup.add(vpnDnsRadioButton);
        dnsGroup.add(thirdPartyRadioButton);
    }

    // DNS configuration codes: 1 = VPN DNS, 2 = third-party DNS
    private ExclusiveCheckGroup.OnSelectionListener getDNSConfigListener() {
        // Ids other than the two DNS radios are ignored and send nothing to the presenter.
        return (selectedId) -> {
            switch (selectedId) {
                case R.id.ipVanishDNSRadioButton:
                    applyDnsConfig(new DnsConfiguration(1));
                    break;
                case R.id.thirdPartyRadioButton:
                    applyDnsConfig(new DnsConfiguration(2));
                    break;
                default:
                    break;
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener getInsecureNetwork(){
        // Forwards the insecure-network checkbox state to the presenter's onServerToggled.
        return (compoundButton, b) -> getPresenter().onServerToggled(b);
    }

    private CompoundButton.OnCheckedChangeListener getOnBootStartupCheckboxListener() {
        // Forwards the launch-on-boot checkbox state to the presenter's onSettingChanged.
        return (compoundButton, b) -> getPresenter().onSettingChanged(b);
    }

    // Startup codes: 1 = none, 2 = last connected, 3 = fastest, 4 = fastest in country
    private ExclusiveCheckGroup.OnSelectionListener getStartupListener() {
        // Writes the code into the shared startupMode and sends that same object to the presenter;
        // e.g. choosing fastestRadioButton sets code 3 and then calls onSelectionChanged. An
        // unknown id skips the switch but still resends the unchanged object.
        return selectedId -> {
            switch (selectedId) {
                case R.id.notAutoRadioButton:
                    startupMode.setStartupConfig(1);
                    break;
                case R.id.lastRadioButton:
                    startupMode.setStartupConfig(2);
                    break;
                case R.id.fastestRadioButton:
                    startupMode.setStartupConfig(3);
                    break;
                case R.id.fastestCountryRadioButton:
                    startupMode.setStartupConfig(4);
                    break;
                default:
                    break;
            }
            applyStartupMode(startupMode);
        };
    }

    private void setupStartupRadios() {
        // One group holds all four startup radios and reports the chosen one by id.
        ExclusiveCheckGroup startupGroup = new ExclusiveCheckGroup(getStartupListener());
        startupGroup.add(notAutoRadioButton);
        startupGroup.add(lastRadioButton);
        startupGroup.add(fastestRadioButton);
        startupGroup.add(fastestCountryRadioButton);
    }

    @Override
    public void bindViews() {
        // setupListeners and the setters use these fields, so this binding must come first.
        onBootStartupCheckBox = (CheckBox) findViewById(R.id.onBootStartup);
        notAutoRadioButton = (RadioButton) findViewById(R.id.notAutoRadioButton);
        lastRadioButton = (RadioButton) findViewById(R.id.lastRadioButton);
        fastestRadioButton = (RadioButton) findViewById(R.id.fastestRadioButton);
        fastestCountryRadioButton = (RadioButton) findViewById(R.id.fastestCountryRadioButton);
        vpnDnsRadioButton = (RadioButton) findViewById(R.id.ipVanishDNSRadioButton);
        thirdPartyRadioButton = (RadioButton) findViewById(R.id.thirdPartyRadioButton);
        countryTextView = (TextView) findViewById(R.id.countryTextView);
        insecureNetworkCheckBox = (CheckBox) findViewById(R.id.insecure_network_checkbox);

        // Each of these thirteen rows gets this class as click listener; onClick either forwards
        // the tap to the row's control or acts on it directly.
        findViewById(R.id.fragment_settings_reset_defaults).setOnClickListener(this);
        findViewById(R.id.fragment_settings_android_startup_check_box).setOnClickListener(this);
        findViewById(R.id.fragment_settings_start_up_radio_parent_1).setOnClickListener(this);
        findViewById(R.id.fragment_settings_start_up_radio_parent_2).setOnClickListener(this);
        findViewById(R.id.fragment_settings_start_up_radio_parent_3).setOnClickListener(this);
        findViewById(R.id.fragment_settings_start_up_radio_parent_4).setOnClickListener(this);
        findViewById(R.id.fragment_settings_config_radio_parent_1).setOnClickListener(this);
        findViewById(R.id.fragment_settings_config_radio_parent_2).setOnClickListener(this);
        findViewById(R.id.fragment_settings_view_onboarding).setOnClickListener(this);
        findViewById(R.id.fragment_settings_select_license).setOnClickListener(this);
        findViewById(R.id.fragment_settings_select_tos).setOnClickListener(this);
        findViewById(R.id.fragment_settings_contact_support).setOnClickListener(this);
        findViewById(R.id.fragment_settings_insecure_network_row).setOnClickListener(this);

        // set the version name
        String appVersionName = "3.4.3.4.65815";
        // The version name is a fixed literal, inserted into the settings_label_version_format
        // string resource.
        String version = getResources().getString(R.string.settings_label_version_format, appVersionName);
        TextView versionTextView = (TextView) findViewById(R.id.versionText);
        versionTextView.setText(version);
    }

    public void openTermsOfService() {
        // Starts WebActivity from this view's context with no extras.
        Intent intent = new Intent(getContext(), WebActivity.class);

        getContext().startActivity(intent);
    }

    public void openLicense() {
        // Starts LicenseViewActivity from this view's context with no extras.
        Intent intent = new Intent(getContext(), LicenseViewActivity.class);

        getContext().startActivity(intent);
    }

    @Override
    public void setInsecureNetworkChecked(boolean checked) {
        // Once setupListeners has run, a changed state here also reaches onServerToggled; the jump
        // skips the toggle animation.
        insecureNetworkCheckBox.setChecked(checked);
        insecureNetworkCheckBox.jumpDrawablesToCurrentState();
    }

    @Override
    public void setOnBootStartupChecked(boolean checked) {
        // Once setupListeners has run, a changed state here also reaches onSettingChanged; the
        // jump skips the toggle animation.
        onBootStartupCheckBox.setChecked(checked);
        onBootStartupCheckBox.jumpDrawablesToCurrentState();
    }

    @Override
    public void setupListeners() {
        // Wires both checkboxes to the presenter and builds the startup and DNS radio groups from
        // the bound fields.
        onBootStartupCheckBox.setOnCheckedChangeListener(getOnBootStartupCheckboxListener());
        insecureNetworkCheckBox.setOnCheckedChangeListener(getInsecureNetwork());
        setupStartupRadios();
        setupDnsRadios();
    }

    @Override
    public void onClick(View view) {
        // Control rows call performClick on their control, so its listener or group runs as if it
        // had been tapped; the other rows act directly.
        switch (view.getId()) {
            case R.id.fragment_settings_reset_defaults:
                getPresenter().onReset();
                break;
            case R.id.fragment_settings_android_startup_check_box:
                onBootStartupCheckBox.performClick();
                break;
            case R.id.fragment_settings_start_up_radio_parent_1:
                this.notAutoRadioButton.performClick();
                break;
            case R.id.fragment_settings_start_up_radio_parent_2:
                this.lastRadioButton.performClick();
                break;
            case R.id.fragment_settings_start_up_radio_parent_3:
                this.fastestRadioButton.performClick();
                break;
            case R.id.fragment_settings_start_up_radio_parent_4:
                this.fastestCountryRadioButton.performClick();
                break;
            case R.id.fragment_settings_insecure_network_row:
                this.insecureNetworkCheckBox.performClick();
                break;
            case R.id.fragment_settings_config_radio_parent_1:
                this.vpnDnsRadioButton.performClick();
                break;
            case R.id.fragment_settings_config_radio_parent_2:
                this.thirdPartyRadioButton.performClick();
                break;
            case R.id.fragment_settings_view_onboarding:
                // The onboarding row is handed to the presenter's onNavigateBack.
                getPresenter().onNavigateBack();
                break;
            case R.id.fragment_settings_select_license:
                openLicense();
                break;
            case R.id.fragment_settings_select_tos:
                openTermsOfService();
                break;
            case R.id.fragment_settings_contact_support:
                // The support row only calls the presenter's initView here.
                getPresenter().initView();
                break;
            default:
                // Only the thirteen ids registered in bindViews use this listener, so a newly
                // wired row needs its own case here.
                throw new IllegalArgumentException("Unhandled click for view " + view);
        }
    }

    @Override
    public void openContactSupport() {
        // Television devices get QrContactSupportActivity; all other devices get MainMenuActivity.
        if (DeviceUtilsKt.isTelevision(getContext())) {
            getContext().startActivity(new Intent(getContext(), QrContactSupportActivity.class));
        } else {
            getContext().startActivity(new Intent(getContext(), MainMenuActivity.class));
        }
    }

    @Override
    public void setCountryClickListener(OnClickListener listener) {
        // The country label is visible only for startup code 4 (see setStartupSetting), so this
        // listener can only be reached then.
        countryTextView.setOnClickListener(listener);
    }

    private void applyDnsConfig(DnsConfiguration configuration) {
        // Passes the configuration chosen in the DNS group to the presenter's onOptionSelected.
        getPresenter().onOptionSelected(configuration);
    }

    private void applyStartupMode(StartupSetting startupMode) {
        // Sends the shared startup object, already updated by the listener, to onSelectionChanged.
        getPresenter().onSelectionChanged(startupMode);
    }

    @Override
    public void setDnsConfiguration(DnsConfiguration dnsConfiguration) {
        // Codes match getDNSConfigListener; any other value leaves both radios unchanged.
        switch (dnsConfiguration.getConfiguration()) {
            case 1:
                this.vpnDnsRadioButton.setChecked(true);
                break;
            case 2:
                this.thirdPartyRadioButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setStartupSetting(StartupSetting startupSetting) {
        // Kept so that later radio picks edit this same object instead of a new one.
        startupMode = startupSetting;
        // Codes match getStartupListener. Only code 4 shows the country label, filled from
        // getCountryLabel, and a code with no case leaves the radios and the label as they were.
        switch (startupMode.getStartupConfig()) {
            case 1:
                notAutoRadioButton.setChecked(true);
                countryTextView.setVisibility(View.GONE);
                break;
            case 2:
                lastRadioButton.setChecked(true);
                countryTextView.setVisibility(View.GONE);
                break;
            case 3:
                fastestRadioButton.setChecked(true);
                countryTextView.setVisibility(View.GONE);
                break;
            case 4:
                fastestCountryRadioButton.setChecked(true);
                countryTextView.setVisibility(View.VISIBLE);
                countryTextView.setText(startupSetting.getCountryLabel());
                break;
        }

        // Skips the check animation on all four radios, whichever one was set.
        notAutoRadioButton.jumpDrawablesToCurrentState();
        lastRadioButton.jumpDrawablesToCurrentState();
        fastestRadioButton.jumpDrawablesToCurrentState();
        fastestCountryRadioButton.jumpDrawablesToCurrentState();
    }

    @Override
    public View getView() {
        // The view is its own root.
        return this;
    }
}
