/*
 * Lays out the rent specials modal as one vertically scrollable column: a title row with a close
 * button, the property header, the contact block and the lead form pane, with 24dp of space after
 * each of the first three. It holds no state of its own. The caller supplies the model, the form
 * and submission states and three callbacks; onFormChange and onSubmit pass straight to the lead
 * form pane, and onDismiss goes to the close button.
 */
package com.belvelix.leadform.rentspecials.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belvelix.leadform.R
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsFormState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.realtor.common.ui.components.CloseButton
import com.belvelix.realtor.common.ui.components.RdcHeading2Text
import com.belvelix.realtor.common.ui.components.theme.text_primary

/**
 * Outer padding and the gap below each section, in dp.
 */
private const val MODAL_PADDING_DP = 24
private const val SECTION_BOTTOM_PADDING_DP = 24

/**
 * Sample listing text used only by the preview; the price escapes its dollar sign so Kotlin does
 * not read it as a string template.
 */
private const val PREVIEW_BATHROOMS = "4 bath"
private const val PREVIEW_LOT_SIZE = "3,000 sqft lot"
private const val PREVIEW_SQFT = "1,900 sqft"
private const val PREVIEW_PRICE = "${'$'}3,500/mo"
private const val PREVIEW_BEDROOMS = "3 bed"
private const val PREVIEW_ADDRESS = "100 Sample Ave, Springfield, CA"
private const val PREVIEW_REWARD_TEXT = "Move in by June and get one month free!"
private const val PREVIEW_TERMS = "[Terms and conditions text]"
private const val PREVIEW_LEASING_OFFICE = "Leasing office"
private const val PREVIEW_LEASING_PHONE = "[Leasing phone number]"
private const val PREVIEW_OPEN_UNTIL = "Open until [Time]"

@Composable
fun RentSpecialsModal(
    model: RentSpecialsUiModel,
    formState: RentSpecialsFormState,
    submissionState: RentSpecialsSubmissionState,
    onFormChange: (RentSpecialsFormState) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll comes before padding, so the 24dp padding belongs to the scrolled content and
    // moves with it instead of staying fixed around the viewport.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(MODAL_PADDING_DP.dp)
            .testTag("rent_specials_modal"),
    ) {
        // SpaceBetween puts the title at the start of the row and the close button at the end.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SECTION_BOTTOM_PADDING_DP.dp),
        ) {
            RdcHeading2Text(
                text = stringResource(id = R.string.rent_specials_title),
                color = text_primary,
            )
            CloseButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("rent_specials_close_button"),
            )
        }

        // The same model feeds both the property header and the contact block.
        RentSpecialsPropertyHeader(
            model = model,
            modifier = Modifier.padding(bottom = SECTION_BOTTOM_PADDING_DP.dp),
        )

        RentSpecialsContactInfo(
            model = model,
            modifier = Modifier.padding(bottom = SECTION_BOTTOM_PADDING_DP.dp),
        )

        // This is the last section, so it has no bottom padding of its own.
        RentSpecialsLeadFormPane(
            formState = formState,
            submissionState = submissionState,
            onFormChange = onFormChange,
            onSubmit = onSubmit,
        )
    }
}

@Composable
@Preview
private fun RentSpecialsModalPreview() {
    // Fills the text fields so each section shows sample text in the preview.
    val model = RentSpecialsUiModel(
        imageUrl = "",
        price = PREVIEW_PRICE,
        bedrooms = PREVIEW_BEDROOMS,
        bathrooms = PREVIEW_BATHROOMS,
        sqft = PREVIEW_SQFT,
        lotSize = PREVIEW_LOT_SIZE,
        address = PREVIEW_ADDRESS,
        rewardText = PREVIEW_REWARD_TEXT,
        termsAndConditions = PREVIEW_TERMS,
        leasingOffice = PREVIEW_LEASING_OFFICE,
        leasingPhone = PREVIEW_LEASING_PHONE,
        openUntil = PREVIEW_OPEN_UNTIL,
    )
    // The preview starts from a default form state and an Idle submission, with callbacks that do
    // nothing.
    RentSpecialsModal(
        model = model,
        formState = RentSpecialsFormState(),
        submissionState = RentSpecialsSubmissionState.Idle,
        onFormChange = {},
        onDismiss = {},
        onSubmit = {},
    )
}
