// Stand-in for Compose's State as the lowered code names it.
package S

import androidx.compose.runtime.State

interface z1_2 : State<Any?>
