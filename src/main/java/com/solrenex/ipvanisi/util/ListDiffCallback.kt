/*
 * DiffUtil callback over two lists: items count as the same by equals, and compare decides whether
 * a matched pair's contents changed.
 */
package com.solrenex.ipvanisi.util

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback<T> internal constructor(val oldList: List<T>, val newList: List<T>, val compare: (T, T) -> Boolean) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    /**
     * DiffUtil asks this only for pairs already matched by equals, so compare returning false
     * yields a change notification at that position.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return compare(oldList[oldItemPosition], newList[newItemPosition])
    }
}
