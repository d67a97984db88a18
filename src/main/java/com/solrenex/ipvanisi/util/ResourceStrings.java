/*
 * Returns the item at an index of a string-array resource, or an empty string when the index is
 * out of range.
 */
package com.solrenex.ipvanisi.util;

import android.content.Context;

public class ResourceStrings {

    public static String getArrayItem(final Context context, final int ndx, final int arrayId) {
        final String[] items = context.getResources().getStringArray(arrayId);
        // For example, index 3 of a three-item array gives "", as does -1.
        return ndx >= 0 && ndx < items.length ? items[ndx] : "";
    }

}
