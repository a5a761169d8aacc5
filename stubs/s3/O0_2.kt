// Stand-in for Compose's Typography: two of its text styles.
package s3

import K0.S_2

class O0_2 {
    val h = S_2()
    val i = S_2()
}
