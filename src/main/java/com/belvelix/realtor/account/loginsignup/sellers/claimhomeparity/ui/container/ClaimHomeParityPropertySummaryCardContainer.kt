/*
 * Shows the Compose property summary card inside a View-based layout. The host passes data through
 * setCardModel, which writes a Compose state field that Content reads, so each new model
 * recomposes the card. Until a model is set, nothing is drawn.
 */
package com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.container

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
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.components.card.ClaimHomeParityPropertySummaryCard
import com.belvelix.realtor.account.loginsignup.sellers.claimhomeparity.ui.model.ClaimHomeParityPropertySummaryUiModel

class ClaimHomeParityPropertySummaryCardContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * This is Compose state, so writes from setCardModel trigger recomposition of Content.
     */
    private var model: ClaimHomeParityPropertySummaryUiModel? by mutableStateOf(null)

    @Composable
    override fun Content() {
        model?.let {
            // Test tags inside the card are exposed as resource IDs, so View-based UI test tools
            // can find them.
            ClaimHomeParityPropertySummaryCard(
                modifier = Modifier.semantics { this.testTagsAsResourceId = true },
                model = it
            )
        }
    }

    /**
     * Setting a model equal to the current one does not recompose, because mutableStateOf compares
     * values by equality.
     */
    fun setCardModel(claimHomeParityPropertySummaryUiModel: ClaimHomeParityPropertySummaryUiModel) {
        model = claimHomeParityPropertySummaryUiModel
    }
}
