package app.http.auth

import com.cyvano.http.api.CalendarUtils
import java.util.Calendar

// True when the given time in epoch seconds lies more than 72 hours ahead of now
fun isBeyond72Hours(seconds: Long): Boolean {
    val now: Calendar = Calendar.getInstance()
    // Seconds become milliseconds, e.g. 1,000 s is 1,000,000 ms.
    val tokenExpirationTime: Calendar = CalendarUtils.fromMillis(seconds * 1000L)
    now.add(Calendar.HOUR_OF_DAY, 72)
    // Strictly after: exactly 72 hours ahead returns false.
    return tokenExpirationTime.after(now)
}
