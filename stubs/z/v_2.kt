// Stand-in for Compose's RowScope.
package z

object v_2
