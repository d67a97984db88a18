/*
 * Builds the Dagger application graph in init and hands out activity injectors. The activity
 * component factory is cached in the activity's ViewModel, so it survives configuration changes,
 * while each getComponent call still creates a new ActivityInjector bound to that activity. init
 * must run before getComponent.
 */
package app.di

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.di.component.ActivityInjector
import app.di.component.ComponentProvider
import app.di.component.DaggerAppComponent
import app.di.factory.ActivityModule
import app.di.factory.ApplicationModule
import app.di.factory.ExternalModule
import com.vallazo.implementation.ProviderLocator

/**
 * Singleton holding the application component used to create activity components.
 */
internal enum class ComponentHolder {
    INSTANCE;

    private var appComponent: ComponentProvider? = null

    fun init(app: Application, externalProviderLocator: ProviderLocator) {
        appComponent = DaggerAppComponent.builder()
                .applicationModule(ApplicationModule(app))
                .externalModule(ExternalModule(externalProviderLocator))
                .build()
    }

    /**
     * Throws IllegalArgumentException if init never ran, because the cached factory and the
     * application factory are then both null. A null factory is not cached, so a call made after
     * init still succeeds.
     */
    fun getComponent(context: AppCompatActivity): ActivityInjector {
        val viewModel: ComponentViewModel = ComponentViewModel.Factory.from(context)

        if (viewModel.component == null) {
            viewModel.component = appComponent?.factory
        }

        val activityFactory = viewModel.component

        val activityComponent = activityFactory?.create(activityModule = ActivityModule(context))

        return activityComponent
                ?: throw IllegalArgumentException("Trying to create dagger components with a destroyed Application/ComponentHolder.")
    }
}
