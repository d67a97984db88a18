/*
 * Hosts the support menu. It shows a preference-list fragment, forwards each item tap to the
 * presenter, and carries out the presenter's view calls through the injected navigator. The
 * fragment is created or recovered in onCreate, and its click listeners are bound on every resume,
 * so the fragment's preferences must exist by then. A department choice reaches
 * presenter.selectDepartment in one of two ways: from the navigator's dialog callback, or from a
 * dialog restored with the activity.
 */
package com.vallazo.presentation.feature.menu

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.contactsupport.SupportNavigator
import app.di.ComponentHolder
import app.support.resources.IdResources
import app.support.resources.LayoutResources
import com.vallazo.presentation.feature.menu.dialog.SelectDepartmentDialog
import com.vallazo.presentation.owner.presenter.PresenterOwnerActivity
import javax.inject.Inject

class MainMenuActivity : PresenterOwnerActivity<MainMenuPresenter>(), MainMenuView {

    private var supportFragment: SupportPreferenceFragment? = null

    @Inject
    lateinit var featureNavigator: SupportNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutResources.activity_main_menu)

        setSupportActionBar(findViewById<Toolbar>(IdResources.toolbar_main_menu))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Injection runs before anything reads featureNavigator; reading that lateinit field
        // earlier would throw.
        ComponentHolder.INSTANCE.getComponent(this).inject(this)

        ensureSupportFragment()
    }

    override fun onDestroy() {
        // Drops the activity's reference to the fragment once the activity is being destroyed.
        supportFragment = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves as back. The superclass result is still returned, so this
                // branch does not itself report the tap as consumed.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reads the fragment's lateinit preference fields, which its onCreatePreferences sets;
        // binding before that would throw. Each resume replaces the listeners set on the previous
        // one.
        bindPreferenceListeners()
        // A department dialog restored with the activity reports to this activity's presenter.
        (supportFragmentManager.findFragmentByTag(SelectDepartmentDialog.tag) as? SelectDepartmentDialog)
            ?.onDepartmentSelected = { presenter.selectDepartment(it) }
    }

    // region Public Methods
    override fun bindPresenter() {
        presenter.attachView(this)
    }
    // endregion

    // region View Implementation
    override fun openChat(userEmail: String, department: String, chatTags: List<String>) {
        featureNavigator.openZopimChat(userEmail, department, chatTags)
    }

    override fun showDepartments(departmentsToShow: List<String>) {
        // The lambda receives the picked department and hands it to the presenter, which opens the
        // chat once the tags load.
        featureNavigator.showDepartmentDialog(departmentsToShow) {
            presenter.selectDepartment(it)
        }
    }

    override fun showMyTickets() {
        featureNavigator.close()
    }

    override fun showKnowledgeBase() {
        featureNavigator.openHelpCenter()
    }

    override fun showContactUs() {
        featureNavigator.openContactSupport()
    }
    // endregion

    // region Private Methods
    private fun ensureSupportFragment() {
        // After recreation the fragment manager restores the fragment under this tag. Reusing it
        // avoids adding a second copy. The literal must match the tag passed to replace below.
        val supportFragment =
            supportFragmentManager.findFragmentByTag("MAIN_MENU_FRAGMENT_TAG") as? SupportPreferenceFragment

        if (supportFragment == null) {
            this.supportFragment = SupportPreferenceFragment()
            // commit() is asynchronous, so the fragment is attached after this method returns, not
            // during it.
            supportFragmentManager.beginTransaction()
                .replace(IdResources.container, this.supportFragment!!, "MAIN_MENU_FRAGMENT_TAG")
                .commit()
        } else {
            this.supportFragment = supportFragment
        }
    }

    private fun bindPreferenceListeners() {
        supportFragment?.apply {
            knowledgeBasePreference.setOnPreferenceClickListener {
                presenter.onKnowledgeBaseClick()
                true
            }
            contactUsPreference.setOnPreferenceClickListener {
                presenter.onContactUsClick()
                true
            }
            myTicketsPreference.setOnPreferenceClickListener {
                presenter.onMyTicketsClick()
                true
            }
            startChatPreference.setOnPreferenceClickListener {
                presenter.onStartChatClick()
                true
            }
        }
    }
    // endregion
}
