// Stand-in for Compose's empty Modifier: a modifier here is the list of what it does.
package e0

object n_2 {
    val b = emptyList<String>()
}
