/*
 * Holds the visual settings for the listing detail webview nav bar: the back button's test tag and
 * paddings, end padding for action buttons, background and dropdown colors, dropdown size, padding
 * and alignment, and the report-problem text, color, size and weight. Every field has a default,
 * so callers pass only what differs. The color, weight and alignment defaults come from private
 * companion values.
 */
package com.obdato.component.listing_detail_webview.presentation.ui.component

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

/**
 * Style configuration for the listing detail webview nav bar.
 */
data class ListingDetailWebViewNavBarStyleConfig(
    val backButtonTestTag: String = "ldp_navbar_back_button",
    val backButtonPaddingStart: Dp = 16.dp,
    val backButtonPaddingTop: Dp = 8.dp,
    val backButtonPaddingBottom: Dp = 8.dp,
    val actionButtonEndPadding: Dp = 8.dp,
    val backgroundColor: Color = DefaultBackgroundColor,
    val reportProblemTextColor: Color = DefaultReportProblemTextColor,
    val reportProblemText: String = "Report a problem",
    val dropdownMenuContainerColor: Color = DefaultDropdownMenuContainerColor,
    val dropdownMenuMinWidth: Dp = 200.dp,
    val dropdownMenuItemHorizontalPadding: Dp = 16.dp,
    val dropdownMenuItemVerticalPadding: Dp = 4.dp,
    val reportProblemTextSize: TextUnit = 16.sp,
    val reportProblemTextWeight: FontWeight = DefaultReportProblemTextWeight,
    val dropdownMenuAlignment: Alignment = DefaultDropdownMenuAlignment,
) {
    /**
     * Being private, these defaults can be reached only through the constructor parameters that
     * use them.
     */
    companion object {
        private val DefaultBackgroundColor = Color.White
        private val DefaultReportProblemTextColor = Color.Black
        private val DefaultDropdownMenuContainerColor = Color.White
        private val DefaultReportProblemTextWeight = FontWeight.Bold
        private val DefaultDropdownMenuAlignment = Alignment.TopEnd
    }
}
