/*
 * Emits a 16 dp spacer and then one of three button states, picked by a nullable flag. Null shows
 * a shimmer placeholder. True shows a filled button with the failure text, wired to
 * onFailureButtonClicked. False shows an outlined "show more details" button, wired to
 * onButtonClicked. Both click handlers come from the shared callbacks object.
 */
package com.quararo.rentalzillowfeesandterms.presentation.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalzillowfeesandterms.presentation.model.actions.RentalsZillowFeesAndTermsContentCallbacks
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.FilledButton
import com.belvelix.realtor.common.ui.components.OutlineButton
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.obdato.component.rentals_zillow_fees_and_terms.R

@Composable
fun ShowMoreDetailsButton(isVisible: Boolean?, callbacks: RentalsZillowFeesAndTermsContentCallbacks, modifier: Modifier = Modifier) {
    // The spacer is emitted ahead of every branch, so the gap stays the same when the flag changes
    // from null to true or false.
    Spacer(modifier = Modifier.height(16.dp))
    when (isVisible) {
        // The shimmer ignores the modifier parameter and uses a fixed 48 dp height with 32 dp
        // corners, shaped like a full-width button.
        null -> BoxWithShimmer(
            Modifier.fillMaxWidth().height(48.dp),
            cornerRadius = 32.dp
        )
        true -> FilledButton(
            text = stringResource(R.string.failure_button_text),
            onClick = callbacks.onFailureButtonClicked,
            modifier = modifier
                .fillMaxWidth()
        )
        // The 1 dp grey1200 border uses CircleShape, which gives a pill outline on a wide button.
        // Because fillMaxWidth comes after the border in the chain, the border follows the
        // full-width bounds.
        false -> OutlineButton(
            text = stringResource(R.string.show_more_details),
            onClick = callbacks.onButtonClicked,
            modifier = modifier
                .border(1.dp, grey1200, shape = CircleShape)
                .fillMaxWidth()
        )
    }

}
