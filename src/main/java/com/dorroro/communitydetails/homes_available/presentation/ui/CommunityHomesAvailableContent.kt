/*
 * Renders a white card listing a community's available homes, switching between move-in-ready
 * (spec) and plan homes through a tab row. One remembered boolean holds the selected tab. It picks
 * the visible list, the type reported to `homesTypes`, and the flag sent with "view all". Only the
 * first `maxVisibleHomes` entries are shown. The "view all" button hands the whole model to the
 * caller.
 */
package com.dorroro.communitydetails.homes_available.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.communitydetails.homes_available.presentation.ui.components.HomesAvailableTabRow
import com.dorroro.communitydetails.homes_available.presentation.ui.components.HomesList
import com.dorroro.communitydetails.homes_available.presentation.ui.components.ViewAllButton
import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.functional.cdp.model.CommunityHomesAvailableUiModel
import com.obdato.functional.cdp.model.HomeAvailableUiModel

/**
 * `title` defaults to a string resource, so it is read inside composition. `homesTypes` receives
 * the current tab type on every composition.
 */
@Composable
@Suppress("LongParameterList")
fun CommunityHomesAvailableContent(
    model: CommunityHomesAvailableUiModel,
    onViewHomeDetails: (HomeAvailableUiModel) -> Unit,
    onViewAllClick: (CommunityHomesAvailableUiModel, isMoveInReady: Boolean) -> Unit,
    title: String = stringResource(id = R.string.l),
    maxVisibleHomes: Int = 3,
    showViewAll: Boolean = true,
    homesTypes: (HomesAvailableType) -> Unit,
) {
    // This is true only when the spec list has at least one entry. For example, a null or empty
    // spec list opens on the plan tab.
    val initialSelection = !model.specHomesAvailable.isNullOrEmpty()
    // Reset the selected tab whenever the availability of move-in-ready homes changes
    var isMoveInReadySelected by remember(initialSelection) { mutableStateOf(initialSelection) }

    // Null lists become empty, so HomesList always gets a list.
    val visibleHomes = if (isMoveInReadySelected) {
        model.specHomesAvailable.orEmpty()
    } else {
        model.planHomesAvailable.orEmpty()
    }

    // This runs in the composable body, so it fires on each recomposition and not only when the
    // tab changes.
    homesTypes(
        if (isMoveInReadySelected) HomesAvailableType.MOVE_IN_READY else HomesAvailableType.PLAN
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White,
        shadowElevation = 2.dp,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RdcHeading3Text(text = title)

            Spacer(modifier = Modifier.height(16.dp))

            // Writing the selection back here triggers recomposition, which swaps `visibleHomes`
            // and the reported type.
            HomesAvailableTabRow(
                model = model,
                isSpecSelected = isMoveInReadySelected,
                onTabSelected = { isMoveInReadySelected = it },
            )

            Spacer(modifier = Modifier.height(24.dp))

            // For example, five homes with the default of 3 show the first three, and two homes
            // show both. A negative `maxVisibleHomes` makes `take` throw.
            HomesList(
                homes = visibleHomes.take(maxVisibleHomes),
                onViewHomeDetails = onViewHomeDetails,
            )

            if (showViewAll) {
                Spacer(modifier = Modifier.height(24.dp))

                // The click lambda reads the selection when clicked, so it sends whichever tab is
                // showing.
                ViewAllButton(
                    isSpecHomes = isMoveInReadySelected,
                    onClick = {
                        onViewAllClick(
                            model,
                            isMoveInReadySelected,
                        )
                    },
                )
            }
        }
    }
}
