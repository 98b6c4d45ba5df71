/*
 * Draws the form's title bar with the request-a-tour title on a white, full-width strip padded 20
 * dp at each side, 18 dp above and 30 dp below, and sends its click to onBackClick. Its test tag
 * is testTagBase followed by "_title".
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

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

/**
 * With the defaults, a click does nothing and the tag is just "_title".
 */
@Composable
internal fun RentalRequestATourLeadFormToolbar(
    onBackClick: () -> Unit = {},
    testTagBase: String = ""
) {
    TitleBar(
        title = stringResource(R.string.request_a_tour_title),
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 18.dp, bottom = 30.dp),
        onClick = onBackClick,
        testTag = "${testTagBase}_title"
    )
}
