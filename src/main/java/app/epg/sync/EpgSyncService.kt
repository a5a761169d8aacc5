/*
 * Downloads a source's guide from its URL with the configured User-Agent, overwriting epg-<id>.xml
 * in the app's files, then stamps lastRefresh through the repository. syncing stays true for the
 * whole call and is reset in finally, so a failed download still clears it. In that case the
 * exception reaches the caller and lastRefresh is left unchanged.
 */
package app.epg.sync

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.epg.model.EpgSource
import app.epg.settings.SettingsStore
import app.tvguide.data.SourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.time.Instant

/** Downloads a source's guide into the app's files and records when it was refreshed. */
class EpgSyncService(
	private val context: Context,
	private val repository: SourceRepository,
	private val preferences: SettingsStore,
) {
	/** True while a sync runs. */
	val syncing = mutableStateOf(false)

	suspend fun sync(source: EpgSource) {
		syncing.value = true
		try {
			withContext(Dispatchers.IO) {
				val connection = source.url.toURL().openConnection()
				connection.setRequestProperty("User-Agent", preferences.userAgent)
				connection.getInputStream().use { input ->
					File(context.filesDir, "epg-${source.id}.xml").outputStream().use { input.copyTo(it) }
				}
				repository.update(source.copy(lastRefresh = Instant.now()))
			}
		} finally {
			syncing.value = false
		}
	}
}
