/*
 * Builds the header sentence for time selection as one styled text: a localized lead-in, then the
 * given date, then a localized time-zone note with timeZone filled into it. The three spans share
 * the tertiary color, 14sp size, font family and letter spacing. Only the date span uses Medium
 * weight, so it stands out from the Normal-weight text around it.
 */
package com.quararo.rentalscheduletour.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

/**
 * This must run inside a composition because the text comes from stringResource, and it is rebuilt
 * on each recomposition from the current date and timeZone.
 */
@Composable
fun buildSelectATimeText(
    date: String,
    timeZone: String,
): AnnotatedString = buildAnnotatedString {
    withStyle(
        style =
            SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em,
            ),
    ) {
        append(stringResource(id = R.string.rental_sat_available_times_on))
        // The spans are joined with no separator, so the trailing spaces here and after the date
        // keep the words apart.
        append(" ")
    }

    withStyle(
        style =
            SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em,
            ),
    ) {
        append(date)
        append(" ")
    }

    withStyle(
        style =
            SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em,
            ),
    ) {
        append(stringResource(id = R.string.rental_sat_shown_in_time_zone, timeZone))
    }
}
