package app.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.di.component.ActivityComponentFactory

/**
 * A ViewModel holding the factory for creating activity components.
 */
internal class ComponentViewModel: ViewModel() {

    /**
     * Gets a factory for building the components
     */
    var component: ActivityComponentFactory? = null

    /**
     * Runs only when the owning activity is finished for good, not on rotation, so the cached
     * factory survives configuration changes.
     */
    override fun onCleared() {
        component = null
        super.onCleared()
    }

    companion object Factory {

        /**
         * Scoped to the activity's ViewModelStore, so a recreated activity gets this same
         * instance.
         */
        fun <C> from(context: C): ComponentViewModel where C : AppCompatActivity {
            return ViewModelProviders.of(context).get(ComponentViewModel::class.java)
        }
    }
}
