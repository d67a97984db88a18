package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.activity.ActivitySelection;
import com.solrenex.ipvanisi.activity.FilterActivity;
import com.solrenex.ipvanisi.activity.LicenseViewActivity;
import com.solrenex.ipvanisi.dashboard.ConnectionTimerView;
import com.solrenex.ipvanisi.injection.AItemInjector;
import com.solrenex.ipvanisi.injection.EItemInjector;
import com.solrenex.ipvanisi.injection.FItemInjector;
import com.solrenex.ipvanisi.injection.GbItemInjector;
import com.solrenex.ipvanisi.injection.IItemInjector;
import com.solrenex.ipvanisi.injection.JItemInjector;
import com.solrenex.ipvanisi.injection.NItemInjector;
import com.solrenex.ipvanisi.injection.OItemInjector;
import com.solrenex.ipvanisi.injection.SaItemInjector;
import com.solrenex.ipvanisi.injection.SbItemInjector;
import com.solrenex.ipvanisi.injection.TbItemInjector;
import com.solrenex.ipvanisi.injection.TItemInjector;
import com.solrenex.ipvanisi.injection.UbItemInjector;
import com.solrenex.ipvanisi.injection2.BbItemInjector;
import com.solrenex.ipvanisi.injection2.DItemInjector;
import com.solrenex.ipvanisi.injection2.FcItemInjector;
import com.solrenex.ipvanisi.injection2.IbItemInjector;
import com.solrenex.ipvanisi.injection2.LbItemInjector;
import com.solrenex.ipvanisi.injection2.PbItemInjector;
import com.solrenex.ipvanisi.injection2.PbListInjector;
import com.solrenex.ipvanisi.injection2.RbItemInjector;
import com.solrenex.ipvanisi.injection2.SupportItemInjector;
import com.solrenex.ipvanisi.injection2.VbItemInjector;
import com.solrenex.ipvanisi.injection2.YbItemInjector;
import com.solrenex.ipvanisi.injection2.ZbItemInjector;
import com.solrenex.ipvanisi.receiver.NetworkReceiver;
import com.solrenex.ipvanisi.ui.activities.SplashActivity;
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity;
import com.solrenex.ipvanisi.vpn.VpnLauncher;
import com.solrenex.ipvanisi.vpn.VpnServerSwitcher;
import com.solrenex.ipvanisi.widget.QuickSettingsTile;
import com.solrenex.ipvanisi.widget.WidgetBasic;
import com.solrenex.ipvanisi.widget.WidgetConnectReceiver;

/**
 * Members-injection entry points. Each inject call fills the injectable fields and methods of an
 * object that already exists, such as activities, receivers, widgets and views, rather than
 * building a new one.
 */
public interface AppComponent {

    /**
     * The overload is chosen by the argument's static type. A subclass passed as its supertype
     * gets only the supertype's members filled, so each concrete type needs its own method here.
     */
    void inject(JItemInjector target);

    void inject(IItemInjector target);

    void inject(NItemInjector target);

    void inject(AItemInjector target);

    void inject(EItemInjector target);

    void inject(FItemInjector target);

    void inject(OItemInjector target);

    void inject(TItemInjector target);

    void inject(SaItemInjector target);

    void inject(GbItemInjector target);

    void inject(TbItemInjector target);

    void inject(SbItemInjector target);

    void inject(UbItemInjector target);

    void inject(IpvApplication target);

    void inject(ActivitySelection target);

    void inject(FilterActivity target);

    void inject(LicenseViewActivity target);

    void inject(ConnectionTimerView target);

    void inject(PbItemInjector target);

    void inject(ZbItemInjector target);

    void inject(BbItemInjector target);

    void inject(IbItemInjector target);

    void inject(LbItemInjector target);

    void inject(DItemInjector target);

    void inject(PbListInjector target);

    /**
     * This type shares its simple name with the imported injection.UbItemInjector, so it stays
     * fully qualified; importing both would not compile.
     */
    void inject(com.solrenex.ipvanisi.injection2.UbItemInjector target);

    void inject(RbItemInjector target);

    void inject(YbItemInjector target);

    void inject(FcItemInjector target);

    void inject(SupportItemInjector target);

    void inject(VbItemInjector target);

    void inject(NetworkReceiver target);

    void inject(SplashActivity target);

    void inject(SplitTunnelActivity target);

    void inject(VpnLauncher target);

    void inject(VpnServerSwitcher target);

    void inject(QuickSettingsTile target);

    void inject(WidgetBasic target);

    void inject(WidgetConnectReceiver target);
}
