/*
 * Extends SnackbarVisuals with an outcome type, colors, an optional image and a click callback for
 * save-listing snackbars.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.text.AnnotatedString

interface SearchSaveListingSnackbarVisuals : SnackbarVisuals {
    val type: SearchSaveListingSnackbarType
    val annotatedText: AnnotatedString?
    val textColor: Int
    val background: Int
    val borderColor: Int
    val actionLabelColor: Int
    /**
     * These four overrides restate the SnackbarVisuals members; every other property is added by
     * this interface.
     */
    override val withDismissAction: Boolean
    override val duration: SnackbarDuration
    val onClick: () -> Unit
    val image: String?
    val imageDescription: Int?
    override val message: String
    override val actionLabel: String?
}
