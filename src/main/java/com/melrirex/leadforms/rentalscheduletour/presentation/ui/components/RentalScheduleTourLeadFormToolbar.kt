/*
 * Draws the schedule-tour title bar with a back arrow and a fixed localized title. A click runs
 * onBackClick. actionText becomes the bar's test tag, not visible text.
 */
package com.melrirex.leadforms.rentalscheduletour.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.TitleBar
import com.obdato.functional.leadforms.R

/**
 * The defaults allow a call with no arguments: a no-op back click and an empty test tag.
 */
@Composable
fun RentalScheduleTourLeadFormToolbar(
    onBackClick: () -> Unit = {},
    actionText: String = ""
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 18.dp, bottom = 30.dp)
    TitleBar(
        modifier = modifier,
        title = stringResource(R.string.rental_schedule_tour_title),
        showBackArrow = true,
        onClick = onBackClick,
        testTag = actionText
    )
}
