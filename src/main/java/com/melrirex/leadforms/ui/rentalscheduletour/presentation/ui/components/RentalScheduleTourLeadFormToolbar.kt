/*
 * Draws the schedule-tour screen's top bar: a full-width TitleBar with fixed vertical padding and
 * a heading from a string resource, whose back action does nothing unless the caller passes one.
 */
package com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TitleBar

@Composable
fun RentalScheduleTourLeadFormToolbar(
    onBackClick: () -> Unit = ::doNothing,
    title: String = "",
) {
    // The arguments are passed by position, so swapping the two String arguments would still
    // compile.
    TitleBar(
        Modifier
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 30.dp),
        stringResource(R.string.schedule_tour_toolbar_text),
        true,
        onBackClick,
        title,
    )
}

private fun doNothing() {}
