/*
 * Draws the home-screen VPN widget and wires up its taps. Every update or option change ends in
 * renderWidget. It rebuilds one RemoteViews from the SDK's connection state, the widget's width
 * and the user's chosen country, then pushes it to the manager. The power button sends
 * WidgetConnectReceiver a disconnect action when connected and a connect action otherwise, so the
 * same tap toggles the VPN. The country label opens the selection screen and the logo opens the
 * main activity.
 */
package com.solrenex.ipvanisi.widget

import android.annotation.TargetApi
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.SharedPreferences
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivityMain
import com.solrenex.ipvanisi.activity.ActivitySelection
import com.solrenex.ipvanisi.preferences2.StoreHolder
import com.solrenex.ipvanisi.vpn.VpnSettings
import javax.inject.Inject

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class WidgetBasic : AppWidgetProvider(), StoreHolder {

    @Inject lateinit var preferences: SharedPreferences
    @Inject lateinit var vpnSettings: VpnSettings

    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val state = IpvApplication.getVpnSdk().getConnectionState()
        // States 1 and 2 count as connected, the same rule the Quick Settings tile uses to mark
        // itself active.
        val connected = state == 1 || state == 2
        renderWidget(context, appWidgetManager, appWidgetId, connected)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Resizing can cross the small/large width threshold, so the widget is redrawn at its new
        // size.
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must happen before super.onReceive, which dispatches to onUpdate and
        // onAppWidgetOptionsChanged, whose rendering reads vpnSettings.
        IpvApplication.getAppComponent().inject(this)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun renderWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        isConnected: Boolean
    ) {
        // Narrow widgets show the small layout
        val small: Boolean = manager.getAppWidgetOptions(appWidgetId).getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) <= 72
        val widgetLayout = R.layout.widget_basic
        val view = RemoteViews(context.packageName, widgetLayout)

        // Both layouts live in one RemoteViews and the width picks which is shown; for example, a
        // minimum width of 72 dp shows the small one and 110 dp shows the large one.
        view.setViewVisibility(R.id.widget_basic_small, if (small) View.VISIBLE else View.GONE)
        view.setViewVisibility(R.id.widget_basic_large, if (small) View.GONE else View.VISIBLE)

        // The action is fixed when the widget is drawn, so a tap sends whatever the state was at
        // the last render.
        val action = if (isConnected) {
            WidgetConnectReceiver.ACTION_DISCONNECT
        } else {
            WidgetConnectReceiver.ACTION_CONNECT
        }

        val connectIntent = Intent(context, WidgetConnectReceiver::class.java)
        connectIntent.action = action
        connectIntent.putExtra("ConnectionTag", "ConnectionWidget")
        // Connect and disconnect differ in action, so each gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val connectPendingIntent = PendingIntent.getBroadcast(context, 0, connectIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.widget_basic_button_connect_small, connectPendingIntent)
        view.setOnClickPendingIntent(R.id.widget_basic_button_connect_large, connectPendingIntent)

        val selectionIntent = ActivitySelection.createIntent(context)
        selectionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val selectionPendingIntent = PendingIntent.getActivity(context, 0, selectionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.widget_basic_selected_country, selectionPendingIntent)

        val openAppIntent =  Intent(context, ActivityMain::class.java).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // Request code 0 is shared with the selection PendingIntent, but the different target
        // activity keeps the two separate.
        val mainPendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        view.setOnClickPendingIntent(R.id.widget_basic_image_view_logo, mainPendingIntent)

        val buttonName = if (isConnected) {
            context.getString(R.string.widget_basic_button_on)
        } else {
            context.getString(R.string.widget_basic_button_off)
        }
        val buttonBg = if (isConnected) {
            R.drawable.widget_basic_power_bg_pressed
        } else {
            R.drawable.widget_basic_power_bg_normal
        }
        view.setTextViewText(R.id.widget_basic_button_connect_small, buttonName)
        view.setTextViewText(R.id.widget_basic_button_connect_large, buttonName)
        // RemoteViews cannot call setBackgroundResource directly, so it is invoked by name through
        // setInt.
        view.setInt(R.id.widget_basic_button_connect_small, "setBackgroundResource", buttonBg)
        view.setInt(R.id.widget_basic_button_connect_large, "setBackgroundResource", buttonBg)

        val userSelected = vpnSettings.userSelectedCountryName
        view.setTextViewText(R.id.widget_basic_selected_country, userSelected)

        manager.updateAppWidget(appWidgetId, view)
    }
}
