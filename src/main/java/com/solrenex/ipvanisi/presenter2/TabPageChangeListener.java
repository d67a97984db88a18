/*
 * Records the selected settings page in the presenter so it can be saved with the instance state;
 * scroll callbacks are ignored.
 */
package com.solrenex.ipvanisi.presenter2;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final SettingsPresenter presenter;

    TabPageChangeListener(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every selection overwrites the presenter's field; onSaveInstanceState reads the latest
        // value.
        presenter.selectedTab = position;
    }
}
