/*
 * Presents the tabbed settings screen and keeps its selected tab across recreation.
 * TabPageChangeListener writes every page selection into selectedTab. onSaveInstanceState stores
 * that value under "extra:tab", and onCreate passes it back to the view when a saved state exists.
 * setViewState records the screen, installs the listener and builds the tabs.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.WithView;
import com.cyvano.android.mvp.ViewState;
import com.solrenex.ipvanisi.contract.SettingsView;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;

@WithView(SettingsView.class)
public class SettingsPresenter extends BasePresenter<SettingsView> {
    private AnalyticsTracker analytics;
    /**
     * Package-private so TabPageChangeListener can write it; it is read only when saving state.
     */
    int selectedTab;

    SettingsPresenter(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * Bundle.getInt returns 0 when the key is absent, so a bundle without a saved tab selects the
     * first tab.
     */
    private void restoreTab(Bundle savedInstanceState) {
        int savedTab = savedInstanceState.getInt("extra:tab");

        view.selectTab(savedTab);
    }

    private ViewPager.OnPageChangeListener createPageListener() {
        return new TabPageChangeListener(this);
    }

    @Override
    protected Bundle onSaveInstanceState(Bundle outState) {
        // The tab is written before the base class adds its own state to the same bundle.
        outState.putInt("extra:tab", selectedTab);

        super.onSaveInstanceState(outState);
        return outState;
    }

    @Override
    protected void onViewDetached() {
        super.onViewDetached();
        // The pager is released when the view detaches, so it is not held past the view's
        // lifetime.
        view.releasePager();
    }

    public void initView() {
        view.refreshTabs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The base class handles the result first; the view then gets the same arguments.
        view.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setViewState(ViewState viewState) {
        analytics.trackScreen("Settings");
        view.setPageChangeListener(createPageListener());
        view.setupTabs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a first launch there is no saved bundle, so the view's default tab stays.
        if (savedInstanceState != null) {
            restoreTab(savedInstanceState);
        }
    }
}
