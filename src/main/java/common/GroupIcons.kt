package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material.icons.outlined.Folder

object GroupIcons {
    /** Type 0 is the favourites group, any other a folder. */
    fun iconFor(type: Int) = if (type == 0) Icons.Outlined.Favorite else Icons.Outlined.Folder
}
