package com.solrenex.ipvanisi.contract

import com.cyvano.android.mvp.MvpView
import com.google.android.material.navigation.NavigationView
import com.solrenex.ipvanisi.login.LoginView
import com.solrenex.ipvanisi.onboarding.OnboardingView

/**
 * The home screen that presenter2.HomePresenter drives: the drawer and its screens, the login and
 * onboarding views shown over them, logout and the rate dialog.
 */
interface ConnectionView : MvpView {

    fun initViews()

    fun showLoading()

    fun hideLoading()

    /**
     * The login finished: the login view gives way to the screen under it.
     */
    fun hideProgress()

    fun setLoggingUserId(userId: String)

    /**
     * Shows the login view, which reports to the listener.
     */
    fun setLoginListener(listener: LoginView.LoginViewListener)

    /**
     * Shows the onboarding tour, which tells the listener when it is finished or skipped.
     */
    fun setOnboardingListener(listener: OnboardingView.OnboardingFinishedListener)

    /**
     * Leaves the onboarding tour for the main screen.
     */
    fun showMainScreen()

    /**
     * The VPN is connected: shows the quick-connect screen.
     */
    fun showConnected()

    fun setTitle(titleId: Int)

    fun setNavigationItem(item: Int)

    fun setNavigationListener(listener: NavigationView.OnNavigationItemSelectedListener)

    fun openDrawer()

    fun closeDrawer()

    fun showQuickConnect()

    fun showServers()

    fun showSettings()

    fun showAccount()

    fun showSupport()

    fun showLogoutConfirmation()

    fun showRateDialog(onAskLater: () -> Unit, onSubmit: (feedback: String, rating: Float) -> Unit, onNeverAskAgain: () -> Unit)

    /**
     * Opens the app's page in the store, then calls onOpened.
     */
    fun openStoreRating(onOpened: () -> Unit)

    fun showRatingConfirmed()
}
