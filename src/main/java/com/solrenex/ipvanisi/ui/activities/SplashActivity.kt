/*
 * Holds a splash screen until the login provider reports done, records an app start, then opens
 * the main screen. onCreate subscribes to the provider status; startNextActivity picks the phone
 * or TV main activity and finishes the splash a second later. Both subscriptions share one
 * CompositeDisposable that onDestroy clears.
 */
package com.solrenex.ipvanisi.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.activity.ActivityMain
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.tv.activity.ActivityMainTv
import com.solrenex.ipvanisi.util.applyDefaultSchedulers
import com.solrenex.ipvanisi.util.isTelevision
import com.gartevex.feedback.domain.service.FeedbackTrackerService
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class SplashActivity : AppCompatActivity() {

    @Inject lateinit var feedbackTrackerService: FeedbackTrackerService
    @Inject lateinit var authorizationService: LoginInteractor
    @Inject lateinit var analyticsService : AnalyticsTracker

    private val disposables = CompositeDisposable()

    private fun startNextActivity() {
        val intent: Intent
        val isTelevision = isTelevision(applicationContext)
        if (!isTelevision) {
            // On phones the transition animation is suppressed both here and by the no-animation
            // flag, and the extra tells the main screen it came from the splash.
            overridePendingTransition(0, 0)
            intent = Intent(this, ActivityMain::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .putExtra("FROM_SPLASH_ACTIVITY", true)
        } else {
            intent = Intent(this, ActivityMainTv::class.java)
        }
        startActivity(intent)
        // Close the splash screen shortly after the next screen has been started
        disposables.add(
            Completable.timer(1000, TimeUnit.MILLISECONDS)
                .doOnTerminate { finish() }
                .doOnError { finish() }
                .subscribe()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run first, because the lateinit fields throw if read before it.
        IpvApplication.appComponent.inject(this)
        analyticsService.trackScreenView("Splash")

        // Only true status values reach registerAppStart. The next screen opens when the resulting
        // Completable completes, and also on any error, so an error does not leave the user on the
        // splash.
        disposables.add(
            authorizationService.observeProviderStatus()
                .applyDefaultSchedulers()
                .filter { isDone -> isDone }
                .flatMapCompletable { feedbackTrackerService.registerAppStart() }
                .doOnComplete { startNextActivity() }
                .doOnError { startNextActivity() }
                .subscribe()
        )
    }

    override fun onDestroy() {
        // Clearing disposes a pending status subscription or finish timer if the activity goes
        // away first.
        this.disposables.clear()
        super.onDestroy()
    }
}
