/*
 * Draws the commute section of the search filters from an optional CommuteSearch. It shows a
 * heading and an address button, and only once an address is set does it add a commute time
 * spinner and a traffic switch. Apart from the switch's test tag, the composable keeps no filter
 * state of its own. Every user action goes up through onClickUiEvent as a
 * SearchFiltersClickUiEvents value, and the caller must pass back an updated search for the
 * display to change. The list parameter supplies the spinner entries, and the shown selection
 * comes from search.selectedTimeOption.filterDisplayName.
 */
package com.obdato.feature.search.presentation.ui.component.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.spinner.SpinnerButton
import com.belvelix.realtor.common.ui.components.theme.black
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchFiltersClickUiEvents
import com.obdato.feature.search.presentation.ui.component.SearchBarLaunchButton
import com.obdato.functional.search_business.domain.model.CommuteSearch

@Composable
fun CommuteFilter(
    search: CommuteSearch? = null,
    list: List<String> = listOf(),
    onClickUiEvent: (SearchFiltersClickUiEvents) -> Unit
) {
    // Test tag of the traffic switch follows its checked state
    var switchTestTag by rememberSaveable(search?.isTrafficIncluded) {
        // Keying rememberSaveable on isTrafficIncluded rebuilds this state whenever the caller
        // passes a different value. A null search or a false flag both start as the unchecked tag.
        mutableStateOf(
            if (search?.isTrafficIncluded == true) "search_filters_commute_traffic_switch_switchChecked"
            else "search_filters_commute_traffic_switch_switchUnchecked"
        )
    }
    // Only a resource id is picked here, and colorResource resolves it below. A null address pairs
    // the placeholder colour with the hint text.
    val textColor = if (search?.address != null) R.color.commute_address_text else R.color.commute_placeholder_text
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 24.dp)
            .semantics(mergeDescendants = false) {
                // Exposes every testTag in this subtree as a resource id, so UI automation tools
                // can find these views by the tag strings.
                testTagsAsResourceId = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RdcHeading3Text(
            text = stringResource(id = R.string.commute_filter_title),
            modifier = Modifier
                .padding(bottom = 12.dp),
            testTag = "search_filters_commute_header_text"
        )
        // A click on the button body asks for the autocomplete screen, and a trailing click asks
        // to clear the commute filter. The pin icon is composed only when an address exists.
        SearchBarLaunchButton(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 16.dp),
            queryText = search?.address ?: stringResource(id = R.string.commute_address_hint),
            textColor = colorResource(id = textColor),
            trailingContent = {
                if (search?.address != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.location_pin_icon),
                        contentDescription = stringResource(id = R.string.commute_location_icon_description),
                        modifier = Modifier
                            .size(24.dp),
                        tint = Color.Unspecified,
                    )
                }
            },
            onTrailingClick = { onClickUiEvent(SearchFiltersClickUiEvents.OnClearCommuteFilterClicked) },
            onClick = {
                onClickUiEvent(SearchFiltersClickUiEvents.OnCommuteAutocompleteOptionClicked)
            }
        )
        // Because search is a parameter, a non-null address smart-casts search to non-null, so the
        // block below reads its fields without safe calls.
        if (search?.address != null) {
            RdcBody1Text(
                text = stringResource(id = R.string.commute_time_label),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                testTag = "search_filters_commute_time_text"
            )
            // The chosen entry from list is passed back unchanged inside
            // OnCommuteTimeOptionClicked.
            SpinnerButton(
                modifier = Modifier,
                testTag = "search_filters_commute_time_dropdown_button",
                "",
                items = list,
                selectedValue = search.selectedTimeOption.filterDisplayName
            ) { commuteTimeOptions ->
                onClickUiEvent(SearchFiltersClickUiEvents.OnCommuteTimeOptionClicked(commuteTimeOptions))
            }
            // Together with the Row's 16 dp top padding, this leaves a 28 dp gap between the
            // spinner and the traffic row.
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RdcBody1Text(
                    text = stringResource(id = R.string.commute_traffic_label),
                    testTag = "search_filters_commute_traffic_text"
                )
                // A weighted spacer takes up the free width, which pushes the switch to the row's
                // end.
                Spacer(modifier = Modifier.weight(1f))
                // The checked value comes straight from search, so the thumb moves only after the
                // caller sends back an updated isTrafficIncluded.
                Switch(
                    checked = search.isTrafficIncluded,
                    onCheckedChange = {
                        if (!it) {
                            // The event carries the new checked value. The tag is also set right
                            // away, so it matches even before a new search arrives; after that,
                            // the keyed state recomputes the same tag.
                            onClickUiEvent(SearchFiltersClickUiEvents.OnCommuteTrafficClicked(false))
                            switchTestTag = "search_filters_commute_traffic_switch_switchUnchecked"
                        } else {
                            onClickUiEvent(SearchFiltersClickUiEvents.OnCommuteTrafficClicked(true))
                            switchTestTag = "search_filters_commute_traffic_switch_switchChecked"
                        }
                    },
                    modifier = Modifier.testTag(switchTestTag),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = white,
                        checkedTrackColor = black,
                        checkedBorderColor = black,
                        uncheckedThumbColor = white,
                        uncheckedTrackColor = grey500,
                        uncheckedBorderColor = grey500,
                    )
                )
            }
        }
    }
}
