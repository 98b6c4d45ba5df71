/*
 * Shows one fixed line of text for the rental application error state, tagged as testTagBase
 * followed by "_text", and provides a preview.
 */
package com.belvelix.leadform.rentalapplication.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belvelix.leadform.rentalapplication.presentation.model.RentalApplicationActions
import com.belvelix.realtor.common.ui.components.RdcBody1Text

@Composable
fun RentalApplicationErrorScreen(
    actions: RentalApplicationActions = RentalApplicationActions(),
    testTagBase: String = ""
) {
    RdcBody1Text(
        text = "Application Lead form Error Screen",
        testTagBase = "${testTagBase}_text"
    )
}

/**
 * The preview uses the default actions and an empty tag base.
 */
@Composable
@Preview(showSystemUi = true)
fun RentalApplicationErrorScreenPreview() {
    RentalApplicationErrorScreen()
}
