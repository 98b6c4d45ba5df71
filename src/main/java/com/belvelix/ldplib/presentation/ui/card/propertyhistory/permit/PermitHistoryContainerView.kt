/*
 * Hosts the permit history table inside a classic Android view by bridging to Compose through
 * AbstractComposeView. Callers set the model and the two callbacks from view code, and Content
 * renders the table only when the model has rows. Content also tracks which header tip is open: a
 * header tap records its position and reports the impression, a position from 1 to 4 shows an info
 * bottom sheet, and dismissing the sheet resets the position to -1.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory.permit

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.presentation.model.PermitHistoryUiModel
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.Utils
import com.belvelix.ldplib.presentation.ui.component.InfoBottomSheet

class PermitHistoryContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * These are backed by mutableStateOf, so assigning a new list or callback from outside
     * recomposes Content without extra invalidation calls; the empty defaults render nothing and
     * ignore events.
     */
    var model: List<PermitHistoryUiModel> by mutableStateOf(listOf())
    var onTrackModalImpression: (Int) -> Unit by mutableStateOf({})
    var onShowMoreOrLessClick: (Boolean) -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        // -1 means no tip is open. The value survives recomposition but not removal of this view
        // from its composition.
        val selectedTipState = remember { mutableIntStateOf(-1) }

        if (model.isNotEmpty()) {
            PermitHistoryTable(
                permits = model,
                onHeaderClick = { position ->
                    selectedTipState.intValue = position
                    onTrackModalImpression(position)
                },
                onShowMoreOrLessClick = { onShowMoreOrLessClick(it) },
                modifier = Modifier.padding(top = 36.dp)
            )
        }

        // Only the header cells that carry an info icon open a tip
        if (selectedTipState.intValue in 1 until 5) {
            // The dismiss lambda sets the state back to -1, which fails the range check on the
            // next recomposition and removes the sheet. onTrackModalImpression has already fired
            // for every header tap, including position 0, which never opens a sheet.
            InfoBottomSheet(
                Utils.createInfoBottomSheetModel(
                    context,
                    selectedTipState.intValue
                ) { selectedTipState.intValue = -1 }
            )
        }
    }
}
