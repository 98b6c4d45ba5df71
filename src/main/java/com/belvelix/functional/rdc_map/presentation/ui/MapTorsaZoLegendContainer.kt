/*
 * Hosts the torsa-zo legend composable inside a classic Android view hierarchy. View code assigns
 * the state and the two click callbacks as plain properties. Each property is backed by Compose
 * snapshot state, so an assignment recomposes Content without an explicit invalidate call. Content
 * wraps the legend in a transparent Surface that exposes test tags as resource IDs, and passes the
 * state and callbacks unchanged to MapTorsaZoLegendView.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.functional.rdc_map.presentation.ui.extension.mapCardModifier
import com.belvelix.functional.rdc_map.presentation.ui.state.MapTorsaZoLegendState
import com.belvelix.realtor.common.ui.components.theme.Transparent

class MapTorsaZoLegendContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as a loading state; every later assignment schedules a recomposition of Content.
     */
    var mapTorsaZoState: MapTorsaZoLegendState by mutableStateOf(MapTorsaZoLegendState.LayerDataLoading())

    /**
     * Held in state so a listener set after the view is attached still reaches the legend on the
     * next composition; it defaults to a no-op.
     */
    var onWebsiteLinkClicked: (String) -> Unit by mutableStateOf<(String) -> Unit>(::ignoreWebsiteLinkClick)

    var onCloseClicked: () -> Unit by mutableStateOf<() -> Unit>(::emptyCloseClick)

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.semantics(mergeDescendants = false) {
                markTestTagsAsResourceId()
            },
            color = Transparent
        ) {
            // The legend is only shown once the layer has a title
            if (mapTorsaZoState.metadata.title.isNotEmpty()) {
                MapTorsaZoLegendView(
                    Modifier.mapCardModifier(context = context),
                    mapTorsaZoLegendState = mapTorsaZoState,
                    onWebsiteLinkClicked = onWebsiteLinkClicked,
                    onCloseClicked = onCloseClicked,
                )
            }

        }
    }

    private fun SemanticsPropertyReceiver.markTestTagsAsResourceId() {
        testTagsAsResourceId = true
    }

    private fun emptyCloseClick() {
    }

    private fun ignoreWebsiteLinkClick(@Suppress("UNUSED_PARAMETER") uri: String) {
    }
}
