/*
 * Shows the form's title bar at full width, with 18dp above and 30dp below, titled from a string
 * resource and forwarding the close click and test tag.
 */
package com.melrirex.leadforms.rentalapplications.optIn.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.TitleBar
import com.obdato.functional.leadforms.R

@Composable
fun RentalApplicationOptInToolbar(
    onCloseClick: () -> Unit = { },
    testTag: String = ""
) {
    // Both parameters have defaults, so the toolbar can be called with no arguments, and the close
    // action then does nothing.
    TitleBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(id = R.string.rental_application_opt_in_lead_form_title),
        onClick = onCloseClick,
        testTag = testTag
    )
}
