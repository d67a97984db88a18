/*
 * View contract, with a Context, for a screen that lists servers and server groups and connects to
 * them. A presenter pushes id lists, server, city, region and country names, dialogs and warnings,
 * and registers click listeners for footer, refresh, search, connect, disconnect and country; the
 * view reports whether it is connected and can start an activity for a result.
 */
package com.solrenex.ipvanisi.ui.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.cyvano.android.mvp.MvpView

interface SettingsView : MvpView, ViewContext {
    fun showLoading()

    /**
     * Receives both the previous and the current id lists rather than only the new one.
     */
    fun updateServers(oldList: MutableList<Long>, newList: MutableList<Long>)

    fun isConnected(): Boolean

    fun updateServerGroups(oldList: MutableList<Long>, newList: MutableList<Long>, favorites: MutableList<Long>)

    fun showConfirmDialog(onClickListener: DialogInterface.OnClickListener)

    fun showMessageDialog(title: String, message: String)

    fun showActionDialog(title: String, action: () -> Unit)

    /**
     * seconds sets the countdown length; action and complete arrive as separate callbacks.
     */
    fun showCountdownDialog(action: () -> Unit, complete: () -> Unit, seconds: Int)

    fun showRetryDialog(onClickListener: DialogInterface.OnClickListener)

    fun showWarning(title: String?, message: String?)

    fun showErrorMessage(message: Int)

    fun hideWarning()

    fun showServer(serverName: String)

    fun hideCountry()

    fun showEmpty()

    fun clearList()

    fun setFooterClickListener(footerClickListener: View.OnClickListener)

    fun setIconRes(iconRes: Int)

    fun hideFooter()

    fun setRefreshClickListener(refreshClickListener: View.OnClickListener)

    fun setSearchClickListener(searchClickListener: View.OnClickListener)

    fun setTitleRes(titleRes: Int)

    fun setConnectClickListener(connectClickListener: View.OnClickListener)

    fun showCity(cityName: String)

    fun showConnecting()

    fun setDisconnectClickListener(disconnectClickListener: View.OnClickListener)

    fun showCountry(countryName: String?)

    fun showRegion(regionName: String?)

    fun navigateBack()

    fun setFavorite(isFavorite: Boolean)

    fun setCountryClickListener(countryClickListener: View.OnClickListener)

    fun startActivityForResult(intent: Intent, requestCode: Int)

    override fun getContext(): Context
}
