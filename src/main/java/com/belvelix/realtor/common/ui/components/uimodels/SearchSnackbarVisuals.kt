/*
 * Extends Material 3 SnackbarVisuals with a SearchSnackbarType, optional string and image resource
 * IDs, annotated text, an image, colors and a click callback; implementers also supply the
 * inherited message, action label, dismiss flag and duration.
 */
package com.belvelix.realtor.common.ui.components.uimodels

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.text.AnnotatedString

interface SearchSnackbarVisuals : SnackbarVisuals {
    val type: SearchSnackbarType
    override val message: String
    val messageResource: Int?
    val annotatedText : AnnotatedString?
    val imageDescription: Int?
    val actionLabelResource: Int?
    val actionLabelColor: Int
    val onClick : () -> Unit
    override val actionLabel: String?
    val image: String?
    override val withDismissAction: Boolean
    override val duration: SnackbarDuration
    /**
     * These colors are plain Int values, and nothing here fixes their format.
     */
    val textColor: Int
    val background: Int
    val borderColor: Int
}
