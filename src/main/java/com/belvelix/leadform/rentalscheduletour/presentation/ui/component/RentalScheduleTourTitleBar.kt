/*
 * Wraps the shared TitleBar with the schedule-tour title from resources, full width, and 18dp top
 * and 30dp bottom padding. The back-click callback and test tag are passed through unchanged.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * Both parameters have defaults so the preview can call it with no arguments. The default back
 * action does nothing, so real screens must pass onBackClick for back navigation to work.
 */
@Composable
fun RentalScheduleTourTitleBar(
    onBackClick: () -> Unit = {},
    testTag: String = ""
) {
    TitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 18.dp,
                bottom = 30.dp
            ),
        title = stringResource(R.string.schedule_tour_screen_title),
        onClick = onBackClick,
        testTag = testTag
    )
}

@Preview(showBackground = true)
@Composable
fun RentalScheduleTourTitleBarPreview() {
    RentalScheduleTourTitleBar()
}
