/*
 * Chooses a shortcut backend once, at construction, from the SDK level and forwards every call to
 * it. Below API 25 it uses the no-op backend, so calls do nothing.
 */
package app.shortcuts

import android.content.Context
import android.os.Build

class ShortcutCompatImpl(context: Context) : ShortcutCompat {
    private val api = if (Build.VERSION.SDK_INT >= 25) {
        ShortcutManagerApi25(context)
    } else {
        NoOpShortcutApi()
    }
    /**
     * Fixed at construction from the chosen backend, e.g. SDK 24 picks NoOpShortcutApi, so false.
     */
    override val isSupported: Boolean = api !is NoOpShortcutApi
    override val dynamicShortcuts get() = api.dynamicShortcuts
    override fun disableShortcuts(shortcutIds: List<String>) = api.disableShortcuts(shortcutIds)
    override fun addDynamicShortcuts(shortcutInfoCompatList: List<ShortcutInfoCompat>) =
            api.addDynamicShortcuts(shortcutInfoCompatList)

    override fun enableShortcuts(shortcutIds: List<String>) = api.enableShortcuts(shortcutIds)
}
