/*
 * Supplies the Application given at construction and the shared ZenDeskModule instance, which
 * other modules read their configuration values from.
 */
package app.di.factory

import android.app.Application
import com.vallazo.implementation.ZenDeskModule
import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application {
        return application
    }

    @Provides
    fun provideConfiguration(): ZenDeskModule {
        return ZenDeskModule.INSTANCE
    }
}
