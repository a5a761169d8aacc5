package app

import android.app.AlertDialog
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.tvguide.MainActivity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Idles the main looper until [done] holds, letting work on other threads finish. */
fun waitFor(done: () -> Boolean) {
	val end = System.nanoTime() + 10_000_000_000
	while (true) {
		shadowOf(Looper.getMainLooper()).idle()
		if (done()) return
		check(System.nanoTime() < end) { "timed out" }
		Thread.sleep(10)
	}
}

/** Starts [block] on the main thread and runs it until it waits, e.g. on a dialog. */
fun <T> start(block: suspend () -> T): Deferred<T> = MainScope().async { block() }.also { shadowOf(Looper.getMainLooper()).idle() }

fun <T> Deferred<T>.finish(): T = waitFor { isCompleted }.let { runBlocking { await() } }

fun <T> runMain(block: suspend () -> T): T = start(block).finish()

fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

fun clickDialog(button: Int) {
	dialog().getButton(button).performClick()
	shadowOf(Looper.getMainLooper()).idle()
}

fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The entries the activity shows, top to bottom. */
fun MainActivity.entries(): List<TextView> {
	val list = (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
	return (0 until list.childCount).map { list.getChildAt(it) as TextView }
}

fun MainActivity.texts() = entries().map { it.text.toString() }

/** Taps the first shown entry that starts with [text]. */
fun MainActivity.tap(text: String) {
	entries().first { it.text.startsWith(text) }.performClick()
	shadowOf(Looper.getMainLooper()).idle()
}
