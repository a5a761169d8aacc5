// Stand-in for Compose's LazyItemScope.
package A

object d_2
