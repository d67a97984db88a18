/*
 * Shows the filtered server list in an MVP fragment annotated with ServerList2ItemInjector as its
 * presenter injector and server_list_menu as its options menu. render() caches the list, the
 * reset-filters layout, both filter buttons and the progress bar, and every view method after it
 * dereferences those fields, so render() must run first. The lower block maps the presenter's
 * calls one to one onto the members above. Dialogs go through fragment managers: the server-list
 * sheet is shown only when no fragment with its tag exists, while the connect and
 * expired-membership dialogs are shown on every call.
 */
package com.solrenex.ipvanisi.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.cyvano.android.mvp.WithOptionsMenu;
import com.cyvano.android.mvp.MvpAndroidxFragment;
import com.solrenex.ipvanisi.contract.ServerListView2;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.activity.FilterActivity;
import com.solrenex.ipvanisi.dialog.ConnectDialogFragment;
import com.solrenex.ipvanisi.dialog.ExpiredMembershipDialog;
import com.solrenex.ipvanisi.dialog.ServerListDialogFragment;
import com.solrenex.ipvanisi.injection2.ServerList2ItemInjector;
import com.solrenex.ipvanisi.preferences2.StoreHolder;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter2;
import com.solrenex.ipvanisi.adapter2.ServerListAdapter;
import app.vpn.model3.PopInfo;

@PresenterInjector(ServerList2ItemInjector.class)
@WithLayout(R.layout.fragment_server_list)
@WithOptionsMenu(R.menu.server_list_menu)
public class ServerListFragment extends MvpAndroidxFragment<ServerListView2, ServerListPresenter2> implements StoreHolder, ServerListView2 {

	private RecyclerView serverList;
	private ConstraintLayout resetFiltersLayout;
	private Button resetFiltersButton;
	private Button editFiltersButton;
	private ProgressBar progressBar;

	@Override
	public void render() {
		if (getView() != null) {
			serverList = getView().findViewById(R.id.fragment_server_list_recycler);
			resetFiltersLayout = getView().findViewById(R.id.server_list_reset_filters);
			resetFiltersButton = getView().findViewById(R.id.reset_filters_button);
			editFiltersButton = getView().findViewById(R.id.edit_filters_button);
			progressBar = getView().findViewById(R.id.progressBar);
		}
	}

	/*
	 * -----------------------------------------------
	 * Server List View
	 * -----------------------------------------------
	 */

	@Override
	public void showProgress(boolean isLoading) {
		// INVISIBLE rather than GONE keeps the bar's space reserved in the layout.
		progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setupLayoutManager() {
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		mLayoutManager.setAutoMeasureEnabled(true);
		serverList.setLayoutManager(mLayoutManager);
	}

	@Override
	public void openFilters() {
			Intent intent = new Intent(getActivity(), FilterActivity.class);
				// Fixed request code 200; the filter result comes back to this fragment's
				// onActivityResult.
				startActivityForResult(intent, 200);
	}

	@Override
	public void showConnectDialog(@NonNull PopInfo localPopLocation) {
		// getFragmentManager() is null while the fragment is not attached, and then no dialog is
		// shown.
		if (getFragmentManager() != null) {
			ConnectDialogFragment
					.newInstance(localPopLocation)
					.show(getFragmentManager(), "ConnectDialogFragment");
		}
	}

	@Override
	public void showResetFilters(boolean show) {
		// As with the progress bar, hiding keeps the layout's space reserved.
		resetFiltersLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void setServerListAdapter(@NonNull ServerListAdapter adapter) {
		serverList.setAdapter(adapter);
	}

	@Override
	public void setFilterButtonsClickListener(@NonNull View.OnClickListener onClickListener) {
		// One listener serves both buttons, so it must branch on the clicked view to tell reset
		// from edit.
		resetFiltersButton.setOnClickListener(onClickListener);
		editFiltersButton.setOnClickListener(onClickListener);
	}

	@Override
	public void launchForResult(@NonNull Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	// Server List
	@Override
	public void showServerListSheet(@NonNull PopInfo country) {
		if (getFragmentManager() != null) {
			// The tag lookup keeps a repeated selection from opening a second sheet while one is
			// still present.
			if (getFragmentManager().findFragmentByTag("PopServerListServerListBottomSheetFragment") == null) {
				ServerListDialogFragment.newInstance(country).show(getFragmentManager(), "PopServerListServerListBottomSheetFragment");
			}
		}
	}

	@Override
	public void showMembershipExpired() {
		if (getActivity() == null) {
			return;
		}

		// Uses the activity's fragment manager, whereas the connect dialog and server sheet use
		// getFragmentManager().
		ExpiredMembershipDialog.newInstance().show(getActivity().getSupportFragmentManager(), "MembershipExpiredDialogFragment");
	}

	/*
	 * The presenter's calls, answered by the members above.
	 */

	@Override
	public void selectPop(@NonNull PopInfo pop) {
		showServerListSheet(pop);
	}

	@Override
	public void setAdapter(@NonNull ServerListAdapter adapter) {
		setServerListAdapter(adapter);
	}

	@Override
	public void setClickListener(@NonNull View.OnClickListener onClickListener) {
		setFilterButtonsClickListener(onClickListener);
	}

	@Override
	public void showConnect(@NonNull PopInfo pop) {
		showConnectDialog(pop);
	}

	@Override
	public void showConnecting() {
		// Shows the expired-membership dialog; nothing connecting-related is drawn.
		showMembershipExpired();
	}

	@Override
	public void showContent() {
		// Only installs the layout manager; no visibility changes.
		setupLayoutManager();
	}

	@Override
	public void showEmpty(boolean empty) {
		// True shows the reset-filters layout.
		showResetFilters(empty);
	}

	@Override
	public void showLoading(boolean loading) {
		showProgress(loading);
	}

}
