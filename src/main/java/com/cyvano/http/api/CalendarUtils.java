/*
 * Converts epoch milliseconds into a Gregorian calendar in the default time zone and locale.
 */
package com.cyvano.http.api;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarUtils {

    public static Calendar fromMillis(long timestamp) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }
}
