package app.di.component

import app.di.factory.ActivityModule

/**
 * Component factory for creating activity components with an [ActivityModule].
 */
interface ActivityComponentFactory {

    /**
     * Creates an activity component
     */
    fun create(activityModule: ActivityModule): ActivityInjector
}
