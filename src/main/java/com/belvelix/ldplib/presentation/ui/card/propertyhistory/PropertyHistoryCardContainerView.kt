/*
 * Hosts PropertyHistoryCard inside a classic Android view and adds the permit column info sheets
 * on top of it. Callers set model and the callbacks as properties, and each is backed by Compose
 * state, so assigning a new value recomposes the content. A permit header click is recorded
 * locally before being forwarded, and that recorded index decides which info sheet, if any, is
 * shown.
 */
package com.belvelix.ldplib.presentation.ui.card.propertyhistory

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.belvelix.ldplib.presentation.model.PropertyHistoryCardUiModel
import com.belvelix.ldplib.presentation.model.PropertyHistoryTableType
import com.belvelix.ldplib.presentation.ui.component.InfoBottomSheet

/**
 * Compose view wrapper hosting the property history card.
 */
class PropertyHistoryCardContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var model by mutableStateOf<PropertyHistoryCardUiModel?>(null)

    var onShowMoreOrLessClick: (tableType: PropertyHistoryTableType, showAll: Boolean) -> Unit by
        mutableStateOf<(PropertyHistoryTableType, Boolean) -> Unit>({ _, _ -> })

    var onTaxHistoryPopupShown: (Boolean) -> Unit by mutableStateOf<(Boolean) -> Unit>({ _ -> })

    var onPermitHistoryHeaderClick: (Int) -> Unit by mutableStateOf<(Int) -> Unit>({ _ -> })

    @Composable
    override fun Content() {
        // Nothing is drawn until model is set, and because the index state below is remembered
        // after this return, a null model also discards any open sheet.
        val safeModel = model ?: return

        // Holds the permit column whose info sheet is open, with -1 meaning none.
        val modalBottomSheetColumnIndex = remember {
            mutableIntStateOf(-1)
        }

        PropertyHistoryCard(
            model = safeModel,
            onShowMoreOrLessClick = onShowMoreOrLessClick,
            onPermitHistoryHeaderClick = { index ->
                modalBottomSheetColumnIndex.intValue = index
                onPermitHistoryHeaderClick(index)
            },
            onTaxHistoryPopupShown = onTaxHistoryPopupShown
        )

        // Only indices 1 to 4 open a sheet, matching what Utils accepts, so any other header index
        // is stored but shows nothing and never reaches its exception.
        when (modalBottomSheetColumnIndex.intValue) {
            in 1..4 -> {
                InfoBottomSheet(
                    model = Utils.createInfoBottomSheetModel(
                        context = context,
                        index = modalBottomSheetColumnIndex.intValue
                    ) {
                        // Dismissing resets the index to -1, which closes the sheet on the next
                        // recomposition.
                        modalBottomSheetColumnIndex.intValue = -1
                    }
                )
            }
        }
    }
}
