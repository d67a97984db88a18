/*
 * Commands the presenter issues to the support menu screen: open a chat, list departments, or move
 * to another support section.
 */
package com.vallazo.presentation.feature.menu

import app.presenter.ViewMarker

interface MainMenuView : ViewMarker {

    fun openChat(userEmail: String, department: String, chatTags: List<String>)
    fun showDepartments(departmentsToShow: List<String>)
    fun showMyTickets()
    fun showKnowledgeBase()
    fun showContactUs()
}
