/*
 * Shows account details in an MVP fragment annotated with AccountItemInjector as its presenter
 * injector and fragment_account as its layout. render() looks up six views and caches them in
 * fields. Every setter afterwards writes into one of those fields, so render() must run before any
 * setter; otherwise the setter throws NullPointerException. Click handling for billing and
 * change-password comes from the caller as listeners, and messages and URLs go through ToastUtils
 * with the fragment's context.
 */
package com.solrenex.ipvanisi.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.cyvano.android.mvp.MvpAndroidxFragment;
import com.solrenex.ipvanisi.util.ToastUtils;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.injection2.AccountItemInjector;
import com.solrenex.ipvanisi.presenter2.AccountPresenter;
import com.solrenex.ipvanisi.contract.AccountView;

@PresenterInjector(AccountItemInjector.class)
@WithLayout(R.layout.fragment_account)
public class AccountFragment extends MvpAndroidxFragment<AccountView, AccountPresenter>
		implements AccountView {

	private TextView emailView;
	private TextView accountStatusView;
	private TextView currentTierView;
	private TextView renewalDateView;
	private View billingView;
	private View changePasswordView;

	@Override
	public void render() {
		// With no root view yet, all six fields stay null and every setter below would fail on
		// first use.
		if (getView() != null) {
			emailView = getView().findViewById(R.id.emailTextView);
			accountStatusView = getView().findViewById(R.id.accountStatusTextView);
			currentTierView = getView().findViewById(R.id.currentTierTextView);
			renewalDateView = getView().findViewById(R.id.renewalDateTextView);
			billingView = getView().findViewById(R.id.billingTextView);
			changePasswordView = getView().findViewById(R.id.changePasswordTextView);
		}
	}

	@Override
	public void showMessage(String message) {
		ToastUtils.show(getContext(), message);
	}

	/**
	 * Opens the link in a browser; the presenter hands it the billing and change-password URLs.
	 */
	@Override
	public void openUrl(@NonNull String url) {
		ToastUtils.openUrl(getContext(), url);
	}

	@Override
	public void setEmail(String email) {
		emailView.setText(email);
	}

	@Override
	public void setAccountStatus(@NonNull String accountStatus) {
		accountStatusView.setText(accountStatus);
	}

	@Override
	public void setCurrentTier(@NonNull String currentTier) {
		currentTierView.setText(currentTier);
	}

	@Override
	public void setRenewalDate(@NonNull String renewalDate) {
		renewalDateView.setText(renewalDate);
	}

	@Override
	public void setBillingClickListener(@NonNull View.OnClickListener onBillingClick) {
		// The listener replaces any earlier one, so only the last call's handler reacts to taps.
		billingView.setOnClickListener(onBillingClick);
	}

	@Override
	public void setChangePasswordClickListener(@NonNull View.OnClickListener onChangePasswordClick) {
		changePasswordView.setOnClickListener(onChangePasswordClick);
	}
}
