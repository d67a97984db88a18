/*
 * Shows the contact-support form and passes each user action to its presenter. The presenter
 * answers through the ContactSupportView methods below: logs to preview, an empty-comments error,
 * a sent confirmation that closes the screen, or the offer to visit the website. The component
 * injection in onCreate sets supportNavigator, which showVisitWebsite needs.
 */
package com.vallazo.presentation.feature.contactSupport

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.contactsupport.SupportNavigator
import app.di.ComponentHolder
import app.support.resources.IdResources
import app.support.resources.LayoutResources
import app.support.resources.StringIds
import com.vallazo.presentation.owner.presenter.PresenterOwnerActivity
import javax.inject.Inject

class ContactSupportActivity : PresenterOwnerActivity<ContactSupportPresenter>(), ContactSupportView {

    /**
     * Set by ContactSupportMembersInjector.
     */
    @Inject
    lateinit var supportNavigator: SupportNavigator

    private lateinit var commentsEditText: EditText
    private lateinit var sendLogsCheckBox: CheckBox
    private lateinit var logsTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view lookups below need this content view to be set first.
        setContentView(LayoutResources.activity_contact_support)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Injection runs before any listener is set, so supportNavigator is ready by the time a
        // click can lead to showVisitWebsite.
        ComponentHolder.INSTANCE.getComponent(this).inject(this)

        commentsEditText = findViewById(IdResources.contact_support_comments)
        sendLogsCheckBox = findViewById(IdResources.contact_support_send_logs)
        logsTextView = findViewById(IdResources.contact_support_logs)
        // The logs are shown only while they would be sent.
        sendLogsCheckBox.setOnCheckedChangeListener { _, checked ->
            logsTextView.visibility = if (checked) View.VISIBLE else View.GONE
        }
        // The comment text and the checkbox state are read at click time, so the presenter gets
        // what is on screen when Send is pressed.
        findViewById<View>(IdResources.contact_support_send).setOnClickListener {
            presenter.onSendClick(commentsEditText.text.toString(), sendLogsCheckBox.isChecked)
        }
        findViewById<View>(IdResources.contact_support_visit_website).setOnClickListener {
            presenter.onVisitWebsiteClick()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow acts like back, but the value returned still comes from super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // region Public Methods
    override fun bindPresenter() {
        presenter.attachView(this)
    }
    // endregion

    // region View Implementation
    override fun showLogs(logs: String) {
        logsTextView.text = logs
    }

    override fun showEmptyCommentsError() {
        commentsEditText.error = getString(StringIds.support_label_empty_notes_error_message)
    }

    override fun showCommentsSent() {
        Toast.makeText(this, StringIds.support_toast_contact_support, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showVisitWebsite() {
        // The dialog's callback reports the choice to the presenter, which answers by calling
        // openWebsite.
        supportNavigator.showVisitWebsiteDialog {
            presenter.onVisitWebsiteSelected()
        }
    }

    override fun openWebsite(url: String) {
        try {
            // With no app able to view the URL, a toast says so and the activity stays open
            // instead of crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, StringIds.support_selection_error_label_no_browser_apps, Toast.LENGTH_LONG).show()
        }
    }
    // endregion
}
