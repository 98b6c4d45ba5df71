/*
 * Builds the form's top title bar from the shared TitleBar with a fixed title string resource and
 * white full-width styling. The bar's click goes to the close callback, and its test tag is the
 * caller's prefix followed by "_top_title".
 */
package com.melrirex.leadforms.ui.rentalapplications.undefined.presentation.ui.components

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
fun RentalApplicationUndefinedLeadFormTitleBar(
    onClose: () -> Unit = {},
    tagPrefix: String = "",
) {
    // The 18dp top and 30dp bottom padding sit inside the white background, so the gap below the
    // title is also white.
    TitleBar(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(
                    top = 18.dp,
                    bottom = 30.dp,
                ),
        title = stringResource(R.string.rental_application_lead_form_title_bar),
        onClick = onClose,
        testTag = "${tagPrefix}_top_title",
    )
}
