// Stand-in for the scope an EPG item's text is drawn in.
package y

object l_2
