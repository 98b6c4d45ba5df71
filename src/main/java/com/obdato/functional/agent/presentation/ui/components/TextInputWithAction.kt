/*
 * Renders an outlined text field with an optional action, placed either as a trailing icon inside
 * the field or as a filled loading button below it, depending on config.useInlineButton. Each edit
 * passes through a length check before reaching onTextChange, so the caller owns the
 * TextFieldValue and must pass the accepted value back in for the field to change. When
 * config.showCharacterCount is set and config.maxLength is non-null, a supporting line shows the
 * current length against the limit. isLoading and isEnabled drive whichever action variant is
 * shown.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.Black
import com.belvelix.realtor.common.ui.components.theme.Grey600
import com.belvelix.realtor.common.ui.components.theme.Grey700
import com.belvelix.realtor.common.ui.components.theme.Grey900
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.obdato.functional.rdc_agent.R

/**
 * Generic reusable text input component with integrated action button.
 *
 * This component provides:
 * - Character count display (optional)
 * - Inline action button (optional)
 * - Client-side length validation
 *
 * @param textFieldValue Current text value
 * @param hint Placeholder text
 * @param isLoading Loading state for action button
 * @param isEnabled Enabled state for action button
 * @param onTextChange Callback when text changes
 * @param onActionClick Callback when action button is clicked
 * @param config Configuration for input behavior
 * @param actionText Button text (only used when config.useInlineButton is false)
 */
@Composable
fun TextInputWithAction(
    textFieldValue: TextFieldValue,
    hint: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    onTextChange: (TextFieldValue) -> Unit,
    onActionClick: () -> Unit,
    config: TextInputConfig = TextInputConfig(),
    actionText: String = "",
) {
    // Stacks the field and the optional button from the top, with 16dp of vertical padding around
    // the whole block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Input field
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                // Client-side validation: drop input only if exceeds max length
                val maxLength = config.maxLength
                if (maxLength == null || newValue.text.length <= maxLength) {
                    // Edits that would make the text longer than maxLength are dropped whole
                    // rather than truncated. For example, with maxLength 10 and 9 characters
                    // present, pasting 3 characters gives 12, so the paste is ignored and the
                    // field keeps its 9 characters. Text exactly at the limit passes, and a null
                    // maxLength accepts every edit.
                    onTextChange(newValue)
                }
                // If input exceeds max length, silently drop it (don't call callback)
            },
            modifier = Modifier
                .fillMaxWidth()
                .let { mod ->
                    config.focusRequester?.let { fr ->
                        mod.focusRequester(fr)
                    } ?: mod
                },
            textStyle = body1TextStyle().copy(color = Grey700),
            placeholder = {
                RdcBody1Text(
                    text = hint,
                    color = Grey700,
                )
            },
            trailingIcon = if (config.useInlineButton) {
                {
                    // Inline action button
                    if (isLoading) {
                        // While loading, the spinner takes the icon's place, so there is no click
                        // target until isLoading turns false. The same end padding and 24dp size
                        // keep the trailing slot the same size in both states.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(24.dp),
                            strokeWidth = 2.dp,
                        )
                    } else {
                        // A null indication shows no ripple, and the remembered interaction source
                        // persists across recompositions. Clicks are gated twice, by enabled =
                        // isEnabled and by the check inside onClick. The tint drops to Grey600
                        // when disabled.
                        Icon(
                            painter = painterResource(R.drawable.ic_input_action),
                            contentDescription = stringResource(R.string.input_action_content_description),
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = isEnabled,
                                    onClick = { if (isEnabled) onActionClick() },
                                ),
                            tint = if (isEnabled) Black else Grey600,
                        )
                    }
                }
            } else {
                // With no trailing slot, the action is offered only by the button rendered below
                // the field.
                null
            },
            supportingText = if (config.showCharacterCount && config.maxLength != null) {
                {
                    // "%,d" adds digit grouping for the default locale, so 5000 becomes "5,000" in
                    // an English locale. The current length is passed unformatted.
                    val maxLengthFormatted = "%,d".format(config.maxLength)
                    // The character_count resource receives the current text length and the
                    // formatted limit as its two format arguments, in that order.
                    RdcBody2Text(
                        text = stringResource(
                            R.string.character_count,
                            textFieldValue.text.length,
                            maxLengthFormatted,
                        ),
                        color = Grey900,
                    )
                }
            } else {
                // When the count is turned off or there is no limit, the field has no supporting
                // text slot.
                null
            },
            maxLines = config.maxLines,
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = White,
                unfocusedContainerColor = White,
                focusedBorderColor = Black,
                unfocusedBorderColor = Grey600,
                cursorColor = Black,
            ),
        )

        // Submit button (shown when not using inline button)
        if (!config.useInlineButton) {
            // The 24dp gap separates the field from the button only in the below-field layout.
            Spacer(modifier = Modifier.height(24.dp))

            // The button is start-aligned and keeps its own width through wrapContentSize rather
            // than stretching across the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the inline icon, onActionClick is passed straight through, and the
                // loading and enabled states are handed to FilledLoadingButton. actionText, which
                // defaults to an empty string, is used only here.
                FilledLoadingButton(
                    modifier = Modifier.wrapContentSize(),
                    text = actionText,
                    onClick = onActionClick,
                    loading = isLoading,
                    enabled = isEnabled,
                )
            }
        }
    }
}
