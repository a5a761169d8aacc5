// Stand-in for Compose's Arrangement.spacedBy.
package z

object l_2 {
    fun g(space: Float) = "spacedBy $space"
}
