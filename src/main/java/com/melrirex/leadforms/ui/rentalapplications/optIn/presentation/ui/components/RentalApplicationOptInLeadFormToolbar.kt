/*
 * Renders the opt-in lead form's top bar by passing the shared TitleBar a white, full-width,
 * vertically padded modifier, a localized title from string resources and the caller's close
 * callback as its click handler.
 */
package com.melrirex.leadforms.ui.rentalapplications.optIn.presentation.ui.components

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
 * The background modifier comes before padding, so the white fill also covers the 18dp top and
 * 30dp bottom padding. The test tag is testTagBase followed by _top_title.
 */
@Composable
fun RentalApplicationOptInLeadFormToolbar(
    onCloseClick: () -> Unit = {},
    testTagBase: String = "",
) =
    TitleBar(
        modifier =
            Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(top = 18.dp, bottom = 30.dp),
        title = stringResource(R.string.rental_application_opt_in_title),
        onClick = onCloseClick,
        testTag = "${testTagBase}_top_title"
    )
