package app.epg.ui

import S.o_2
import S.u_2
import androidx.compose.ui.graphics.vector.ImageVector

object MenuEntries {
    /** Draws a clickable menu entry: its text, leading and trailing icons. */
    fun menuEntry(text: String, icon: ImageVector, trailing: ImageVector, onClick: () -> Unit, composer: o_2, changed: Int) =
        (composer as u_2).draw("menu", listOf(text, icon, trailing), click = onClick)
}
