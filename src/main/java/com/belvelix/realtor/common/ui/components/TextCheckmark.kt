/*
 * Draws a tappable row with a label on the left and, only while selected, a checkmark pushed to
 * the right edge, plus two private helpers that draw it selected and unselected with a shared
 * sample label. Selection state is owned by the caller: tapping does not toggle anything itself,
 * it only hands the row's text to onClick.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

/**
 * Sample label shared by both private helper composables.
 */
const val PREVIEW_TEXT_15_YEARS = "15 years"

@Composable
private fun TextCheckmarkPreviewSelected() {
    TextCheckmark(
        text = PREVIEW_TEXT_15_YEARS,
        selected = true,
    )
}

@Composable
private fun TextCheckmarkPreviewUnselected() {
    TextCheckmark(
        text = PREVIEW_TEXT_15_YEARS,
        selected = false,
    )
}

/**
 * Composable representing a touchable area with checkmark when selected
 */
@Composable
fun TextCheckmark(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: (String) -> Unit = { },
) {
    // Remembered so the same source survives recomposition, letting the ripple follow press state
    // across redraws.
    val interactionSource =
        remember {
            MutableInteractionSource()
        }

    // Padding comes after selectable, so the touch target and ripple cover the 16dp padded area
    // too; onClick receives the label so one handler can serve many rows.
    Row(
        modifier =
            modifier
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onClick(text) },
                ).padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection shows twice: the label turns semibold and the checkmark appears.
        if (selected) {
            RdcBody1SemiBoldText(text)
        } else {
            RdcBody1Text(text)
        }

        // Fill available space here, pushing checkmark to the right
        Spacer(
            modifier = Modifier.weight(1f),
        )

        if (selected) {
            // A null description leaves the icon unannounced, since selectable already exposes the
            // selected state to accessibility services.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.checkmark_icon),
                contentDescription = null,
            )
        }
    }
}
