package app.tvguide.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import app.tvguide.prompt.DialogResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Asks the user through AlertDialogs; each call returns once the dialog is answered or dismissed. */
class DialogHelper(private val context: Context) {
	suspend fun confirm(title: String, message: String): DialogResult =
		alert(title, message, context.getString(android.R.string.ok), context.getString(android.R.string.cancel))

	/** Shows no negative button when [negative] is blank. */
	suspend fun alert(title: String, message: String, positive: String, negative: String): DialogResult = show {
		setTitle(title).setMessage(message).setPositiveButton(positive) { _, _ -> it(DialogResult.Confirmed) }
		if (negative.isNotBlank()) setNegativeButton(negative) { _, _ -> it(DialogResult.Cancelled) }
	}

	/** The text entered, or null when the dialog is not confirmed. */
	suspend fun ask(title: String, value: String): String? {
		val input = EditText(context).apply { setText(value) }
		val result = show {
			setTitle(title).setView(input).setPositiveButton(android.R.string.ok) { _, _ -> it(DialogResult.Confirmed) }
				.setNegativeButton(android.R.string.cancel) { _, _ -> it(DialogResult.Cancelled) }
		}
		return if (result == DialogResult.Confirmed) input.text.toString() else null
	}

	/** The index of the label picked, or null when none is. */
	suspend fun choose(title: String, labels: List<String>): Int? {
		var picked: Int? = null
		show { setTitle(title).setItems(labels.toTypedArray()) { _, which -> picked = which; it(DialogResult.Confirmed) } }
		return picked
	}

	fun openLink(url: Int) {
		context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url))))
	}

	private suspend fun show(build: AlertDialog.Builder.((DialogResult) -> Unit) -> Unit): DialogResult =
		suspendCancellableCoroutine { continuation ->
			val answer = { result: DialogResult -> if (continuation.isActive) continuation.resume(result) }
			val dialog = AlertDialog.Builder(context).apply { build(answer) }
				.setOnDismissListener { answer(DialogResult.Dismissed) }.show()
			continuation.invokeOnCancellation { dialog.dismiss() }
		}
}
