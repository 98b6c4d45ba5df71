/*
 * Renders the scrollable confirmation screen shown after a tour request: property details, a fixed
 * title, the selected date, a confirmation message and a return button. Property fields come from
 * scheduleTourData and the date from inputState. isSuccess and confirmationText go to the message
 * composable, and the button calls actions.onCloseClick. The constants are test tags that UI tests
 * can use to find each element.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.leadform.scheduletour.ScheduleTourDisplayData
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.LeadFormPropertyDetailsComponent
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor_core.extensions.formatInTimeZone

/**
 * This value is passed as testTagPrefix, not as a full tag; the other constants are complete tags,
 * and renaming any of them breaks lookups that use the old string.
 */
private const val LDP_LEADFORM_TOP_SECTION_BASE_ID = "lead_form_top_section"
private const val LDP_LEADFORM_TOUR_TIME_SUMMARY_ID = "tour_time_summary"
private const val LDP_LEADFORM_CONFIRMATION_TITLE_ID = "lead_confirmation_title"
private const val LDP_LEADFORM_CONFIRMATION_TEXT_ID = "lead_confirmation_text"
private const val LDP_LEADFORM_CONFIRMATION_RETURN_BASE_ID = "return_to_listing"

@Suppress("LongMethod")
@Composable
fun ScheduleTourUnityConfirmation(
    modifier: Modifier = Modifier,
    inputState: ScheduleTourUnityLeadInputState,
    scheduleTourData: ScheduleTourDisplayData,
    isSuccess: Boolean,
    actions: ScheduleTourUnityActions,
    confirmationText: String
) {
    // Remembering the scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    // animateContentSize comes first so height changes animate; padding before verticalScroll
    // keeps the 16dp inset outside the scrolling area.
    Column(
        modifier = modifier
            .animateContentSize()
            .padding(16.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LeadFormPropertyDetailsComponent(
            imageUrl = scheduleTourData.imageUrl,
            address = scheduleTourData.address,
            price = scheduleTourData.priceDisplay,
            testTagPrefix = LDP_LEADFORM_TOP_SECTION_BASE_ID
        )
        RdcHeading2Text(
            text = stringResource(id = R.string.unity_schedule_tour_lead_confirmation_title),
            modifier = Modifier.padding(top = 20.dp),
            color = Grey1200,
            testTag = LDP_LEADFORM_CONFIRMATION_TITLE_ID
        )

        // The date is always formatted in the "UTC" zone, whatever the device zone is; a null
        // selectedDate gives an empty string, so the text still takes its place with 12dp top
        // padding.
        val formattedDate = inputState.selectedDate?.formatInTimeZone("UTC") ?: ""
        RdcBody1Text(
            text = formattedDate,
            modifier = Modifier.padding(top = 12.dp),
            color = Grey1200,
            testTag = LDP_LEADFORM_TOUR_TIME_SUMMARY_ID
        )
        // isSuccess is forwarded under the parameter name isRealtyPhone, so that flag carries the
        // success result.
        ScheduleTourUnityConfirmationMessage(
            isRealtyPhone = isSuccess,
            actions = actions,
            confirmationText = confirmationText,
            testTag = LDP_LEADFORM_CONFIRMATION_TEXT_ID
        )

        // The bottom padding of 20dp adds to the Column's own 16dp, leaving 36dp below the button.
        FilledButton(
            text = stringResource(R.string.return_to_listing),
            onClick = actions.onCloseClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 20.dp),
            testTag = LDP_LEADFORM_CONFIRMATION_RETURN_BASE_ID
        )
    }
}
