/*
 * Renders the block shown when there are no recent searches: a heading, then a dashed-outline box
 * that holds an icon beside a message and a link. The only interaction is the link, which reports
 * DiscoverViewAction.DefaultSearchClick through the caller's viewAction callback. All texts come
 * from string resources, and the composable keeps no state of its own.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody2TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.xDashedBorder
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500

@Composable
fun DiscoverEmptyRecentSearch(
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or offset it sets is applied
    // before wrapContentSize and the 20dp horizontal padding added here.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcHeading2Text(stringResource(R.string.discover_empty_recent_search_title))
        Spacer(Modifier.height(20.dp))
        // The border is applied before the padding, so the dashed grey500 outline wraps the 15dp
        // inset and the content sits inside it; swapping the two modifiers would draw the border
        // tight against the icon and text.
        Box(
            modifier = Modifier
                .xDashedBorder(1.dp, grey500, 10.dp)
                .padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null contentDescription leaves the icon out of accessibility services, so only
                // the texts are announced.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_empty_recent_search),
                    contentDescription = null
                )

                // The 15dp start padding is the only gap between the icon and the text column,
                // because the Row uses Arrangement.Start with no spacing.
                Column(
                    modifier = Modifier.padding(start = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RdcBody2Text(
                        stringResource(R.string.discover_empty_recent_search_message),
                        color = grey1200
                    )
                    Spacer(Modifier.height(5.dp))
                    // Only the link text is clickable, not the whole box, and a tap sends the same
                    // DefaultSearchClick action that the empty-state button uses.
                    RdcBody2TextLink(
                        stringResource(R.string.discover_default_search_link),
                        modifier = Modifier.clickable { viewAction(DiscoverViewAction.DefaultSearchClick) },
                        color = grey1200
                    )
                }
            }
        }

    }
}
