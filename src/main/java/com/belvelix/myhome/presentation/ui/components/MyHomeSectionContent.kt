/*
 * Renders the "my home" card from a state that is already resolved, and sends every user action
 * back through the single onEvent callback instead of holding local state. MyHomeSectionContent
 * draws a header, a fixed gap, and then either the claimed-homes body or the empty-state card,
 * depending on the state subtype. The header and the body check the same subtype, so the
 * view-details link appears only when there is a selected claimed home to send. The real-estimate
 * sheet is shown only from a state flag, so it stays visible until the state owner clears that
 * flag in response to the dismiss event.
 */
package com.belvelix.myhome.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.myhome.presentation.model.states.MyHomeSectionUiState
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.RdcBody1TextLink
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.White

@Composable
fun MyHomeSectionContent(
    currentState: MyHomeSectionUiState.DisplayingContent,
    onEvent: (MyHomeSectionUiEvent) -> Unit
) {
    // Modifier order matters here: background comes before padding, so the white fill covers the
    // 24dp inset as well as the content.
    Column(
        modifier = Modifier
            .background(White)
            .fillMaxWidth()
            .padding(24.dp)
            .testTag("rmn_hub_my_home_card_view"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyHomeSectionHeader(
            content = currentState,
            onEvent = onEvent
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Each branch matches one subtype of DisplayingContent, and the header above makes the
        // same subtype check on its own.
        when (currentState) {
            is MyHomeSectionUiState.DisplayingContent.WithClaimedHomes -> {
                DisplayClaimedHomesContent(
                    homes = currentState,
                    onEvent = onEvent
                )
            }

            is MyHomeSectionUiState.DisplayingContent.Empty -> {
                DisplayEmptyStateContent(onEvent = onEvent)
            }
        }
    }
}

@Composable
private fun MyHomeSectionHeader(
    content: MyHomeSectionUiState.DisplayingContent,
    onEvent: (MyHomeSectionUiEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.my_home_title),
            modifier = Modifier.testTag("rmn_hub_my_home_card_title")
        )

        // The smart cast gives access to selectedClaimedHome. For the Empty state no link is
        // drawn, so the row holds only the title, which SpaceBetween places at the start.
        if (content is MyHomeSectionUiState.DisplayingContent.WithClaimedHomes) {
            RdcBody1TextLink(
                text = stringResource(R.string.view_details),
                modifier = Modifier
                    .clickable {
                        onEvent(
                            MyHomeSectionUiEvent.OnViewClaimedHomeDetails(
                                content.selectedClaimedHome
                            )
                        )
                    }
                    .testTag("rmn_hub_my_home_view_details_arrow_button")
            )
        }
    }
}

@Composable
private fun DisplayClaimedHomesContent(
    homes: MyHomeSectionUiState.DisplayingContent.WithClaimedHomes,
    onEvent: (MyHomeSectionUiEvent) -> Unit
) {
    // The dropdown and the facts card both read selectedClaimedHome, so picking another home in
    // the dropdown changes the card only after the state owner publishes a new selection.
    MyHomeDropdown(
        claimedHomeFactsList = homes.claimedHomeFactsList,
        selectedClaimedHome = homes.selectedClaimedHome,
        onHomeEvent = onEvent
    )

    ClaimedHomeFactsCard(
        claimedHomeFactsUiModel = homes.selectedClaimedHome,
        onEvent = onEvent
    )

    // Visibility depends only on this flag, and nothing here sets it, so both opening and closing
    // the sheet rely on the state owner reacting to events.
    if (homes.isShowRealEstimateInfo) {
        RealEstimateInfoBottomSheet(onEvent = onEvent)
    }
}

@Composable
private fun DisplayEmptyStateContent(onEvent: (MyHomeSectionUiEvent) -> Unit) {
    MyHomeCard(onEvent = onEvent)
}

@Composable
private fun RealEstimateInfoBottomSheet(onEvent: (MyHomeSectionUiEvent) -> Unit) {
    // The close button inside the sheet and the sheet's own onDismiss send the same
    // OnDismissRealEstimateInfo event, so the owner handles a single case for either path.
    BottomSheetComponent(
        backgroundColor = White,
        content = {
            RealEstimateInfoBottomSheetContent(
                onDismiss = {
                    onEvent(MyHomeSectionUiEvent.OnDismissRealEstimateInfo)
                }
            )
        },
        onDismiss = {
            onEvent(MyHomeSectionUiEvent.OnDismissRealEstimateInfo)
        }
    )
}
