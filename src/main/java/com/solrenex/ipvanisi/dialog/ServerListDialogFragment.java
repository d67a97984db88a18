/*
 * Shows a bottom sheet for a PopInfo, with city and country labels above a list of server entries,
 * and acts as the ServerListView that a ServerListPresenter calls. findViews looks up the three
 * views, setupLayoutManager gives the list a LinearLayoutManager, and the presenter supplies the
 * adapter and the text. The presenter-facing methods at the end map onto these members.
 */
package com.solrenex.ipvanisi.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.model3.PopInfo;

import com.cyvano.android.mvp.MvpBottomSheetFragment;
import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.adapter2.ServerEntryListAdapter;
import com.solrenex.ipvanisi.contract.ServerListView;
import com.solrenex.ipvanisi.injection2.ServerListItemInjector;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter;

@PresenterInjector(ServerListItemInjector.class)
@WithLayout(R.layout.dialog_fragment_pop)
public class ServerListDialogFragment extends MvpBottomSheetFragment<ServerListView, ServerListPresenter> implements ServerListView {

    private TextView cityView;
    private TextView countryView;
    private RecyclerView serverList;

    /**
     * Keeps the PopInfo as a Parcelable argument under "EXTRA_POP", a different key from the one
     * ConnectDialogFragment uses.
     */
    public static ServerListDialogFragment newInstance(PopInfo popInfo) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRA_POP", popInfo);
        ServerListDialogFragment dialogFragment = new ServerListDialogFragment();
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void findViews() {
        View view = getView();

        // Without a view, the fields keep their old values, so setters called before a successful
        // lookup throw NullPointerException.
        if (view != null) {
            cityView = view.findViewById(R.id.fragment_server_list_city);
            countryView = view.findViewById(R.id.fragment_server_list_country);
            serverList = view.findViewById(R.id.recycler);

        }
    }

    @Override
    public void showExpiredDialog() {
        if (getActivity() != null) {
            // Skipped when no activity is attached; the tag passed to show identifies the dialog
            // in the activity's fragment manager.
            ExpiredMembershipDialog.newInstance().show(getActivity().getSupportFragmentManager(), "MembershipExpiredDialogFragment");
        }
    }

    @Override
    public void setupLayoutManager() {
        // LinearLayoutManager defaults to vertical; the RecyclerView lays out no items until it
        // has both a layout manager and an adapter.
        serverList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setCity(String city) {
        cityView.setText(city);
    }

    @Override
    public void setCountry(String country) {
        countryView.setText(country);
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void setAdapter(ServerEntryListAdapter adapter) {
        serverList.setAdapter(adapter);
    }

    @Override
    public void startIntentForResult(Intent intent, int requestCode) {
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult, unlike in ConnectDialogFragment.
        startActivityForResult(intent, requestCode);
    }

    /*
     * The presenter's calls, answered by the members above.
     */

    @Override
    public void render() {
        findViews();
    }

    @Override
    public void initList() {
        findViews();
    }

    @Override
    public void startPinging() {
        // Only installs the layout manager; no pinging happens in this class.
        setupLayoutManager();
    }

    @Override
    public void setInMaintenance(String country) {
        // Writes the given text into the country label.
        setCountry(country);
    }

    @Override
    public void setScheduledMaintenance(String city) {
        // Writes the given text into the city label.
        setCity(city);
    }

    @Override
    public void showConnected() {
        close();
    }
}
