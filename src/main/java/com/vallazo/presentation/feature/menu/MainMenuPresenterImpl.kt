/*
 * Turns menu taps into an analytics call plus a view command. Each analytics call subscribes on
 * the io scheduler and is observed on the main thread. A failure is only logged, so navigation
 * happens at once and never waits for or depends on the call. Every subscription is added to one
 * CompositeDisposable.
 */
package com.vallazo.presentation.feature.menu

import support.provider.SupportProvider
import support.service.TagsRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MainMenuPresenterImpl(
        private val userEmail: String,
        private val departments: List<String>,
        private val analyticsProvider: SupportProvider,
        private val getTagsInteractor: TagsRequest
) : MainMenuPresenter {

    /**
     * Null while no view is attached. Every view call goes through ?., so a result arriving then
     * is dropped.
     */
    override var view: MainMenuView? = null

    // region Fields
    private val disposables = CompositeDisposable()
    // endregion

    // region Public Methods
    override fun start() {

    }
    // endregion

    // region Presenter Implementation
    override fun onContactUsClick() {
        analyticsProvider.sendAppState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {

                }, Consumer {
                    Timber.e(it, "Error sending onContactUsClick event")
                })
                .addTo(disposables)
        view?.showContactUs()
    }

    override fun onStartChatClick() {
        analyticsProvider.sendCrashReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {

                }, Consumer {
                    Timber.e(it, "Error sending onStartChatClick event")
                })
                .addTo(disposables)
        // The chat is not opened here. It waits for a department picked from this list, which
        // comes back through selectDepartment.
        view?.showDepartments(departments)
    }

    override fun onKnowledgeBaseClick() {
        analyticsProvider.sendDeviceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {

                }, Consumer {
                    Timber.e(it, "Error sending onKnowledgeBaseClick event")
                })
                .addTo(disposables)
        view?.showKnowledgeBase()
    }

    override fun onMyTicketsClick() {
        // Unlike the other taps, this one sends no analytics event.
        view?.showMyTickets()
    }

    override fun selectDepartment(department: String) {
        // The comment event and the tag request below run independently, so opening the chat does
        // not wait for this event.
        analyticsProvider.sendComment(department)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {

                }, Consumer {
                    Timber.e(it, "Error sending onDepartmentSelected event")
                })
                .addTo(disposables)
        getTagsInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The chat opens only after the tags arrive. If the request fails, the error
                    // is logged and no chat is opened.
                    view?.openChat(userEmail, department, it)
                }, Consumer {
                    Timber.e(it, "Error generating tags")
                })
                .addTo(disposables)

    }
    // endregion
}
