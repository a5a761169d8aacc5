/*
 * Asks the user to confirm deleting the current EPG source, then deletes it through the repository
 * on the IO dispatcher while a deleting flag is raised. A failure goes to the shared error state;
 * on success the deleted callback runs.
 */
package app.epg.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.epg.model.EpgSource
import app.tvguide.data.SourceRepository
import app.tvguide.dialog.DialogHelper
import app.tvguide.navigation.DeletedCallback
import app.tvguide.prompt.DialogResult
import app.tvguide.util.runCatchingIn
import com.personal.nextv327.R
import kotlinx.coroutines.Dispatchers

class DeleteSourceAction(
	val context: Context,
	val dialogs: DialogHelper,
	val repository: SourceRepository,
	val sourceState: State<EpgSource?>,
	val deletingState: MutableState<Boolean>,
	val errorState: MutableState<Throwable?>,
	val onDeleted: DeletedCallback
) {
	suspend operator fun invoke() {
		// With no current source, no dialog is shown and nothing happens.
		val source = sourceState.value ?: return
		val title = context.getString(R.string.delete_source)
		val message = context.getString(R.string.confirm_delete_source_message)
		val result = dialogs.confirm(title, message)
		if (result == DialogResult.Dismissed || result == DialogResult.Cancelled) return
		if (result != DialogResult.Confirmed) return
		try {
			deletingState.value = true
			val operation = repository.runCatchingIn(Dispatchers.IO) {
				delete(source)
			}
			operation.exceptionOrNull()?.let {
				errorState.value = it
			}
			if (operation.isSuccess)
				onDeleted()
		} finally {
			// Runs even when the deletion throws or the coroutine is cancelled, so the loading
			// indicator is not left on.
			deletingState.value = false
		}
	}
}
