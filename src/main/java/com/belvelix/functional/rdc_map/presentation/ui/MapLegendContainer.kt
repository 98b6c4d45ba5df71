/*
 * Puts a Compose map legend inside the classic view hierarchy. Callers set the observable
 * properties and the composition redraws from them. Content wraps everything in a transparent
 * surface that exposes test tags as resource ids. renderLegend then passes the current legend,
 * dropdown state and callbacks to MapLegendView.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.functional.rdc_map.presentation.ui.extension.mapCardModifier
import com.belvelix.realtor.common.ui.components.theme.transparent

class MapLegendContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Each property is backed by mutableStateOf, so assigning it from view code triggers
     * recomposition of Content.
     */
    var mapLayerLegend by mutableStateOf(MapLayerLegend())
    /**
     * Callbacks start as the no-op functions below until the host assigns real handlers.
     */
    var onWebsiteLinkClicked: (String) -> Unit by mutableStateOf(::ignoreWebsiteLinkClick)
    var onCloseClicked: () -> Unit by mutableStateOf(::emptyAction)
    var subselectionVisibility: Boolean by mutableStateOf(false)
    var subselectionDropdownTitle by mutableStateOf("")
    var onDropdownClicked: (Boolean) -> Unit by mutableStateOf(::ignoreDropdownChange)

    private fun ignoreWebsiteLinkClick(url: String) {}
    private fun emptyAction() {}
    private fun ignoreDropdownChange(newState: Boolean) {}

    @OptIn(ExperimentalComposeUiApi::class)
    private fun SemanticsPropertyReceiver.applySemantics() {
        // Lets UI tests locate composables by their test tags as resource ids.
        testTagsAsResourceId = true
    }

    @Composable
    private fun renderLegend() {
        // Nothing is shown until the legend has a title
        if (mapLayerLegend.title.isEmpty()) return
        // The third argument is null when the legend has no subselections, false for an empty
        // list, and true otherwise.
        MapLegendView(
            Modifier.mapCardModifier(context),
            mapLayerLegend,
            mapLayerLegend.subSelections?.isNotEmpty(),
            subselectionVisibility,
            subselectionDropdownTitle,
            onWebsiteLinkClicked,
            onCloseClicked,
            onDropdownClicked
        )
    }

    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.semantics(mergeDescendants = false) {
                applySemantics()
            },
            color = transparent
        ) {
            renderLegend()
        }
    }
}
