/*
 * Collects shortcuts built by registered providers into an ordered set and publishes or withdraws
 * them through the shortcut helper. registerShortcut only stores a shortcut. Nothing reaches the
 * helper until updateShortcuts(true) adds the whole set as dynamic shortcuts and enables every
 * dynamic shortcut, while updateShortcuts(false) disables all current dynamic ones. Both public
 * entry points return early when the helper reports no support.
 */
package com.solrenex.ipvanisi.preferences

import android.annotation.SuppressLint
import app.shortcuts.ShortcutCompat
import app.shortcuts.ShortcutInfoCompat
import com.solrenex.ipvanisi.model2.ShortcutProvider

class ShortcutManager2(private val shortcutHelper: ShortcutCompat) : ShortcutController {

    /**
     * Keeps registration order and skips equal duplicates; nothing removes entries, so a later
     * enable republishes every shortcut ever registered.
     */
    private val shortcuts = LinkedHashSet<ShortcutInfoCompat>()

    @SuppressLint("NewApi")
    override fun updateShortcuts(enabled: Boolean) {

        if (!shortcutHelper.isSupported) {
            timber.log.Timber.d("Ignoring request to update shortcuts for unsupported device.")
            return
        }

        // With false, the first step disables shortcuts and the filter then drops the value, so
        // nothing is reapplied or logged; with true, the set is reapplied and each resulting
        // dynamic shortcut is logged.
        rx.Observable.just(enabled)
                .doOnNext {
                    // Disable any existing shortcuts if disabled.
                    if (!it) {
                        disableShortcuts()
                    }
                }
                .filter { it }
                .doOnNext {
                    // Runs its own subscription, so its failures are logged there and do not reach
                    // this chain's error handler.
                    reapplyShortcuts()
                }
                // Emit each current dynamic shortcut
                .flatMap { rx.Observable.from(shortcutHelper.dynamicShortcuts) }
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { shortcut ->
                            timber.log.Timber.d("Updated shortcut %s", shortcut.id)
                        },
                        { error ->
                            timber.log.Timber.e(error, "Failed to update shortcut.")
                        }
                )
    }

    /**
     * Does not check isSupported itself, unlike the public entry points.
     */
    fun reapplyShortcuts() {
        rx.Observable
            .just(shortcuts) // Parse saved (dynamic also but not yet dynamic) shortcuts
            .map { it.toList() } // Map to List as addDynamicShortcuts requires a list parameter
            // Convert to dynamic shortcuts
            .doOnNext {
                timber.log.Timber.d("Adding %s dynamic shortcut(s).", it.size)
                shortcutHelper.addDynamicShortcuts(it)
            }
            // Now fetch the dynamic shortcuts
            .flatMap { rx.Observable.just(shortcutHelper.dynamicShortcuts) }
            // Now that they are put they are ready to be enabled.
            .subscribe(
                    {
                        timber.log.Timber.d("Enabling %s dynamic shortcut(s).", it.size)
                        // Enables every dynamic shortcut the helper reports, not only those taken
                        // from the set.
                        shortcutHelper.enableShortcuts(it.map { it.id })
                    },
                    { error -> timber.log.Timber.e(error, "Failed to enabled dynamic shortcuts.") }
            )
    }

    fun disableShortcuts() {
        rx.Observable
            .from(shortcutHelper.dynamicShortcuts)
            .map { it.id }
            .toList()
            .subscribe(
                    { list ->
                        timber.log.Timber.d("Disabling %s dynamic shortcut(s).", list.size)
                        // All ids go in one call, so three dynamic shortcuts give a single call
                        // with three ids, and with none the list is empty.
                        shortcutHelper.disableShortcuts(list)
                    },
                    { timber.log.Timber.e(it, "Failed to disable dynamic shortcuts.") }
            )
    }

    override fun registerShortcut(shortcut: ShortcutProvider) {
        if (!shortcutHelper.isSupported) {
            timber.log.Timber.d("Ignoring request to register shortcut for unsupported device.")
            return
        }
        rx.Observable.just(shortcut)
            .map { it.createShortcut() }
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { shortcut ->
                            timber.log.Timber.d("Registering shortcut %s", shortcut.id)
                            // If createShortcut throws, the error handler logs it and nothing is
                            // added.
                            shortcuts.add(shortcut)
                        },
                        { error -> timber.log.Timber.e(error, "Failed to register shortcut.") }
                )

    }
}
