/*
 * Lays out the body of the schedule-tour form: the tour date as a semibold heading, then name,
 * email, phone and message inputs, each 16dp below the last. Each test tag is testTagBase plus a
 * fixed suffix, so one base gives a distinct tag to every element. Every change callback is an
 * empty lambda. Only the message input receives a value from the caller.
 */
package com.melrirex.leadforms.rentalscheduletour.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormEmailTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormMessageTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormNameTextInput
import com.melrirex.leadforms.shared.presentation.ui.components.LeadFormPhoneTextInput
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText

@Composable
fun RentalScheduleTourLeadFormContent(
    date: String,
    message: String = "",
    testTagBase: String = ""
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // With the default empty testTagBase, tags become bare suffixes such as "_text" and
        // "_nameInput".
        RdcBody1SemiBoldText(
            text = date,
            testTag = "${testTagBase}_text"
        )
        // Inputs are display-only here; value changes are ignored
        LeadFormNameTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier.fillMaxWidth(),
            onValueChanged = {},
            testTag = "${testTagBase}_nameInput"
        )
        LeadFormEmailTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier.fillMaxWidth(),
            onValueChanged = {},
            testTag = "${testTagBase}_emailInput"
        )
        LeadFormPhoneTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier.fillMaxWidth(),
            onValueChanged = {},
            testTag = "${testTagBase}_phoneInput"
        )
        // Message is the only input passed a value. The scaffold does not supply one, so it starts
        // empty there. Its height is fixed at 120dp, unlike the other inputs.
        LeadFormMessageTextInput(
            modifier = Modifier.padding(top = 16.dp),
            textFieldModifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            message = message,
            testTag = "${testTagBase}_messageInput",
            onValueChanged = {}
        )
    }
}
