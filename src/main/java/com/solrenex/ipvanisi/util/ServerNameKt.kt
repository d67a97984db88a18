/*
 * Returns the text before the first dot, so "node1.example" gives "node1".
 */
package com.solrenex.ipvanisi.util

fun String.simpleServer(): String {
    return this.split(".")[0]
}
