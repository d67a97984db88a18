package com.solrenex.ipvanisi.util;

import java.util.Locale;

public final class ByteCountFormat {

    private static final double logOf1000 = Math.log(1000);

    /**
     * Formats a number of bytes, using SI prefixes, e.g.:
     *
     *  1 b
     *  999 b
     *  1.5 kb
     *  12.5 Mb
     *
     * @param count number of bytes
     * @return     formatted string
     */
    public static String formatByteCount(long count) {

        if (count < 1000) {
            return count + " b";
        }

        double dblCount = count;

        int exp = (int)(Math.log(dblCount) / logOf1000);

        char prefix = "kMGTPE".charAt(exp-1);

        double value = dblCount / Math.pow(1000, exp);

        return String.format(Locale.ENGLISH, "%.1f %sb", value, prefix);
    }

}
