/*
 * Shows the cards from a discover feed content model inside a full-width, fixed-height box. It
 * then passes an impression callback to a one-time effect helper.
 */
package com.belvelix.discover.presentation.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.discover.component.discoverFeedContentCard.model.DiscoverFeedContentCard
import com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.DiscoverFeedContentCardView
import com.belvelix.discover.component.discoverFeedContentCard.presentation.ui.model.DiscoverFeedContentCardCallBacks
import com.belvelix.realtor.common.ui.components.helpers.OneTimeEffect

@Composable
fun DiscoverBrazeContentCard(
    callbacks: DiscoverFeedContentCardCallBacks,
    contentCardData: DiscoverFeedContentCard,
) {
    // The box fixes the height at 270dp, so the card view is laid out within that height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(270.dp)
    ) {
        DiscoverFeedContentCardView(
            callbacks = callbacks,
            cards = contentCardData.cards
        )
    }

    // remember is keyed on callbacks, so the same onRun lambda is reused across recompositions
    // until a different callbacks object arrives.
    OneTimeEffect(
        onRun = remember(
            callbacks,
        ) {
            {
                callbacks.trackImpression.invoke()
            }
        },
    )
}
