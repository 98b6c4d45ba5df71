/*
 * Hosts the collections screen in a fragment by returning a Compose view that renders
 * CollectionsRootPane.
 */
package com.obdato.collections.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.obdato.collections.presentation.ui.screen.CollectionsRootPane
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionsFragment: Hilt_CollectionsFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view tree lifecycle, which in a fragment is its view
            // lifecycle, so it is disposed when that view is destroyed rather than when it
            // detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CollectionsRootPane()
            }
        }
    }
}
