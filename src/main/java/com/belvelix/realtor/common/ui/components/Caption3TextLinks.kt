package com.belvelix.realtor.common.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration

/**
 * Caption 3 text set as a link: underlined, in the caption 3 style of RdcCaption3Text.
 */
@Composable
fun RdcCaption3TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) = RdcCaption3Text(text, modifier, color, textDecoration = TextDecoration.Underline)

/**
 * Caption 3 text in a link's colour, without the underline.
 */
@Composable
fun RdcCaption3TextLinkNoUnderline(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) = RdcCaption3Text(text, modifier, color)
