/*
 * Turns an EpgTab into a localized tab title by reading a string resource from the given Context
 * on every call.
 */
package app.epg.ui

import android.content.Context
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda

/** Maps an [EpgTab] to its tab title. */
class TabLabelResolver(arity: Int) : Lambda<String>(arity), Function2<Context, EpgTab, String> {

    override operator fun invoke(context: Context, state: EpgTab): String {
        // The when has no else, so a new EpgTab entry will not compile until it gets a title here.
        return when (state) {
            EpgTab.Info -> context.getString(R.string.information)
            EpgTab.Sources -> context.getString(R.string.other_sources)
            EpgTab.Epg -> context.getString(R.string.epg)
        }
    }

    companion object {
        @JvmField
        val instance = TabLabelResolver(2)
    }
}
