/*
 * Shows one full-width card per entry in fullDateSelected, in list order, each with 16 dp above
 * it. Tapping a card passes that card's exact string to onRemoveDateClick and leaves any removal
 * to the caller.
 */
package com.melrirex.leadforms.ui.rentalrequestatour.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.PreSelectedCard

@Composable
internal fun RentalRequestATourCards(
    fullDateSelected: List<String>,
    onRemoveDateClick: (String) -> Unit
) {
    // An empty list draws nothing, and duplicate strings give duplicate cards that report the same
    // value.
    fullDateSelected.forEach {
        PreSelectedCard(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = it,
            onClick = { removeDateClick(onRemoveDateClick, it) }
        )
    }
}

private fun removeDateClick(
    onRemoveDateClick: (String) -> Unit,
    selectedDate: String
) {
    onRemoveDateClick(selectedDate)
}
