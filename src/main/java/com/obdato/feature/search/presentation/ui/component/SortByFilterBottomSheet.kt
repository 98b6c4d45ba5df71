package com.obdato.feature.search.presentation.ui.component

import androidx.compose.runtime.Composable

import com.belvelix.realtor.common.ui.components.BottomSheetComponent
import com.obdato.feature.search.presentation.model.SortOptionsModel

@Composable
fun SortByFilterBottomSheet(
        sortOptions: List<SortOptionsModel>,
        onDismissRequest: () -> Unit,
        onApplySortOptionFilter: (SortOptionsModel) -> Unit
) {
    // The same dismiss callback goes to the sheet and its content, so either one can close it.
    BottomSheetComponent(onDismissRequest = onDismissRequest) {
        // The chosen option is passed on unchanged to the caller; with none chosen nothing is
        // passed.
        SortOptionsBottomSheet(
                sortOptions = sortOptions,
                onSortOptionSelected = { sortOption ->
                    sortOption?.let(onApplySortOptionFilter)
                },
                onClose = onDismissRequest
        )
    }
}
