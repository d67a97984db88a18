/*
 * Declares one inject overload per supported activity, and Dagger generates the code that fills
 * each activity's injected members from the activity graph.
 */
package app.di.component

import com.vallazo.presentation.feature.contactSupport.ContactSupportActivity
import com.vallazo.presentation.feature.menu.MainMenuActivity
import com.vallazo.presentation.feature.qr.QrContactSupportActivity

/**
 * Injects dependencies into the support activities.
 */
interface ActivityInjector {

    fun inject(contactSupportActivity: ContactSupportActivity)

    fun inject(mainMenuActivity: MainMenuActivity)

    fun inject(qrContactSupportActivity: QrContactSupportActivity)
}
