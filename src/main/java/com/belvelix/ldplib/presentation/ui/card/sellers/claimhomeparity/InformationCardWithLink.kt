/*
 * Renders an informational card with an icon beside a bold title, body text and a tappable link
 * line, all on a light blue panel. The public composable only wraps the card and passes the icon
 * size and click handler to the private content builder. Unlike a whole-card click, only the link
 * text reacts to taps. The icon and each text carry test tags taken from the model.
 */
package com.belvelix.ldplib.presentation.ui.card.sellers.claimhomeparity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.belvelix.ldplib.presentation.model.InformationCardWithLinkUiModel
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.cards.RDCCard
import com.belvelix.realtor.common.ui.components.theme.light_blue

/**
 * The card itself takes no click handler, so taps register only on the link line; iconSize
 * defaults to a 24dp square.
 */
@Suppress("MagicNumber")
@Composable
internal fun InformationCardWithClickableText(
    modifier: Modifier = Modifier,
    model: InformationCardWithLinkUiModel,
    iconSize: DpSize = DpSize(24.dp, 24.dp),
    onTextClicked: () -> Unit
) = RDCCard(modifier = modifier.padding(top = 4.dp).padding(horizontal = 16.dp)) {
    // Inner elements use a plain Modifier; the caller's modifier applies to the card only.
    informationCardContent(model, iconSize, onTextClicked)
}

@Composable
private fun ColumnScope.informationCardContent(
    model: InformationCardWithLinkUiModel,
    iconSize: DpSize,
    onTextClicked: () -> Unit
) {
    // Background comes before padding, so the blue also fills the 16dp inset, not only the content
    // area.
    Row(
        modifier = Modifier
            .background(light_blue)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = model.icon.resourceId),
            contentDescription = null,
            modifier = Modifier.size(iconSize.width, iconSize.height).testTag(model.icon.testTag),
            tint = Color.Unspecified
        )
        // Horizontal padding spaces the text 16dp from the icon and from the row's end.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            RdcBody3BoldText(
                model.title.string.text,
                modifier = Modifier.padding(bottom = 4.dp).testTag(model.title.testTag)
            )
            RdcBody1Text(
                model.informationText.string.text,
                modifier = Modifier.testTag(model.informationText.testTag)
            )
            // Clickable precedes testTag, and the hit area is just this text's bounds, which is
            // the only place onTextClicked fires.
            RdcBody1TextLink(
                model.clickableText.string.text,
                modifier = Modifier.clickable { onTextClicked() }.testTag(model.clickableText.testTag)
            )
        }
    }
}
