/*
 * Renders a home selector. A pill shows the selected claimed home's address and a chevron, and an
 * open drawer lists each claimed home with unclaim and claim-another actions. MyHomeDropdown
 * pushes its inputs into MyHomeDropdownViewModel through an Initialize event, then draws only
 * while the view model's state is DisplayingContent. Whether the drawer is open, and which chevron
 * icon and event to use, come from that state. Pill and drawer interactions go back to the view
 * model as MyHomeDropdownEvent values, while selecting, unclaiming and claiming another home go
 * out to the caller as MyHomeSectionUiEvent values.
 */
package com.belvelix.myhome.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.myhome.presentation.model.events.MyHomeDropdownEvent
import com.belvelix.myhome.presentation.model.events.MyHomeSectionUiEvent
import com.belvelix.myhome.presentation.model.states.MyHomeDropdownState
import com.belvelix.myhome.presentation.vm.MyHomeDropdownViewModel
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * One row of the drawer for a single claimed home, with two texts on the left and an underlined
 * action on the right.
 */
@Composable
private fun MyHomeDropdownItem(
    model: ClaimedHomeFactsUiModel,
    onSectionEvent: (MyHomeSectionUiEvent) -> Unit,
    onDropdownEvent: (MyHomeDropdownEvent) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // One tap runs these three calls in this order. The view model records the chosen
                // home, the caller's section is told about the same model, and then the drawer is
                // asked to close.
                onDropdownEvent(MyHomeDropdownEvent.SelectClaimedHome(model))
                onSectionEvent(MyHomeSectionUiEvent.OnSelectClaimedHome(model))
                onDropdownEvent(MyHomeDropdownEvent.HideDropdown)
            }
            .padding(bottom = 16.dp)
            .testTag("rmn_hub_my_home_dropdown_item_line_${model.propertyId}")
    ) {
        // weight(1f) gives the texts all width left after the action text is measured, so the
        // action stays at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            RdcHeading4Text(
                model.line,
                testTag = "rmn_hub_my_home_dropdown_item_city_address_${model.propertyId}"
            )
            RdcBody1Text(
                model.cityAddress,
                color = grey700,
                testTag = "rmn_hub_my_home_dropdown_item_location_${model.propertyId}"
            )
        }
        // Its own clickable sits inside the row's clickable, so a tap here is consumed by this
        // text. It sends only OnUnclaimHome and does not select the home or close the drawer.
        RdcBody1SemiBoldText(
            stringResource(id = R.string.t),
            testTag = "rmn_hub_my_home_dropdown_item_unclaim_${model.propertyId}",
            modifier = Modifier
                .semantics {
                    // Todo: check lang
                    this.contentDescription = "Unclaim"
                }
                .clickable {
                    onSectionEvent(
                        MyHomeSectionUiEvent.OnUnclaimHome(model)
                    )
                },
            style = TextStyle(
                textDecoration = TextDecoration.Underline
            )
        )
    }
}

/**
 * Public entry point. The caller owns the list and the selection, and the view model owns
 * open/closed state and what the pill shows.
 */
@Composable
fun MyHomeDropdown(
    claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
    selectedClaimedHome: ClaimedHomeFactsUiModel,
    onHomeEvent: (MyHomeSectionUiEvent) -> Unit,
    viewModel: MyHomeDropdownViewModel = viewModel()
) {
    // Collection follows the lifecycle, so state updates are not gathered while the lifecycle is
    // below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    val onEvent: (MyHomeDropdownEvent) -> Unit = {
        viewModel.onEvent(it)
    }

    // Keyed on both inputs, so Initialize is sent on first composition and again whenever the list
    // or the selected home changes by equality.
    LaunchedEffect(claimedHomeFactsList, selectedClaimedHome) {
        onEvent(
            MyHomeDropdownEvent.Initialize(
                claimedHomeFactsList = claimedHomeFactsList,
                selectedClaimedHome = selectedClaimedHome
            )
        )
    }

    val state = uiState.value

    // Any state other than DisplayingContent, such as before Initialize has been handled, renders
    // nothing at all.
    when (state) {
        is MyHomeDropdownState.DisplayingContent -> {
            Column {
                MyHomeDropdownContent(
                    content = state,
                    onDropdownEvent = onEvent
                )
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The pill's Column and the drawer are emitted as siblings, so how they stack depends
            // on the caller's layout.
            if (state.isDropdownOpen) {
                // The drawer is fed the caller's parameters, not the view model state. Its rows
                // and the claim-another action therefore use the latest inputs, even if the state
                // lags behind.
                MyHomeDropdownDrawer(
                    claimedHomeFactsList = claimedHomeFactsList,
                    selectedClaimedHome = selectedClaimedHome,
                    onSectionEvent = onHomeEvent,
                    onDropdownEvent = onEvent
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        else -> {}
    }
}

@Composable
private fun MyHomeDropdownContent(
    content: MyHomeDropdownState.DisplayingContent,
    onDropdownEvent: (MyHomeDropdownEvent) -> Unit
) {
    // Modifier order matters here. The first 16dp padding is an outer margin, background and
    // border draw the pill inside it, and the last 20dp is inner spacing. On a 360dp-wide screen
    // the pill is 328dp wide, with content inset 20dp from its border.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(white, RoundedCornerShape(50.dp))
            .border(width = 1.dp, color = grey900, shape = RoundedCornerShape(50.dp))
            .padding(20.dp)
    ) {
        // A width cap of 300dp, one line and an ellipsis keep a long address from pushing the
        // chevron out of the row.
        RdcBody1SemiBoldText(
            content.selectedClaimedHome.address,
            testTag = "rmn_hub_my_home_dropdown_selected_home_address",
            modifier = Modifier
                .widthIn(max = 300.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Both the icon and the event it sends come from the state, so the same chevron can open
        // or close the drawer depending on what the view model supplies.
        Icon(
            imageVector = ImageVector.vectorResource(id = content.dropdownChevronIcon),
            contentDescription = "Dropdown chevron",
            modifier = Modifier
                .clickable {
                    onDropdownEvent(content.dropdownChevronEvent)
                }
                .testTag("rmn_hub_my_home_dropdown_chevron")
        )
    }
}

@Composable
private fun MyHomeDropdownDrawer(
    claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
    selectedClaimedHome: ClaimedHomeFactsUiModel,
    onSectionEvent: (MyHomeSectionUiEvent) -> Unit,
    onDropdownEvent: (MyHomeDropdownEvent) -> Unit
) {
    // fillMaxSize makes the whole area behind the card a tap target for closing the drawer.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .pointerInput(Unit) {
                // Keyed on Unit, the detector is set up once and keeps running across
                // recompositions. Taps that a clickable child consumes, such as a row or the claim
                // action, do not reach it.
                detectTapGestures(
                    onTap = {
                        onDropdownEvent(MyHomeDropdownEvent.HideDropdown)
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(white, RoundedCornerShape(16.dp))
                .border(width = 1.dp, color = grey900, shape = RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            RdcHeading3Text(
                stringResource(id = R.string.l),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics {
                        // Todo: check lang
                        this.contentDescription = "My home"
                    },
                testTag = "rmn_hub_my_home_dropdown_title"
            )
            // Rows are emitted in list order, one per model. With an empty list the card shows
            // only the title, the divider and the claim action.
            claimedHomeFactsList.forEach { model ->
                MyHomeDropdownItem(
                    model = model,
                    onSectionEvent = onSectionEvent,
                    onDropdownEvent = onDropdownEvent
                )
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp)
            )
            RdcBody1SemiBoldText(
                stringResource(id = R.string.f),
                testTag = "rmn_hub_my_home_dropdown_claim_another_home_cta",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .semantics {
                            // Todo: check lang
                            this.contentDescription = "Claim another home"
                        }
                        .clickable {
                            // The action passes along the selected home from the parameter. Unlike
                            // row selection, it sends no dropdown event, so the drawer stays open.
                            onSectionEvent(
                                MyHomeSectionUiEvent.OnClaimAnotherHome(
                                    selectedClaimedHome
                                )
                            )
                        }
            )
        }
    }
}
