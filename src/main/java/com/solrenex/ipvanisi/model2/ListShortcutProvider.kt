/*
 * Builds the dynamic shortcut that opens the main activity on the server drawer item. It first
 * makes the intent, then wraps it in a platform ShortcutInfo with an icon, labels and a disabled
 * message, and returns that as ShortcutInfoCompat.
 */
package com.solrenex.ipvanisi.model2

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import app.shortcuts.ShortcutInfoCompat
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivityMain

/**
 * Generates a dynamic shortcut that will lead the user directly to the
 * server list.
 */
@TargetApi(25)
class ListShortcutProvider(private val context: Context) : ShortcutProvider {

    override fun createShortcut(): ShortcutInfoCompat {
        // setFlags replaces any flags createIntent already set, so only FLAG_ACTIVITY_CLEAR_TASK
        // remains on the intent.
        val intent = ActivityMain.createIntent(context, R.id.drawer_item_server).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The id comes from a string resource, so every call describes the same shortcut id.
        val shortcutInfo =
            ShortcutInfo.Builder(context, context.getString(R.string.server_shortcut_list_id))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_view_list))
                .setShortLabel(context.getString(R.string.server_shortcut_label_short))
                .setLongLabel(context.getString(R.string.server_shortcut_label_long))
                .setDisabledMessage(context.getString(R.string.server_shortcut_label_disabled))
                .setIntent(intent)
                .build()

        return ShortcutInfoCompat(shortcutInfo)
    }

}
