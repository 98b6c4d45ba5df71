/*
 * Renders one row of a location autocomplete list as either an icon with highlighted text or plain
 * text. SuggestedLocationListItem asks iconForAreaType for a painter only when showIcon is true. A
 * non-null painter selects textWithIconItem; otherwise textOnlyItem is used. Both layouts make the
 * full-width row clickable and pass the same suggestion object back through the caller's callback.
 */
package com.obdato.feature.search.presentation.ui.dialog.autocompleteScreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.extension.highlightMatch
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType

@Composable
private fun textOnlyItem(
    modifier: Modifier,
    onLocationClick: (AutoCompleteSectionLocationInfo) -> Unit,
    suggestedLocation: AutoCompleteSectionLocationInfo
) {
    // clickable comes before padding, so the 16dp vertical padding is part of the touch target.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onLocationClick(suggestedLocation) }
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Long suggestions stay on one line and end in an ellipsis. This layout ignores the query,
        // so no match is highlighted.
        Text(
            text = suggestedLocation.suggestedText,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            textAlign = TextAlign.Start
        )
    }
}

@Composable
private fun textWithIconItem(
    modifier: Modifier,
    onLocationClick: (AutoCompleteSectionLocationInfo) -> Unit,
    suggestedLocation: AutoCompleteSectionLocationInfo,
    icon: Painter,
    query: String
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onLocationClick(suggestedLocation) }
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            tint = MaterialTheme.colorScheme.onSurface
        )

        // Fixed 8dp gap between the icon and the text.
        Spacer(modifier = Modifier.width(8.dp))

        // fillMaxWidth here takes the width left after the icon and spacer, so the ellipsis is
        // placed at the row's end. The query is handed to highlightMatch only in this layout.
        Text(
            text = suggestedLocation.suggestedText.highlightMatch(query),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}

// Falls back to the text-only layout when no icon is shown for the area type.
@Composable
fun SuggestedLocationListItem(
    modifier: Modifier,
    onSuggestedLocationClicked: (AutoCompleteSectionLocationInfo) -> Unit,
    suggestedLocation: AutoCompleteSectionLocationInfo,
    query: String = "",
    showIcon: Boolean
) {
    // iconForAreaType is composable and runs only when showIcon is true. When showIcon is false,
    // every area type gets the text-only row.
    val areaTypeIcon: Painter? = if (showIcon) {
        iconForAreaType(suggestedLocation)
    } else {
        null
    }
    // textWithIconItem returns Unit, which is non-null, so the elvis branch runs only when
    // areaTypeIcon is null. For example, showIcon true with areaType STREET gives null, and the
    // row is rendered text-only.
    areaTypeIcon?.let {
        textWithIconItem(modifier, onSuggestedLocationClicked, suggestedLocation, it, query)
    } ?: textOnlyItem(modifier, onSuggestedLocationClicked, suggestedLocation)
}

@Composable
private fun iconForAreaType(
    suggestedLocation: AutoCompleteSectionLocationInfo,
): Painter? {
    // This when is an expression with no else branch, so it must list every
    // LocationSuggestionAreaType value. Adding a new value to the enum will not compile until it
    // is handled here.
    return when (suggestedLocation.areaType) {
        LocationSuggestionAreaType.ADDRESS -> painterResource(R.drawable.ic_address)
        LocationSuggestionAreaType.NEIGHBORHOOD -> painterResource(R.drawable.ic_neighborhood)
        LocationSuggestionAreaType.SCHOOL -> painterResource(R.drawable.ic_school)
        // UNIVERSITY reuses the school drawable rather than having its own.
        LocationSuggestionAreaType.UNIVERSITY -> painterResource(R.drawable.ic_school)
        LocationSuggestionAreaType.CITY -> painterResource(R.drawable.ic_city)
        LocationSuggestionAreaType.POSTAL_CODE -> painterResource(R.drawable.ic_postal_code)
        LocationSuggestionAreaType.SCHOOL_DISTRICT -> painterResource(R.drawable.ic_school_district)
        // These area types have no icon. The null result makes the caller fall back to the
        // text-only row, which also drops query highlighting.
        LocationSuggestionAreaType.STREET, LocationSuggestionAreaType.COUNTY,
        LocationSuggestionAreaType.PARK, LocationSuggestionAreaType.STATE,
        LocationSuggestionAreaType.UNKNOWN -> {
            null
        }
    }
}
