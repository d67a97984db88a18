/*
 * Ignores every shortcut call: adding returns false, enabling and disabling do nothing, and the
 * dynamic list is empty.
 */
package app.shortcuts

class NoOpShortcutApi : ShortcutApi {
    override fun addDynamicShortcuts(shortcutInfoCompatList: List<ShortcutInfoCompat>) = false
    override fun enableShortcuts(shortcutIds: List<String>) {}
    override fun disableShortcuts(shortcutIds: List<String>) {}
    override val dynamicShortcuts: List<ShortcutInfoCompat>
        get() = emptyList()
}
