/*
 * Declares the navigation actions a support screen can request: chat, support and help screens,
 * selection dialogs, and closing.
 */
package app.contactsupport

interface SupportNavigator {

    fun openZopimChat(userEmail: String, department: String, chatTags: List<String>)
    fun openContactSupport()
    fun openHelpCenter()
    fun showVisitWebsiteDialog(onVisitWebsiteSelected: () -> Unit)
    fun showDepartmentDialog(departmentsToShow: List<String>, onDepartmentSelected: (String) -> Unit)
    fun close()

}
