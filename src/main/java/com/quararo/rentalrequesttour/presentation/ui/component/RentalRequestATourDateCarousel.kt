/*
 * Shows the tour-request date carousel and links its cards to the request dialog. On first launch
 * it tracks an entry-point impression. Each tap on a card opens a RentalRequestTourDialogFragment
 * with the property data and the tapped date, and then tracks the click. The hosting activity
 * comes from the composition's local context, and a Hilt fragment context wrapper is unwrapped
 * first if one is present.
 */
package com.quararo.rentalrequesttour.presentation.ui.component

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.quararo.rentalrequesttour.presentation.ui.screen.RentalRequestTourDialogFragment
import com.quararo.rentalrequesttour.presentation.vm.trackDateCardClicked
import com.quararo.rentalrequesttour.presentation.vm.trackEntryPointImpression
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.InitialLaunchFunction
import com.belvelix.realtor.common.ui.components.dates.DateCarousel
import com.belvelix.realtor.common.ui.components.dates.DateCarouselData
import com.belvelix.realtor.common.ui.components.dates.DateCarouselRowActions
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.time.LocalDateTime

/**
 * Composable for the rental request a tour date carousel.
 * Selecting a date opens the request a tour dialog for the property.
 *
 * @param modifier Optional modifier for layout control.
 * @param horizontalPadding Value forwarded to [DateCarousel].
 * @param data Required data for the carousel, including property information and available dates.
 */
@Composable
fun RentalRequestATourDateCarousel(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    data: RentalRequestATourDateCarouselData
) {
    InitialLaunchFunction { onInitialLaunch(data) }
    // Inside a Hilt fragment the local context is a FragmentContextWrapper, and its baseContext is
    // cast to the activity. Any other context must itself be an AppCompatActivity, or the cast
    // throws.
    val activity = if (LocalContext.current is ViewComponentManager.FragmentContextWrapper) {
        (LocalContext.current as? ViewComponentManager.FragmentContextWrapper)?.baseContext as AppCompatActivity
    } else {
        LocalContext.current as AppCompatActivity
    }

    // Each tap passes the card's date, which may be null, and whether it was the custom card on to
    // showDatePickerDialog.
    DateCarousel(
        modifier = modifier,
        horizontalPadding = horizontalPadding,
        actions = DateCarouselRowActions(onCardClick = { localDate, isCustomDate ->
            showDatePickerDialog(data, activity, localDate, isCustomDate)
        }),
        data = DateCarouselData(
            heading = stringResource(id = R.string.date_carousel_header),
            subheading = stringResource(id = R.string.date_carousel_view_all_days),
            dates = data.dates,
            // createCarouselDates appends its message card last
            hasEndMessage = data.dates.lastOrNull()?.message?.isNotEmpty() == true
        )
    )
}

private fun onInitialLaunch(data: RentalRequestATourDateCarouselData) = trackEntryPointImpression(data.entryPoint)

private fun showDatePickerDialog(
    data: RentalRequestATourDateCarouselData,
    activity: AppCompatActivity,
    localDate: LocalDateTime?,
    isCustomDate: Boolean
) {
    // The tapped date is passed to newInstance as it is, including null. The dialog is added to
    // the activity's fragment manager under the fixed tag RentalRequestTour, and the click is
    // tracked only after show is called.
    RentalRequestTourDialogFragment
        .newInstance(data.propertyIndex, data.address, localDate, data.leadFormCardModel, data.entryPoint)
        .show(activity.supportFragmentManager, "RentalRequestTour")
    trackDateCardClicked(isCustomDate, data.entryPoint)
}
