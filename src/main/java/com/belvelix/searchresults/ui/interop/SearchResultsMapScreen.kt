/*
 * Hosts the search results map fragment inside Compose, filling the available space below a top
 * inset and handing the fragment to the caller's onUpdate callback.
 */
package com.belvelix.searchresults.ui.interop

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.belvelix.searchresults.SearchResultsMapFragment

@Composable
fun SearchResultsMapScreen(
    onUpdate: (SearchResultsMapFragment) -> Unit,
    topPadding: Dp
) {
    // The fragment gets empty arguments, and rememberFragmentState keeps its saved state tied to
    // this call site.
    AndroidFragment<SearchResultsMapFragment>(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(top = topPadding),
        fragmentState = rememberFragmentState(),
        arguments = Bundle.EMPTY,
        onUpdate = onUpdate
    )
}
