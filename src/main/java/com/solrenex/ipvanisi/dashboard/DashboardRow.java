/*
 * Base of every dashboard row; getViewType picks the holder DashboardAdapter creates and binds.
 */
package com.solrenex.ipvanisi.dashboard;

public abstract class DashboardRow {
    abstract int getViewType();
}
