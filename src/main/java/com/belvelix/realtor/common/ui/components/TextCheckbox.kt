/*
 * Draws a checkbox followed by a text label in one row, where tapping anywhere on the row reports
 * the opposite of the current checked value to the caller. The caller owns the checked state and
 * must feed the new value back through checked, or the box will not change. Two flags choose how
 * the checkbox's touch area is sized, and the previews below show the combinations of those flags.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.helpers.xConditional
import com.belvelix.realtor.rdc.ui.R

/**
 * Default test tag for the whole row; callers can override it with testTag.
 */
private const val AUTOMATION_ID_BASE = "textCheckBox"

/**
 * The label is drawn by the content slot, which receives the gap modifier, the text and
 * textViewTag as its automation id. The default onCheckedChange does nothing, so without a
 * callback taps have no effect.
 */
@Composable
fun TextCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    reduceTouchTarget: Boolean,
    testTag: String = AUTOMATION_ID_BASE,
    textViewTag: String = "textView",
    checkBoxTag: String = "checkBox",
    minimumTouchTarget: Boolean = true,
    checkedColor: Color = colorResource(id = R.color.checked_checkbox_green_background),
    content: @Composable (modifier: Modifier, text: String, automationId: String) -> Unit = { textModifier, textContent, automationId ->
        RdcBody2Text(
            modifier = textModifier,
            text = textContent,
            automationId = automationId,
        )
    },
    onCheckedChange: ((Boolean) -> Unit) = {},
) {
    // Remembered so the same interaction source survives recomposition and is used only by the
    // row's clickable.
    val interactionSource = remember { MutableInteractionSource() }
    // A row tap sends !checked, so checked = false reports true. The transparent ripple means the
    // row shows no visible press feedback.
    Row(
        modifier = modifier
            .wrapContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = Color.Transparent),
            ) { onCheckedChange(!checked) }
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Either the legacy enforcement flag or an explicit minimum touch size is provided
        CompositionLocalProvider(
            if (minimumTouchTarget) {
                // Legacy path: enforcement is on only when reduceTouchTarget is false. For
                // example, reduceTouchTarget = true turns enforcement off, so the box is not
                // padded to the minimum interactive size.
                LocalMinimumInteractiveComponentEnforcement.provides(!reduceTouchTarget)
            } else {
                // Size path: reduceTouchTarget = false gives a 48dp minimum around the 24dp box,
                // and true gives Dp.Unspecified, which sets no minimum.
                LocalMinimumInteractiveComponentSize.provides(if (reduceTouchTarget) Dp.Unspecified else 48.dp)
            },
        ) {
            // Taps on the box itself pass the checkbox's new value straight through, so they
            // report the same toggled value a row tap would.
            Checkbox(
                modifier = Modifier
                    .size(24.dp)
                    .testTag(checkBoxTag),
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                colors = CheckboxDefaults.colors(checkedColor = checkedColor),
            )
        }
        // The 8dp start gap is added unless the legacy enforcement flag is on without
        // reduceTouchTarget, whose enforced touch area already separates the label.
        content(Modifier.xConditional(reduceTouchTarget || !minimumTouchTarget) { padding(start = 8.dp) }, text, textViewTag)
    }
}

/**
 * Previews named Deprecated keep the default minimumTouchTarget = true and so use the legacy
 * enforcement path.
 */
@NightFreeDevicePreview
@Composable
fun DeprecatedCheckedTextCheckboxPreview() {
    TextCheckbox(
        checked = true,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = false,
    )
}

@NightFreeDevicePreview
@Composable
fun DeprecatedCheckedTextCheckboxPreviewWithPaddingRemoved() {
    TextCheckbox(
        checked = true,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = true,
    )
}

@NightFreeDevicePreview
@Composable
fun DeprecatedUncheckedTextCheckboxPreview() {
    TextCheckbox(
        checked = false,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = false,
    )
}

/**
 * Previews without that prefix set minimumTouchTarget = false and so take the explicit minimum
 * size path.
 */
@NightFreeDevicePreview
@Composable
fun UncheckedTextCheckboxPreview() {
    TextCheckbox(
        checked = false,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = false,
        minimumTouchTarget = false,
    )
}

@NightFreeDevicePreview
@Composable
fun CheckedTextCheckboxPreview() {
    TextCheckbox(
        checked = true,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = false,
        minimumTouchTarget = false,
    )
}

@NightFreeDevicePreview
@Composable
fun CheckedTextCheckboxPreviewWithPaddingRemoved() {
    TextCheckbox(
        checked = true,
        text = stringResource(id = R.string.elementary),
        reduceTouchTarget = true,
        minimumTouchTarget = false,
    )
}

/**
 * Uses a long label with an unchecked box and no reduced touch target.
 */
@NightFreeDevicePreview
@Composable
fun CheckedLargeTextCheckbox() {
    TextCheckbox(
        checked = false,
        text = "Lorem ipsum is a placeholder text commonly used to demonstrate the " +
            "visual form of a document",
        reduceTouchTarget = false,
        minimumTouchTarget = false,
    )
}
