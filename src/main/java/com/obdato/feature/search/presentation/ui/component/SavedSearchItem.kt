/*
 * Renders one saved search as a tappable row, with a tinted icon beside two lines of text taken
 * from the record's metadata. The principal string is shown in bold, and the filters string is cut
 * to a single line. A tap goes through onSavedSearchClicked, which first sends
 * OnRecentSavedSearchClicked carrying the record to uiEvent and then calls onDismissRequest.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.functional.search_business.domain.model.SearchRecord

/**
 * The modifier parameter has no default, so every caller must pass one explicitly, even if it is
 * just Modifier.
 */
@Composable
fun SavedSearchItem(
    onDismissRequest: () -> Unit,
    searchRecord: SearchRecord,
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier
) {
    // The modifiers apply from the outside in, so the clickable area includes the 16dp vertical
    // padding, and heightIn applies to the content inside that padding. The row is therefore at
    // least 44 + 16 + 16 = 76dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onSavedSearchClicked(uiEvent, searchRecord, onDismissRequest)
            }
            .padding(vertical = 16.dp)
            .heightIn(min = 44.dp)
    ) {
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .align(Alignment.CenterVertically)
        ) {
            // A null contentDescription makes accessibility services skip the icon, so only the
            // two text lines are announced.
            Icon(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = colorResource(R.color.brand_red_normal)
            )
        }
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // A null principal string is drawn as empty text rather than removing the line, so the
            // row keeps its two-line layout.
            RdcBody3BoldText(
                searchRecord.metadata.uiListPrincipalString ?: "",
                color = colorResource(R.color.brand_red_normal)
            )
            // Only this line is limited to one line with an ellipsis; the principal line above has
            // no maxLines, so it can wrap.
            RdcBody2Text(
                searchRecord.metadata.filtersString ?: "",
                color = colorResource(R.color.neutral_gray_100),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

private fun onSavedSearchClicked(
    uiEvent: (SearchLocationAutoCompleteUiEvent) -> Unit,
    searchRecord: SearchRecord,
    onDismissRequest: () -> Unit
) {
    // The event is sent before dismissal, so the handler receives the record before
    // onDismissRequest runs; swapping the calls would reverse that order.
    uiEvent.invoke(SearchLocationAutoCompleteUiEvent.OnRecentSavedSearchClicked(searchRecord))
    onDismissRequest.invoke()
}
