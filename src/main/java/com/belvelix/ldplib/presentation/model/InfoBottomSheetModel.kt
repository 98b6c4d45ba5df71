/*
 * Bottom sheet content and callbacks; only onDismiss must be given, while button text, disclaimer
 * and button action may be null.
 */
package com.belvelix.ldplib.presentation.model

data class InfoBottomSheetModel(
    val title: String,
    val description: String,
    val buttonText: String? = null,
    val disclaimer: String? = null,
    val onButtonClick: (() -> Unit)? = null,
    val onDismiss: () -> Unit
)
