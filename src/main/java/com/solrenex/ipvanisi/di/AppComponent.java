/*
 * Declares the injection entry points of the app's object graph, plus cipherKey, which exposes one
 * value from that graph directly. Each inject overload takes one screen, activity, item injector,
 * receiver, VPN helper or widget and fills its injected members. The interface holds no state or
 * logic of its own, and callers reach the right overload through the target's declared type.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.activity.ActivitySelection;
import com.solrenex.ipvanisi.activity.FilterActivity;
import com.solrenex.ipvanisi.activity.LicenseViewActivity;
import com.solrenex.ipvanisi.dashboard.ConnectionTimerView;
import com.solrenex.ipvanisi.injection2.AccountItemInjector;
import com.solrenex.ipvanisi.injection2.HomeItemInjector;
import com.solrenex.ipvanisi.injection2.LoginItemInjector;
import com.solrenex.ipvanisi.injection2.PlaceholderItemInjector;
import com.solrenex.ipvanisi.injection2.QuickConnectItemInjector;
import com.solrenex.ipvanisi.injection2.QuickConnect2ItemInjector;
import com.solrenex.ipvanisi.injection2.ServerListItemInjector;
import com.solrenex.ipvanisi.injection2.ServerList2ItemInjector;
import com.solrenex.ipvanisi.injection2.ServerSettingsItemInjector;
import com.solrenex.ipvanisi.injection2.SettingsItemInjector;
import com.solrenex.ipvanisi.injection2.SingleAppSelectorItemInjector;
import com.solrenex.ipvanisi.injection2.SupportItemInjector;
import com.solrenex.ipvanisi.injection2.VpnSettingsItemInjector;
import com.solrenex.ipvanisi.ui.screens.view.AccountAnalyticsScreen;
import com.solrenex.ipvanisi.ui.screens.view.AccountScreen;
import com.solrenex.ipvanisi.ui.screens.view.CityListScreen;
import com.solrenex.ipvanisi.ui.screens.view.CountrySelectionScreen;
import com.solrenex.ipvanisi.ui.screens.view.EmptyViewScreen;
import com.solrenex.ipvanisi.ui.screens.view.HomeScreen;
import com.solrenex.ipvanisi.ui.screens.view.LicensesScreen;
import com.solrenex.ipvanisi.ui.screens.view.LoginScreen;
import com.solrenex.ipvanisi.ui.screens.view.QuickConnectScreen;
import com.solrenex.ipvanisi.ui.screens.view.ResourceScreen;
import com.solrenex.ipvanisi.ui.screens.view.ServerListScreen;
import com.solrenex.ipvanisi.ui.screens.view.SettingsAnalyticsScreen;
import com.solrenex.ipvanisi.ui.screens.view.SettingsScreen;
import com.solrenex.ipvanisi.receiver.NetworkReceiver;
import com.solrenex.ipvanisi.ui.activities.SplashActivity;
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity;
import com.solrenex.ipvanisi.vpn.VpnLauncher;
import com.solrenex.ipvanisi.vpn.VpnServerSwitcher;
import com.solrenex.ipvanisi.widget.QuickSettingsTile;
import com.solrenex.ipvanisi.widget.WidgetBasic;
import com.solrenex.ipvanisi.widget.WidgetConnectReceiver;

public interface AppComponent {

    /**
     * Screen views get one overload per concrete class. Java picks the overload from the
     * argument's compile-time type, so a screen held in a variable of a broader type such as a
     * plain View matches none of these methods and will not compile.
     */
    void inject(AccountAnalyticsScreen target);

    void inject(AccountScreen target);

    void inject(CityListScreen target);

    void inject(CountrySelectionScreen target);

    void inject(EmptyViewScreen target);

    void inject(HomeScreen target);

    void inject(LicensesScreen target);

    void inject(LoginScreen target);

    void inject(QuickConnectScreen target);

    void inject(ResourceScreen target);

    void inject(ServerListScreen target);

    void inject(SettingsAnalyticsScreen target);

    void inject(SettingsScreen target);

    /**
     * The application object is just one target among the others, so injecting it fills only its
     * own members. Every screen, activity or receiver needs its own inject call.
     */
    void inject(IpvApplication target);

    void inject(ActivitySelection target);

    void inject(FilterActivity target);

    void inject(LicenseViewActivity target);

    void inject(ConnectionTimerView target);

    /**
     * Each item injector class has its own overload. A new injector type needs a matching method
     * here, because a reference typed as any other class will not resolve to these.
     */
    void inject(AccountItemInjector target);

    void inject(HomeItemInjector target);

    void inject(LoginItemInjector target);

    void inject(PlaceholderItemInjector target);

    void inject(QuickConnectItemInjector target);

    void inject(QuickConnect2ItemInjector target);

    void inject(ServerListItemInjector target);

    void inject(ServerList2ItemInjector target);

    void inject(ServerSettingsItemInjector target);

    void inject(SettingsItemInjector target);

    void inject(SingleAppSelectorItemInjector target);

    void inject(SupportItemInjector target);

    void inject(VpnSettingsItemInjector target);

    /**
     * Receivers, VPN helpers, the quick settings tile and widgets are injected through the same
     * interface. They receive their dependencies from whichever AppComponent instance the caller
     * holds.
     */
    void inject(NetworkReceiver target);

    void inject(SplashActivity target);

    void inject(SplitTunnelActivity target);

    void inject(VpnLauncher target);

    void inject(VpnServerSwitcher target);

    void inject(QuickSettingsTile target);

    void inject(WidgetBasic target);

    void inject(WidgetConnectReceiver target);

    /**
     * The key the stored login is encrypted with, the same for the life of the install.
     */
    String cipherKey();
}
