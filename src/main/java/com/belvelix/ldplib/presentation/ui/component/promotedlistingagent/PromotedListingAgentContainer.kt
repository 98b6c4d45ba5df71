/*
 * Hosts the promoted listing agent card inside a classic Android View through Compose-backed
 * properties that Content reads. Each setter writes to a mutableStateOf holder, so assigning
 * model, compact, onViewProfile or testTagBase from view code recomposes the card in place. A
 * private sheet flag is set by the card's RPS click callback and cleared by the sheet's dismiss
 * callback. Nothing renders, sheet included, while model is null.
 */
package com.belvelix.ldplib.presentation.ui.component.promotedlistingagent

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.belvelix.ldplib.presentation.model.PromotedListingAgentUiModel

/**
 * AbstractComposeView wrapper hosting the promoted listing agent card.
 *
 * The container stays in place while only its content (the card) changes.
 */
class PromotedListingAgentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var modelState by mutableStateOf<PromotedListingAgentUiModel?>(null)
    private val compactState = mutableStateOf(false)
    private val onViewProfileState = mutableStateOf<(String) -> Unit>({ _ -> })
    private val testTagBaseState = mutableStateOf("")
    /**
     * Internal to the view and not reset when model changes, so the sheet's open state survives
     * model updates.
     */
    private val rpsSheetVisible = mutableStateOf(false)

    var model: PromotedListingAgentUiModel?
        get() = modelState
        set(value) {
            modelState = value
        }

    var compact: Boolean
        get() = compactState.value
        set(value) {
            compactState.value = value
        }

    var onViewProfile: (String) -> Unit
        get() = onViewProfileState.value
        set(value) {
            onViewProfileState.value = value
        }

    var testTagBase: String
        get() = testTagBaseState.value
        set(value) {
            testTagBaseState.value = value
        }

    @Composable
    override fun Content() {
        model?.let { data ->
            if (rpsSheetVisible.value) {
                // The sheet uses the model's isLex, while the card's isLex argument below receives
                // the compact flag instead.
                showRpsInfoBottomSheet(isLex = data.isLex) { rpsSheetVisible.value = false }
            }
            PromotedListingAgentCard(
                uiModel = data,
                onViewProfile = onViewProfileState.value,
                isLex = compactState.value,
                testTag = testTagBaseState.value,
                onRpsClick = { rpsSheetVisible.value = true },
            )
        }
    }
}
