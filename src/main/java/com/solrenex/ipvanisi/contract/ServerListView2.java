package com.solrenex.ipvanisi.contract;

import android.content.Intent;
import android.view.View;

import app.vpn.model3.PopInfo;

import com.cyvano.android.mvp.MvpView;
import com.solrenex.ipvanisi.adapter2.ServerListAdapter;

/**
 * The server list as presenter2.ServerListPresenter2 drives it. The first group is what the
 * presenter calls, the second what fragment.ServerListFragment implements; the fragment answers
 * each call of the first group with the matching member of the second.
 */
public interface ServerListView2 extends MvpView {

    // Called by the presenter

    void startActivityForResult(Intent intent, int requestCode);

    void openFilters();

    void selectPop(PopInfo pop);

    void setAdapter(ServerListAdapter adapter);

    void setClickListener(View.OnClickListener onClickListener);

    void showConnect(PopInfo pop);

    void showConnecting();

    void showContent();

    void showEmpty(boolean empty);

    void showLoading(boolean loading);

    // Implemented by the fragment

    void launchForResult(Intent intent, int requestCode);

    void setFilterButtonsClickListener(View.OnClickListener onClickListener);

    void setServerListAdapter(ServerListAdapter adapter);

    void setupLayoutManager();

    void showConnectDialog(PopInfo pop);

    void showMembershipExpired();

    void showProgress(boolean isLoading);

    void showResetFilters(boolean show);

    void showServerListSheet(PopInfo pop);
}
