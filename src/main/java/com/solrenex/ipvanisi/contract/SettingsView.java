package com.solrenex.ipvanisi.contract;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.cyvano.android.mvp.MvpView;

/**
 * The settings screen: a pager of settings pages with its tabs in the activity's app bar.
 */
public interface SettingsView extends MvpView {

    void attachTabs();

    void detachTabs();

    void showServerSelection();

    void dispatchActivityResult(int requestCode, int resultCode, Intent data);

    void setCurrentTab(int position);

    void setupPager(ViewPager.OnPageChangeListener onPageChangeListener);

    default void selectTab(int position) {
        setCurrentTab(position);
    }

    default void releasePager() {
        detachTabs();
    }

    /**
     * Asked by a page that needs a country picked.
     */
    default void refreshTabs() {
        showServerSelection();
    }

    default void handleActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchActivityResult(requestCode, resultCode, data);
    }

    default void setPageChangeListener(ViewPager.OnPageChangeListener listener) {
        setupPager(listener);
    }

    default void setupTabs() {
        attachTabs();
    }
}
