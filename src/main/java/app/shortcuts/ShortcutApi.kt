/*
 * Contract for listing, adding, enabling and disabling shortcuts, the last two by id.
 */
package app.shortcuts

interface ShortcutApi {
    val dynamicShortcuts: List<ShortcutInfoCompat>
    fun addDynamicShortcuts(shortcutInfoCompatList: List<ShortcutInfoCompat>): Boolean
    fun enableShortcuts(shortcutIds: List<String>)
    fun disableShortcuts(shortcutIds: List<String>)
}
