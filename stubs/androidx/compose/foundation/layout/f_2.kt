// Stand-in for Compose's Modifier.fillMaxWidth.
package androidx.compose.foundation.layout

object f_2 {
    fun d(m: List<String>, fraction: Float) = m + "fillMaxWidth $fraction"
}
