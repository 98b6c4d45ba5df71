/*
 * Draws the opt-out form's top bar through the shared TitleBar, with a localized title, a close
 * callback and a test tag. Both parameters have defaults, so it can be called with no arguments.
 */
package com.melrirex.leadforms.rentalapplications.optOut.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.TitleBar
import com.obdato.functional.leadforms.R

@Composable
internal fun RentalApplicationOptOutLeadFormTitleBar(
    onCloseClick: () -> Unit = {},
    testTagBase: String = ""
) {
    // The bar spans the full width, with 18dp above it and 30dp between it and the form below.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 18.dp, bottom = 30.dp)
    TitleBar(
        modifier = modifier,
        title = stringResource(R.string.rental_application_opt_out_lead_form_title),
        onClick = onCloseClick,
        testTag = testTagBase
    )
}
