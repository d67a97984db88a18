/*
 * Enables or disables shortcuts as a group and registers providers of new shortcuts.
 */
package com.solrenex.ipvanisi.preferences

import com.solrenex.ipvanisi.model2.ShortcutProvider

interface ShortcutController {

    fun updateShortcuts(enabled: Boolean)
    fun registerShortcut(shortcut: ShortcutProvider)
}
