/*
 * Declares an empty interface whose only member is an empty companion object.
 */
package com.solrenex.ipvanisi.preferences2

interface StoreHolder {

    companion object
}
