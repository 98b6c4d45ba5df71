/*
 * Draws one fixed-height settings row: a text label, an optional info button and a switch pushed
 * to the right edge. The caller owns the checked state; the row only shows it and forwards toggles
 * through onCheckedChange. Two previews render the row without and with the info button.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Passing onInfoButtonClick as null hides the info button and its spacer; infoButtonTestTag is
 * used only when the button is shown.
 */
@Composable
fun SimpleTextSwitch(
    modifier: Modifier = Modifier,
    textString: String,
    textTestTag: String,
    switchTestTag: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit),
    onInfoButtonClick: (() -> Unit)? = null,
    infoButtonTestTag: String = "Info_button"
) {
    Row(
        modifier = modifier
            .height(56.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcBody1Text(
            text = textString,
            testTag = textTestTag,
        )
        // The info button is shown only when a click callback is supplied, with an 8dp gap after
        // the label.
        onInfoButtonClick?.let { clickAction ->
            Spacer(modifier = Modifier.width(8.dp))
            InfoButton(onInfoButtonClicked = clickAction, tint = black, modifier = Modifier.testTag(infoButtonTestTag))
        }
        // A weighted spacer takes all leftover width in the row, so the switch always sits at the
        // end however long the label is.
        Spacer(modifier = Modifier.weight(1f))
        Switch(
            modifier = Modifier.clearAndSetSemantics {
                testTag = switchTestTag
                selected = checked
            },
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = white,
                checkedTrackColor = black,
                checkedBorderColor = black,
                uncheckedThumbColor = white,
                uncheckedTrackColor = grey500,
                uncheckedBorderColor = grey500,
            )
        )
    }
}

@Preview
@Composable
fun SimpleTextSwitchPreview() {
    // Preview with no info callback, so only the label and switch appear.
    SimpleTextSwitch(
        textString = "Test",
        textTestTag = "",
        switchTestTag = "",
        checked = false,
        onCheckedChange = { }
    )
}

@Preview
@Composable
fun SimpleTextSwitchWithInfoPreview() {
    // Preview with an info callback, which adds the info button after the label.
    SimpleTextSwitch(
        textString = "Test",
        textTestTag = "",
        switchTestTag = "",
        checked = false,
        onCheckedChange = { },
        onInfoButtonClick = { }
    )
}
