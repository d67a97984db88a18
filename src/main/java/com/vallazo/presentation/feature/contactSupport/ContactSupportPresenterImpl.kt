/*
 * Presenter for the contact-support form. start loads the logs for preview, and onSendClick sends
 * the comments on the io scheduler and maps the outcome to the view on the main thread. The
 * website path logs an analytics event before opening the support URL. Every subscription goes
 * into one CompositeDisposable, which destroy clears.
 */
package com.vallazo.presentation.feature.contactSupport

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import mail.error.MailException
import support.provider.SupportProvider
import support.service.CommentsSupportService
import support.service.EmptyCommentsException
import support.service.SupportRequest
import timber.log.Timber

class ContactSupportPresenterImpl(
        private val getLogsInteractor: SupportRequest,
        private val sendCommentsInteractor: CommentsSupportService,
        private val supportUrl: String,
        private val analyticsProvider: SupportProvider
) : ContactSupportPresenter {

    /**
     * Read only through safe calls, so while it is null every result is dropped without error.
     */
    override var view: ContactSupportView? = null

    // region Fields
    private val disposables = CompositeDisposable()
    // endregion

    // region Public Methods
    override fun start() {
        // The logs are shown so the user sees what ticking "send logs" adds to the comments.
        getLogsInteractor.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view?.showLogs(it)
                }, Consumer {
                    Timber.e(it, "Error reading logs")
                })
                .addTo(disposables)
    }

    override fun destroy() {
        // clear disposes the running work but leaves the container usable, so a later start can
        // subscribe again.
        disposables.clear()
        super.destroy()
    }
    // endregion

    // region Presenter Implementation
    override fun onSendClick(comments: String, sendLogs: Boolean) {
        sendCommentsInteractor.sendComments(comments, sendLogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    // The analytics event runs on its own subscription and does not hold back the
                    // confirmation.
                    sendEvent(analyticsProvider.sendFeedback(), "comments sent")
                    view?.showCommentsSent()
                }, Consumer {
                    // An EmptyCommentsException becomes an inline field error, a MailException
                    // offers the website instead, and any other failure is only logged with
                    // nothing shown.
                    when (it) {
                        is EmptyCommentsException -> view?.showEmptyCommentsError()
                        is MailException -> view?.showVisitWebsite()
                        else -> Timber.e(it, "Error sending comments")
                    }
                })
                .addTo(disposables)
    }

    override fun onVisitWebsiteClick() {
        view?.showVisitWebsite()
    }

    override fun onVisitWebsiteSelected() {
        sendEvent(analyticsProvider.sendBugReport(), "support website opened")
        view?.openWebsite(supportUrl)
    }
    // endregion

    // region Private Methods
    private fun sendEvent(event: io.reactivex.Completable, name: String) {
        // Events are fire-and-forget: success does nothing and failure is only logged with the
        // name, e.g. "Error sending comments sent event".
        event.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {

                }, Consumer {
                    Timber.e(it, "Error sending %s event", name)
                })
                .addTo(disposables)
    }
    // endregion
}
