package com.solrenex.ipvanisi.preferences

import android.annotation.SuppressLint
import app.shortcuts.ShortcutCompat
import app.shortcuts.ShortcutInfoCompat
import com.solrenex.ipvanisi.model2.ShortcutProvider

class ShortcutManager2(private val shortcutHelper: ShortcutCompat) : ShortcutController {

    /**
     * Keeps registration order and does not add an equal shortcut twice. Nothing removes entries,
     * so every update reapplies all of them.
     */
    private val shortcuts = LinkedHashSet<ShortcutInfoCompat>()

    @SuppressLint("NewApi")
    override fun updateShortcuts(enabled: Boolean) {

        // Unsupported devices return here before any shortcut call is made.
        if (!shortcutHelper.isSupported) {
            k.a.b_2.a("Ignoring request to update shortcuts for unsupported device.")
            return
        }

        j.h_2.c(enabled)
                .b {
                    // Disable any existing shortcuts if disabled.
                    if (!it) {
                        disableShortcuts()
                    }
                }
                .b { it }
                .b {
                    reapplyShortcuts()
                }
                // Emit each current dynamic shortcut
                .c { j.h_2.a(shortcutHelper.dynamicShortcuts) }
                .b(j.a.b.a_2.a())
                .a(
                        { shortcut ->
                            k.a.b_2.a("Updated shortcut %s", shortcut.id)
                        },
                        { error ->
                            k.a.b_2.b(error, "Failed to update shortcut.")
                        }
                )
    }

    /**
     * Adds every registered shortcut as dynamic, then enables the ids of all dynamic shortcuts
     * present, including ones added earlier.
     */
    fun reapplyShortcuts() {
        j.h_2
            .c(shortcuts) // Parse saved (dynamic also but not yet dynamic) shortcuts
            .e { it.toList() } // Map to List as addDynamicShortcuts requires a list parameter
            // Convert to dynamic shortcuts
            .b {
                k.a.b_2.a("Adding %s dynamic shortcut(s).", it.size)
                // Adding must happen before the fetch below, or new shortcuts would be missing
                // from the enabled list.
                shortcutHelper.addDynamicShortcuts(it)
            }
            // Now fetch the dynamic shortcuts
            .c { j.h_2.c(shortcutHelper.dynamicShortcuts) }
            // Now that they are put they are ready to be enabled.
            .a(
                    {
                        k.a.b_2.a("Enabling %s dynamic shortcut(s).", it.size)
                        shortcutHelper.enableShortcuts(it.map { it.id })
                    },
                    { error -> k.a.b_2.b(error, "Failed to enabled dynamic shortcuts.") }
            )
    }

    /**
     * Disables every current dynamic shortcut by id; the registered set is left intact for later
     * reapplying.
     */
    fun disableShortcuts() {
        j.h_2
            .a(shortcutHelper.dynamicShortcuts)
            .e { it.id }
            .k()
            .a(
                    { list ->
                        k.a.b_2.a("Disabling %s dynamic shortcut(s).", list.size)
                        shortcutHelper.disableShortcuts(list)
                    },
                    { k.a.b_2.b(it, "Failed to disable dynamic shortcuts.") }
            )
    }

    override fun registerShortcut(shortcut: ShortcutProvider) {
        // Unsupported devices never record shortcuts, so later updates have nothing to add.
        if (!shortcutHelper.isSupported) {
            k.a.b_2.a("Ignoring request to register shortcut for unsupported device.")
            return
        }
        j.h_2.c(shortcut)
            .e { it.createShortcutInfoCompat() }
                .b(j.a.b.a_2.a())
                .a(
                        { shortcut ->
                            k.a.b_2.a("Registering shortcut %s", shortcut.id)
                            shortcuts.add(shortcut)
                        },
                        { error -> k.a.b_2.b(error, "Failed to register shortcut.") }
                )

    }
}
