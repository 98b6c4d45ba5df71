/*
 * Shows a heading, a description and a vertical list of resource-and-tip cards, and hands every
 * user interaction back to the caller through viewAction rather than handling it here. Tapping a
 * card sends a ResourcesAndTipsClick carrying that card's model and its zero-based position. A
 * ComponentImpression tagged GUIDE_AND_TIPS is sent from inside OneTimeEffect.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.ResourceAndTipCardRedesign
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel

@Composable
fun DiscoverResourcesAndTips(
    modifier: Modifier = Modifier,
    resourcesAndTips: List<ResourceUiModel>,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // The outer column sizes itself to its content and insets the heading, the description and the
    // cards by 20dp on the left and right.
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top,
    ) {
        RdcHeading2Text(stringResource(R.string.resources_and_tips_title))
        Spacer(modifier = Modifier.height(7.dp))
        RdcBody2Text(stringResource(R.string.resources_and_tips_description))
        Spacer(modifier = Modifier.height(20.dp))
        // spacedBy adds 12dp only between neighbouring cards, so three cards get two 12dp gaps and
        // no gap after the last one.
        Column(
            modifier = Modifier, verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The index goes into the click action with the model, so a tap on the third card
            // reports index 2. An empty list still shows the heading and the description.
            resourcesAndTips.forEachIndexed { index, resourcesAndTip ->
                ResourceAndTipCardRedesign(modifier = Modifier.clickable {
                    viewAction.invoke(
                        DiscoverViewAction.ResourcesAndTipsClick(
                            resourcesAndTip,
                            index,
                        )
                    )
                }, model = resourcesAndTip)
            }
        }
    }
    // This call sits outside both columns and does not depend on the list, so the impression
    // action is sent even when resourcesAndTips is empty.
    OneTimeEffect {
        viewAction.invoke(DiscoverViewAction.ComponentImpression(DiscoverDynamicModule.GUIDE_AND_TIPS))
    }
}
