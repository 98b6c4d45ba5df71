/*
 * Renders the Discover screen's reduced-price listings section: a title, one row per listing, and
 * a full-width View all button. The optional DomzipUiModel chooses the title, naming its city when
 * present, and is passed on unchanged when View all is tapped. Each row is wrapped in a
 * VisibilityBox keyed by propertyId that reports a per-listing impression with the row's position.
 * The section-level impression goes through OneTimeEffect. Row clicks, the button and both kinds
 * of impression are all sent to viewAction as DiscoverViewAction values, and a row's click and its
 * impression carry the same index.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.cards.VisibilityBox
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.screens.ReducedListingRow
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ReducedListingUiModel

@Composable
fun DiscoverReducedListings(
    modifier: Modifier = Modifier,
    reducedListings: List<ReducedListingUiModel>,
    model: DomzipUiModel?,
    viewAction: (DiscoverViewAction) -> Unit
) {
    // With model null, the elvis branch falls back to the generic title. Otherwise the city is
    // formatted into the city-specific string resource.
    val title = model?.let {
        stringResource(R.string.reduced_listings_in_city_title, it.city)
    } ?: run {
        stringResource(R.string.reduced_listings_title)
    }

    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 20.dp)
    ) {
        RdcHeading2Text(
            text = title,
            testTag = "discover_reduced_listings_title"
        )
        Spacer(Modifier.height(20.dp))
        // spacedBy(17.dp) puts 17 dp between rows and also between the last row and the View all
        // button, because the button is a child of the same Column. With an empty list, only the
        // button remains under the title.
        Column(verticalArrangement = Arrangement.spacedBy(17.dp)) {
            // VisibilityBox is keyed by propertyId, while the reported position comes from the
            // list index.
            reducedListings.forEachIndexed { index, reducedListingUiModel ->
                VisibilityBox(
                    id = reducedListingUiModel.propertyId,
                    onVisible = { sendListingImpression(viewAction, index) }
                ) {
                    ReducedListingRow(
                        modifier = Modifier.clickable {
                            onReducedListingClick(viewAction, reducedListingUiModel, index)
                        },
                        model = reducedListingUiModel,
                        index = index
                    )
                }
            }
            OutlineButton(
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                border = BorderStroke(1.dp, grey1200),
                text = stringResource(R.string.view_all),
                onClick = { onViewAllClick(viewAction, model) },
                testTag = "discover_reduced_listings_view_all_button"
            )
        }
    }

    OneTimeEffect {
        sendReducedListingsImpression(viewAction)
    }
}

private fun sendListingImpression(
    viewAction: (DiscoverViewAction) -> Unit,
    index: Int
) {
    // The position is sent as a string, zero-based: the third row reports "2".
    viewAction(
        DiscoverViewAction.ListingImpression(
            DiscoverDynamicModule.REDUCED_LISTINGS,
            index.toString()
        )
    )
}

private fun onReducedListingClick(
    viewAction: (DiscoverViewAction) -> Unit,
    model: ReducedListingUiModel,
    index: Int
) {
    // Unlike the impressions, which pass the DiscoverDynamicModule value, the click passes that
    // module's sectionName string together with the numeric index.
    viewAction(
        DiscoverViewAction.ReducedListingPropertyCardClick(
            property = model,
            dynamicModule = DiscoverDynamicModule.REDUCED_LISTINGS.sectionName,
            index = index
        )
    )
}

/**
 * The model reaches the handler exactly as it arrived, including null, so View all uses the same
 * location, or lack of one, that chose the title.
 */
private fun onViewAllClick(viewAction: (DiscoverViewAction) -> Unit, model: DomzipUiModel?) {
    viewAction(DiscoverViewAction.ReducedListingViewAllClick(model))
}

/**
 * This section-wide impression carries no index, which sets it apart from the per-row
 * ListingImpression calls.
 */
private fun sendReducedListingsImpression(viewAction: (DiscoverViewAction) -> Unit) {
    viewAction(DiscoverViewAction.ComponentImpression(DiscoverDynamicModule.REDUCED_LISTINGS))
}
