/*
 * Wraps a platform ShortcutInfo so that equality and hashing depend on the shortcut id alone.
 */
package app.shortcuts

import android.content.pm.ShortcutInfo

class ShortcutInfoCompat(val shortcutInfo: ShortcutInfo) {
    val id: String
        get() = shortcutInfo.id

    override fun equals(other: Any?): Boolean {
        return if (other is ShortcutInfoCompat) id == other.id else false
    }

    override fun hashCode() = id.hashCode()
}
