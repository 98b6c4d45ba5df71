/*
 * Builds the styled caption above the time choices as one AnnotatedString in three spans: a label
 * from resources, the given date, and a resource sentence formatted with the time zone. All spans
 * share color, size, font and letter spacing. Only the date uses normal weight, set against the
 * medium-weight text around it.
 */
package com.belvelix.leadform.rentalscheduletour.presentation.ui.component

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

@Composable
fun SelectATimeText(
    date: String,
    timeZone: String
): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em
            )
        ) {
            append(stringResource(R.string.rental_sat_available_times_on))
            // The separating spaces sit inside the styled spans, so the space after the label
            // carries medium weight and the one after the date carries normal weight.
            append(" ")
        }
        withStyle(
            style = SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em
            )
        ) {
            append(date)
            append(" ")
        }
        withStyle(
            style = SpanStyle(
                color = text_tertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = galanoGrotesqueFontFamily,
                letterSpacing = 0.01.em
            )
        ) {
            // timeZone is passed as the format argument of this resource string, so where it
            // appears in the sentence depends on the resource text.
            append(stringResource(R.string.rental_sat_shown_in_time_zone, timeZone))
        }
    }
}
