/*
 * Groups the display and behaviour settings for a save-search button and a share button, with
 * defaults that enable saving and disable sharing.
 */
package com.belvelix.realtor.common.ui.components.screens.save_search

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.rdc.ui.R

data class SaveSearchAndShareButtonConfig(
    val isSaveSearchEnabled: Boolean = true,
    val saveSearchText: String = "",
    val textColor: Color = black,
    val snackBarHostState: SnackbarHostState? = null,
    val isShareButtonEnabled: Boolean = false,
    val saveButtonTestTag: String = "",
    val shareButtonIcon: Int = R.drawable.share_android_24,
    val shareButtonTestTag: String = "",
    val shareButtonContentDescription: String = ""
)
