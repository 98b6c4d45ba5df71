/*
 * Shows a modal date-picker dialog that puts caller-supplied content in a width-capped surface,
 * with a row of text buttons below it. Each button calls a DatePickerCalendarActions callback:
 * Clear (shown only when showClear is set) calls onClear, Cancel calls onCancel and OK calls
 * onDateSelected, while dismissing the dialog calls onDismissRequest. Test tags built from
 * tagPrefix are exposed as resource ids, so UI tests can find the picker and each button.
 */
package com.belvelix.realtor.common.ui.components.dates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.rdc.ui.R

/**
 * Padding around the button row, leaving 14dp between the buttons and the bottom of the surface.
 */
private val DialogButtonsPadding = PaddingValues(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 14.dp)
/**
 * Applied as start padding on Clear and end padding on Cancel and OK, so it sets both the edge
 * insets and the 20dp gap between Cancel and OK.
 */
private val DialogButtonsMainAxisSpacing = 20.dp

/**
 * The caller supplies the picker body as content, and textColor defaults to a value taken from the
 * same colors used for the surface.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun DatePickerDialogCustom(
    modifier: Modifier = Modifier,
    datePickerActions: DatePickerCalendarActions,
    showClear: Boolean = false,
    colors: DatePickerColors = DatePickerDefaults.colors(),
    textColor: Color = colors.g(),
    tagPrefix: String = "",
    content: @Composable ColumnScope.() -> Unit
) {
    // usePlatformDefaultWidth = false stops the platform's dialog width from applying, so the
    // Surface's own padding and width cap decide the size.
    AlertDialog(
        onDismissRequest = datePickerActions.onDismissRequest,
        modifier = modifier.wrapContentSize(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The 24dp outer padding is applied before widthIn, so the 360dp cap applies to the
        // surface inside that margin.
        Surface(
            modifier = Modifier
                .padding(24.dp)
                .widthIn(max = 360.dp)
                .wrapContentSize(),
            shape = DatePickerDefaults.shape,
            color = colors.d(),
            tonalElevation = DatePickerDefaults.TonalElevation,
            shadowElevation = 0.dp,
            border = null
        ) {
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Lets UiAutomator-style tests read the test tags below as resource ids,
                        // including the button tags.
                        testTagsAsResourceId = true
                    }
                    .testTag("${tagPrefix}_datePicker"),
                verticalArrangement = Arrangement.h(),
                horizontalAlignment = Alignment.k()
            ) {
                // The content is emitted before the Row, so the buttons always sit under the
                // picker body.
                content()

                Row(
                    modifier = Modifier
                        .align(Alignment.j())
                        .padding(DialogButtonsPadding),
                    horizontalArrangement = Arrangement.j(),
                    verticalAlignment = Alignment.l()
                ) {
                    // When showClear is false, only the Spacer precedes Cancel and OK, so they
                    // still end up right-aligned.
                    if (showClear) {
                        RdcBody1SemiBoldText(
                            stringResource(R.string.clear_capitalized),
                            modifier = Modifier
                                .clickable(onClick = { datePickerActions.onClear() })
                                .padding(start = DialogButtonsMainAxisSpacing),
                            color = textColor,
                            testTag = "${tagPrefix}_clearButton"
                        )
                    }

                    // The weight takes all leftover row width, pushing Clear to the left edge and
                    // Cancel and OK to the right edge.
                    Spacer(Modifier.weight(1f))

                    RdcBody1SemiBoldText(
                        stringResource(R.string.cancel_capitalized),
                        modifier = Modifier.clickable(onClick = { datePickerActions.onCancel() })
                            .padding(end = DialogButtonsMainAxisSpacing),
                        color = textColor,
                        testTag = "${tagPrefix}_cancelButton"
                    )
                    // Here the padding comes before clickable, so OK's touch area excludes its
                    // padding. Cancel applies clickable first, so its padding stays tappable.
                    RdcBody1SemiBoldText(
                        stringResource(R.string.ok_capitalized_both),
                        modifier = Modifier
                            .padding(end = DialogButtonsMainAxisSpacing, bottom = 12.dp)
                            .clickable(onClick = { datePickerActions.onDateSelected(0) }),
                        color = textColor,
                        testTag = "${tagPrefix}_okButton"
                    )
                }
            }
        }
    }
}


/**
 * Renders the dialog in the IDE preview with default actions and empty content, so only the
 * surface and buttons appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun DatePickerDialogCustomPreview() {
    DatePickerDialogCustom(
        datePickerActions = DatePickerCalendarActions(),
        content = {},
    )
}
