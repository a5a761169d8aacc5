package time

import java.time.ZoneId
import java.time.format.DateTimeFormatter

object TimeFormats {
    /** Local "HH:mm" of an Instant. */
    val clock: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
}
