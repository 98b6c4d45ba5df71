/*
 * Draws the legend card: a header built from the layer metadata, then one body chosen by the
 * concrete state subtype. Loaded and loading states both go through mapLegendTorsaZoBuilder,
 * differing in the boolean flag and in whether real labels and items are passed. The two error
 * states and the empty-data state each show a single caption row with the same padding. Click
 * callbacks reach only the header and default to file-private no-ops.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.presentation.ui.state.MapTorsaZoLegendState
import com.belvelix.realtor.common.ui.components.RdcCaption2Text
import com.belvelix.realtor.common.ui.components.theme.White

@Composable
fun MapTorsaZoLegendView(
    modifier: Modifier = Modifier,
    mapTorsaZoLegendState: MapTorsaZoLegendState,
    onWebsiteLinkClicked: (String) -> Unit = ::ignoreWebsiteLink,
    onCloseClicked: () -> Unit = ::ignoreCloseClick,
) {
    Column(
        modifier = modifier.background(White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The source is optional; a null source or a null name becomes an empty year below.
        val year = mapTorsaZoLegendState.metadata.source?.name
        // Parameter names are used as declared: title goes to metadata, description to icon,
        // source name to year, source url to season and source logoUrl to fbtId, each falling back
        // to an empty string.
        MapLegendHeaderView(
            metadata = mapTorsaZoLegendState.metadata.title,
            icon = mapTorsaZoLegendState.metadata.description,
            year = year ?: "",
            season = mapTorsaZoLegendState.metadata.source?.url ?: "",
            fbtId = mapTorsaZoLegendState.metadata.source?.logoUrl ?: "",
            onWebsiteLinkClicked = onWebsiteLinkClicked,
            onCloseClicked = onCloseClicked
        )
        // Subtypes are checked in order using smart casts; a state that matches none of them
        // renders the header alone.
        if (mapTorsaZoLegendState is MapTorsaZoLegendState.LegendError) {
            // Type text: Error Message
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // legendErrorMessage is a string resource id carried by the error state, so the
                // message text is chosen wherever that state is created.
                RdcCaption2Text(text = stringResource(mapTorsaZoLegendState.legendErrorMessage))
            }
        } else if (mapTorsaZoLegendState is MapTorsaZoLegendState.LayerDataError) {
            // Type text: Error Message
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Layer data failures show this one fixed resource whatever caused them.
                RdcCaption2Text(text = stringResource(R.string.r))
            }
        } else if (mapTorsaZoLegendState is MapTorsaZoLegendState.LayerEmptyData) {
            // Compares metadata.name with three resolved string resources, so the match uses the
            // text for the current locale; a layer with one of those names gets R.string.s as its
            // message, and every other name gets R.string.y.
            val isDataNotAvailableEndingMessage =
                when (mapTorsaZoLegendState.metadata.name) {
                    stringResource(R.string.t), stringResource(R.string.u), stringResource(R.string.c) -> true
                    else -> false
                }
            val dataNotAvailableEndingMessage =
                if (isDataNotAvailableEndingMessage) R.string.s else R.string.y

            // Type text: Error Message
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 12.dp,
                    bottom = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RdcCaption2Text(text = stringResource(dataNotAvailableEndingMessage))
            }
        } else if (mapTorsaZoLegendState is MapTorsaZoLegendState.LayerDataLoaded) {
            // Passes false as the flag, together with the loaded legend's start label, end label
            // and items.
            mapLegendTorsaZoBuilder(
                Modifier.padding(start = 16.dp, end = 12.dp, bottom = 12.dp),
                false,
                mapTorsaZoLegendState.mapTorsaZoLegend.startLabel,
                mapTorsaZoLegendState.mapTorsaZoLegend.endLabel,
                mapTorsaZoLegendState.mapTorsaZoLegend.items
            )
        } else if (mapTorsaZoLegendState is MapTorsaZoLegendState.LayerDataLoading) {
            // Passes true with blank labels and an empty item list, since no legend data exists
            // yet while loading.
            mapLegendTorsaZoBuilder(
                Modifier.padding(start = 16.dp, end = 12.dp, bottom = 12.dp),
                true,
                "",
                "",
                emptyList()
            )
        }
    }

}

/**
 * Default for callers that supply no website handler; the link value is dropped.
 */
private fun ignoreWebsiteLink(@Suppress("UNUSED_PARAMETER") uri: String) {
}

private fun ignoreCloseClick() {
}
