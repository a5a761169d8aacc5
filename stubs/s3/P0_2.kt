// Stand-in for Compose's LocalTypography.
package s3

import S.A1_2

object P0_2 {
    val a = A1_2(O0_2())
}
