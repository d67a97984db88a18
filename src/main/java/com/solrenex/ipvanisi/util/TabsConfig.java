/*
 * Loads tab labels from a string array and tab resource ids from a typed array, requiring both to
 * have the same length. Ids that cannot be resolved become -1.
 */
package com.solrenex.ipvanisi.util;

import android.content.Context;
import android.content.res.TypedArray;

public class TabsConfig {
    private final String[] labels;

    private final int[] tabIds;

    private final int count;

    public TabsConfig(Context context, int labelsResId, int iconsResId) {

        labels = context.getResources().getStringArray(labelsResId);

        TypedArray ids = context.getResources().obtainTypedArray(iconsResId);
        tabIds = new int[ids.length()];
        for (int i = 0; i < tabIds.length; i++) {
            tabIds[i] = ids.getResourceId(i, -1);
        }
        // The TypedArray is recycled after its ids are copied out.
        ids.recycle();

        // A mismatch throws, so getLabel and getTabId share one valid index range.
        if (tabIds.length != labels.length) {
            throw new IllegalArgumentException("Tabs and ids are inconsistent in length.");
        }

        count = labels.length;
    }

    public int getCount() {
        return count;
    }

    public String getLabel(int i) {
        // An index outside 0 to count-1 throws ArrayIndexOutOfBoundsException.
        return labels[i];
    }

    public int getTabId(int i) {
        return tabIds[i];
    }
}
