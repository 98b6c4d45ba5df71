/*
 * Groups the container, text and border colors of one button.
 */
package com.obdato.functional.agent.presentation.model

import androidx.compose.ui.graphics.Color

data class ButtonColors(val containerColor: Color, val textColor: Color, val borderColor: Color)
