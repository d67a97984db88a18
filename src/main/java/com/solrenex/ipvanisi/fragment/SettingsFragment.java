/*
 * Hosts the settings tabs: a ViewPager whose pages come from two resource arrays, plus a TabLayout
 * inflated for the activity's app bar. render() finds the pager and the app bar and inflates the
 * tabs; setupPager installs the adapter, and attachTabs and detachTabs add and remove the tabs, so
 * all of them need render() to have run. Activity results, including the one from
 * showServerSelection, reach the presenter of each settings page the pager currently holds through
 * dispatchActivityResult.
 */
package com.solrenex.ipvanisi.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.cyvano.android.mvp.WithOptionsMenu;
import com.cyvano.android.mvp.MvpAndroidxFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solrenex.ipvanisi.util.TabsConfig;
import com.solrenex.ipvanisi.contract.SettingsView;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.activity.ActivitySelection;
import com.solrenex.ipvanisi.injection2.SettingsItemInjector;
import com.solrenex.ipvanisi.settings2.SettingsBaseView;
import com.solrenex.ipvanisi.settings2.ConnectionSettingsView;
import com.solrenex.ipvanisi.settings2.GeneralSettingsView;
import com.solrenex.ipvanisi.presenter2.SettingsPresenter;

@PresenterInjector(SettingsItemInjector.class)
@WithLayout(R.layout.fragment_viewpager_layout)
@WithOptionsMenu(R.menu.settings_menu)
public class SettingsFragment extends MvpAndroidxFragment<SettingsView, SettingsPresenter>
		implements SettingsView {

	private ViewPager viewPager;
	private AppBarLayout appBar;
	private TabLayout tabLayout;

	@Override
	public void render() {
		if (getView() != null) {
			viewPager = getView().findViewById(R.id.fragment_viewpager);
			// The app bar belongs to the activity, not this fragment's view, so the fragment must
			// be attached when this runs.
			appBar = getActivity().findViewById(R.id.activity_launch_app_bar);
			// attachToRoot is false: the app bar only supplies layout params, and attachTabs adds
			// the view later.
			tabLayout = (TabLayout) LayoutInflater.from(getActivity()).inflate(
					R.layout.fragment_tab_layout, appBar, false);
		}
	}

	@Override
	public void attachTabs() {
		tabLayout.setupWithViewPager(viewPager);
		// The tab view can have only one parent, so a second attachTabs without detachTabs in
		// between would throw IllegalStateException.
		appBar.addView(tabLayout);
	}

	@Override
	public void detachTabs() {
		appBar.removeView(tabLayout);
	}

	@Override
	public void showServerSelection() {
		Intent intent = ActivitySelection.createIntent(getContext());
		intent.putExtra("EXTRA_AUTO_SAVE", false);
		intent.putExtra("EXTRA_SHOW_BEST_AVAILABLE", false);
		// Request code 1; both extras are false, turning off auto-save and the best-available
		// entry.
		startActivityForResult(intent, 1);
	}

	@Override
	public void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Only pages the pager holds as children at this moment receive the result, and children
		// that are not SettingsBaseView are skipped.
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			View view = viewPager.getChildAt(i);

			if (view instanceof SettingsBaseView) {
				SettingsBaseView baseView = (SettingsBaseView) view;
				baseView.getPresenter().onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void setCurrentTab(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public void setupPager(@NonNull ViewPager.OnPageChangeListener OnPageChangeListener) {
		SettingsPagerAdapter adapter = new SettingsPagerAdapter(getActivity());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(OnPageChangeListener);
	}

	private class SettingsPagerAdapter extends PagerAdapter {

		private TabsConfig tabs;

		SettingsPagerAdapter(@NonNull Context context) {
			// Page titles and page ids are both looked up by position from these two arrays, so
			// the arrays must line up entry for entry.
			tabs = new TabsConfig(
					context,
					R.array.settings_array_tabs,
					R.array.settings_array_tab_ids
			);
		}

		@Override
		public int getCount() {
			return tabs.getCount();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabs.getLabel(position);
		}

		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			SettingsBaseView view;

			@IdRes int tabID = tabs.getTabId(position);
			// The tab id picks the page class; any id besides the two known ones throws
			// IndexOutOfBoundsException, so the id array may hold only those two.
			switch (tabID) {
				case R.id.settings_tab_general:
					view = new GeneralSettingsView(getContext());
					break;
				case R.id.settings_tab_connection:
					view = new ConnectionSettingsView(getContext());
					break;
				default:
					throw new IndexOutOfBoundsException();
			}

			// The added view is also returned as the page key, which lets isViewFromObject match
			// by identity.
			View viewObject = view.getView();
			container.addView(viewObject);

			return viewObject;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			@IdRes int tabID = tabs.getTabId(position);
			// Both known ids remove the page view the same way; any other id leaves it in the
			// container.
			switch (tabID) {
				case R.id.settings_tab_general:
					container.removeView((View) object);
					break;
				case R.id.settings_tab_connection:
					container.removeView((View) object);
					break;
			}
		}
	}

}
