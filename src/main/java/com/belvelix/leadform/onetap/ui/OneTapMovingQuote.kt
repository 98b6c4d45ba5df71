/*
 * Draws a full-width, tappable moving-quote card with a 40 dp icon, a two-line text column and a
 * chevron, framed by a 1 dp rounded grey outline. The title line falls back to a stock question
 * string when the caller passes none. A tap anywhere on the card goes to the caller's onClick. A
 * preview renders the card with its defaults and a no-op click.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcCaption3TextLink
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.grey700

@Composable
internal fun OneTapMovingQuote(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClick: () -> Unit
) {
    // Only a null title selects the stock question; an empty string is kept and shows a blank
    // line.
    val finalTitle = title ?: stringResource(R.string.moving_quote_dialog_question)

    // drawBehind comes before the padding, so the rounded border is drawn around the full bounds.
    // clickable comes before it too, so taps on the 12/8 dp padding also reach onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // Converting inside the draw scope makes the 8 dp radius and 1 dp stroke scale
                // with screen density.
                val cornerRadius = 8.dp.toPx()
                // The Stroke style draws only the outline, so the card interior stays transparent
                // over whatever lies behind it.
                drawRoundRect(
                    color = grey500,
                    cornerRadius = CornerRadius(cornerRadius),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
            .clickable { onClick() }
            .padding(vertical = 12.dp)
            .padding(start = 12.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(id = R.drawable.moving_quote_icon),
            contentDescription = null
        )

        // weight(1f) gives the text column all the width left after the fixed 40 dp image and 20
        // dp chevron, so the chevron stays at the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            RdcCaption1Text(
                modifier = Modifier
                    .padding(bottom = 4.dp),
                text = finalTitle
            )

            RdcCaption3TextLink(
                text = stringResource(R.string.moving_quote_dialog_title_sentence_case)
            )
        }

        // The chevron is the only child with a content description, so accessibility services
        // announce the card by the dialog title string.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(R.drawable.ic_chevron_right_grey600_48dp),
            contentDescription = stringResource(R.string.moving_quote_dialog_title),
            tint = grey700
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun OneTapMovingQuotePreview() {
    // Passing no title exercises the fallback question string.
    OneTapMovingQuote(modifier = Modifier, onClick = {})
}
