/*
 * Tests the EPG source page that SettingsItemsProvider builds from a source state, the DI-bound
 * SourceRepository and EpgSyncService, and error and deleting states, plus the DeleteSourceAction
 * confirmation flow. Items are found by key under EpgPage and rebuilt on each page() call, so
 * state changes show in the next lookup. Edits and syncs go through the repository; failed edits
 * land in errorState, while a failed sync throws out of the click.
 */
package app

import android.content.DialogInterface
import androidx.compose.runtime.mutableStateOf
import app.epg.model.EpgSource
import app.epg.settings.DeleteSourceAction
import app.epg.settings.SettingsItemsProvider
import app.epg.settings.SettingsStore
import app.epg.sync.EpgSyncService
import app.tvguide.data.SourceRepository
import app.tvguide.di.AppDi
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.DurationNavItem
import app.tvguide.ui.items.LoadingDecoration
import app.tvguide.ui.items.NavSection
import app.tvguide.ui.items.NoDecoration
import app.tvguide.ui.items.ValueNavItem
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@RunWith(RobolectricTestRunner::class)
class SourcePageTest {
	private val activity = launch()
	/**
	 * Resolved lazily from the app DI, so these are the instances the launched activity uses.
	 */
	private val repository: SourceRepository by AppDi.current().di.instance()
	private val syncService: EpgSyncService by AppDi.current().di.instance()
	/**
	 * Each test starts with one stored source named Guide.
	 */
	private val source = repository.add("Guide", URI("file:///guide.xml"))
	private val sourceState = mutableStateOf<EpgSource?>(source)
	private val errorState = mutableStateOf<Throwable?>(null)
	private val deletingState = mutableStateOf(false)
	/**
	 * Counts calls to the on-deleted callback of both the page and the delete action.
	 */
	private var deleted = 0
	private val page = SettingsItemsProvider(
		activity, sourceState, repository, errorState, deletingState, syncService, syncService.syncing, DialogHelper(activity),
	) { deleted++ }

	private fun item(key: String) = page().flatMap(NavSection::items).first { it.key == "EpgPage.$key" }

	/**
	 * A fresh repository reads from storage, so this checks what was persisted.
	 */
	private fun stored() = SourceRepository(activity).sources.value.first()

	@Test
	fun pageShowsTheSource() {
		assertEquals(
			listOf("Guide", "file:///guide.xml", 1.days, 7.days, 0.hours),
			listOf("Info.name", "Info.url").map { (item(it) as ValueNavItem).value } +
				listOf("Info.refreshInterval", "Info.history", "Info.timeshift").map { (item(it) as DurationNavItem).value },
		)
		val sync = item("Actions.refresh") as ActionNavItem
		// When idle, refresh has no subtitle or decoration and is enabled.
		assertEquals(listOf(null, NoDecoration, true), listOf(sync.subtitle, sync.action, sync.enabled))
		syncService.syncing.value = true
		deletingState.value = true
		sourceState.value = null
		val syncing = item("Actions.refresh") as ActionNavItem
		val delete = item("Actions.delete") as ActionNavItem
		// While syncing, refresh shows loading and is disabled; while deleting, delete shows
		// loading and stays destructive.
		assertEquals(listOf(LoadingDecoration, false, LoadingDecoration, true), listOf(syncing.action, syncing.enabled, delete.action, delete.destructive))
		// With no source, the name shows as empty.
		assertEquals("", (item("Info.name") as ValueNavItem).value)
	}

	@Test
	fun editsAreSavedAndFailuresReported() {
		runMain { (item("Info.name") as ValueNavItem).action("Renamed") }
		assertEquals("Renamed", stored().name)
		// An invalid URL is reported, and the stored URL keeps its old value.
		runMain { (item("Info.url") as ValueNavItem).action("not a url") }
		assertNotNull(errorState.value)
		assertEquals(URI("file:///guide.xml"), stored().url)
		errorState.value = null
		repository.delete(source)
		// Editing a source that was deleted reports an error.
		runMain { (item("Info.name") as ValueNavItem).action("Gone") }
		assertNotNull(errorState.value)
	}

	@Test
	fun syncDownloadsWithTheUserAgent() {
		SettingsStore(activity).userAgent = "Agent/3"
		val seen = mutableListOf<Any?>()
		// A local server on a free port records the User-Agent and whether syncing is on while the
		// request runs.
		val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
			createContext("/epg.xml") { exchange ->
				seen += exchange.requestHeaders.getFirst("User-Agent")
				seen += syncService.syncing.value
				// A length of 5 matches the five bytes of "<tv/>".
				exchange.sendResponseHeaders(200, 5)
				exchange.responseBody.use { it.write("<tv/>".toByteArray()) }
			}
			start()
		}
		try {
			sourceState.value = repository.add("Local", URI("http://127.0.0.1:${server.address.port}/epg.xml"))
			runMain { (item("Actions.refresh") as ActionNavItem).click() }
		} finally {
			// The server stops even if the sync throws.
			server.stop(0)
		}
		assertEquals(listOf<Any?>("Agent/3", true), seen)
		assertEquals(false, syncService.syncing.value)
		// The download is saved as epg-<id>.xml in the files folder.
		assertEquals("<tv/>", File(activity.filesDir, "epg-${sourceState.value!!.id}.xml").readText())
		assertNotNull(repository.sources.value.last().lastRefresh)
		sourceState.value = source
		// Syncing the original source, whose file does not exist, throws and leaves its last
		// refresh null.
		val failure = runCatching { runMain { (item("Actions.refresh") as ActionNavItem).click() } }
		assertTrue(failure.isFailure)
		assertNull(stored().lastRefresh)
	}

	private fun delete(answer: (android.app.AlertDialog) -> Unit) {
		// Runs the action until it waits on the confirmation dialog, answers it, then requires
		// deleting to be false again whatever the answer.
		val action = DeleteSourceAction(activity, DialogHelper(activity), repository, sourceState, deletingState, errorState) { deleted++ }
		val job = start { action() }
		assertEquals("Delete source", org.robolectric.Shadows.shadowOf(dialog()).title)
		answer(dialog())
		job.finish()
		assertEquals(false, deletingState.value)
	}

	@Test
	fun deleteAsksFirst() {
		delete { clickDialog(DialogInterface.BUTTON_NEGATIVE) }
		delete { it.dismiss() }
		// Cancel and dismiss both keep the source and skip the callback.
		assertEquals(1 to 0, repository.sources.value.size to deleted)
		delete { clickDialog(DialogInterface.BUTTON_POSITIVE) }
		assertEquals(0 to 1, repository.sources.value.size to deleted)
		// Deleting a source that is already gone reports an error and does not call back.
		delete { clickDialog(DialogInterface.BUTTON_POSITIVE) }
		assertEquals(1, deleted)
		assertNotNull(errorState.value)
	}
}
