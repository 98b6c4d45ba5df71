/*
 * Renders the opt-out step of the rental application as one fixed line of body text, tagged
 * "<testTagBase>_text". It mirrors the opt-in screen but takes an OptOutModel. The preview passes
 * a default OptOutModel and leaves the actions and tag base at their defaults.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationActions
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationScreenModel
import com.belvelix.realtor.common.ui.components.RdcBody1Text

@Composable
fun RentalApplicationOptOutScreen(
    model: RentalApplicationScreenModel.OptOutModel,
    actions: RentalApplicationActions = RentalApplicationActions(),
    testTagBase: String = ""
) {
    RdcBody1Text(
        text = "Application Lead form Opt Out Screen",
        testTag = "${testTagBase}_text"
    )
}

@Composable
@Preview(name = "OptOut Preview", showBackground = true)
fun RentalApplicationOptOutScreenPreview() {
    RentalApplicationOptOutScreen(
        RentalApplicationScreenModel.OptOutModel()
    )
}
