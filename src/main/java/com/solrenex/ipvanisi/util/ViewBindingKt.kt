/*
 * Property delegates that look up a view by ID on the first read, in an Activity or in a
 * ViewHolder's itemView, and cache it through LazyView. A missing view, or one of the wrong type,
 * throws IllegalStateException naming the ID and the property.
 */
package com.solrenex.ipvanisi.util

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Standard view binding bridge
 */

fun <V : View> Activity.bindActivityView(id: Int): ReadOnlyProperty<Activity, V> =
    lazyView(id, activityViewLookup)

fun <V : View> RecyclerView.ViewHolder.bindViewHolderView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    lazyView(id, viewHolderViewLookup)

private val Activity.activityViewLookup: Activity.(Int) -> View?
    get() = { id -> findViewById(id) }

/**
 * The search covers only the holder's itemView, so the ID must belong to the row layout.
 */
private val RecyclerView.ViewHolder.viewHolderViewLookup: RecyclerView.ViewHolder.(Int) -> View?
    get() = { id -> itemView.findViewById(id) }

/**
 * Lazily initializes a view using [findView].
 */
private fun <T, V : View> lazyView(id: Int, findView: T.(Int) -> View?) =
    LazyView<T, V> { thisRef: T, property: KProperty<*> -> thisRef.findView(id) as? V ?: failBindView(id, property) }

/**
 * Returns Nothing, so the cast fallback in lazyView type-checks as V.
 */
fun failBindView(id: Int, property: KProperty<*>): Nothing = viewNotFound(id, property)

private fun viewNotFound(id: Int, property: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${property.name}' not found.")
