/*
 * Shows a web view inside a Hilt-injected fragment by building its Compose content with a chat
 * initialization event. The fragment creates its view in code and does not inflate a layout.
 */
package com.obdato.foryou.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.ui.components.RmnWebViewFactory

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForYouFragment : Hilt_ForYouFragment() {
    /**
     * Builds the view from the fragment's context, so the inflater, container and saved state are
     * not read.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Replaces the view's content with the chat web view
                setContent {
                    // The factory receives a newly created chat initialization event each time
                    // this block runs and supplies the content shown in the view.
                    RmnWebViewFactory.createFromComposeView(event = RmnWebViewEvent.InitializeChat())
                }
            }
        }
    }
}
