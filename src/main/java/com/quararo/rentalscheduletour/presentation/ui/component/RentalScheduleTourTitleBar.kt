/*
 * Renders the schedule-tour screen's title bar with a localized title, and passes the back action
 * and test tag straight to the shared TitleBar.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.TitleBar

@Composable
fun RentalScheduleTourTitleBar(
    onBackClick: () -> Unit = {},
    testTag: String = "",
) {
    // The defaults make the back click a no-op and the test tag empty, so callers that omit them
    // still render a working bar.
    TitleBar(
        modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(R.string.schedule_tour_screen_title),
        onClick = onBackClick,
        testTag = testTag,
    )
}
