/*
 * Diffs oldList against newList through ListDiffCallback, with compare judging contents, and
 * dispatches the resulting insert, remove, move and change notifications to this adapter.
 */
package com.solrenex.ipvanisi.util

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

fun <T> RecyclerView.Adapter<*>.autoNotify(
        oldList: List<T>,
        newList: List<T>,
        compare: (T, T) -> Boolean
) {
    val diff = ListDiffCallback(oldList, newList, compare)
    val diffResult = DiffUtil.calculateDiff(diff)
    diffResult.dispatchUpdatesTo(this)
}
