/*
 * Builds a modal bottom sheet explaining the RPS badge, with a title row, a body text and an extra
 * heading and body only when isLex is true. The caller controls visibility: the sheet shows
 * whenever this composable is composed. Both the close button and a dismiss request call
 * onDismiss, and the caller uses that to stop composing it. The title comes from a private helper
 * that colors a string-resource prefix red.
 */
package com.belvelix.ldplib.presentation.ui.component.promotedlistingagent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R

@Composable
fun showRpsInfoBottomSheet(
    isLex: Boolean,
    onDismiss: () -> Unit,
) {
    // Skipping the partially expanded state makes the sheet open straight to full height instead
    // of stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    BottomSheetComponent(
        sheetState = sheetState,
        sheetContainerColor = white,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the title take the remaining width, so the close button sits at
                // the row's end.
                rpsInfoTitle(modifier = Modifier.weight(1f))

                CloseButton(onClick = onDismiss)
            }

            Spacer(modifier = Modifier.height(16.dp))

            RdcBody1Text(
                text = stringResource(R.string.rdc_ui_rps_info_bottom_sheet_body),
                textColor = text_primary,
            )

            // The spacing, heading and second body exist only in this branch, so non-Lex sheets
            // end after the first body.
            if (isLex) {
                Spacer(modifier = Modifier.height(16.dp))

                RdcHeading2Text(
                    text = stringResource(R.string.rdc_ui_rps_lex_section_title),
                    textColor = black_secondary,
                )

                Spacer(modifier = Modifier.height(16.dp))

                RdcBody1Text(
                    text = stringResource(R.string.rdc_ui_rps_lex_info_bottom_sheet_body),
                    textColor = text_primary,
                )
            }
        }
    }
}

// Badge title whose prefix is drawn in red, followed by the rest of the badge text.
@Composable
private fun rpsInfoTitle(modifier: Modifier = Modifier) = RdcHeading2Text(
    text = buildAnnotatedString {
        val badgeText = stringResource(R.string.rdc_ui_agent_profile_card_rps_badge)
        val redPrefix = stringResource(R.string.rdc_ui_agent_profile_card_rps_badge_red_prefix)
        withStyle(SpanStyle(color = red600)) { append(redPrefix) }
        // removePrefix drops the prefix only when the badge text starts with it. For badge "AB CD"
        // and prefix "AB", the result is a red "AB" followed by " CD". If the prefix does not
        // match, the full badge text follows the red prefix unchanged.
        append(badgeText.removePrefix(redPrefix))
    },
    modifier = modifier,
    textColor = black_secondary,
)
