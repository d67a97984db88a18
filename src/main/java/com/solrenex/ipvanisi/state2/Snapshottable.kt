package com.solrenex.ipvanisi.state2

/**
 * Marker for classes that detect changes by taking snapshots.
 *
 * @see ChangeDetector
 */
interface Snapshottable;
