/*
 * Drives the quick-connect screen: a dashboard list, progress dialogs for pinging and connecting,
 * and alert dialogs whose buttons report to listeners the presenter supplies. The presenter's
 * calls in the lower block each forward to one member above, so the behavior lives in one place.
 * render(), reached through setupViews, fills recyclerView and must come before setDashboard. The
 * pinging and connecting dialogs share one progressDialog field: each show overwrites the stored
 * reference, and dismissProgress closes only the latest. The three VPN event callbacks do nothing
 * here.
 */
package com.solrenex.ipvanisi.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.state.TransferStats;
import app.vpn.state.VpnEventListener;
import app.vpn.state.VpnLog;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.cyvano.android.mvp.MvpAndroidxFragment;
import com.solrenex.ipvanisi.contract.QuickConnectView;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.activity.ActivitySelection;
import com.solrenex.ipvanisi.dashboard.DashboardItemAnimator;
import com.solrenex.ipvanisi.dashboard.DashboardAdapter;
import com.solrenex.ipvanisi.dialog.AuthFailedDialog;
import com.solrenex.ipvanisi.injection2.QuickConnectItemInjector;
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@PresenterInjector(QuickConnectItemInjector.class)
@WithLayout(R.layout.fragment_quick_connect)
public class QuickConnectFragment extends MvpAndroidxFragment<QuickConnectView, QuickConnectPresenter> implements QuickConnectView, VpnEventListener {

	private RecyclerView recyclerView;
	private ProgressDialog progressDialog;

	@Override
	public Context getContext() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return super.getContext();
		}
		else {
			// Below API 23 the hosting activity is used as the context
			return getActivity();
		}
	}

	@Override
	public void render() {
		// Without a root view recyclerView stays null, and setDashboardAdapter would then throw.
		if (getView() != null) {
			recyclerView = getView().findViewById(R.id.recyclerView);
		}
	}

	@Override
	public void onStatusChanged(@NonNull VpnLog vpnLog) {
	}

	@Override
	public void onIntEvent(int i, int i1) {
	}

	@Override
	public void onDataTransferred(@NonNull TransferStats transferStats) {
	}

	@Override
	public void setDashboardAdapter(@NonNull DashboardAdapter adapter) {
		// A new layout manager and item animator are set on every call, so passing a second
		// adapter replaces them too.
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DashboardItemAnimator());
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void showPingingProgress() {
		// Empty title; the two trues make it indeterminate and cancelable by back or an outside
		// tap. Any dialog stored before is overwritten here without being dismissed.
		progressDialog = ProgressDialog
				.show(
						getActivity(),
						"",
						getString(R.string.quick_connect_label_pinging_servers),
						true,
						true);
	}

	@Override
	public void showConnectingProgress(boolean connected) {
		// With no host activity neither branch runs, so even a false leaves an open dialog
		// showing.
		if (getActivity() != null) {
			// True opens a non-cancelable connecting dialog. False dismisses the stored one, if
			// any dialog has been shown.
			if (connected) {
				progressDialog = ProgressDialog.show(getActivity(),
						"",
						getString(R.string.vpn_connection_notification_label_connecting),
						true,
						false);
			}
			else {
				dismissProgress();
			}
		}
	}

	@Override
	public void dismissProgress() {
		// The field is never cleared, so it is null only before the first show, and later calls
		// dismiss that same dialog again.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showAuthFailure() {
		if (getActivity() != null) {
			// Shown through the activity's fragment manager under a fixed tag, with no check for
			// one already showing, so repeated calls add another dialog each time.
			AuthFailedDialog
					.newInstance()
					.show(getActivity().getSupportFragmentManager(), "AuthFailureDialogFragment");
		}
	}

	@Override
	public void openTunInstaller() {
		// Tries the store app's market scheme first; if no activity handles it, the error is
		// logged and the same listing is opened over https for a browser. The https attempt is not
		// guarded, so a failure there propagates to the caller.
		try {
			Uri uri = Uri.parse("market://details?id=com.aed.tun.installer");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Timber.e(e);
			Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.aed.tun.installer");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	@Override
	public void showNoTunDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		if (getActivity() != null) {
			AlertDialog.Builder alertDialog =  new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
			alertDialog.setTitle(R.string.no_tun_dialog_label_title);
			alertDialog.setMessage(R.string.no_tun_dialog_label_message);
			// Both buttons share one listener, which must tell them apart by its which argument,
			// BUTTON_POSITIVE or BUTTON_NEUTRAL.
			alertDialog.setPositiveButton(R.string.no_tun_dialog_button_install, onClickListener);
			alertDialog.setNeutralButton(R.string.generic_button_cancel, onClickListener);
			alertDialog.create().show();
		}
	}

	@Override
	public void showRetryAuthDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		if (getActivity() != null) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
			alertDialogBuilder.setTitle(R.string.retry_auth_dialog_label_title);
			alertDialogBuilder.setMessage(R.string.retry_auth_dialog_label_message);
			alertDialogBuilder.setPositiveButton(R.string.generic_button_retry, onClickListener);
			alertDialogBuilder.setNeutralButton(R.string.generic_button_cancel, onClickListener);
			// Not cancelable, so back and outside taps are ignored and only Retry or Cancel closes
			// it.
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.create().show();
		}
	}

	@Override
	public void openSelection(int requestCode) {
		Intent intent = ActivitySelection.createIntent(getActivity());
		// Each of the three selection launchers sets this same extra to true and starts for result
		// with the caller's requestCode, so the reply arrives in this fragment's onActivityResult.
		intent.putExtra("EXTRA_SHOW_BEST_AVAILABLE", true);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void openCountrySelection(@NonNull String country, int requestCode) {
		Intent intent = ActivitySelection.createCountryIntent(getActivity(), country);
		intent.putExtra("EXTRA_SHOW_BEST_AVAILABLE", true);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void openCitySelection(@NonNull String countryCode, @NonNull String city, int requestCode) {
		Intent intent = ActivitySelection.createCityIntent(getActivity(), countryCode, city);
		intent.putExtra("EXTRA_SHOW_BEST_AVAILABLE", true);
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void launchForResult(@Nullable Intent intent, int requestCode) {
		// A null intent is replaced by an empty Intent, so startActivityForResult never receives
		// null.
		Intent activityIntent = intent != null ? intent : new Intent();
		startActivityForResult(activityIntent, requestCode);
	}

	@Override
	public void showPermissionsRevokedDialog(Function0<Unit> retryAction, Function0<Unit> settingsAction) {
		if (getActivity() != null) {

			String applicationName = getString(R.string.app_name);

			AlertDialog.Builder permissionsRevokedDialog = new AlertDialog.Builder(getActivity());
			permissionsRevokedDialog.setTitle(R.string.permissions_revoked_dialog_label_title);
			permissionsRevokedDialog.setMessage(getString(R.string.permissions_revoked_dialog_label_message_format, applicationName));
			// AlertDialog buttons close the dialog after their listener runs, so both buttons end
			// with it closed; the Unit returned by settingsAction is ignored.
			permissionsRevokedDialog.setPositiveButton(R.string.generic_button_retry, (dialog, which) -> {
				retryAction.invoke();
				dialog.dismiss();
			});
			permissionsRevokedDialog.setNegativeButton(R.string.permissions_revoked_dialog_button_settings, (dialog, which) -> {
				Unit unusedSuccess = settingsAction.invoke();
			});
			// Back and outside taps do nothing, leaving Retry and Settings as the only ways out.
			permissionsRevokedDialog.setCancelable(false);
			permissionsRevokedDialog.create().show();
		}
	}

	@Override
	public void showConnectionResetDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		if (getActivity() != null) {
			AlertDialog.Builder connectionResetDialog = new AlertDialog.Builder(getActivity());
			connectionResetDialog.setTitle(R.string.connection_reset_dialog_label_title);
			connectionResetDialog.setMessage(R.string.connection_reset_dialog_label_message);
			connectionResetDialog.setPositiveButton(R.string.connection_reset_dialog_button_reconnect, onClickListener);
			// Reconnect and Cancel report to the same listener, which branches on which.
			connectionResetDialog.setNegativeButton(R.string.generic_button_cancel, onClickListener);
			connectionResetDialog.setCancelable(false);
			connectionResetDialog.create().show();
		}
	}

	/*
	 * The presenter's calls, answered by the members above.
	 */

	@Override
	public void setupViews() {
		render();
	}

	@Override
	public void setDashboard(@NonNull DashboardAdapter adapter) {
		setDashboardAdapter(adapter);
	}

	@Override
	public void setLoading(boolean loading) {
		// True shows the non-cancelable connecting dialog; false dismisses whichever progress
		// dialog was stored last, pinging or connecting.
		showConnectingProgress(loading);
	}

	@Override
	public void showPinDialog() {
		showPingingProgress();
	}

	@Override
	public void hidePinDialog() {
		// Closes the last stored progress dialog, whether it came from the pinging or the
		// connecting path.
		dismissProgress();
	}

	@Override
	public void showRetryDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		showRetryAuthDialog(onClickListener);
	}

	@Override
	public void showVpnDialog(Function0<Unit> retryAction, Function0<Unit> settingsAction) {
		// Shows the permissions-revoked dialog with the two actions wired to Retry and Settings.
		showPermissionsRevokedDialog(retryAction, settingsAction);
	}

	@Override
	public void showDismissDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		// Shows the no-TUN install prompt.
		showNoTunDialog(onClickListener);
	}

	@Override
	public void showReconnectDialog(@NonNull DialogInterface.OnClickListener onClickListener) {
		showConnectionResetDialog(onClickListener);
	}

	@Override
	public void showLoginScreen() {
		// Only shows the auth-failure dialog; no other screen is opened.
		showAuthFailure();
	}

	@Override
	public void openAccountSettings() {
		// Opens the TUN installer's store listing rather than any account screen.
		openTunInstaller();
	}

	@Override
	public void onOptionSelected(int requestCode) {
		openSelection(requestCode);
	}

	@Override
	public void onServerSelected(String countryCode, int requestCode) {
		// countryCode becomes the country argument of createCountryIntent.
		openCountrySelection(countryCode, requestCode);
	}

	@Override
	public void onServerChosen(String countryCode, String city, int requestCode) {
		openCitySelection(countryCode, city, requestCode);
	}

}
