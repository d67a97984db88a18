/*
 * A ShortcutApi that also reports whether shortcuts are supported.
 */
package app.shortcuts

interface ShortcutCompat : ShortcutApi {
    val isSupported: Boolean
}
