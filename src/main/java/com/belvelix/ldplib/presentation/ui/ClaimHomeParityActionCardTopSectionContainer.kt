/*
 * Hosts a Compose card inside a classic Android View so view-based layouts can embed it. Callers
 * pass a model and a click handler through the two setters. Both are held as Compose state, so
 * each assignment recomposes Content. Until a model is set, Content emits nothing and the view
 * stays empty.
 */
package com.belvelix.ldplib.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.ldplib.presentation.model.ClaimHomeParityActionCardTopSectionUiModel
import com.belvelix.ldplib.presentation.ui.card.sellers.claimhomeparity.ClaimHomeParityTopSectionActionCard

class ClaimHomeParityActionCardTopSectionContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Null until setCardModel runs; because it is mutableStateOf, reads in Content subscribe to
     * later changes.
     */
    private var model: ClaimHomeParityActionCardTopSectionUiModel? by mutableStateOf(null)
    /**
     * Defaults to a no-op, so a click before setOnCardClicked does nothing.
     */
    private var onClick: () -> Unit by mutableStateOf({})


    @Composable
    override fun Content() {
        model?.let { claimHomeParityTopSectionModel ->
            ClaimHomeParityTopSectionActionCard(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    testTagsAsResourceId = true
                },
                onClick = onClick,
                model = claimHomeParityTopSectionModel
            )
        }
    }

    fun setCardModel(
        claimHomeParityActionCardTopSectionUiModel: ClaimHomeParityActionCardTopSectionUiModel
    ) {
        model = claimHomeParityActionCardTopSectionUiModel
    }

    fun setOnCardClicked(onCardClicked: () -> Unit) {
        onClick = onCardClicked
    }

}
