/*
 * Renders a white forecast card for a location: a title row with a close button, then an optional
 * median-price row and an optional trend row, then action buttons. Each optional row appears only
 * when its field in HousingForecastData is non-null, and each bolds the leading number of its
 * localized sentence by slicing the resolved string at a computed index. Dismissal can come from
 * the close icon or a downward swipe, and both call onDismiss. The full-report button calls the
 * caller's callback first and then launches a fixed web page in an external viewer through
 * openForecastReport.
 */
package com.belvelix.functional.rdc_map.presentation.ui.market_insights.housing_forecast

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belvelix.functional.rdc_map.R
import com.belvelix.functional.rdc_map.domain.model.HousingForecastData
import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.realtor.common.ui.components.RdcBody1AnnotatedText
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.helpers.xOnSwipeDownAction
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R as RdcUiR
import com.obdato.functional.search_business.extensions.formatCompact
import java.util.Locale
import kotlin.math.abs

/**
 * Displays the housing forecast content with data, trend analysis, and interactive buttons.
 *
 * @param data Housing market forecast data containing price and trend information.
 * @param type Current map page type, determines which buttons to show.
 * @param experienceType Current map experience type, determines if search homes button is shown.
 * @param onDismiss Callback invoked when closing or swiping down the forecast card.
 * @param onSearchHomesClick Callback invoked when search homes button is clicked.
 * @param onFullReportClick Callback invoked when full report button is clicked.
 */
@Composable
fun HousingForecastContent(
    data: HousingForecastData,
    type: MapPageType? = MapPageType.SRP,
    experienceType: MapExperienceType? = MapExperienceType.FOR_SALE,
    onDismiss: () -> Unit = {},
    onSearchHomesClick: () -> Unit = {},
    onFullReportClick: () -> Unit = {},
) {
    // A downward swipe on the card calls the same onDismiss as the close icon, so both gestures
    // close the card the same way.
    Column(
        modifier =
            Modifier
                .xOnSwipeDownAction { onDismiss() }
                .background(white)
                .padding(20.dp),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // The weight of 1f lets the title take all width left after the 24dp close button, so
            // a long location name wraps instead of pushing the button off the row.
            RdcHeading2Text(
                stringResource(
                    R.string.housing_forecast_title,
                    data.locationName,
                ),
                modifier = Modifier.weight(1f),
                testTag = "search_housingForecastCard_title_text",
            )

            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Top)
                    .testTag("search_housingForecastCard_closeButton_button"),
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(RdcUiR.drawable.ic_close_black),
                    contentDescription = stringResource(RdcUiR.string.content_desc_close),
                )
            }
        }
        // When medianPrice is null this whole row is skipped, and no space is reserved for it.
        data.medianPrice?.let { medianPrice ->
            Row(
                modifier = Modifier
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val infoIcon = ImageVector.vectorResource(RdcUiR.drawable.ic_price)
                Icon(
                    imageVector = infoIcon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                val priceVariable = medianPrice.formatCompact()
                val priceStringResource = stringResource(R.string.housing_forecast_median_price, priceVariable)
                // The bold span is the first priceVariable.length characters of the resolved
                // sentence, so it covers exactly the price only when the string resource puts the
                // price first. The resolved text must also be at least that long, or substring
                // throws.
                val startIndex = priceVariable.length
                RdcBody1AnnotatedText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(priceStringResource.substring(0, startIndex))
                        }
                        append(priceStringResource.substring(startIndex))
                    },
                    modifier = Modifier.testTag("search_housingForecastCard_medianPrice_text"),
                )
            }
        }

        data.trendPercentage?.let { trendPercentage ->
            Row(
                modifier = Modifier
                    .padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Zero counts as an increase, so a trend of 0.0 shows the up icon and the increase
                // wording.
                val isIncrease = trendPercentage >= 0
                val iconResId = if (isIncrease) R.drawable.ic_trend_up else R.drawable.ic_trend_down
                Icon(
                    imageVector = ImageVector.vectorResource(iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                val trendWord = stringResource(
                    if (isIncrease) R.string.housing_forecast_increase else R.string.housing_forecast_decrease,
                )
                // The sign is dropped here because direction is carried by trendWord and the icon.
                // Locale.US keeps a period as the decimal mark whatever the device locale is. For
                // example, -2.46 becomes "2.5".
                val percentage = String.format(Locale.US, "%.1f", abs(trendPercentage))
                val combinedText = stringResource(R.string.housing_forecast_trend, percentage, trendWord)
                // The bold length is the formatted number plus one character for the percent sign.
                // For "2.5" it is 4, so "2.5%" is bolded, provided the resource begins with the
                // percentage followed by a percent sign.
                val boldEndIndex = "${percentage}%".length

                RdcBody1AnnotatedText(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(combinedText.substring(0, boldEndIndex))
                        }
                        append(combinedText.substring(boldEndIndex))
                    },
                    modifier = Modifier.testTag("search_housingForecastCard_percentage_text"),
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
        ) {
            // Both values must match. A null type or a null experienceType hides the search
            // button, while the default arguments show it.
            if (type == MapPageType.SRP && experienceType == MapExperienceType.FOR_SALE) {
                Button(
                    onClick = onSearchHomesClick,
                    modifier = Modifier.testTag("search_housingForecastCard_searchHomesButton_button"),
                ) {
                    Text(text = stringResource(R.string.housing_forecast_search_homes))
                }

                // This spacer sits inside the condition, so the full-report button has no leading
                // gap when it is the only button.
                Spacer(modifier = Modifier.width(16.dp))
            }

            // The context is read during composition because the onClick lambda below is not
            // composable and cannot read LocalContext itself.
            val context = LocalContext.current
            // The caller's onFullReportClick runs before the external page is opened, so it
            // executes even if the launch then fails.
            Button(
                onClick = {
                    onFullReportClick()
                    openForecastReport(context)
                },
                modifier = Modifier.testTag("search_housingForecastCard_fullReportButton_button"),
            ) {
                Text(text = stringResource(R.string.housing_forecast_full_report))
            }
        }
    }
}

/**
 * Builds an ACTION_VIEW intent for a fixed web address and starts it from the given context,
 * letting the system pick the app that handles the link. It is called only from the full-report
 * button.
 */
private fun openForecastReport(context: Context) {
    val url = "https://www.listings.example/research/2026-national-housing-forecast/"

    val intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url),
        )
    context.startActivity(intent)
}
