/*
 * Drives the real activity end to end under Robolectric, reading its shown entries and dialogs
 * through the TestSupport helpers. Each test gets a fresh activity; taps and dialog clicks idle
 * the main looper, and waitFor polls where work finishes on other threads.
 */
package app

import android.content.DialogInterface
import android.widget.EditText
import androidx.compose.runtime.MutableState
import app.epg.settings.PremiumStatus
import app.tvguide.di.AppDi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.AppStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
	private val activity = launch()

	/**
	 * Waits until the latest dialog's message contains text, and fails after ten seconds.
	 */
	private fun alerted(text: String) = waitFor { shadowOf(dialog()).message?.contains(text) == true }

	@Test
	fun startsOnTheRootPage() {
		val titles = listOf("Home", "Playlists", "Epg sources", "History", "Interface options", "Other")
		assertEquals(titles, activity.texts().filter { it in titles })
		assertTrue("Sign in" in activity.texts().first { it.startsWith("My NexTv account") })
	}

	@Test
	fun addsASourceByUrlAndReturnsOnBack() {
		activity.tap("Add a source")
		(shadowOf(dialog()).view as EditText).setText("file:///missing/epg.xml")
		clickDialog(DialogInterface.BUTTON_POSITIVE)
		waitFor { activity.texts().first() == "Information" }
		assertTrue("Url\nfile:///missing/epg.xml" in activity.texts())
		activity.tap("Sync now")
		alerted("missing")
		@Suppress("DEPRECATION") activity.onBackPressed()
		// Back on the list, the source shows its URL and a dash because it was never refreshed.
		assertTrue("file:///missing/epg.xml\nLast refresh: -" in activity.texts())
	}

	@Test
	fun purchaseAnswersUnpaid() {
		activity.tap("NexTv+")
		activity.tap("NexTv+ monthly")
		alerted("not made")
		// The unpaid purchase leaves premium FREE and records nothing to restore.
		assertEquals(PremiumStatus.FREE, AppDi.current().di.direct.instance<MutableState<PremiumStatus>>().value)
		assertEquals(emptyList<String>(), AppDi.current().di.direct.instance<AppStore>().restore())
		// No entry is left ending in an ellipsis.
		assertTrue(activity.texts().none { it.endsWith("…") })
	}
}
