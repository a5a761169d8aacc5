// Stand-in for Compose's Modifier.alpha.
package androidx.compose.ui.draw

object a {
    fun a(m: List<String>, alpha: Float) = m + "alpha $alpha"
}
