package app.tvguide.ui

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Local date and time of a refresh; "-" for one that never happened. */
object DateFormatter {
	fun format(instant: Instant?): String = instant?.let {
		DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(it)
	} ?: "-"
}
