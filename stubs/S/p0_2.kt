// Stand-in for Compose's MutableState: a real mutableStateOf under the lowered name.
package S

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class p0_2(initial: Any?) : z1_2, MutableState<Any?> by mutableStateOf(initial)
