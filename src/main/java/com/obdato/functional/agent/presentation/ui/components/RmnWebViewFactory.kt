package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent

/**
 * Factory for creating RMN WebView composables.
 */
object RmnWebViewFactory {

    /**
     * Both helpers set only testTagsAsResourceId, so test tags in this subtree are exposed as
     * resource ids to UI automation tools.
     */
    private fun SemanticsPropertyReceiver.applyToursSemantics() {
        testTagsAsResourceId = true
    }

    private fun SemanticsPropertyReceiver.applyWebViewSemantics() {
        testTagsAsResourceId = true
    }

    /**
     * Creates a reusable RMN WebView wrapper composable.
     *
     * @param event The initial WebView event to process
     */
    @Composable
    fun createFromComposeView(event: RmnWebViewEvent) {
        // mergeDescendants = false keeps the WebView's child semantics nodes separate instead of
        // folding them into this Box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) { applyWebViewSemantics() }
        ) {
            // The event is passed straight through to the wrapper.
            RmnWebViewWrapper(initialEvent = event)
        }
    }

    /**
     * Creates Tours content using the RMN WebView wrapper.
     *
     * @param tourId The tour ID to load
     * @param tourDate The tour date
     * @param navigationSource The navigation source
     * @param onBackClick Back click callback; not invoked here
     */
    @Composable
    fun createToursContent(
        tourId: String,
        tourDate: String?,
        navigationSource: TourNavigationSource,
        onBackClick: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .semantics(mergeDescendants = false) { applyToursSemantics() }
        ) {
            // tourDate is forwarded as-is, so a null date reaches InitializeTours unchanged.
            RmnWebViewWrapper(
                initialEvent = RmnWebViewEvent.InitializeTours(
                    tourId = tourId,
                    tourDate = tourDate,
                    navigationSource = navigationSource
                )
            )
        }
    }
}
