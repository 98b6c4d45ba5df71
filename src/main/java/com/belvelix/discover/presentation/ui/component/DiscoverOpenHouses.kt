/*
 * Renders the Discover open-houses section: a heading, a horizontally scrolling row of property
 * cards ending in a view-all button, and an impression event. Nothing is handled here; every tap
 * and the impression go out through the single viewAction callback. Card taps carry the tapped
 * item and its position, and the view-all tap carries the optional domzip model. The row's items
 * come from the LazyListScope extension, so the cards and the button share one lazy list.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.discover.R
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.DomzipUiModel
import com.belvelix.realtor.common.ui.components.uimodels.OpenHouseUiModel

/**
 * The heading's 20 dp horizontal padding matches the row's start and end content padding, so the
 * title lines up with the first card. The column wraps its content height.
 */
@Composable
fun DiscoverOpenHouses(
    openHouses: List<OpenHouseUiModel>,
    domzipUiModel: DomzipUiModel?,
    modifier: Modifier = Modifier,
    viewAction: (DiscoverViewAction) -> Unit,
) = Column(
    modifier = modifier.wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    RdcHeading2Text(
        text = stringResource(R.string.discover_open_houses_title),
        modifier = Modifier.padding(horizontal = 20.dp),
        testTag = "discover_open_houses_title",
    )

    Spacer(modifier = Modifier.height(20.dp))

    LazyRow(
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buildOpenHouseRow(openHouses, viewAction, domzipUiModel)
    }

    // The call sits inside the effect rather than directly in the composable body, where it would
    // run again on every recomposition.
    OneTimeEffect {
        onComponentImpression(viewAction)
    }
}

private fun LazyListScope.buildOpenHouseRow(
    openHouses: List<OpenHouseUiModel>,
    viewAction: (DiscoverViewAction) -> Unit,
    domzipUiModel: DomzipUiModel?
) {
    // Each card gets its list index, and the same index goes into the click action. For example,
    // tapping the third card sends index 2. With an empty list, the row shows only the view-all
    // button.
    itemsIndexed(
        openHouses,
        key = { index: Int, item: OpenHouseUiModel -> openHouseKey(index, item) },
        itemContent = { index, item ->
            DiscoverOpenHousePropertyCard(
                modifier = Modifier.clickable {
                    viewAction(
                        DiscoverViewAction.OpenHousePropertyCardClick(
                            item,
                            index
                        )
                    )
                },
                openHouse = item,
                index = index
            )
        }
    )

    // Added after the cards in the same row, so the button scrolls into view after the last card.
    // It has no explicit key.
    item {
        addViewAllButton(viewAction, domzipUiModel)
    }
}

/**
 * Compose requires keys in one lazy list to be unique, so two open houses with the same propertyId
 * throw at layout. The index is part of the key so such entries stay distinct.
 */
private fun openHouseKey(
    index: Int,
    item: OpenHouseUiModel
) = "${item.propertyId}_$index"

/**
 * Click handling is delegated to onViewAllClick. The domzip model, possibly null, is captured as
 * given.
 */
@Composable
private fun LazyItemScope.addViewAllButton(
    viewAction: (DiscoverViewAction) -> Unit,
    domzipUiModel: DomzipUiModel?
) = OutlineButton(
    modifier = Modifier
        .padding(horizontal = 20.dp)
        .fillMaxWidth()
        .height(48.dp)
        .testTag("discover_open_houses_view_all_button"),
    borderColor = buttonPrimary,
    text = stringResource(id = R.string.discover_open_houses_view_all),
    backgroundColor = white,
    onClick = { onViewAllClick(viewAction, domzipUiModel) },
    centerIcon = painterResource(id = R.drawable.discover_view_all_icon)
)

/**
 * The domzip model is forwarded even when it is null, so the receiver of the action decides what a
 * missing model means.
 */
private fun onViewAllClick(
    viewAction: (DiscoverViewAction) -> Unit,
    domzipUiModel: DomzipUiModel?
) {
    viewAction(
        DiscoverViewAction.OpenHouseViewAllClick(
            domzipUiModel
        )
    )
}

/**
 * Tagging with OPEN_HOUSES lets the receiver tell this impression apart from those of other
 * Discover modules that use the same action type.
 */
private fun onComponentImpression(viewAction: (DiscoverViewAction) -> Unit) =
    viewAction.invoke(DiscoverViewAction.ComponentImpression(DiscoverDynamicModule.OPEN_HOUSES))
