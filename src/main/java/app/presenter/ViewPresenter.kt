/*
 * Holds a nullable view that attachView sets and destroy clears. Only start must be implemented;
 * stop and pause default to no-ops. destroyIfAttached calls destroy only while a view is set.
 */
package app.presenter

interface ViewPresenter<View> {
    fun attachView(view: View) { this.view = view }
    var view: View?
    fun start()
    fun stop() {}
    fun pause() {}
    fun destroy() { view = null }

    object ViewPresenterUtils {
        @JvmStatic
        fun <View> destroyIfAttached(presenter: ViewPresenter<View>) {
            if (presenter.view != null)
                presenter.destroy()
        }

        @JvmStatic
        fun <View> attach(presenter: ViewPresenter<View>, view: View) {
            presenter.view = view
        }

        @JvmStatic
        fun <View> detach(presenter: ViewPresenter<View>) {
            presenter.view = null
        }
    }
}
