/*
 * Draws the apply-now title bar on a white background at full width, and hands the back callback
 * to TitleBar as its click handler.
 */
package com.quararo.rentalavailapplication.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalavailapplication.R
import com.belvelix.realtor.common.ui.components.TitleBar

/**
 * Background comes before padding, so the white fills the padded area too. With the defaults, the
 * back action does nothing and the tag becomes "_title".
 */
@Composable
fun RentalAvailApplicationApplyNowTitleBar(onBack: () -> Unit = {}, testTag: String = "") =
    TitleBar(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(R.string.apply_now_title),
        onClick = onBack,
        testTag = "${testTag}_title"
    )
