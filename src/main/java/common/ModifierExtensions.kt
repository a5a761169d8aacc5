package common

import S.o_2
import androidx.compose.ui.Modifier

object ModifierExtensions {
    /** The modifier tied to the EPG item's scope: the scope adds nothing to it here. */
    fun scopedModifier(modifier: Modifier, scope: y.l_2, composer: o_2, changed: Int) = modifier
}
