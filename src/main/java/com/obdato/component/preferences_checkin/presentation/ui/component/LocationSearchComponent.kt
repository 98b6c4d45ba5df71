/*
 * Renders the location question as a card with a title, subtitle, a pill-shaped search row, a
 * secondary row and a bottom bar pinned to the bottom. The displayed location is derived on every
 * recomposition from question.data, so the text changes only when the caller supplies new data.
 * Every tap is forwarded to preferenceCheckInViewAction rather than handled here. The only local
 * state is the remembered error flag, which the bottom bar sets and which decides whether the
 * error caption or the current-location row is shown.
 */
package com.obdato.component.preferences_checkin.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.belvelix.realtor.common.ui.components.theme.background_secondary
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.hover_primary
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.obdato.component.preferences_checkin.R
import com.obdato.component.preferences_checkin.presentation.model.PreferenceQuestion
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction

/**
 * Parameters come before the callback so a caller can pass the callback as a trailing lambda.
 */
@Composable
fun LocationSearchComponent(
    modifier: Modifier = Modifier,
    question: PreferenceQuestion.LocationSection,
    preferenceCheckInViewAction: (PreferenceCheckInViewAction) -> Unit
) {
    // Set to true only by the bottom bar and never reset here, so once set it stays set while this
    // composable remains in composition. Adding a location hides the error because display also
    // requires !hasLocation, and clearing the location again shows it at once without another
    // bottom bar tap.
    var isErrorShown by remember { mutableStateOf(false) }

    // Display priority is city with state, then postal code (zip), then the address text. City is used only
    // when state code is also non-empty; otherwise it falls through to the next field. hasLocation
    // is false only for the placeholder case.
    val (locationText, hasLocation) = when {
        // For example, a city with an empty stateCode and a non-empty zip shows the zip, not the
        // city.
        question.data.city.isNotEmpty() && question.data.stateCode.isNotEmpty() ->
            stringResource(
                R.string.location_city_state,
                question.data.city,
                question.data.stateCode
            ) to true
        question.data.zip.isNotEmpty() -> question.data.zip to true
        question.data.address.isNotEmpty() -> question.data.address to true
        else -> stringResource(R.string.location_search_placeholder) to false
    }

    // The fixed 258dp height is shared by the column and the bottom-aligned bar, so the column
    // content must fit above the bar.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(258.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading3Text(
                text = stringResource(R.string.location_title),
                textColor = grey1200
            )
            Spacer(Modifier.height(8.dp))

            RdcBody2Text(
                text = stringResource(R.string.location_subtitle),
                textColor = buttonPrimary
            )
            Spacer(Modifier.height(10.dp))

            // Search box
            Row(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(100.dp))
                    .background(background_secondary)
                    .clickable { preferenceCheckInViewAction(PreferenceCheckInViewAction.OnLocationSearchClick) }
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // In the enclosing row, clip comes before background and clickable so the fill and
                // ripple follow the pill shape. Padding comes after clickable, so the whole 56dp
                // height stays tappable.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(Modifier.width(8.dp))
                Box {
                    RdcBody2Text(
                        text = locationText,
                        modifier = Modifier,
                        textColor = if (hasLocation) black_secondary else text_secondary
                    )
                }
                // The weighted spacer takes all leftover width, pushing the clear icon to the
                // row's right edge whatever the text length.
                Spacer(Modifier.weight(1f))

                // The placeholder has nothing to clear, so the icon appears only when real
                // location text is shown.
                if (hasLocation) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_clear),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // This clickable sits inside the row's clickable, and the inner
                                // one handles the tap. Tapping the icon therefore sends only
                                // OnClearLocationClick, not OnLocationSearchClick.
                                preferenceCheckInViewAction(PreferenceCheckInViewAction.OnClearLocationClick)
                            },
                        tint = hover_primary
                    )
                }
            }
            Spacer(Modifier.height(6.dp))

            // The error caption takes the place of the current-location row, so that option is
            // hidden while the error is visible. The 16dp caption height plus the vertical padding
            // keeps the slot close to the row's footprint.
            if (!hasLocation && isErrorShown) {
                RdcCaption1SemiBoldText(
                    text = stringResource(R.string.location_required_error),
                    textColor = red700,
                    modifier = Modifier
                        .padding(8.dp, 8.dp)
                        .width(330.dp)
                        .height(16.dp),
                )
            } else {
                // Current location button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp, 8.dp)
                        .clickable { preferenceCheckInViewAction(PreferenceCheckInViewAction.OnCurrentLocationClick) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The row's clickable comes after its padding, so the tappable area excludes
                    // the 8dp inset on each side.
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_current_location),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = black_secondary
                    )
                    Spacer(Modifier.width(8.dp))
                    RdcBody2SemiBoldText(text = stringResource(R.string.use_current_location), textColor = black_secondary)
                }
            }
        }
        // Bottom bar: without a location the error is shown instead of moving on
        PreferenceCheckInBottomBarComponent(
            modifier = Modifier.align(Alignment.BottomCenter),
            question = question,
            onClick = {
                if (!hasLocation) {
                    // No action is dispatched here. The tap only flips local state, which
                    // recomposes this component to show the error caption.
                    isErrorShown = true
                } else {
                    // OnToNextQuestion is constructed with its default arguments and is only
                    // reached when one of the location fields produced display text.
                    preferenceCheckInViewAction(PreferenceCheckInViewAction.OnToNextQuestion())
                }
            },
        )
    }
}
