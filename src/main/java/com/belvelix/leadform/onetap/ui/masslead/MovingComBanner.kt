/*
 * Draws a tappable, bordered banner for a moving quote: a 32dp icon, two stacked text lines with
 * the second underlined, and the moving.com logo at the right end. Every input comes from
 * MovingComBannerData, which supplies the outer modifier and the click callback; nothing is
 * remembered between recompositions.
 */
package com.belvelix.leadform.onetap.ui.masslead

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500

/**
 * The caller's modifier is applied first in the chain, so anything it adds sits outside the 20dp
 * inset, the border and the tap area.
 */
@Composable
fun MovingComBanner(data: MovingComBannerData) {
    // Modifier order matters: the first padding keeps the border 20dp from each side, and
    // clickable after border makes the whole bordered box the tap target. The last padding puts
    // the content 12dp inside it, so the content sits 20 + 12 = 32dp from the row's outer edge,
    // because border only draws and takes no space.
    Row(
        modifier = data.modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .border(
                width = 1.dp,
                color = grey500,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { data.onBannerClick() }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side: Icon + Text column
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Moving quote icon
            Image(
                painter = painterResource(id = R.drawable.moving_quote_icon),
                contentDescription = stringResource(id = R.string.moving_quote_prepare_to_move),
                modifier = Modifier.size(32.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Text column
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RdcBody2Text(
                    text = stringResource(id = R.string.moving_quote_prepare_to_move),
                    color = grey1200
                )

                Spacer(modifier = Modifier.height(2.dp))

                // Underlined to read like a link, but it has no click handler of its own; a tap
                // here reaches the banner-wide clickable.
                RdcBody2SemiBoldText(
                    text = stringResource(id = R.string.moving_quote_dialog_title_sentence_case),
                    color = grey1200,
                    textDecoration = TextDecoration.Underline
                )
            }
        }

        // The left row has weight 1f, so it gets whatever width remains after this 8dp gap and the
        // logo, which keeps the logo pinned to the right end.
        Spacer(modifier = Modifier.width(8.dp))

        // Moving.com Logo
        Image(
            painter = painterResource(id = R.drawable.ic_moving_com_logo),
            contentDescription = "moving.com",
            modifier = Modifier.height(28.dp)
        )
    }
}

/**
 * Preview for the moving.com banner.
 */
@Preview(showBackground = true)
@Composable
private fun MovingComBannerPreview() {
    // Calling with no arguments works only because every MovingComBannerData parameter has a
    // default.
    MovingComBanner(
        data = MovingComBannerData()
    )
}
