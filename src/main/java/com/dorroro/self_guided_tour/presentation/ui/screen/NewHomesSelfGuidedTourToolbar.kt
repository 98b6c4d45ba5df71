/*
 * Builds the white, full-width title bar for the self-guided tour screen by passing a localized
 * title, a back-arrow flag and the back callback to the shared TitleBar component.
 */
package com.dorroro.self_guided_tour.presentation.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorroro.new_homes.R
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * Top bar for the self-guided tour screen. Displays the tour title with a back button.
 */
@Composable
fun NewHomesSelfGuidedTourToolbar(
    onBackClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and the background is set before the padding, so the
    // white fill also covers the padded area.
    TitleBar(
        modifier = modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 16.dp),
        title = stringResource(id = R.string.self_guided_tour_title),
        showBackArrow = true,
        onClick = onBackClick
    )
}
