/*
 * Lists each entry of fullDateSelected as its own card, in list order, each with a remove action.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.PreSelectedCard

@Composable
fun NewHomesRequestATourCards(
    fullDateSelected: List<String>,
    onRemoveDateClick: (String) -> Unit
) {
    fullDateSelected.forEach {
        // Clicking a card hands its own text back to onRemoveDateClick, so the string itself
        // identifies the entry to remove. Two equal strings pass the same value.
        PreSelectedCard(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = it,
            onClick = { onRemoveDateClick(it) }
        )
    }
}
