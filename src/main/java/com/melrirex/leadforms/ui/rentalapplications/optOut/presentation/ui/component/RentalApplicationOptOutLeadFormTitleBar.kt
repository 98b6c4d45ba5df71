/*
 * Draws the opt-out form's title bar: full width, white, padded 18.dp on top and 30.dp below, with
 * the titled string resource, sending clicks to onBackClick.
 */
package com.melrirex.leadforms.ui.rentalapplications.optOut.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.TitleBar

@Composable
fun RentalApplicationOptOutLeadFormTitleBar(
    onBackClick: () -> Unit = { },
    testTag: String = ""
) {
    // The tag passed on is the caller's testTag with "_top_title" appended, giving the bar its own
    // tag. If no arguments are given, a click does nothing.
    TitleBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(R.string.rental_application_opt_out_title),
        onClick = onBackClick,
        testTag = "${testTag}_top_title"
    )
}
