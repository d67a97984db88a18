/*
 * Puts the current activity into the graph and includes the interactor and presentation modules,
 * so one ActivityModule builds the whole per-activity graph.
 */
package app.di.factory

import androidx.appcompat.app.AppCompatActivity
import app.contactsupport.SupportNavigator
import app.contactsupport.ZopimSupportNavigator
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module(includes = [
    InteractorModule::class,
    PresentationModule::class
])
class ActivityModule(private val activity: AppCompatActivity) {

    @Provides
    @Reusable
    fun provideNavigator(): SupportNavigator {
        return ZopimSupportNavigator(activity)
    }

}
