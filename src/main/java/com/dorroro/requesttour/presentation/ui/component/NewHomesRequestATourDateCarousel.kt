/*
 * Shows the request-a-tour date carousel for a new-home listing and sends a card impression
 * through InitialLaunchFunction. It finds the hosting AppCompatActivity and builds
 * DateCarouselData from string resources and the given dates. Tapping a date opens
 * NewHomesRequestTourDialogFragment on that activity with the tapped date preselected.
 */
package com.dorroro.requesttour.presentation.ui.component

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorroro.requesttour.domain.model.NewHomesRequestATourDateCarouselData
import com.dorroro.requesttour.helper.trackCardImpression
import com.dorroro.requesttour.presentation.ui.screen.NewHomesRequestTourDialogFragment
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.InitialLaunchFunction
import com.belvelix.realtor.common.ui.components.dates.DateCarousel
import com.belvelix.realtor.common.ui.components.dates.DateCarouselData
import com.belvelix.realtor.common.ui.components.dates.DateCarouselRowActions
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.time.LocalDateTime

@Composable
fun NewHomesRequestATourDateCarousel(
    modifier: Modifier = Modifier,
    spacing: Dp,
    data: NewHomesRequestATourDateCarouselData,
) {
    InitialLaunchFunction {
        trackCardImpression()
    }
    // Inside a Hilt fragment the context is wrapped; the activity is its base context
    val activity = if (LocalContext.current is ViewComponentManager.FragmentContextWrapper) {
        (LocalContext.current as? ViewComponentManager.FragmentContextWrapper)?.baseContext as AppCompatActivity
    } else {
        // Outside a Hilt fragment wrapper, the context itself must be an AppCompatActivity; any
        // other context fails this cast.
        LocalContext.current as AppCompatActivity
    }

    // Address and agent name come from string resources, not from data.address, and the
    // view-more-dates button is always shown.
    val datesCarouselData = DateCarouselData(
        address = stringResource(R.string.B),
        leadAgentName = stringResource(R.string.W),
        dates = data.dates,
        shouldShowViewMoreDatesButton = true
    )
    // Each row tap passes its date-time and selection flag to showRequestTourDialog, along with
    // the same data and resolved activity.
    DateCarousel(
        modifier = modifier,
        spacing = spacing,
        rowActions = DateCarouselRowActions(onClick = { selectedDateTime, datesSelected ->
            showRequestTourDialog(
                data,
                activity,
                selectedDateTime,
                datesSelected
            )
        }),
        data = datesCarouselData,
        disclaimerMessage = stringResource(R.string.z)
    )
}

private fun showRequestTourDialog(
    data: NewHomesRequestATourDateCarouselData,
    activity: AppCompatActivity,
    dateTime: LocalDateTime,
    datesSelected: Boolean,
) {
    // The dialog gets the listing's property index, address and lead-form model from data, and the
    // tapped date as its preselected date.
    val dialogFragment = NewHomesRequestTourDialogFragment.newInstance(
        propertyIndex = data.propertyIndex,
        address = data.address,
        preselectedDate = dateTime,
        leadFormData = data.leadFormCardModel,
    )
    // Showing on the activity's supportFragmentManager makes the dialog belong to the activity
    // even when the carousel sits in a fragment. The fixed tag names it there.
    dialogFragment.show(
        activity.supportFragmentManager,
        "NewHomesRequestTour"
    )
}
