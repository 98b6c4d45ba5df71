/*
 * Emits two full-width texts with no layout around them, a body1 sub title and a body2 explanatory
 * line in the tertiary text colour, so the caller's container decides how they are arranged.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.theme.text_tertiary

@Composable
internal fun RentalRequestATourTitle(
    testTagBase: String
) {
    // padding(0.dp) adds no space, and the tag becomes testTagBase plus "_sub_title".
    RdcBody1Text(
        text = stringResource(R.string.request_a_tour_sub_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        testTagBase = "${testTagBase}_sub_title"
    )

    // Tagged testTagBase plus "_text"; in a column, its 8 dp top padding separates it from the sub
    // title.
    RdcBody2Text(
        text = stringResource(R.string.request_a_tour_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        color = text_tertiary,
        testTagBase = "${testTagBase}_text"
    )
}
