/*
 * Actions the support menu screen sends to its presenter: four item taps and a department choice.
 */
package com.vallazo.presentation.feature.menu

import app.presenter.ViewPresenter

interface MainMenuPresenter : ViewPresenter<MainMenuView> {

    fun onContactUsClick()
    fun onStartChatClick()
    fun onKnowledgeBaseClick()
    fun onMyTicketsClick()
    fun selectDepartment(departmentSelection: String)

}
