/*
 * Draws a pill-shaped control that looks like a search bar but acts only as a button, showing a
 * search icon, the query on one ellipsized line and an optional trailing slot. A tap anywhere on
 * the outer row calls onClick. When trailingContent is given, it sits in its own clickable Box
 * that calls onTrailingClick, and that inner clickable consumes taps on the slot, so they do not
 * also reach onClick. Both clickables pass indication = null, so a press shows no ripple.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.Grey300
import com.obdato.feature.search.R

/**
 * Launch button with the same look as a search bar.
 */
@Composable
fun SearchBarLaunchButton(
    modifier: Modifier = Modifier,
    queryText: String,
    textColor: Color = Color.Unspecified,
    backgroundColor: Color = Grey300,
    trailingContent: (@Composable () -> Unit)? = null,
    onTrailingClick: () -> Unit = {},
    onClick: () -> Unit
) {
    // The background is applied before clickable, so the rounded shape fills the tappable area.
    // The 24dp corner radius is half of the 48dp minimum height, so at that height the ends are
    // fully round.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .heightIn(min = 48.dp)
            .background(
                backgroundColor, RoundedCornerShape(24.dp)
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )

    ) {
        // The two paddings stack, leaving 12dp on the top, bottom and start and 12 + 4 = 16dp on
        // the end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(12.dp)
                .padding(end = 4.dp)
                .fillMaxWidth()
        ) {
            // The icon tint is fixed to black and does not follow textColor.
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.search_icon_description),
                modifier = Modifier.size(24.dp),
                tint = Color.Black
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text whatever width is left after the icon, the spacers and the
            // trailing slot. A long query is therefore ellipsized instead of pushing the trailing
            // content out of view.
            RdcBody1Text(
                queryText,
                color = textColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // The extra spacer is added only when trailing content exists, so without it the text
            // runs to the end padding.
            if (trailingContent != null) {
                Spacer(modifier = Modifier.width(8.dp))
                // This nested clickable receives the pointer event first and consumes it, which
                // routes taps on the trailing slot to onTrailingClick rather than to the outer
                // onClick.
                Box(
                    modifier = Modifier.clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onTrailingClick
                    )
                ) {
                    // trailingContent is a parameter and cannot change, so the null check above
                    // lets it be invoked directly without a safe call.
                    trailingContent.invoke()
                }
            }
        }
    }
}
