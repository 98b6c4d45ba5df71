/*
 * Shows a horizontally scrolling row whose items depend on the view state. While loading it shows
 * two shimmer placeholders, on success it shows one card per similar home, and for any other state
 * it shows nothing. Both lists go through xAddDynamicMargin with a 20dp maxMargin and a lambda
 * that receives each item and its index. Each success card gets a short summary line and an
 * indexed test tag before OneTapSimilarCard draws it.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.leadform.onetap.data.OneTapViewState
import com.belvelix.leadform.onetap.ui.data.OneTapLeadFormOutputs
import com.belvelix.realtor.common.ui.components.helpers.shimmerLoadingEffect
import com.belvelix.realtor.common.ui.components.helpers.xAddDynamicMargin

@Composable
fun SimilarHomesRow(
    state: OneTapViewState,
    oneTapActions: OneTapActions, 
    outputs : OneTapLeadFormOutputs

) {
    // Items are spaced 16dp apart, with 2dp of padding around the whole content.
    LazyRow(
        modifier =
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        contentPadding = PaddingValues(2.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        // Any state other than Loading or Success adds no items, although the row still keeps its
        // 16dp top padding.
        when (state) {
            is OneTapViewState.Loading -> {
                // The two Unit entries only set how many placeholder cards appear, because the
                // lambda ignores both of its arguments.
                val loadingPlaceholders = listOf(Unit, Unit)
                xAddDynamicMargin(
                    composables = loadingPlaceholders,
                    maxMargin = 20.dp,
                    composable = { _, _ -> xSimilarHomesLoadingCard() },
                )
            }

            is OneTapViewState.Success -> {
                val similarHomeList = state.data
                // Here the index passed to the lambda is the item's position in state.data, and it
                // becomes the card's test-tag suffix.
                xAddDynamicMargin(
                    composables = similarHomeList,
                    maxMargin = 20.dp,
                ) { data, index ->
                    xSimilarHomesCard(
                        similarHome = data,
                        i = index,
                        oneTapActions = oneTapActions,
                        outputs =  outputs
                    )
                }
            }

            else -> Unit
        }
    }
}

@Composable
private fun xSimilarHomesCard(
    similarHome: OneTapSimilarHomeModel,
    i: Int, 
    oneTapActions: OneTapActions,
    outputs: OneTapLeadFormOutputs

) {

    // Only values that are present are joined. For example, bedroomCount "3", bathroomCount null
    // and sqft "1,200" give "3 · 1,200". If all three are missing, the result is an empty string.
    val data = listOf(
        similarHome.bedroomCount,
        similarHome.bathroomCount,
        similarHome.sqft
        )
        .filter { !it.isNullOrEmpty() }
        .joinToString(" · ")

    // The tag ends with the list index, so tests can find the first card as
    // one_tap_lead_form_similar_card_0.
    OneTapSimilarCard(
        Modifier.testTag("${AUTOMATION_SIMILAR_CARD_ID}$i"),
        similarHome,
        data,
        oneTapActions,
        index = i,
        outputs = outputs
    )
}

/**
 * It is declared on LazyItemScope, so it can only be called inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.xSimilarHomesLoadingCard() {
    // The box has a fixed size of 286 by 360 dp and is clipped to 16dp corners before the shimmer
    // brush fills it.
    Box(
        modifier = Modifier
            .width(width = 286.dp)
            .height(height = 360.dp)
            .clip(shape = RoundedCornerShape(size = 16.dp))
            .background(brush = shimmerLoadingEffect())
    )
}

private const val AUTOMATION_SIMILAR_CARD_ID = "one_tap_lead_form_similar_card_"
