package common

import S.o_2

object ModifierExtensions {
    /** The modifier tied to the EPG item's scope. */
    fun scopedModifier(modifier: List<String>, scope: y.l_2, composer: o_2, changed: Int) = modifier + "scoped"
}
