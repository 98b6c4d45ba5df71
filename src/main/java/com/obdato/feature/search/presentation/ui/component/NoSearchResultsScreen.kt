/*
 * Shows the empty state of a search: the shared no-results image and label, a message suggesting
 * the user edit filters or the search area, and a transparent Edit filters button that calls
 * onEditFiltersClicked. Every visible part has a test tag so UI tests can find it.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.GenericButton
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.screens.NoResultsFoundComponent
import com.obdato.feature.search.R

@Composable
internal fun NoSearchResultsScreen(
    onEditFiltersClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The Box centers the Column vertically, and the Column's height includes its 70dp top
        // padding. For content of height h on a screen of height H, the content starts at (H -
        // h)/2 + 35dp, which is 35dp below true center.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 70.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tags are passed through so tests can reach the image and label inside the shared
            // component.
            NoResultsFoundComponent(
                imageTestTag = "search_srp_noResults_photoPlaceholder_image",
                labelTestTag = "search_srp_noResults_noResultsFound_label"
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 40dp side padding narrows the centered text so it wraps before it reaches the
            // screen edges.
            RdcBody1Text(
                text = stringResource(id = R.string.no_results_edit_filters_message),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .testTag("search_srp_noResults_editFiltersOrModifySearchArea_label"),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.no_results_text_color)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // wrapContentWidth keeps the button only as wide as its label, and the Column's
            // horizontal alignment centers it.
            GenericButton(
                text = stringResource(id = R.string.edit_filters),
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("search_srp_noResults_editFilters_button"),
                onClick = { onEditFiltersClicked() },
                backgroundColor = Color.Transparent
            )
        }
    }
}
