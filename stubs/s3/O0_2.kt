// Stand-in for Compose's Typography: two of its text styles.
package s3

import androidx.compose.ui.text.TextStyle

class O0_2 {
    val h = TextStyle()
    val i = TextStyle()
}
