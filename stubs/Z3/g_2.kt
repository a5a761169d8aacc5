// Stand-in for the lowered lookup of the app's files folder.
package Z3

import android.content.Context

object g_2 {
    fun c(context: Context) = context.filesDir
}
