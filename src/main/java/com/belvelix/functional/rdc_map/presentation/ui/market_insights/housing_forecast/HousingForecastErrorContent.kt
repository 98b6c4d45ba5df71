/*
 * Shows the error state of a housing forecast card for one postal code. The top row has a heading
 * with the postal code and a close button, and a fixed error message sits below it. A swipe down
 * on the card and a tap on the close button both call the same onDismiss callback. Test tags on
 * the title, the button and the message let UI tests find each part.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.belvelix.functional.rdc_map.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * onDismiss defaults to an empty lambda, so unless a caller passes one, swiping and the close
 * button do nothing.
 */
@Composable
fun HousingForecastErrorContent(
    postalCode: String,
    onDismiss: () -> Unit = {},
) {
    // The swipe-down modifier comes first in the chain, so it wraps the whole white, padded card,
    // not just its content.
    Column(
        modifier = Modifier
            .xOnSwipeDownAction(onSwipeDown = onDismiss)
            .background(white)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the row width left after the 24dp close button, which
            // keeps the button at the end. The postal code is filled into the title string
            // resource.
            RdcHeading2Text(
                text = stringResource(R.string.housing_forecast_title, postalCode),
                modifier = Modifier.weight(1f),
                testTag = "search_housingForecastCard_title_text"
            )
            IconButton(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .testTag("search_housingForecastCard_closeButton_button"),
                onClick = onDismiss,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = com.belvelix.realtor.rdc.ui.R.drawable.ic_close_black_24dp_uplift),
                    contentDescription = stringResource(R.string.close),
                )
            }
        }

        // The message text does not use the postal code, and the 16dp top padding sets it apart
        // from the header row.
        RdcBody1Text(
            text = stringResource(R.string.housing_forecast_error_message),
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("search_housingForecastCard_errorMessage_text"),
        )
    }
}
