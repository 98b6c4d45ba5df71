/*
 * Draws a fixed-size neighborhood summary card: an optional boundary map on top, the neighborhood
 * name, two rows of two fact tiles (homes for sale, average price, days on market, schools) and a
 * bottom "view homes" button. NeighborhoodCard positions these with a ConstraintLayout that chains
 * each block below the one before it, while the button is pinned to the card's bottom edge. Test
 * tags come from the caller's automationIds map. factCardAutomationIds turns that map into the
 * per-tile maps FactCard takes. A preview composable renders the card with sample data.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.common.ui.components.theme.White
import com.belvelix.realtor.common.ui.components.uimodels.BoundaryUiModel
import com.belvelix.realtor.common.ui.components.uimodels.NeighborhoodUiModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolUiModel
import com.belvelix.realtor.rdc.ui.R

/**
 * Keys looked up in the automationIds map passed to NeighborhoodCard. A key the caller leaves out
 * gives its element an empty test tag rather than failing.
 */
const val NEIGHBORHOOD_CARD_INDEX_ID = "NEIGHBORHOOD_CARD_INDEX_ID"
const val NEIGHBORHOOD_CARD_MAP_BOUNDARY_ID = "NEIGHBORHOOD_CARD_MAP_BOUNDARY_ID"
const val NEIGHBORHOOD_CARD_NEIGHBORHOOD_NAME_ID = "NEIGHBORHOOD_CARD_NEIGHBORHOOD_NAME_ID"
const val NEIGHBORHOOD_CARD_HOME_COUNT_ICON_ID = "NEIGHBORHOOD_CARD_HOME_COUNT_ICON_ID"
const val NEIGHBORHOOD_CARD_HOME_COUNT_TITLE_ID = "NEIGHBORHOOD_CARD_HOME_COUNT_TITLE_ID"
const val NEIGHBORHOOD_CARD_HOME_COUNT_SUBTITLE_ID = "NEIGHBORHOOD_CARD_HOME_COUNT_SUBTITLE_ID"
const val NEIGHBORHOOD_CARD_AVERAGE_PRICE_ICON_ID = "NEIGHBORHOOD_CARD_AVERAGE_PRICE_ICON_ID"
const val NEIGHBORHOOD_CARD_AVERAGE_PRICE_TITLE_ID = "NEIGHBORHOOD_CARD_AVERAGE_PRICE_TITLE_ID"
const val NEIGHBORHOOD_CARD_AVERAGE_PRICE_SUBTITLE_ID = "NEIGHBORHOOD_CARD_AVERAGE_PRICE_SUBTITLE_ID"
const val NEIGHBORHOOD_CARD_RECENTLY_SOLD_ICON_ID = "NEIGHBORHOOD_CARD_RECENTLY_SOLD_ICON_ID"
const val NEIGHBORHOOD_CARD_RECENTLY_SOLD_TITLE_ID = "NEIGHBORHOOD_CARD_RECENTLY_SOLD_TITLE_ID"
const val NEIGHBORHOOD_CARD_RECENTLY_SOLD_SUBTITLE_ID = "NEIGHBORHOOD_CARD_RECENTLY_SOLD_SUBTITLE_ID"
const val NEIGHBORHOOD_CARD_SCHOOLS_ICON_ID = "NEIGHBORHOOD_CARD_SCHOOLS_ICON_ID"
const val NEIGHBORHOOD_CARD_SCHOOLS_TITLE_ID = "NEIGHBORHOOD_CARD_SCHOOLS_TITLE_ID"
const val NEIGHBORHOOD_CARD_SCHOOLS_SUBTITLE_ID = "NEIGHBORHOOD_CARD_SCHOOLS_SUBTITLE_ID"
const val NEIGHBORHOOD_CARD_VIEW_HOMES_BUTTON_ID = "NEIGHBORHOOD_CARD_VIEW_HOMES_BUTTON_ID"

/**
 * Renders one card from neighborhoodUiModel and reports "view homes" taps through
 * onViewHomesClick. Height and width default to 476 by 330 dp and are applied as fixed sizes, so
 * content taller than the card is not given extra room. With the default empty automationIds,
 * every test tag in the card is the empty string.
 */
@Composable
fun NeighborhoodCard(
    modifier: Modifier = Modifier,
    neighborhoodUiModel: NeighborhoodUiModel,
    height: Dp = 476.dp,
    width: Dp = 330.dp,
    automationIds: Map<String, String> = emptyMap(),
    onViewHomesClick: (NeighborhoodUiModel) -> Unit,
) {
    // The caller's modifier comes first in the chain, so the fixed height, width and index test
    // tag are added after whatever the caller supplied.
    Card(
        shape = RoundedCornerShape(15.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
        colors = CardDefaults.cardColors(containerColor = White),
        modifier = modifier
            .height(height)
            .width(width)
            .testTag(automationIds[NEIGHBORHOOD_CARD_INDEX_ID] ?: ""),
    ) {
        // The layout fills the whole card, so constraints to parent refer to the card's full
        // bounds.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // One reference per laid-out block. Each Row counts as one block, so its two fact
            // tiles are not constrained individually.
            val (map, neighborhoodName, factRowOne, factsRow2, viewHomes) = createRefs()

            // The map is composed only when a boundary exists. When it is null, nothing is
            // constrained to the map reference.
            if (neighborhoodUiModel.boundary != null) {
                NeighborhoodMap(
                    modifier = Modifier
                        .height(224.dp)
                        .constrainAs(map) {
                            // Start and end are both linked to the parent, and fillToConstraints
                            // stretches the map across that span, so the map is as wide as the
                            // card and 224 dp tall.
                            linkTo(start = parent.start, end = parent.end)
                            this.width = Dimension.fillToConstraints
                        }
                        .testTag(automationIds[NEIGHBORHOOD_CARD_MAP_BOUNDARY_ID] ?: ""),
                    boundaryUiModel = neighborhoodUiModel.boundary,
                )
            }

            // The name is capped at one line, so a long name cannot push the fact rows down.
            RdcHeading3Text(
                text = neighborhoodUiModel.name,
                modifier = Modifier
                    .constrainAs(neighborhoodName) {
                        top.linkTo(map.bottom)
                        // A bias of 0 pulls the name to the start side when it is narrower than
                        // the space between the two 15 dp margins, instead of centring it.
                        linkTo(start = parent.start, end = parent.end, startMargin = 15.dp, endMargin = 15.dp, bias = 0F)
                    }
                    .padding(top = 20.dp)
                    .testTag(automationIds[NEIGHBORHOOD_CARD_NEIGHBORHOOD_NAME_ID] ?: ""),
                maxLines = 1,
            )

            // The first fact row sits under the name and is centred between the card edges. Both
            // tiles use weight(1f), so they split the row's width evenly.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier
                    .constrainAs(factRowOne) {
                        top.linkTo(neighborhoodName.bottom)
                        linkTo(start = parent.start, end = parent.end)
                    }
                    .padding(top = 15.dp),
            ) {
                // The for-sale count fills the placeholder in fact_homes_title. The start and end
                // padding sit inside the weighted slot.
                FactCard(
                    icon = painterResource(id = R.drawable.ic_home_2),
                    title = stringResource(
                        R.string.fact_homes_title,
                        neighborhoodUiModel.forSaleCount,
                    ),
                    subTitle = stringResource(R.string.fact_homes_description),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 15.dp, end = 15.dp),
                    automationIds = factCardAutomationIds(
                        automationIds,
                        NEIGHBORHOOD_CARD_HOME_COUNT_ICON_ID,
                        NEIGHBORHOOD_CARD_HOME_COUNT_TITLE_ID,
                        NEIGHBORHOOD_CARD_HOME_COUNT_SUBTITLE_ID,
                    ),
                )

                // avgPrice is shown exactly as the model supplies it, with no formatting here. Its
                // padding (5 start, 15 end) plus the row's 5 dp spacing and the first tile's 15 dp
                // end padding leaves a 25 dp gap between the two tiles.
                FactCard(
                    icon = painterResource(id = R.drawable.ic_price),
                    title = neighborhoodUiModel.avgPrice,
                    subTitle = stringResource(R.string.average_price),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp, end = 15.dp),
                    automationIds = factCardAutomationIds(
                        automationIds,
                        NEIGHBORHOOD_CARD_AVERAGE_PRICE_ICON_ID,
                        NEIGHBORHOOD_CARD_AVERAGE_PRICE_TITLE_ID,
                        NEIGHBORHOOD_CARD_AVERAGE_PRICE_SUBTITLE_ID,
                    ),
                )
            }

            // The second row repeats the first row's layout and sits 20 dp below it.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier
                    .constrainAs(factsRow2) {
                        top.linkTo(factRowOne.bottom)
                        linkTo(start = parent.start, end = parent.end)
                    }
                    .padding(top = 20.dp),
            ) {
                // daysOnMarket is passed twice: first as the count that picks the plural form,
                // then as the value formatted into the text. In English, 1 picks the singular form
                // and 23 the plural one.
                FactCard(
                    icon = painterResource(id = R.drawable.ic_calender),
                    title = pluralStringResource(
                        R.plurals.fact_median_title,
                        neighborhoodUiModel.daysOnMarket,
                        neighborhoodUiModel.daysOnMarket,
                    ),
                    subTitle = stringResource(R.string.fact_median_description),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 15.dp, end = 15.dp),
                    automationIds = factCardAutomationIds(
                        automationIds,
                        NEIGHBORHOOD_CARD_RECENTLY_SOLD_ICON_ID,
                        NEIGHBORHOOD_CARD_RECENTLY_SOLD_TITLE_ID,
                        NEIGHBORHOOD_CARD_RECENTLY_SOLD_SUBTITLE_ID,
                    ),
                )

                // The school title formats the count. The subtitle formats ratingMin then
                // ratingMax in that order, which for the preview data is 5 then 8.
                FactCard(
                    icon = painterResource(id = R.drawable.ic_school_2),
                    title = stringResource(
                        R.string.fact_school_title,
                        neighborhoodUiModel.schoolUiModel.count,
                    ),
                    subTitle = stringResource(
                        R.string.fact_school_description,
                        neighborhoodUiModel.schoolUiModel.ratingMin,
                        neighborhoodUiModel.schoolUiModel.ratingMax,
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 5.dp, end = 15.dp),
                    automationIds = factCardAutomationIds(
                        automationIds,
                        NEIGHBORHOOD_CARD_SCHOOLS_ICON_ID,
                        NEIGHBORHOOD_CARD_SCHOOLS_TITLE_ID,
                        NEIGHBORHOOD_CARD_SCHOOLS_SUBTITLE_ID,
                    ),
                )
            }

            // The click handler passes the whole model back, so the caller gets the id, name and
            // other fields of the neighborhood that was tapped.
            OutlineButton(
                text = stringResource(R.string.view_homes),
                onClick = { onViewHomesClick(neighborhoodUiModel) },
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .constrainAs(viewHomes) {
                        // Because the button is linked to the parent's bottom and not to the fact
                        // rows, it stays at the card's bottom edge whatever sits above it.
                        linkTo(start = parent.start, end = parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(top = 20.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag(automationIds[NEIGHBORHOOD_CARD_VIEW_HOMES_BUTTON_ID] ?: ""),
                borderStroke = BorderStroke(width = 1.dp, color = Grey1200),
            )
        }
    }
}

// Maps the card's own automation ids onto the keys FactCard expects.
private fun factCardAutomationIds(
    automationIds: Map<String, String>,
    iconAutomationId: String,
    titleAutomationId: String,
    subTitleAutomationId: String,
) = mapOf(
    FACT_CARD_ICON_ID to (automationIds[iconAutomationId] ?: ""),
    FACT_CARD_TITLE_ID to (automationIds[titleAutomationId] ?: ""),
    FACT_CARD_SUBTITLE_ID to (automationIds[subTitleAutomationId] ?: ""),
)

/**
 * Only a design-time preview, with a background drawn behind the card.
 */
@Preview(showBackground = true)
@Composable
fun NeighborhoodCardPreview() {
    // The builder gets one point, so the bounds it builds span just that single location.
    val boundsBuilder = LatLngBounds.builder()
    val schoolUiModel = SchoolUiModel(
        count = 6,
        ratingMax = 8,
        ratingMin = 5,
    )
    val boundaryUiModel = BoundaryUiModel(
        type = "",
        coordinates = mutableListOf(),
        latLngBounds = boundsBuilder.include(LatLng(0.0, 0.0)).build(),
    )
    // Sample data for the preview only. The boundary type is left empty, and it has no coordinates;
    // its bounds hold a single (0, 0) point.
    val neighborhoodUiModel = NeighborhoodUiModel(
        id = 1,
        name = "Enico",
        cityName = "Los Angeles",
        avgPrice = "$1,200,00",
        forSaleCount = 57,
        daysOnMarket = 23,
        schoolUiModel = schoolUiModel,
        boundary = boundaryUiModel,
        stateCode = "",
    )

    // Only the required arguments are passed, so the preview uses the default 476 by 330 dp size
    // and empty test tags. Its boundary is non-null, so the map is included.
    NeighborhoodCard(neighborhoodUiModel = neighborhoodUiModel, onViewHomesClick = {})
}
