/*
 * Renders two side-by-side buttons, each 48dp high, from a DualActionButton model. The left one is
 * an outlined secondary button and the right one is a filled primary button that can show a
 * loading state. Both labels are resolved from string resource ids. Each click passes the model's
 * matching event to onEvent, so all handling stays with the caller. The row's width is shared out
 * by weight: the secondary button has a fixed weight of 1 and the primary takes its weight from
 * the model's buttonSize.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent

/**
 * Keeps no state of its own: texts, icons, colors, the loading flag and test tags all come from
 * the button model on each recomposition.
 */
@Composable
fun DualBottomButton(
    button: RmnCtaUiObject.Button.DualActionButton,
    onEvent: (RmnCtaUiEvent) -> Unit,
) {
    // The outlined label's size; FilledLoadingButton draws its label at the same 16.sp.
    val fontSize = 16.sp
    // primaryText and secondaryText on the model are resource ids, so the labels are looked up
    // here during composition.
    val primaryText = stringResource(button.primaryText)
    val secondaryText = stringResource(button.secondaryText)

    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This button has weight 1f and the primary has buttonSize.value, so they split the width
        // in that ratio. For example, a weight of 2 gives the primary two thirds of the width left
        // after the 16dp gap.
        OutlineButton(
            text = secondaryText,
            onClick = { onEvent(button.secondaryEvent) },
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .semantics {
                    // Exposes the button's test tag as a resource id, so UI automation that works
                    // outside Compose can find it.
                    testTagsAsResourceId = true
                },
            border = BorderStroke(1.dp, Color.Black),
            contentPadding = PaddingValues(horizontal = 16.dp),
            fontSize = fontSize,
            iconRes = button.secondaryIcon,
            testTag = button.secondaryTestTag,
        )

        // A null primaryIcon is passed on as resource id 0, while secondaryIcon is handed to
        // OutlineButton unchanged.
        FilledLoadingButton(
            text = primaryText,
            modifier = Modifier
                .weight(button.buttonSize.value)
                .height(48.dp)
                .semantics {
                    testTagsAsResourceId = true
                },
            isLoading = button.isLoading,
            testTag = button.primaryTestTag,
            onClick = { onEvent(button.primaryEvent) },
            buttonColor = button.primaryContainerColor,
            borderColor = button.primaryBorderColor,
            contentColor = button.primaryTextColor,
            iconResId = button.primaryIcon ?: 0,
        )
    }
}
