package app.presenter

interface ViewPresenter<View> {
    fun attachView(view: View)
    fun setView(view: View?)
    fun getView(): View?
    fun start()
    fun stop()
    fun destroy()

    object ViewPresenterUtils {
        @JvmStatic
        fun <View> destroyIfAttached(presenter: ViewPresenter<View>) {
            if (presenter.getView() != null)
                presenter.destroy()
        }

        @JvmStatic
        fun <View> attach(presenter: ViewPresenter<View>, view: View) {
            presenter.setView(view)
        }

        @JvmStatic
        fun <View> detach(presenter: ViewPresenter<View>) {
            // Detaching is just setting the view to null.
            presenter.setView(null)
        }
    }
}
