/*
 * Hosts the MinimizeListingProviderSection composable inside an ordinary View hierarchy. The UI
 * state and callback are held in Compose mutable state, so each assignment through setUiState or
 * setCallback makes Content recompose with the new value. Until they are set, the default state
 * and the Default callback are rendered.
 */
package com.belvelix.ldplib.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.obdato.components.minimize_listing_provider.presentation.model.MinimizeListingProviderUiState
import com.obdato.components.minimize_listing_provider.presentation.ui.MinimizeListingProviderCallback
import com.obdato.components.minimize_listing_provider.presentation.ui.MinimizeListingProviderSection

class MinimizeListingProviderCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // Delegating to mutableStateOf is what lets a plain setter call invalidate the composition.
    private var _uiState : MinimizeListingProviderUiState by mutableStateOf(MinimizeListingProviderUiState())

    private var _callback: MinimizeListingProviderCallback by mutableStateOf(MinimizeListingProviderCallback.Default)

    @Composable
    override fun Content() {
        MinimizeListingProviderSection(
            uiState = _uiState,
            callback = _callback
        )
    }

    fun setCallback(
        callback: MinimizeListingProviderCallback
    ) {
        this._callback = callback
    }

    fun setUiState(state: MinimizeListingProviderUiState) {
        this._uiState = state
    }
}
