package app.epg.model

import java.net.URI
import java.time.Instant
import kotlin.time.Duration

data class EpgSource(
	val id: Long,
	val name: String,
	val url: URI,
	val refreshInterval: Duration,
	val history: Duration,
	val timeshift: Duration,
	val lastRefresh: Instant?,
) {
	companion object {
		/** Reads a source's address; throws unless it is an absolute URL with a known protocol. */
		fun url(value: String): URI = URI(value).apply { toURL() }
	}
}
