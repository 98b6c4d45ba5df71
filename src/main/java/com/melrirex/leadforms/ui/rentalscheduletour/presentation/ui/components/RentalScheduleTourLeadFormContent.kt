/*
 * Lays out the schedule-tour form body as a full-size column: the tour date in semibold text, then
 * name, email, phone and message inputs, each spaced 16dp below the one before. Each element's
 * test tag is the shared base plus its own suffix.
 */
package com.melrirex.leadforms.ui.rentalscheduletour.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.ui.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText

/**
 * The date string is shown as given, with no formatting. Message and testTagBase default to empty,
 * and with an empty base every tag is just its bare suffix, such as "_text".
 */
@Composable
fun RentalScheduleTourLeadFormContent(
    date: String,
    message: String = "",
    testTagBase: String = "",
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // With testTagBase "tour", this tag becomes "tour_text", and the inputs below become
        // "tour_nameInput" through "tour_messageInput".
        RdcBody1SemiBoldText(
            text = date,
            testTag = "${testTagBase}_text",
        )

        // The inputs are display-only here; their changes are ignored
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier.fillMaxWidth(),
            onInputChange = {},
            testTag = "${testTagBase}_nameInput",
        )
        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            inputModifier = Modifier.fillMaxWidth(),
            onInputChange = {},
            testTag = "${testTagBase}_emailInput",
        )
        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            inputModifier = Modifier.fillMaxWidth(),
            onInputChange = {},
            testTag = "${testTagBase}_phoneInput",
        )
        // Only the message input is given a value, so it shows the message passed in. Its field is
        // fixed at 120dp tall.
        LeadFormMessageTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier.fillMaxWidth().height(
                120.dp
            ),
            value = message,
            testTag = "${testTagBase}_messageInput",
            onInputChange = {},
        )
    }
}
