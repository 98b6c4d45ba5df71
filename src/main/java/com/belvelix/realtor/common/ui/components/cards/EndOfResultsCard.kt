/*
 * Renders a centred end-of-list block: a heading, a short explanatory text and a button that calls
 * onJumpToTopClick. All parts stack in one column separated by fixed spacers of 40, 8, 24 and 60
 * dp. The spacing alone therefore adds 132 dp to the height of the text and button. All three
 * strings come from resources, so the wording follows the app's locale.
 */
package com.belvelix.realtor.common.ui.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.rdc.ui.R

@Composable
fun EndOfResultsCard(
    modifier: Modifier = Modifier,
    onJumpToTopClick: () -> Unit
) {
    // fillMaxWidth is chained after the caller's modifier so the column always spans the available
    // width, which CenterHorizontally needs in order to centre the children on screen.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Spacer(
            modifier = Modifier.size(40.dp)
        )
        RdcHeading2Text(
            text = stringResource(id = R.string.list_end_results_title),
            textAlign = TextAlign.Center,
            color = grey1200
        )
        Spacer(
            modifier = Modifier.size(8.dp)
        )
        // The subtext fills the width minus 40 dp on each side, so long text wraps inside that
        // band and TextAlign.Center centres every wrapped line.
        RdcBody2Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            text = stringResource(id = R.string.list_end_results_sub_text),
            textAlign = TextAlign.Center,
            color = grey1200
        )
        Spacer(
            modifier = Modifier.size(24.dp)
        )
        // wrapContentWidth keeps the button sized to its label, so the column centres it instead
        // of stretching it.
        FilledButton(
            modifier = Modifier.wrapContentWidth(),
            text = stringResource(id = R.string.list_jump_to_top),
            onClick = onJumpToTopClick
        )
        Spacer(modifier = Modifier.size(60.dp))
    }
}

@Preview
@Composable
private fun EndOfResultsCardPreview() {
    EndOfResultsCard(
        onJumpToTopClick = {}
    )
}
