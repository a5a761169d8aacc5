// Stand-in for a lowered Compose class the first commit imports but does not use.
package G

object I0_2
