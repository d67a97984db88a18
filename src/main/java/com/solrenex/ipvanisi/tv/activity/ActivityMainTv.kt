/*
 * Swaps one fragment in the root container between the quick-connect home screen, the login screen
 * and the logging-in screen, in answer to the LoadingView callbacks from the injected presenter:
 * showLoading picks home, hideLoading picks login and showError picks logging-in. showFragment
 * builds a fragment only when none with that tag is present, so repeated callbacks leave the
 * current screen alone. On Amazon devices, back with an empty stack opens the launcher.
 */
package com.solrenex.ipvanisi.tv.activity

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import com.cyvano.android.mvp.MvpFragmentActivity
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.contract.LoadingView
import com.solrenex.ipvanisi.quickconnect.LoggingInFragment
import com.solrenex.ipvanisi.quickconnect.LoginFragment
import com.solrenex.ipvanisi.quickconnect.QuickConnectFragment
import com.solrenex.ipvanisi.ui.screens.view.HomeScreen as MainTvPresenterInjector
import com.solrenex.ipvanisi.home.connection.HomePresenter
import com.solrenex.ipvanisi.util.isAmazonDevice
import java.security.InvalidParameterException
import timber.log.Timber

/**
 * Main activity hosting one of the home fragments (browse, login or logging in)
 */
@PresenterInjector(MainTvPresenterInjector::class)
@WithLayout(R.layout.activity_main_tv)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ActivityMainTv : MvpFragmentActivity<LoadingView, HomePresenter>(), LoadingView {

    /**
     * Shows the home fragment
     */
    override fun showLoading() {
        Timber.d("Showing logged in")
        showFragment(FRAGMENT_HOME)
    }

    /**
     * Shows the login fragment
     */
    override fun hideLoading() {
        Timber.d("Showing login")
        showFragment(FRAGMENT_LOGIN)
    }

    override fun render() {
    }

    /**
     * The default handling would finish the activity, so on Amazon devices the home intent is
     * started instead and this activity stays.
     */
    override fun onBackPressed() {
        if (isAmazonDevice && fragmentManager.backStackEntryCount == 0) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Show a particular fragment in the appropriate container
     */
    private fun showFragment(tag: String) {
        // An unknown tag throws InvalidParameterException, and replace leaves just one of the
        // three screens in rootView.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            val fragment = when (tag) {
                FRAGMENT_HOME -> {
                    // True when the login fragment is still registered, so the home fragment
                    // learns it was reached from the login screen.
                    val isLoggedOut = null != fragmentManager.findFragmentByTag(FRAGMENT_LOGIN)
                    QuickConnectFragment.newInstance(isLoggedOut)
                }
                FRAGMENT_LOGIN -> LoginFragment()
                FRAGMENT_LOGIN_ATTEMPT -> LoggingInFragment()
                else -> throw InvalidParameterException("There is no fragment with tag: $tag")
            }

            fragmentManager.beginTransaction()
                .replace(R.id.rootView, fragment, tag)
                .commit()
        }
    }

    override fun showError() {
        Timber.d("Showing logging in progress")
        showFragment(FRAGMENT_LOGIN_ATTEMPT)
    }

    companion object {
        /**
         * Each tag both picks the fragment class and names it for the lookups.
         */
        private const val FRAGMENT_HOME = "fragmentBrowse"

        private const val FRAGMENT_LOGIN = "fragmentLogin"

        private const val FRAGMENT_LOGIN_ATTEMPT = "fragmentLoggingIn"
    }
}
