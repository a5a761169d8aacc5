// Stand-in for Compose's PaddingValues.
package z

data class k0_2(val start: Float, val top: Float, val end: Float, val bottom: Float)
