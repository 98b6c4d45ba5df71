/*
 * Renders the tour-request bottom sheet from a ScheduleTourUiState.DisplayingContent, switching
 * its layout on isRequestSent. Before a request is sent it shows a scrolling row of date tiles and
 * a footer note; afterwards it shows a confirmation header with the requested date instead.
 * TourRequestSheet is the only public entry point, and the private composables below it receive
 * plain values and callbacks rather than the state object. Date taps and the button bar are
 * forwarded upward through onEvent, and closing goes through onDismiss, so the selected index and
 * request status live in the caller's state, not here.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.belvelix.realtor.common.ui.components.ButtonBar
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.belvelix.realtor.common.ui.components.LeadFormPropertyDetailsComponent
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.obdato.functional.agent.presentation.model.DateInfo
import com.obdato.functional.agent.presentation.model.events.ScheduleTourUiEvent
import com.obdato.functional.agent.presentation.model.states.ScheduleTourUiState
import com.obdato.functional.rdc_agent.R

/**
 * Shows the confirmation header and the selected date exactly as passed in; no formatting is
 * applied here, so the caller must supply display-ready text.
 */
@Composable
private fun showRequestedDate(selectedDate: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading2Text(
            text = stringResource(R.string.tour_request_sent_header),
            modifier = Modifier.padding(bottom = 8.dp),
            automationId = "rmn_sat_form_tour_request_sent_header"
        )
        RdcBody1Text(
            text = selectedDate,
            modifier = Modifier
                .padding(top = 8.dp)
                .semantics {
                    // The description repeats the visible text so accessibility services and UI
                    // tests read the same string that is drawn.
                    contentDescription = selectedDate
                },
            automationId = "rmn_sat_form_tour_requested_date"
        )
    }
}

/**
 * Lays out a 48dp circular avatar beside a column with the agent's name and brokerage. Only start
 * padding is applied, so long text runs to the sheet's end edge.
 */
@Composable
private  fun AgentInfoContent(
    agentName: String,
    agentBrokerage: String,
    agentPhotoUrl: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Agent Image
            ImageComponent(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .testTag("rmn_sat_form_agent_avatar")
                    .semantics {
                        // The avatar has no visible text, so its description is built from the
                        // agent's name for screen readers.
                        contentDescription = "$agentName's Avatar"
                    },
                painterUrl = agentPhotoUrl,
                contentScale = ContentScale.Crop
            )

            // Agent Info
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                RdcHeading3Text(
                    text = agentName,
                    modifier = Modifier.semantics {
                        contentDescription = agentName
                    },
                    automationId = "rmn_sat_form_agent_name"
                )
                RdcBody1Text(
                    text = agentBrokerage,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .semantics {
                            contentDescription = agentBrokerage
                        },
                    automationId = "rmn_sat_form_agent_broker"
                )
            }
        }
    }
}

/**
 * One fixed-width date card. Selection changes only the border, from 1dp grey500 to 2dp grey1200.
 * The index is used only to build a unique test tag such as rmn_sat_form_date_tile_3. onClick
 * defaults to a no-op, so a tile built without it ignores taps.
 */
@Composable
private fun DateTileContent(
    info: DateInfo,
    isSelected: Boolean,
    onClick: () -> Unit = {},
    index: Int,
) {
    // Border and background come before padding in the chain, so they wrap the whole tile
    // including the 20dp vertical padding, and both use the same 16dp corner shape so the fill and
    // the outline line up.
    Box(
        modifier = Modifier
            .width(128.dp) // fixed width
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) grey1200 else grey500,
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 20.dp)
            .clickable { onClick() } // handle tap
            .testTag("rmn_sat_form_date_tile_$index"),
        contentAlignment = Alignment.Center
    ) {
        // Stacks day of week, day of month and month, each centred and 4dp apart, all in grey1200
        // whether or not the tile is selected.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RdcBody1SemiBoldText(
                text = info.dayOfWeek,
                color = grey1200
            )
            RdcHeading1Text(
                text = info.dayOfMonth,
                color = grey1200
            )
            RdcBody1Text(text = info.month,
                color = grey1200)
        }
    }
}

/**
 * Shows the dates as a horizontally scrolling row and reports taps by position. A tile is
 * highlighted only when its position equals selectedIndex, so an index outside 0 until list.size
 * highlights nothing. An empty list draws no tiles, but the outer row still adds its 20dp bottom
 * padding.
 */
@Composable
private fun DateSelectionSection(
    list: List<DateInfo>,
    selectedIndex: Int,
    onDateSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The 20dp content padding lets the first and last tiles sit inset from the screen edges
        // while the row still scrolls edge to edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Items are created by count with no stable key, so tiles are identified by position;
            // reordering the list moves the highlight to whatever date lands at selectedIndex.
            items(list.size) { index ->
                val info = list[index]
                DateTileContent(
                    info = info,
                    isSelected = selectedIndex == index,
                    onClick = { onDateSelected(index) },
                    index = index
                )
            }
        }
    }
}

/**
 * Tour Request Sheet UI
 */
@Composable
fun TourRequestSheet(
    onDismiss: () -> Unit,
    uiState: ScheduleTourUiState.DisplayingContent,
    onEvent: (ScheduleTourUiEvent) -> Unit,
    context: Context = LocalContext.current
) {
    // Both a swipe or outside-tap dismissal and the close button call onDismiss, so the caller
    // handles closing in one place.
    BottomSheetComponent(
        backgroundColor = Color.White,
        onDismissRequest = onDismiss
    ) {
        // Main content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.9f)
                .background(Color.White)
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Overlaying the close button and the title in one Box keeps the title centred on the
            // full width, whatever the button's size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // Close Button
                CloseButton(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .testTag("agent_connection_form_close_button"),
                    onDismiss = onDismiss
                )

                // Title
                RdcHeading2Text(
                    text = stringResource(R.string.schedule_tour_title),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .semantics {
                            // context.getString resolves the same resource as stringResource
                            // above, because the semantics block is not a composable scope;
                            // context defaults to LocalContext.current.
                            contentDescription = context.getString(R.string.schedule_tour_title)
                        },
                    automationId = "rmn_sat_form_title"
                )
            }

            // Property price, address and image all come from uiState.propertyInfo and are shown
            // in both phases.
            LeadFormPropertyDetailsComponent(
                modifier = Modifier.padding(16.dp),
                price = uiState.propertyInfo.price,
                address = uiState.propertyInfo.address,
                imageUrl = uiState.propertyInfo.imageUrl,
                automationId = "rmn_sat_form_property"
            )
            // After the request is sent, the requested date appears above the agent details,
            // taking the place of the date picker further down.
            if(uiState.isRequestSent){
                showRequestedDate(uiState.selectedDate)
            }
            AgentInfoContent(uiState.agent.name, uiState.agent.brokerage, uiState.agent.photoUrl)

            // tourInfoText and its automation id come from the state as a string resource id, so
            // the explanatory text can change between phases without this code branching.
            RdcBody2Text(
                text = stringResource(uiState.tourInfoText),
                modifier = Modifier.padding(20.dp),
                color = grey900,
                automationId = uiState.tourInfoAutomationId,
            )

            // Available dates
            if(!uiState.isRequestSent) {
                // The picker is offered only before sending; a selection only raises SelectDate,
                // and the highlight moves once the state returns a new selectedDateIndex.
                DateSelectionSection(
                    list = uiState.dates,
                    selectedIndex = uiState.selectedDateIndex,
                    onDateSelected = { index -> onEvent(ScheduleTourUiEvent.SelectDate(index)) }
                )
            }
            // Button text, click event and automation id are all read from the state, so one bar
            // serves both phases and sends whatever event the state currently holds.
            ButtonBar(
                buttonText = stringResource(uiState.buttonText),
                onButtonClick = { onEvent(uiState.buttonEvent) },
                false,
                automationId = uiState.buttonAutomationId,

                )
            // The footer note is hidden once the request has been sent.
            if(!uiState.isRequestSent) {
                RdcBody2Text(
                    text = stringResource(R.string.schedule_tour_footer_note),
                    modifier = Modifier.semantics {
                        contentDescription = context.getString(R.string.schedule_tour_footer_note)
                    },
                    color = grey700,
                    automationId = "rmn_sat_form_footer_note"
                )
            }

            // Failed state
            if (uiState.isShowErrorToast) {
                // Shown once each time the state reports an error. This uses LocalContext.current
                // rather than the context parameter.
                val toastContext = LocalContext.current
                // The string is resolved during composition because stringResource cannot be
                // called inside the coroutine launched below.
                val errorText = stringResource(R.string.schedule_tour_error)
                // Keyed on Unit, the effect runs when this branch enters composition and does not
                // rerun on later recompositions while the flag stays true; the flag must turn
                // false and then true again for another toast.
                LaunchedEffect(Unit) {
                    // Toast.makeText needs a Context, which is why the composition-local context
                    // was captured above.
                    Toast.makeText(
                        toastContext,
                        errorText,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
