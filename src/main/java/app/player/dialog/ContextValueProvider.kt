package app.player.dialog

import android.content.Context
import com.personal.nextv327.R
import dialogs.InfoDialogState
import kotlin.jvm.internal.Lambda
import q6.A_2

/**
 * Lambda group keyed by [switchKind]: kinds 0 and 1 resolve a file for the context,
 * kind 2 builds the live TV premium dialog and any other kind the VOD premium dialog.
 */
class ContextValueProvider(
    @JvmField val context: Context,
    @JvmField val switchKind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Reached from invoke only for kinds other than 0 and 1, so the else branch serves every kind
     * from 3 upward with the VOD message.
     */
    fun buildDialogState(): InfoDialogState = when (switchKind) {
        2 -> {
            InfoDialogState(
                context.getString(R.string.information),
                context.getString(R.string.live_tv_warning_premium),
                A_2.V(),
                true,
            )
        }
        else -> {
            InfoDialogState(
                context.getString(R.string.information),
                context.getString(R.string.snack_message_premium_vod),
                A_2.V(),
                true,
            )
        }
    }

    override operator fun invoke(): Any? {
        return when (switchKind) {
            // Kinds 0 and 1 return Z3.g_2.c(context) rather than an InfoDialogState, so callers
            // must know the kind before using the result.
            0, 1 -> Z3.g_2.c(context)
            else -> buildDialogState()
        }
    }
}
