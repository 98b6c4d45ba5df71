/*
 * Shows the map's property mini cards as a horizontal pager that loops in both directions over
 * uiState.mapPropertyDataList. The pager reports a near-endless page count and starts near its
 * middle, and every page number is reduced modulo the list size to pick a property. A selection
 * change from outside scrolls the pager to the matching page, and each change of the current page
 * reports the shown property's id through onCrabWalkSwipe, so the two stay in step. Swiping a card
 * down dismisses the sheet.
 */
package com.belvelix.searchresults.ui.map_cards

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.uimodels.MapMiniCardLambdas
import com.belvelix.searchresults.ui.map_cards.property.PropertyMiniCardBottomSheet
import com.belvelix.searchresults.ui.model.MapMiniCardType
import com.belvelix.searchresults.ui.model.SearchResultsMapUiState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CrabWalkMapMiniCard(
    miniCardType: MapMiniCardType,
    uiState: SearchResultsMapUiState,
    lambdas: MapMiniCardLambdas
) {
    // With 5 properties and selectedPropertyIndex 2, startingPage is 1073741823 / 5 = 214748364,
    // times 5 = 1073741820, plus 2 = 1073741822, which maps back to index 2.
    val listSize = uiState.mapPropertyDataList.size

    // create a big enough list to support left swiping from page 0
    // to avoid returning a negative page value
    val startingPage = if (listSize > 0) {
        (Int.MAX_VALUE / 2 / listSize) * listSize + uiState.selectedPropertyIndex
    } else 0

    val pagerState = rememberPagerState(
        initialPage = startingPage,
        pageCount = { if (listSize > 0) Int.MAX_VALUE else 0 }
    )

    // Moves by the offset within the current cycle rather than jumping back to the start page; for
    // example, currentPage 1073741824 (index 4) and selection 1 give diff -3 and target
    // 1073741821. Indexes outside the list are ignored.
    LaunchedEffect(uiState.selectedPropertyIndex) {
        if (listSize > 0 && uiState.selectedPropertyIndex in 0..<listSize) {
            val currentInRange = pagerState.currentPage % listSize
            val diff = uiState.selectedPropertyIndex - currentInRange
            val targetPage = pagerState.currentPage + diff
            pagerState.scrollToPage(targetPage)
        }
    }

    // The collector below starts only once, so it reads the list through this updated state to see
    // later lists. The filter avoids a modulo by zero when the list is empty.
    val currentList by rememberUpdatedState(uiState.mapPropertyDataList)
    // snapshotFlow also emits the starting page, so onCrabWalkSwipe fires once at start and again
    // after each scroll made by the effect above.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .filter { currentList.isNotEmpty() }
            .map { it % currentList.size }
            .collect { newIndex ->
                lambdas.onCrabWalkSwipe(currentList[newIndex].propertyId.toString())
            }
    }

    HorizontalPager(
        state = pagerState
    ) { page ->
        val normalizedPage = if (listSize > 0) page % listSize else page

        Surface(
            modifier = Modifier
                .xOnSwipeDownAction(
                    vaporHeight = 15f,
                    onSwipe = {
                        lambdas.onDismissBottomSheet()
                    }
                )
                .padding(12.dp)
                .fillMaxWidth()
                .height(420.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color.White
        ) {
            PropertyMiniCardBottomSheet(
                miniCardData = (miniCardType as? MapMiniCardType.Property)?.pinPropertyDataList ?: emptyList(),

                properties = uiState.mapPropertyDataList,
                selectedMiniCardIndex = normalizedPage,
                onFlyAroundClicked = (miniCardType as? MapMiniCardType.Property)
                    ?.let {
                        // The fly-around callback stays null unless the card type is Property and
                        // fly-around is available.
                        if (it.isFlyAroundAvailable) {
                            { propertyId: String ->
                                lambdas.onFlyAroundClicked(propertyId)
                            }
                        } else null
                    },
                onDismissBottomSheet = {
                    lambdas.onDismissBottomSheet()
                },
                onShowRegistrationGate = {
                    lambdas.onShowRegistrationGate()
                }
            )
        }
    }
}
