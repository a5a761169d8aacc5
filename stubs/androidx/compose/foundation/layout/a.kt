// Stand-in for Compose's Modifier.padding(start, top, end, bottom).
package androidx.compose.foundation.layout

object a {
    fun r(m: List<String>, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        m + "padding $start $top $end $bottom"
}
