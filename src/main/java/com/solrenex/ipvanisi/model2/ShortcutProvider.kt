package com.solrenex.ipvanisi.model2

import app.shortcuts.ShortcutInfoCompat

/**
 * Interface to generate a dynamic shortcut.
 */
interface ShortcutProvider {
    /**
     * Each call builds a new ShortcutInfoCompat from the implementation's current resources.
     */
    fun createShortcut(): ShortcutInfoCompat
}
