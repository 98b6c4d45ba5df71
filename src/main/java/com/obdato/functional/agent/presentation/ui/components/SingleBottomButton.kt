/*
 * Draws one full-width, 48dp filled button from a SingleActionButton model, taking its label,
 * colours, border, icon and test tag from that model. A tap sends the model's primaryEvent,
 * unchanged, to onEvent.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obdato.functional.agent.presentation.model.RmnCtaUiObject
import com.obdato.functional.agent.presentation.model.events.RmnCtaUiEvent

@Composable
fun SingleBottomButton(
    button: RmnCtaUiObject.Button.SingleActionButton,
    onEvent: (RmnCtaUiEvent) -> Unit
) {
    // primaryText is a string resource id, resolved during composition so the label follows the
    // current configuration.
    val text = stringResource(button.primaryText)

    RmnFilledButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag(button.primaryTestTag),
        text = AnnotatedString(text),
        fontSize = 16.sp,
        containerColor = button.primaryContainerColor,
        contentColor = button.primaryTextColor,
        borderColor = button.primaryBorderColor,
        startIcon = button.primaryIcon,
        onClick = { onEvent(button.primaryEvent) }
    )
}
