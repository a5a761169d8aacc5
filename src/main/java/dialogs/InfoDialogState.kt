package dialogs

import androidx.compose.ui.graphics.vector.ImageVector

/** What an information dialog shows. */
data class InfoDialogState(val title: String, val message: String, val icon: ImageVector, val dismissible: Boolean)
