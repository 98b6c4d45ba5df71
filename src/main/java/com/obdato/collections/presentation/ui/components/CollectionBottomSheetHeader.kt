/*
 * Lays out the bottom sheet's top bar, with a heading at the start and a close button at the end.
 * The close button passes taps straight to onDismiss, so the caller decides how the sheet is
 * hidden. SpaceBetween pushes the two children to opposite edges, and CenterVertically aligns
 * their centres despite their different heights.
 */
package com.obdato.collections.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.collections.R

@Composable
fun CollectionBottomSheetHeader(
    onDismiss: () -> Unit,
) {
    // As in the action row, the descriptions are looked up here because stringResource cannot run
    // inside the non-composable semantics lambdas below.
    val closeButtonContentDescription =
        stringResource(R.string.collection_bottom_sheet_close_button_content_description)
    val headingContentDescription =
        stringResource(R.string.collection_bottom_sheet_heading_content_description)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The heading carries its own content description, resolved separately from its visible
        // text, plus a test tag for UI tests.
        RdcHeading3Text(
            text = stringResource(R.string.collection_bottom_sheet_heading),
            modifier = Modifier
                .testTag("collection_bottom_sheet_header")
                .semantics {
                    contentDescription = headingContentDescription
                },
        )
        // onDismiss is passed through unchanged, so this header neither checks nor changes any
        // sheet state on close.
        CloseButton(
            modifier = Modifier
                .testTag("collection_bottom_sheet_close_button")
                .semantics { contentDescription = closeButtonContentDescription },
            onClick = onDismiss,
        )
    }
}
