/*
 * Maps a permit history column index to its title and description strings and wraps them, together
 * with the dismiss callback, into an InfoBottomSheetModel.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory

import android.content.Context
import com.belvelix.ldplib.R
import com.belvelix.ldplib.presentation.model.InfoBottomSheetModel

internal object Utils {

    /**
     * Builds the info bottom sheet shown for a permit history column header (index 1..4).
     */
    fun createInfoBottomSheetModel(
        context: Context,
        index: Int,
        onDismiss: () -> Unit
    ): InfoBottomSheetModel {
        // The when yields a pair of resource ids that is destructured here, so index 3 gives the
        // column 3 title and description, and any index outside 1..4 throws
        // IllegalArgumentException.
        val (titleRes, descriptionRes) = when (index) {
            1 -> R.string.permit_history_column_1_info_title to R.string.permit_history_column_1_info_description
            2 -> R.string.permit_history_column_2_info_title to R.string.permit_history_column_2_info_description
            3 -> R.string.permit_history_column_3_info_title to R.string.permit_history_column_3_info_description
            4 -> R.string.permit_history_column_4_info_title to R.string.permit_history_column_4_info_description
            else -> throw IllegalArgumentException("Unsupported column index: $index")
        }
        // The strings are resolved through the given context now, so the model carries text rather
        // than resource ids.
        return InfoBottomSheetModel(
            title = context.getString(titleRes),
            description = context.getString(descriptionRes),
            onDismiss = onDismiss
        )
    }
}
