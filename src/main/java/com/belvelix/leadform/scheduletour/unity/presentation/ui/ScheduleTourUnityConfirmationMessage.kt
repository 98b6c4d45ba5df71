/*
 * Renders the schedule-tour confirmation message in one of two forms, chosen by isRealtyPhone.
 * When it is true, the text is built from string resources as an annotated string: a bold lead-in,
 * two paragraphs and a phone number added through xAddClickableText. That text is shown in
 * ClickableText, and taps on it go to actions.onConfirmationScreenPhoneNumberClick. When it is
 * false, the caller's confirmationText is shown as plain body text with no click handling. The
 * preview stacks both forms.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.utils.xAddClickableText

@Composable
internal fun ScheduleTourUnityConfirmationMessage(
    isRealtyPhone: Boolean,
    actions: ScheduleTourUnityActions,
    confirmationText: String,
    testTag: String = ""
) {
    // confirmationText is ignored on this branch, because the whole message comes from resources.
    if (isRealtyPhone) {
        val realtyPhoneNumber = stringResource(R.string.unity_vu_confirmation_realty_phone)
        val descriptionText = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.unity_vu_confirmation_veterans_united_realty))
            }
            append(" ")
            append(stringResource(R.string.unity_vu_confirmation_will_call_you))
            append("\n\n")
            append(stringResource(R.string.unity_vu_confirmation_to_connect_right_away))
            append(" ")
            // The phone number is appended last, so it ends the second paragraph. The tap handler
            // below matches annotations against this same string value.
            xAddClickableText(realtyPhoneNumber)
        }
        // animateContentSize animates changes in the text's height. testTag is applied here and in
        // the plain branch, so tests can find the message either way.
        ClickableText(
            text = descriptionText,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(top = 12.dp)
                .testTag(testTag),
            style = TextStyle(
                color = grey1200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = galanoGrotesqueFontFamily
            ),
            onClick = { position ->
                // Only react when the tapped position carries the phone number annotation
                val result =
                    descriptionText.getStringAnnotations(position, position).firstOrNull()
                if (result?.item == realtyPhoneNumber) {
                    // The handler is passed the phone string itself, so callers do not need to
                    // read the resource again.
                    actions.onConfirmationScreenPhoneNumberClick.invoke(realtyPhoneNumber)
                }
            })
    } else {
        // Unlike the phone branch, this one sets only top padding, with no full-width layout or
        // size animation.
        RdcBody1Text(
            confirmationText,
            modifier = Modifier.padding(top = 12.dp),
            color = grey1200,
            testTag = testTag
        )
    }
}

@Preview
@Composable
fun ScheduleTourUnityConfirmationMessagePreview() {
    Column {
        ScheduleTourUnityConfirmationMessage(
            isRealtyPhone = true,
            actions = ScheduleTourUnityActions(),
            confirmationText = ""
        )
        // The 20 dp gap keeps the two previewed forms visually apart.
        Spacer(modifier = Modifier.size(20.dp))
        ScheduleTourUnityConfirmationMessage(
            isRealtyPhone = false,
            actions = ScheduleTourUnityActions(),
            confirmationText = ""
        )
    }
}
