package com.solrenex.ipvanisi.contract;

import android.content.Intent;

import com.cyvano.android.mvp.MvpView;
import com.solrenex.ipvanisi.adapter2.ServerEntryListAdapter;

/**
 * The servers of one pop as presenter2.ServerListPresenter drives it. The first group is what the
 * presenter calls, the second what dialog.ServerListDialogFragment implements; the fragment
 * answers each call of the first group with the matching member of the second.
 */
public interface ServerListView extends MvpView {

    // Called by the presenter

    void startActivityForResult(Intent intent, int requestCode);

    void initList();

    void setAdapter(ServerEntryListAdapter adapter);

    void startPinging();

    void setInMaintenance(String country);

    void setScheduledMaintenance(String city);

    void showConnected();

    void dismiss();

    // Implemented by the fragment

    void findViews();

    void setupLayoutManager();

    void setCity(String city);

    void setCountry(String country);

    void showExpiredDialog();

    void close();

    void startIntentForResult(Intent intent, int requestCode);
}
