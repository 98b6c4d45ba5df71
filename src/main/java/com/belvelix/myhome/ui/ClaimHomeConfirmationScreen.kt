/*
 * Draws a scrolling confirmation screen in a Material 3 Scaffold: a bottom bar with one button
 * bound to imTheOwnerButtonClick, and a column holding an optional progress bar, a top row, a
 * heading, a property card and two text blocks. closeButtonClick is reached from both the back
 * arrow and the system back press, while cancelButtonClick is reached only from the text at the
 * end of the top row. The optional model feeds both the card and its status badge. Each visible
 * element carries a fixed test tag so UI tests can find it.
 */
package com.belvelix.myhome.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.myhome.R
import com.belvelix.realtor.common.ui.components.BackArrowButton
import com.belvelix.realtor.common.ui.components.ButtonBar
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.RdcHeading5Text
import com.belvelix.realtor.common.ui.components.screens.GenericPropertyCard
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.BadgeModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardAutomationTags
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel
import com.belvelix.realtor.common.ui.utils.model.PropertyStatusEnum

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ClaimHomeConfirmationScreen(
    imTheOwnerButtonClick: () -> Unit,
    closeButtonClick: () -> Unit,
    cancelButtonClick: () -> Unit,
    model: PropertyCardUiModel? = null,
    isLoading: Boolean = false,
    useWindowInsets: Boolean = true,
) {
    // BackHandler is enabled by default, so while this screen is in the composition a system back
    // press is handled here and sent to closeButtonClick, the same callback as the back arrow,
    // instead of reaching the activity.
    BackHandler { closeButtonClick() }
    // testTagsAsResourceId exposes the test tags of this whole subtree as resource ids to
    // automation tools. safeDrawingPadding is added only when useWindowInsets is true, and
    // contentWindowInsets is zero so the Scaffold adds no inset padding of its own on top.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .then(if (useWindowInsets) Modifier.safeDrawingPadding() else Modifier),
        bottomBar = {
            Surface(
                shadowElevation = 10.dp,
            ) {
                ButtonBar(
                    stringResource(R.string.w),
                    imTheOwnerButtonClick,
                    isMashable = false,
                    tag = "myHome_claimHomeConfirmation_cta_button",
                )
            }
        },
        contentWindowInsets = WindowInsets(0),
    ) {
        // The Scaffold's inner padding, which includes the bottom bar's height, is applied last,
        // inside the scroll container, so the final content can be scrolled clear of the bar
        // instead of staying beneath it.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color.White)
                    .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bar is a normal child of the column, so while loading it pushes everything below
            // it down by 4dp; the rest of the screen stays drawn and clickable.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = MaterialTheme.colorScheme.primary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            }
            Row(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BackArrowButton(
                    onClick = closeButtonClick,
                    testTag = "myHome_claimHomeConfirmation_back_button",
                )

                // The weighted spacer takes the width left over in the row, which pushes the text
                // after it to the far end, away from the back arrow.
                Spacer(modifier = Modifier.weight(1f))

                // This text is the only way to reach cancelButtonClick; it is made clickable
                // directly rather than wrapped in a button.
                RdcBody1SemiBoldText(
                    text = stringResource(R.string.e),
                    modifier = Modifier
                        .clickable(onClick = cancelButtonClick),
                    tag = "myHome_claimHomeConfirmation_cancel_button",
                )

                // Keeps the clickable text 20dp from the end edge, since the row itself has no end
                // padding.
                Spacer(modifier = Modifier.width(20.dp))
            }

            // The padding is applied before the alignment, so the 32dp margin surrounds the text
            // on all sides and the padded block is then centred in the column.
            RdcHeading2Text(
                stringResource(R.string.i),
                modifier =
                    Modifier
                        .padding(
                            all = 32.dp,
                        ).align(Alignment.CenterHorizontally),
                tag = "myHome_claimHomeConfirmation_title_text",
            )

            // This writes the automation tags onto the passed model before the card reads it, and
            // does so on every recomposition. With a null model nothing is written.
            model?.automationTags =
                PropertyCardAutomationTags(
                    priceTag = "myHome_claimHomeConfirmation_listing_price",
                    imageTag = "myHome_claimHomeConfirmation_listing_image",
                    detailsTag = "myHome_claimHomeConfirmation_listing_info",
                    addressTag = "myHome_claimHomeConfirmation_listing_address",
                    realEstimationTag = "myHome_claimHomeConfirmation_realEstimate_banner",
                )
            // model may be null here, because it defaults to null.
            GenericPropertyCard(
                modifier =
                    Modifier
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                        ),
                badgeModel =
                    BadgeModel(
                        when (model?.status) {
                            // OFF_MARKET and RECENTLY_SOLD each get their own string resource, and
                            // any other status gives an empty badge text. With a null model,
                            // model?.status is null, which also falls to the else branch, so the
                            // badge text is empty.
                            PropertyStatusEnum.OFF_MARKET -> stringResource(R.string.x)
                            PropertyStatusEnum.RECENTLY_SOLD -> stringResource(R.string.c)
                            else -> ""
                        },
                        "",
                        colorResource(id = R.color.a),
                        Color.White,
                    ),
                model = model,
            )
            // Inset 20dp to line up with the card's side padding, with 32dp of space above it.
            RdcHeading5Text(
                text = stringResource(R.string.q),
                modifier =
                    Modifier.padding(
                        start = 20.dp,
                        top = 32.dp,
                        bottom = 4.dp,
                    ),
                color = grey1200,
                tag = "myHome_claimHomeConfirmation_registeredHomeOwner_subHeader_text",
            )

            // Inset 27dp, 7dp more than the subheader above it, so the body text sits indented
            // under it.
            RdcBody2Text(
                text = stringResource(R.string.m),
                modifier =
                    Modifier.padding(
                        start = 27.dp,
                    ),
                color = grey700,
                tag = "myHome_claimHomeConfirmation_registeredHomeOwner_bulletPoints",
            )

            // Leaves 32dp of blank space after the last text at the bottom of the scroll content.
            Spacer(
                modifier = Modifier.height(32.dp),
            )
        }
    }
}
