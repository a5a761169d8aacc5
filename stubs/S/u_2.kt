// Stand-in for Compose's Composer: remembers values by group and position, and records what is drawn.
package S

import android.content.Context
import androidx.compose.runtime.Composer

class u_2(val context: Context) : o_2 {
    /** One drawn thing, e.g. kind "text" with its string; style holds a column's arrangement. */
    data class Drawn(
        val kind: String,
        val value: Any?,
        val modifier: Any? = null,
        val style: Any? = null,
        val click: (() -> Unit)? = null,
    )

    /** What was drawn, in order. */
    val drawn = mutableListOf<Drawn>()

    /** What A() answers: true lets a body with unchanged arguments skip. */
    var skipping = false
    private val slots = HashMap<Pair<Int, Int>, Any?>()
    private var group = 0
    private var slot = 0

    fun draw(kind: String, value: Any?, modifier: Any? = null, style: Any? = null, click: (() -> Unit)? = null) {
        drawn += Drawn(kind, value, modifier, style, click)
    }

    fun A() = skipping

    fun P() {}

    fun V(key: Int) {
        group = key
        slot = 0
    }

    fun r(b: Boolean) {}

    fun g(value: Any?) = slots.put(group to slot++, value) != value

    fun K(): Any? = slots.getOrElse(group to slot++) { Composer.Empty }

    fun f0(value: Any?) {
        slots[group to slot - 1] = value
    }

    fun l(local: A1_2) = local.d
}
