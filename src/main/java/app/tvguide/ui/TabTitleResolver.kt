/*
 * Turns a ScheduleTab into a localized tab title, reading the string resource from the given
 * Context on each call.
 */
package app.tvguide.ui

import android.content.Context
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda

/** Maps a [ScheduleTab] to its tab title. */
class TabTitleResolver(arity: Int) : Lambda<String>(arity), Function2<Context, ScheduleTab, String> {

    override fun invoke(context: Context, state: ScheduleTab): String {
        // With no else branch, adding a ScheduleTab entry stops compilation until it is mapped
        // here.
        return when (state) {
            ScheduleTab.Past -> context.getString(R.string.replay)
            ScheduleTab.Future -> context.getString(R.string.to_come)
            ScheduleTab.Sources -> context.getString(R.string.other_sources)
        }
    }

    companion object {
        @JvmField
        val instance = TabTitleResolver(2)
    }
}
