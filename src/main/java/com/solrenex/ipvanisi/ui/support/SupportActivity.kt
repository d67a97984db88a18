/*
 * Hosts the contact-support screen: the presenter drives it through the SupportView methods, while
 * the activity binds widgets and turns menu and checkbox events into presenter calls. render must
 * run before any other view method, since it assigns the lateinit widgets they use. Sending opens
 * an email app with the presenter's MailTo; if none exists, the presenter falls back to an in-app
 * support page, and a failure there ends in a toast.
 */
package com.solrenex.ipvanisi.ui.support

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.cyvano.android.mvp.MvpActivity
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.google.android.material.textfield.TextInputLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.injection2.SupportItemInjector
import com.solrenex.ipvanisi.model.MailTo
import com.solrenex.ipvanisi.tv.activity.ActivityWebviewTv

@PresenterInjector(SupportItemInjector::class)
@WithLayout(R.layout.activity_support)
class SupportActivity : MvpActivity<SupportView, SupportPresenter>(),
        SupportView {

    private lateinit var userNotesEditText: EditText
    private lateinit var userNotesTextInputLayout: TextInputLayout
    internal lateinit var includeLogsCheckbox: CheckBox
    private lateinit var diagnosisTextView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Holds the checkbox click subscription, which uses RxJava 1 unlike the presenter's RxJava 2
     * streams; cleared in onDestroy.
     */
    private val disposables = rx.subscriptions.CompositeSubscription()

    /**
     * Called by the presenter from setViewState before it touches the progress or diagnosis views.
     */
    override fun render() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        userNotesEditText = findViewById(R.id.editTextUserNotes)
        userNotesTextInputLayout = findViewById(R.id.supportUserNotesTextInputLayout)
        includeLogsCheckbox = findViewById(R.id.checkBoxIncludeDiagnostics)
        diagnosisTextView = findViewById(R.id.textViewDiagnosticInformation)
        progressBar = findViewById(R.id.loadingProgress)
        // A CheckBox toggles before its click listener runs, so each click reports the new state
        // and keeps the presenter's include flag in step with the box.
        disposables.add(com.jakewharton.rxbinding.view.RxView.clicks(includeLogsCheckbox)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(IncludeLogsConsumer(this)))
    }

    override fun openSupportWebsite() {
        // Any failure to start the web view activity falls back to initView, which only shows the
        // email-not-supported toast.
        try {
            val intent = Intent(this,ActivityWebviewTv::class.java)
            intent.putExtra("EXTRA_URL","https://support.vpnclient.example")
            startActivity(intent)
        } catch (e: Exception) {
            presenter?.initView()
        }
    }

    override fun sendEmail(mailto: MailTo) {
        try {
            // SENDTO with a mailto URI limits the choice to email apps; with none installed,
            // startActivity throws and the presenter tries the website instead.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:"+mailto.emailTo)
            with(intent) {
                putExtra(Intent.EXTRA_TEXT, mailto.body)
                putExtra(Intent.EXTRA_SUBJECT, mailto.subject)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            presenter?.onEmailFailed()
        }
    }

    override fun showEmailNotSupported() {
        Toast.makeText(this, R.string.support_label_email_not_supported_message, Toast.LENGTH_LONG).show()
    }

    /**
     * Read by the presenter on send; empty text blocks sending.
     */
    override fun getUserNotes(): String {
        return userNotesEditText.text.toString()
    }

    override fun showDiagnosis(diagnosis: String) {
        diagnosisTextView.text = diagnosis
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDiagnosisVisible(visible: Boolean) {
        diagnosisTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_support, menu)
        return true
    }

    /**
     * Clears the click subscription so the checkbox no longer calls into the presenter after
     * destruction.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Home acts as back, and the send item asks the presenter to validate the notes and email
     * them; the super result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menuSend -> presenter?.onSendClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * true shows the empty-notes message under the input, false clears it.
     */
    override fun setUserNotesError(error: Boolean) {
        userNotesTextInputLayout.error = if (error) getString(R.string.support_label_empty_notes_error_message) else null
    }
}
