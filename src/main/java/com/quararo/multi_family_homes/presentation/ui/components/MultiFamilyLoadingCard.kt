/*
 * Shows a placeholder card while multi-family listings load: a 286dp-wide white Card with 12dp
 * corners and 4dp elevation. Its column content comes from a shared lambda that LoadingCardContent
 * invokes.
 */
package com.quararo.multi_family_homes.presentation.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.white

/**
 * Loading state card for multi-family property cards
 */
@Composable
fun MultiFamilyLoadingCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .wrapContentSize()
            .width(286.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        LoadingCardContent()
    }
}

/**
 * The placeholders for image, price range, details and address, held in
 * ComposableSingletonsMultiFamilyLoadingCardKt.
 */
@Composable
private fun ColumnScope.LoadingCardContent() {
    // The lambda gets the Card's ColumnScope as its argument, so the placeholders it draws stack
    // vertically inside the Card.
    ComposableSingletonsMultiFamilyLoadingCardKt.loadingCardLambda(this)
}
