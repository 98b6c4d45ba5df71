package com.melrirex.leadforms.ui.shared.presentation.ui.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Outlined field colours of the lead-form inputs: white container, primary-text border and cursor
 * while focused, grey border otherwise. TextInputLabeled swaps in its red border on error.
 */
@Composable
fun LeadFormInputColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedContainerColor = white,
    unfocusedContainerColor = white,
    focusedBorderColor = text_primary,
    unfocusedBorderColor = grey600,
    cursorColor = text_primary,
)
