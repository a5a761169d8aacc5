// Stand-in for Compose's Composer.Empty: the "nothing remembered" marker.
package S

object n_2 {
    val a = Any()
}
