/*
 * Lays out a horizontal row of call-to-action buttons described by a NextStepCardUiModel, choosing
 * an outlined or filled button for each entry from its isOutlined flag. Both variants use the
 * button's ctaText as their content description. A click on either variant sends the same
 * NextStepButtonClick event through the caller's uiEvent callback, built from the card id and the
 * button's ctaValue and isWebView.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.foryou.presentation.model.NextStepButtonUiModel
import com.obdato.foryou.presentation.model.NextStepCardUiModel
import com.obdato.foryou.presentation.model.events.ForYouUiEvents

/**
 * Buttons appear in the order of the buttons list, with 8dp between neighbours; an empty list
 * leaves the row with no content.
 */
@Composable
fun NextStepCard(
    nextStepCardUiModel: NextStepCardUiModel,
    uiEvent: (ForYouUiEvents) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        nextStepCardUiModel.buttons.forEach {
            // Only the drawing style depends on this flag; the event sent on click is the same for
            // both branches.
            if (it.isOutlined) {
                OutlineButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .wrapContentWidth()
                        .semantics { setOutlineButtonSemantics(it, this) },
                    text = it.ctaText,
                    fontSize = 14.sp,
                    borderStroke = BorderStroke(1.dp, buttonPrimary),
                    onClick = { onOutlineButtonClick(uiEvent, nextStepCardUiModel, it) },
                )
            } else {
                // The filled variant draws white text, while the outlined one draws a 1dp border
                // in buttonPrimary.
                GenericButton(
                    text = it.ctaText,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .wrapContentWidth()
                        .semantics { setPrimaryButtonSemantics(it, this) }
                        .testTag("rmn_feed_next_steps_card_primaryButton"),
                    fontSize = 14.sp,
                    textColor = white,
                    onClick = { onPrimaryButtonClick(uiEvent, nextStepCardUiModel, it) },
                )
            }
        }
    }
}

/**
 * The content description is set to the visible label, so a screen reader reads the same text the
 * user sees.
 */
private fun setPrimaryButtonSemantics(
    button: NextStepButtonUiModel,
    semanticsPropertyReceiver: SemanticsPropertyReceiver,
) {
    semanticsPropertyReceiver.contentDescription = button.ctaText
}

private fun onOutlineButtonClick(
    uiEvent: (ForYouUiEvents) -> Unit,
    nextStepCardUiModel: NextStepCardUiModel,
    it: NextStepButtonUiModel,
) {
    // Passing the card id lets the receiver tell which card the tap came from, and isWebView
    // travels with the ctaValue so the receiver can decide how to open it.
    uiEvent(
        ForYouUiEvents.NextStepButtonClick(
            nextStepCardUiModel.id,
            it.ctaValue,
            it.isWebView,
        ),
    )
}

/**
 * This matches setPrimaryButtonSemantics, so both button styles are announced by their label
 * alone.
 */
private fun setOutlineButtonSemantics(
    button: NextStepButtonUiModel,
    semanticsPropertyReceiver: SemanticsPropertyReceiver,
) {
    semanticsPropertyReceiver.contentDescription = button.ctaText
}

/**
 * This builds an event identical to the one from onOutlineButtonClick, so the receiver cannot tell
 * which style was tapped.
 */
private fun onPrimaryButtonClick(
    uiEvent: (ForYouUiEvents) -> Unit,
    nextStepCardUiModel: NextStepCardUiModel,
    it: NextStepButtonUiModel,
) {
    uiEvent(
        ForYouUiEvents.NextStepButtonClick(
            nextStepCardUiModel.id,
            it.ctaValue,
            it.isWebView,
        ),
    )
}
