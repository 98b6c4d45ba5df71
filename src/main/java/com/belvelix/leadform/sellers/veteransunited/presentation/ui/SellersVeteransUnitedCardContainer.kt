/*
 * Hosts a Compose veterans united card inside a classic Android view, so Java code or XML layouts
 * can embed it. The model is pushed in through a setter and stored in Compose state. Content reads
 * that state, draws nothing until a model arrives, and redraws whenever a new one is set.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.ui

import android.annotation.SuppressLint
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

import com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited.VeteransUnitedCard
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardModel

class SellersVeteransUnitedCardContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AbstractComposeView(
    context,  attrs, defStyleAttr
) {

    /**
     * Backed by mutableStateOf so that a write recomposes Content; it starts as null, meaning no
     * card is shown.
     */
    private var modelState: VeteransUnitedCardModel? by mutableStateOf(null)

    @SuppressLint("SyntheticAccessor")
    @Composable
    override fun Content() {
        modelState?.let { model ->
            VeteransUnitedCard(
                modifier = Modifier.semantics {
                    // Exposes test tags as resource IDs so that view-based UI test tools can find
                    // these nodes.
                    testTagsAsResourceId = true
                }, veteransUnitedCardModel = model)
        }
    }

    /**
     * Sets the model shown by the card container, callable from Java.
     * @param veteransUnitedCardModel the model to be used for the veterans united card
     */
    @Suppress("unused") //Java call-able
    fun setVeteransUnitedCardModel(veteransUnitedCardModel: VeteransUnitedCardModel) {
        // Setting a new model recomposes the card; this setter cannot clear the model back to
        // null.
        modelState = veteransUnitedCardModel
    }
}
