/*
 * Draws a pagination footer with two states: when isEndOfResults is true it shows a centered
 * heading and sub text, otherwise a see-more button that calls onSeeMoreResultsClick and shows
 * loading from isLoading. The card keeps no state of its own, so the caller owns both flags and
 * the click handler. Spacers of 20dp above and 40dp below frame either branch.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.NonAnimatedFilledLoadingButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.rdc.ui.R

@Composable
fun EndOfResultsPaginationCard(
    modifier: Modifier = Modifier,
    isEndOfResults: Boolean,
    isLoading: Boolean,
    onSeeMoreResultsClick: () -> Unit,
) {
    // The caller's modifier is extended with fillMaxWidth, so CenterHorizontally centers the
    // children across the full width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // isLoading is read only in the else branch, so it has no effect once the end of results
        // is shown.
        if (isEndOfResults) {
            RdcHeading2Text(
                text = stringResource(id = R.string.list_end_results_title),
                textAlign = TextAlign.Center,
                color = grey1200
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The sub text fills the width minus 40dp on each side, so the centered lines wrap
            // before the edges.
            RdcBody2Text(
                text = stringResource(id = R.string.list_true_end_of_results_sub_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                textAlign = TextAlign.Center,
                color = grey1200
            )
        } else {
            // The click handler is passed through unchanged, and the width is fixed at 356dp
            // instead of filling the column.
            NonAnimatedFilledLoadingButton(
                modifier = Modifier.width(356.dp),
                text = stringResource(id = R.string.see_more_results),
                onClick = onSeeMoreResultsClick,
                loading = isLoading,
                bgColor = Color.White
            )
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@Preview(name = "TRUE end of results", showBackground = true)
@Composable
private fun EndOfResultsPaginationTrueCardPreview() {
    EndOfResultsPaginationCard(
        isEndOfResults = false,
        isLoading = true,
        onSeeMoreResultsClick = {},
    )
}

@Preview(name = "False end of results", showBackground = true)
@Composable
private fun EndOfResultsPaginationFalseCardPreview() {
    EndOfResultsPaginationCard(
        isEndOfResults = true,
        isLoading = false,
        onSeeMoreResultsClick = {},
    )
}
