/*
 * Draws a rounded warning card with an icon on the left and, beside it, a fixed title above a
 * subtitle. The subtitle defaults to a string resource, so callers can change only that text and
 * the outer modifier. The colors, icon and title always come from resources. A private preview
 * renders the card with every default.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text

/**
 * The caller's modifier is applied first, and then wrapContentHeight and fillMaxWidth are added
 * after it. This lets callers add their own padding or tags while the card still stretches across
 * the width it is given.
 */
@Composable
fun OneTapWarningCard(
    modifier: Modifier = Modifier,
    subtitle: String = stringResource(R.string.request_a_tour_not_scheduled_subtitle),
) {
    Card(
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.warning_card_background),
            ),
        shape = RoundedCornerShape(8.dp),
        modifier =
            modifier
                .wrapContentHeight()
                .fillMaxWidth(),
    ) {
        // The 16dp padding is inside the card, so it insets the content from the rounded edge.
        // Vertical centering keeps the 24dp icon level with the text block when the subtitle wraps
        // onto more lines.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier =
                Modifier.padding(16.dp),
        ) {
            // A null contentDescription makes accessibility services skip the icon and read only
            // the two texts.
            Image(
                painter = painterResource(id = R.drawable.warning_icon),
                contentDescription = null,
                modifier =
                    Modifier.size(24.dp),
            )
            // The 12dp start padding is the only gap between the icon and the text.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier.padding(
                        start = 12.dp,
                    ),
            ) {
                // The title cannot be changed by callers, and its 4dp bottom padding separates it
                // from the subtitle.
                RdcHeading4Text(
                    text = stringResource(R.string.request_a_tour_not_scheduled_title),
                    modifier =
                        Modifier.padding(
                            bottom = 4.dp,
                        ),
                )
                RdcBody2Text(
                    text = subtitle,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun OneTapWarningCardPreview() {
    // It is called with no arguments, so the preview shows the default subtitle resource.
    OneTapWarningCard()
}
