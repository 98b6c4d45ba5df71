package com.obdato.functional.agent.presentation.ui.interop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obdato.functional.agent.presentation.model.events.RmnWebViewEvent
import com.obdato.functional.agent.presentation.ui.components.RmnWebViewFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * A Fragment to park the ComposeView that is used to chat with customers.
 */
@AndroidEntryPoint
internal class ChatFragment : Hilt_ChatFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the
        // fragment's view is destroyed rather than when the ComposeView detaches from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Swaps in the chat content once the view is composed
            setContent {
                RmnWebViewFactory.createFromComposeView(event = RmnWebViewEvent.InitializeChat())
            }
        }
    }
}
