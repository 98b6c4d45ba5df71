/*
 * Renders the "more about this offer" block of the rent specials modal: a heading, then an
 * optional leasing-office label with the phone link below it, then an optional open-hours row with
 * a green status dot. Each optional part appears only when its string in the model is non-empty,
 * so a model with no phone and no hours draws just the heading.
 */
package com.belvelix.leadform.rentspecials.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldTextLink
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.green600
import com.belvelix.realtor.common.ui.components.theme.grey600
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Spacing and size values in dp, kept as Int and converted with .dp where they are used.
 */
private const val DOT_END_PADDING_DP = 8
private const val DOT_SIZE_DP = 12
private const val HEADING_BOTTOM_PADDING_DP = 12
private const val HOURS_TOP_PADDING_DP = 8
private const val PHONE_TOP_PADDING_DP = 4

/**
 * Placeholder text used only by the preview below.
 */
private const val PREVIEW_LEASING_PHONE = "[Leasing phone number]"
private const val PREVIEW_OPEN_UNTIL = "Open until [Time]"

/**
 * Stateless; it reads only leasingPhone and openUntil from the model, and fills the width on top
 * of whatever modifier the caller passes.
 */
@Composable
internal fun RentSpecialsContactInfo(
    model: RentSpecialsUiModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        RdcHeading4Text(
            text = stringResource(id = R.string.rent_specials_more_about_offer),
            color = text_primary,
            modifier = Modifier.padding(bottom = HEADING_BOTTOM_PADDING_DP.dp)
        )

        // The office label sits inside this check too, so it appears only together with a phone
        // number; without a phone, both are hidden.
        if (model.leasingPhone.isNotEmpty()) {
            RdcBody2Text(
                text = stringResource(id = R.string.rent_specials_leasing_office),
                color = text_primary,
                modifier = Modifier.testTag("rent_specials_leasing_office")
            )

            // The phone sits 4dp below the label; the test tags let UI tests find each line.
            RdcBody2SemiBoldTextLink(
                text = model.leasingPhone,
                color = text_primary,
                modifier = Modifier
                    .padding(top = PHONE_TOP_PADDING_DP.dp)
                    .testTag("rent_specials_leasing_phone")
            )
        }

        // The hours row does not depend on the phone block: a model with no phone and openUntil
        // "Open until 6pm" shows the heading and this row only, 8dp below the heading.
        if (model.openUntil.isNotEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = HOURS_TOP_PADDING_DP.dp)
            ) {
                // A filled 12dp green circle, centered against the text by the Row's vertical
                // alignment.
                Box(
                    modifier = Modifier
                        .size(DOT_SIZE_DP.dp)
                        .background(
                            color = green600,
                            shape = CircleShape
                        )
                        .padding(end = DOT_END_PADDING_DP.dp)
                )

                // The 8dp start padding on the text is what makes the gap between the dot and the
                // text.
                RdcBody2Text(
                    text = model.openUntil,
                    color = grey600,
                    modifier = Modifier
                        .padding(start = DOT_END_PADDING_DP.dp)
                        .testTag("rent_specials_open_hours")
                )
            }
        }
    }
}

@Composable
@Preview
private fun RentSpecialsContactInfoPreview() {
    // The preview fills both optional fields so every part of the layout renders, with 12dp around
    // it.
    RentSpecialsContactInfo(
        RentSpecialsUiModel(
            leasingOffice = "Leasing office",
            leasingPhone = PREVIEW_LEASING_PHONE,
            openUntil = PREVIEW_OPEN_UNTIL
        ),
        Modifier.padding(12.dp)
    )
}
