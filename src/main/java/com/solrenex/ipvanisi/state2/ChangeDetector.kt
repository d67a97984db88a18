package com.solrenex.ipvanisi.state2

/**
 * Keeps the hash codes of tracked getters so it can later tell whether any of their values
 * changed since the last snapshot.
 */
class ChangeDetector : Snapshottable {

    /**
     * Getters are map keys, so a change is seen only if its hash code changes too.
     */
    private var snapshots: MutableMap<() -> Any, Int> = mutableMapOf()
    private var changed = false

    /**
     * Go through all of the snapshots and update the latest hashcode on each one
     */
    fun takeSnapshot() {
        changed = false
        snapshots.forEach { snapshots[it.key] = it.key.invoke().hashCode() }
    }

    /**
     * Goes through all the snapshots and checks to see if one of the hashcode values have changed
     */
    fun hasChanged(): Boolean {
        // Snapshots are not updated here, so this keeps returning true until takeSnapshot runs.
        // With nothing tracked it returns false.
        changed = false

        // any stops at the first changed getter, so later getters are not invoked.
        snapshots.any {
            val changed = it.key.invoke().hashCode() != it.value
            if (changed) {
                this.changed = true
            }
            changed
        }

        return changed
    }

    fun track(getter: () -> Any) {
        // A getter already tracked keeps its older snapshot rather than being re-read.
        if (!snapshots.containsKey(getter)) {
            snapshots[getter] = getter.invoke().hashCode()
        }
    }

}
