package app.di.component

/**
 * Top-level component exposing what is needed to inject Android components.
 */
interface ComponentProvider {

    /**
     * Gets the factory for creating activity components
     */
    val factory: ActivityComponentFactory
}
