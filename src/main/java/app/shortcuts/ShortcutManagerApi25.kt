/*
 * Backs ShortcutApi with the platform ShortcutManager, unwrapping ShortcutInfoCompat on the way in
 * and wrapping each returned ShortcutInfo on the way out.
 */
package app.shortcuts

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.ShortcutManager

@TargetApi(25)
class ShortcutManagerApi25(context: Context) : ShortcutApi {
    /**
     * Looked up once at construction, so the class must only be built on API 25 or higher, as
     * ShortcutCompatImpl ensures.
     */
    private val shortcutManager: ShortcutManager = context.getSystemService(ShortcutManager::class.java)
    override fun enableShortcuts(shortcutIds: List<String>) {
        shortcutManager.enableShortcuts(shortcutIds)
    }

    override fun disableShortcuts(shortcutIds: List<String>) {
        shortcutManager.disableShortcuts(shortcutIds)
    }

    override fun addDynamicShortcuts(shortcutInfoCompatList: List<ShortcutInfoCompat>) =
            shortcutManager.addDynamicShortcuts(shortcutInfoCompatList.map { it.shortcutInfo })

    override val dynamicShortcuts: List<ShortcutInfoCompat>
        get() = shortcutManager.dynamicShortcuts.map { ShortcutInfoCompat(it) }
}
