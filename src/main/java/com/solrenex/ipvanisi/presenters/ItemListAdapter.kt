/*
 * A Leanback ObjectAdapter backed by a list, plus a hash-code-to-position index that lets
 * replaceItems swap in updated items by matching hash. Every add or insert rebuilds the index
 * before notifying observers of the change.
 */
package com.solrenex.ipvanisi.presenters

import android.util.SparseIntArray
import androidx.leanback.widget.ObjectAdapter

class ItemListAdapter : ObjectAdapter() {

    private val items = ArrayList<Any>()
    // Maps an item's hash code to its position in items
    private val positionsByHash = SparseIntArray()

    override fun get(position: Int): Any {
        return items[position]
    }

    override fun size(): Int {
        return items.size
    }

    fun addItems(itemList: List<Any>) {
        val startPosition = items.size
        items.addAll(itemList)
        // Reindexes all items, not just the new ones; when two items share a hash, the later
        // position wins.
        items.forEachIndexed { index, any -> positionsByHash.put(any.hashCode(), index)  }
        notifyItemRangeInserted(startPosition, itemList.size)
    }

    fun clearItems() {
        val itemCount = items.size
        if (itemCount > 0) {
            items.clear()
            notifyItemRangeRemoved(0, itemCount)
            positionsByHash.clear()
        }
    }

    fun insertItem(position: Int, item: Any) {
        items.add(position, item)
        // A full reindex is needed because inserting shifts later items: inserting C at 0 into [A,
        // B] moves A to 1 and B to 2.
        items.forEachIndexed { index, any -> positionsByHash.put(any.hashCode(), index)  }
        notifyItemRangeInserted(position, 1)
    }

    // Replaces each stored item that has the same hash code as a given one
    fun replaceItems(itemList: List<Any>) {
        itemList.forEach {
            val newHash = it.hashCode()
            val itemPosition = positionsByHash.get(newHash, -1)
            // Items whose hash is not in the index are skipped.
            if (itemPosition < 0) return@forEach
            items[itemPosition] = it
            notifyItemRangeChanged(itemPosition, 1)
        }
    }
}
