/*
 * Drives the support screen: when its view state is set, it loads the username and logs together
 * on the IO scheduler, merges them into a diagnosis text, and hands that to the view. Sending
 * requires non-empty notes and appends the diagnosis to the email body unless the user unticked
 * it. If no email app is available, it falls back to the support website.
 */
package com.solrenex.ipvanisi.ui.support

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.model.MailTo
import com.solrenex.ipvanisi.model.SystemInformation
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import com.solrenex.ipvanisi.settings.VpnController
import com.solrenex.ipvanisi.util.LocalLogSource
import io.reactivex.Single

/**
 * Presenter for contact support activity
 */
@WithView(SupportView ::class) class SupportPresenter(private val supportMailTo: MailTo,
                                                      internal val diagnosisMessagePattern: String,
                                                      private val logBack: LocalLogSource,
                                                      internal val systemInformation: SystemInformation,
                                                      internal val settingsManager: VpnController,
                                                      private val credentialsRepository: CredentialRepository) : BasePresenter<SupportView>(), SupportPresenterContract {
    /**
     * Holds the diagnosis load; cleared by resetView.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Empty until the diagnosis load succeeds, so an earlier send attaches nothing after the
     * notes.
     */
    internal var diagnosis: String = ""
    /**
     * Starts true; updated on each checkbox click.
     */
    private var includeDiagnostics = true

    // Gives the stream consumers of this package access to the view
    internal val supportView: SupportView
        get() = view

    fun initView() {
        view.showEmailNotSupported()
    }

    fun onEmailFailed() {
        view.showEmailNotSupported()
        view.openSupportWebsite()
    }

    /**
     * Notes "Hi" with diagnosis "D" give the body "Hi", a blank line, then "D"; the error flag is
     * set or cleared on every call.
     */
    fun onSendClicked() {
        val notes = view.getUserNotes()
        view.setUserNotesError(notes.isEmpty())
        if (notes.isNotEmpty()) {
            val diagnosisMessage = if (includeDiagnostics) diagnosis else ""
            supportMailTo.body = "$notes\n\n$diagnosisMessage"
            view.sendEmail(supportMailTo)
        }
    }

    override fun resetView() {
        super.resetView()
        disposables.clear()
    }

    override fun setViewState(stateBundle: ViewState) {
        // render comes first because it binds the widgets that the next calls use.
        view.render()
        view.setProgressVisible(true)
        // zip waits for both sources, then DiagnosisMessageBuilder combines them, and the result
        // is observed on the main thread for the view. On error only a log entry is written, and
        // the progress bar stays visible.
        disposables.add(
                Single.zip(
                        loadUsername(),
                        logBack.readLogs(),
                        createDiagnosisMessageBuilder())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DiagnosisConsumer(this), LogErrorConsumer))
    }

    fun setIncludeDiagnostics(include: Boolean) {
        includeDiagnostics = include
        view.setDiagnosisVisible(include)
    }

    private fun loadUsername(): Single<String> {
        return credentialsRepository.getCredentials()
                .map(CredentialsUsernameMapper)
    }

    private fun createDiagnosisMessageBuilder(): io.reactivex.functions.BiFunction<String, String, String> {
        return DiagnosisMessageBuilder(this)
    }
}
