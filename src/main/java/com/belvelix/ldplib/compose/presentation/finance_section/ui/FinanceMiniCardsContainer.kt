package com.belvelix.ldplib.compose.presentation.finance_section.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.belvelix.ldplib.compose.presentation.finance_section.model.FinanceMiniCardsSectionModel

/**
 * Hosts [FinanceMiniCardsSection] inside an Android View hierarchy.
 *
 * The content is driven by [model]; setting a new model recomposes the section.
 */
class FinanceMiniCardsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // Observable state backing the Composable content
    private val modelState = mutableStateOf(FinanceMiniCardsSectionModel.empty)

    @Composable
    override fun Content() {
        // Reading modelState.value here subscribes the content to that state, so assigning model
        // from View code recomposes the section without further calls.
        FinanceMiniCardsSection(model = modelState.value)
    }

    /**
     * Sets the model to update the Composable content.
     */
    var model: FinanceMiniCardsSectionModel
        get() = modelState.value
        set(value) {
            // mutableStateOf uses structural equality by default, so assigning a model equal to
            // the current one causes no recomposition.
            modelState.value = value
        }
}
