package com.solrenex.ipvanisi.contract;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyvano.android.mvp.MvpView;
import com.solrenex.ipvanisi.dashboard.DashboardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The quick-connect dashboard as presenter2.QuickConnectPresenter drives it. The first group is
 * what the presenter calls, the second what fragment.QuickConnectFragment implements; the
 * fragment answers each call of the first group with the matching member of the second.
 */
public interface QuickConnectView extends MvpView {

    // Called by the presenter

    Context getContext();

    void startActivityForResult(Intent intent, int requestCode);

    void setupViews();

    void setDashboard(DashboardAdapter adapter);

    void setLoading(boolean loading);

    void showPinDialog();

    void hidePinDialog();

    void showRetryDialog(DialogInterface.OnClickListener onClickListener);

    void showVpnDialog(Function0<Unit> retryAction, Function0<Unit> settingsAction);

    void showDismissDialog(DialogInterface.OnClickListener onClickListener);

    void showReconnectDialog(DialogInterface.OnClickListener onClickListener);

    void showLoginScreen();

    void openAccountSettings();

    void onOptionSelected(int requestCode);

    void onServerSelected(String countryCode, int requestCode);

    void onServerChosen(String countryCode, String city, int requestCode);

    // Implemented by the fragment

    void setDashboardAdapter(DashboardAdapter adapter);

    void showPingingProgress();

    void showConnectingProgress(boolean connected);

    void dismissProgress();

    void showAuthFailure();

    void openTunInstaller();

    void showNoTunDialog(DialogInterface.OnClickListener onClickListener);

    void showRetryAuthDialog(DialogInterface.OnClickListener onClickListener);

    void openSelection(int requestCode);

    void openCountrySelection(String country, int requestCode);

    void openCitySelection(String countryCode, String city, int requestCode);

    void launchForResult(Intent intent, int requestCode);

    void showPermissionsRevokedDialog(Function0<Unit> retryAction, Function0<Unit> settingsAction);

    void showConnectionResetDialog(DialogInterface.OnClickListener onClickListener);
}
