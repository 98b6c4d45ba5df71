/*
 * Renders a labelled on/off row: an optional 24dp icon, body text, and a Switch pushed to the
 * trailing edge. The whole 56dp Row is the single toggleable target with the Switch role, so a tap
 * anywhere reports the inverse of `checked` through onCheckedChange. The inner Switch has no
 * handler and only mirrors the `checked` value it is given. State is hoisted: the caller must
 * store the reported value and pass it back as `checked`, or the switch will not move.
 */
package com.belvelix.realtor.common.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.rdc.ui.R

/**
 * Default test tag for the row when the caller passes none; the inner text and switch use their
 * own fixed tags.
 */
private const val AUTOMATION_ID_BASE = "textSwitch"

@Composable
fun TextSwitch(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    iconTag: String? = null,
    text: String,
    accessibilityText: String,
    checked: Boolean,
    testTag: String = AUTOMATION_ID_BASE,
    checkedTrackColor: Color = colorResource(R.color.checked_switch_green_track),
    uncheckedTrackColor: Color = colorResource(R.color.unchecked_switch_gray_track),
    uncheckedThumbColor: Color = Color.White,
    uncheckedBorderColor: Color = Color.Transparent,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Remembered so the same source survives recompositions, keeping the press and ripple state of
    // the row across them.
    val interactionSource = remember { MutableInteractionSource() }

    // accessibilityText becomes the row's content description, separate from the visible label.
    Row(
        modifier = modifier
            .height(56.dp)
            .semantics { contentDescription = accessibilityText }
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = ripple(color = Color.White),
                role = Role.Switch,
                onValueChange = { onCheckedChange(it) },
            )
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The icon slot appears if either a drawable id or an icon tag is given; both are
        // forwarded to ImageComponent.
        if (iconTag != null || iconRes != null) {
            ImageComponent(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp),
                painterResId = iconRes,
                painterUrl = iconTag,
            )
        }
        RdcBody1Text(
            text = text,
            style = TextStyle(letterSpacing = 0.15.sp),
            testTag = "textView",
        )
        // The weighted spacer takes all leftover width, so the Switch stays at the end even when
        // the label is short.
        Spacer(modifier = Modifier.weight(1f))
        // A null onCheckedChange makes the Switch non-clickable by itself, so input reaches only
        // the Row's toggleable and there is one click and focus target.
        Switch(
            checked = checked,
            onCheckedChange = null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = checkedTrackColor,
                uncheckedThumbColor = uncheckedThumbColor,
                uncheckedTrackColor = uncheckedTrackColor,
                uncheckedBorderColor = uncheckedBorderColor,
            ),
            modifier = Modifier.testTag("toggle"),
        )
    }
}

/**
 * Previews pass an empty accessibilityText, since only the visual state is checked here.
 */
@LightDarkPreview
@Composable
fun TextSwitchPreviewUnchecked() {
    TextSwitch(
        iconRes = R.drawable.noise_24,
        text = stringResource(R.string.noise),
        accessibilityText = "",
        checked = false,
    )
}

@LightDarkPreview
@Composable
fun TextSwitchPreviewChecked() {
    TextSwitch(
        iconRes = R.drawable.noise_24,
        text = stringResource(R.string.noise),
        accessibilityText = "",
        checked = true,
    )
}

/**
 * Omits iconRes and iconTag, so the icon branch is skipped and the text starts at the row edge.
 */
@LightDarkPreview
@Composable
fun TextSwitchPreviewWithoutIcon() {
    TextSwitch(
        text = stringResource(R.string.noise),
        accessibilityText = "",
        checked = true,
    )
}
