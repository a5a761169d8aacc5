/*
 * Restores earlier purchases while a busy flag is raised, shows an information alert on success,
 * stores any failure in the shared error state and always resets the flag in finally.
 */
package app.epg.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tvguide.data.PurchaseRestorer
import app.tvguide.dialog.DialogHelper
import com.personal.nextv327.R

class RestorePurchasesAction(
	val restorer: PurchaseRestorer,
	val busyState: MutableState<Boolean>,
	val dialogs: DialogHelper,
	val context: Context,
	val errorState: MutableState<Throwable?>
) {
	suspend operator fun invoke() {
		try {
			busyState.value = true
			val result = restorer.restore()
			result.onSuccess {
				dialogs.alert(
					context.getString(R.string.information),
					context.getString(R.string.operation_done),
					context.getString(R.string.ok),
					""
				)
			}
			result.exceptionOrNull()?.let {
				errorState.value = it
			}
		} finally {
			busyState.value = false
		}
	}
}
