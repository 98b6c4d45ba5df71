/*
 * Holds the IME action and the error, hint and label texts for one text input.
 */
package com.melrirex.leadforms.ui.shared.presentation.ui.components.model

import androidx.compose.ui.text.input.ImeAction

data class InputTextModel(
    val imeAction: ImeAction = ImeAction.Default,
    val errorText: String,
    val hintText: String,
    val labelText: String,
)
