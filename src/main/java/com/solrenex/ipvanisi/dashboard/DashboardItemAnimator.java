/*
 * Turns off change animations, so a rebind from notifyItemChanged updates the row in place.
 */
package com.solrenex.ipvanisi.dashboard;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class DashboardItemAnimator extends DefaultItemAnimator {

    public DashboardItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
