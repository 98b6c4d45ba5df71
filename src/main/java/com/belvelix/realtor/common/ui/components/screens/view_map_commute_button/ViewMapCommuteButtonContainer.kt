/*
 * Hosts the view-map button inside a classic Android view, so view-based layouts and code can
 * place it. Its click handler is assigned through a property.
 */
package com.belvelix.realtor.common.ui.components.screens.view_map_commute_button

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

class ViewMapCommuteButtonContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The handler is held as Compose state so that assigning viewMapButtonClick from view code
     * recomposes Content. It starts as a no-op, so a click before assignment does nothing.
     */
    private val viewMapButtonClickState: MutableState<() -> Unit> = mutableStateOf<() -> Unit>({ })
    var viewMapButtonClick: () -> Unit by viewMapButtonClickState

    @Composable
    override fun Content() {
        // The lambda reads the property at click time, so the handler assigned most recently runs.
        ViewMapButton(
            onClick = { viewMapButtonClick() }
        )
    }
}
