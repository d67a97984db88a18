/*
 * Carries out the support navigation actions on one AppCompatActivity, which every method uses as
 * the launch context or the fragment host. The chat path stores the user's email as visitor info,
 * builds a pre-chat form and a session config carrying the department and tags, then starts the
 * chat screen with that config. The help center and the article screens opened from it are shown
 * with their contact-us and conversations buttons hidden. Each dialog method creates a fresh
 * dialog, sets the caller's callback on it and shows it under the dialog's tag. close does
 * nothing.
 */
package app.contactsupport

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.vallazo.presentation.feature.contactSupport.ContactSupportActivity
import com.vallazo.presentation.feature.contactSupport.dialog.ContactSupportDialog
import com.vallazo.presentation.feature.menu.dialog.SelectDepartmentDialog
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.model.VisitorInfo
import com.zopim.android.sdk.prechat.PreChatForm
import com.zopim.android.sdk.prechat.ZopimChatActivity
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity

class ZopimSupportNavigator(private val activity: AppCompatActivity): SupportNavigator {
    override fun openZopimChat(userEmail: String, department: String, chatTags: List<String>) {
        // Visitor info is set globally on ZopimChat, not on the session config, and is set before
        // the chat activity is started.
        ZopimChat.setVisitorInfo(
            VisitorInfo.Builder()
                .email(userEmail)
                .build()
        );

        val form = PreChatForm.Builder()
            .name(PreChatForm.Field.REQUIRED_EDITABLE)
            .email(PreChatForm.Field.REQUIRED_EDITABLE)
            .phoneNumber(PreChatForm.Field.NOT_REQUIRED)
            .department(PreChatForm.Field.REQUIRED)
            .message(PreChatForm.Field.REQUIRED)
            .build();

        val config = ZopimChat.SessionConfig()
            .preChatForm(form)
            .department(department)
            .tags(*chatTags.toTypedArray())

        ZopimChatActivity.startActivity(activity, config);
    }

    override fun openContactSupport() {
        val intent = Intent(activity, ContactSupportActivity::class.java)
        activity.startActivity(intent)
    }

    override fun openHelpCenter() {
        val helpCenterActivity = HelpCenterActivity.builder()
        helpCenterActivity.withContactUsButtonVisible(false)
        // This config covers article screens opened from the help center and is passed to show
        // below.
        val config = ViewArticleActivity.builder()
            .withContactUsButtonVisible(false)
            .config()

        helpCenterActivity
            .withShowConversationsMenuButton(false)
            .show(activity, config)
    }

    override fun showVisitWebsiteDialog(onVisitWebsiteSelected: () -> Unit) {
        ContactSupportDialog()
            .apply {
                onPositiveClick = onVisitWebsiteSelected
            }
            .show(activity.supportFragmentManager, ContactSupportDialog.getTag())
    }

    override fun showDepartmentDialog(departmentsToShow: List<String>, onDepartmentSelected: (String) -> Unit) {
        SelectDepartmentDialog()
            .apply {
                departments = departmentsToShow
                this.onDepartmentSelected = onDepartmentSelected
            }
            .show(activity.supportFragmentManager, SelectDepartmentDialog.tag)
    }

    /**
     * Does nothing, so the activity stays open.
     */
    override fun close() {
    }
}
