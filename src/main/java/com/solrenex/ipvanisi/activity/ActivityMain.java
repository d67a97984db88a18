/*
 * Acts as the ConnectionView that HomePresenter calls into: the presenter picks drawer items,
 * hands over the login, onboarding and navigation listeners, and asks for fragments, dialogs and
 * the rating flow, while the activity only changes views. The overlay container holds at most one
 * login view and one onboarding view, each added on first request and removed when the presenter
 * says so. Every add or remove ends in updateOverlay, so the overlay's visibility and the drawer
 * lock follow its child count. The view fields stay null until render runs, so initViews and every
 * presenter callback depend on it having run first.
 */
package com.solrenex.ipvanisi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;
import com.cyvano.android.mvp.MvpActivity;
import com.cyvano.android.mvp.PresenterInjector;
import com.cyvano.android.mvp.WithLayout;
import com.cyvano.android.mvp.WithOptionsMenu;
import com.gartevex.feedback.ui.feedbackDialog.FeedbackDialog;
import com.google.android.material.navigation.NavigationView;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.contract.ConnectionView;
import com.solrenex.ipvanisi.dialog.LogoutConfirmDialog;
import com.solrenex.ipvanisi.injection2.HomeItemInjector;
import com.solrenex.ipvanisi.login.LoginView;
import com.solrenex.ipvanisi.navigation.NavigationFragmentFactory;
import com.solrenex.ipvanisi.onboarding.OnboardingView;
import com.solrenex.ipvanisi.presenter2.HomePresenter;
import com.solrenex.ipvanisi.ui.support.SupportActivity;
import com.solrenex.ipvanisi.util.DeviceUtilsKt;
import com.solrenex.ipvanisi.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The phone app's main screen: a drawer (quick connect, servers, settings, account, support) that
 * switches the fragment in the content container, an app bar the settings screen adds its tabs to,
 * and the login and onboarding views shown over both. HomePresenter drives it.
 */
@PresenterInjector(HomeItemInjector.class)
@WithLayout(R.layout.activity_main)
@WithOptionsMenu(R.menu.activity_main)
public class ActivityMain extends MvpActivity<ConnectionView, HomePresenter> implements ConnectionView {

    /**
     * Extra key for the starting drawer item; an absent extra reads as 0, which means no item is
     * requested.
     */
    private static final String EXTRA_NAV_ITEM = "EXTRA_NAV_ITEM";

    /**
     * One factory per activity, used both to find or build a drawer item's fragment and to name
     * its tag, so lookups and replacements agree.
     */
    private final NavigationFragmentFactory fragmentFactory = new NavigationFragmentFactory();

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private ViewGroup overlay;
    private View loadingView;
    private View loginView;
    private View onboardingView;

    /**
     * Opens the main screen on the given drawer item (for example R.id.drawer_item_server). It
     * carries an action, as launcher shortcuts need one.
     */
    public static Intent createIntent(Context context, int navItemId) {
        return new Intent(Intent.ACTION_MAIN, null, context, ActivityMain.class).putExtra(EXTRA_NAV_ITEM, navItemId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the extra, for example R.id.drawer_item_server from a shortcut, the presenter is
        // told to go there. The extra stays on the intent when the activity is recreated, so a
        // rotated activity navigates to that item again.
        int navItem = getIntent().getIntExtra(EXTRA_NAV_ITEM, 0);
        if (navItem != 0) {
            getPresenter().navigateTo(navItem);
        }
    }

    /**
     * The logout confirmation was accepted.
     */
    public void requestPresenterRefresh() {
        // Logout itself is left to the presenter; the activity changes no view here.
        getPresenter().logout();
    }

    @Override
    public void render() {
        // Only looks views up; listeners and visibility are set later by initViews and the
        // presenter callbacks.
        drawerLayout = findViewById(R.id.activity_main_drawer);
        navigationView = findViewById(R.id.activity_main_navigation);
        toolbar = findViewById(R.id.activity_main_toolbar);
        overlay = findViewById(R.id.activity_main_overlay);
        loadingView = findViewById(R.id.activity_main_loading);
    }

    @Override
    public void initViews() {
        // The toolbar must be installed first so that getSupportActionBar returns it; the null
        // check covers the case where no action bar is available.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(this));
        }
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        // Removes the login view when present. A call with none present only refreshes the overlay
        // state.
        if (loginView != null) {
            overlay.removeView(loginView);
            loginView = null;
        }
        updateOverlay();
    }

    @Override
    public void setLoggingUserId(String userId) {
        // Tags later crash reports with this user id.
        Crashlytics.setUserIdentifier(userId);
    }

    @Override
    public void setLoginListener(LoginView.LoginViewListener listener) {
        // Only the first call builds the login view. Later calls keep the existing view and its
        // original listener, so a listener passed then is ignored.
        if (loginView == null) {
            // FROM_SPLASH_ACTIVITY is false unless the launching intent set it.
            loginView = new LoginView(this, listener, getIntent().getBooleanExtra("FROM_SPLASH_ACTIVITY", false));
            overlay.addView(loginView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateOverlay();
    }

    @Override
    public void setOnboardingListener(OnboardingView.OnboardingFinishedListener listener) {
        // As with the login view, a repeated call keeps the first view and its listener.
        if (onboardingView == null) {
            onboardingView = new OnboardingView(this, listener);
            overlay.addView(onboardingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateOverlay();
    }

    @Override
    public void showMainScreen() {
        // Dismisses only the onboarding view; a login view still in the overlay keeps it visible
        // and the drawer locked.
        if (onboardingView != null) {
            overlay.removeView(onboardingView);
            onboardingView = null;
        }
        updateOverlay();
    }

    @Override
    public void showConnected() {
        // Goes through the presenter instead of showing the fragment directly, leaving the choice
        // of views to it.
        getPresenter().navigateTo(R.id.drawer_item_quick_connect);
    }

    @Override
    public void setNavigationItem(int item) {
        navigationView.setCheckedItem(item);
    }

    @Override
    public void setNavigationListener(NavigationView.OnNavigationItemSelectedListener listener) {
        navigationView.setNavigationItemSelectedListener(listener);
    }

    @Override
    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void showQuickConnect() {
        showFragment(R.id.drawer_item_quick_connect);
    }

    @Override
    public void showServers() {
        showFragment(R.id.drawer_item_server);
    }

    @Override
    public void showSettings() {
        showFragment(R.id.drawer_item_settings);
    }

    @Override
    public void showAccount() {
        showFragment(R.id.drawer_item_account);
    }

    @Override
    public void showSupport() {
        startActivity(new Intent(this, SupportActivity.class));
    }

    @Override
    public void showLogoutConfirmation() {
        // The tag lets the fragment manager find this dialog again, for example after it is
        // recreated.
        new LogoutConfirmDialog().show(getSupportFragmentManager(), "LogoutConfirmDialog");
    }

    @Override
    public void showRateDialog(Function0<Unit> onAskLater, Function2<? super String, ? super Float, Unit> onSubmit,
                               Function0<Unit> onNeverAskAgain) {
        // All three callbacks come from the presenter, and the activity only supplies the text.
        // The send callback receives a String and a Float from the dialog.
        new FeedbackDialog.Builder(this)
                .withTitle(getString(R.string.rate_dialog_label_title))
                .withSubTitle(getString(R.string.rate_dialog_label_subtitle))
                .withUserReviewTitle(getString(R.string.rate_dialog_label_review))
                .withSendReviewButtonText(getString(R.string.rate_dialog_button_send))
                .withNeverAskAgainButtonText(getString(R.string.rate_dialog_button_never))
                .withAskLaterButtonText(getString(R.string.rate_dialog_button_later))
                .withOnAskLaterListener(onAskLater)
                .withOnSendReviewListener(onSubmit)
                .withOnNeverAskAgainListener(onNeverAskAgain)
                .build()
                .show();
    }

    @Override
    public void openStoreRating(Function0<Unit> onOpened) {
        // onOpened runs right after the URL is handed off, without knowing whether the store
        // actually opened.
        ToastUtils.openUrl(this, DeviceUtilsKt.getStoreUrl());
        onOpened.invoke();
    }

    @Override
    public void showRatingConfirmed() {
        ToastUtils.show(this, getString(R.string.rate_dialog_label_thanks));
    }

    /**
     * Puts the drawer item's fragment in the content container, reusing the one already there.
     */
    private void showFragment(int item) {
        FragmentManager manager = getSupportFragmentManager();
        // commitNow applies the replace synchronously, so the fragment is in place before the
        // method returns and a quick second selection finds it through the factory.
        Fragment fragment = fragmentFactory.findOrCreateFragment(manager, item);
        manager.beginTransaction()
                .replace(R.id.activity_main_content, fragment, fragmentFactory.tagFor(item))
                .commitNow();
    }

    /**
     * While the login or onboarding view covers the screen, the drawer stays closed.
     */
    private void updateOverlay() {
        // Any child counts: login alone, onboarding alone or both show the overlay and lock the
        // drawer closed. With zero children the overlay is hidden and the drawer unlocked.
        boolean covered = overlay.getChildCount() > 0;
        overlay.setVisibility(covered ? View.VISIBLE : View.GONE);
        drawerLayout.setDrawerLockMode(covered ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
