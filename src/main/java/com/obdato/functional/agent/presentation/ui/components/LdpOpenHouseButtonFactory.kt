/*
 * Sets up a ComposeView so it can host the open house button, for callers that pass in a
 * ComposeView. It attaches view-tree owners taken from the view's context, makes the composition
 * follow that lifecycle, and installs renderOpenHouseButton as the content. It returns the same
 * view instance.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

object LdpOpenHouseButtonFactory {
    /**
     * JvmStatic lets Java callers write LdpOpenHouseButtonFactory.create without going through
     * INSTANCE.
     */
    @JvmStatic
    fun create(
        composeView: ComposeView,
        propertyInfo: RmnPropertyInfo,
        isGalleryView: Boolean,
    ): ComposeView {
        (composeView.context as? ViewModelStoreOwner)?.let { viewModelStoreOwner ->
            composeView.setViewTreeViewModelStoreOwner(viewModelStoreOwner)
            (viewModelStoreOwner as? LifecycleOwner)?.let {
                // The lifecycle owner is set here only when the context is a ViewModelStoreOwner
                // that is also a LifecycleOwner. Any other context leaves both owners unset by
                // this method.
                composeView.setViewTreeLifecycleOwner(it)
            }
        }

        // The composition is disposed when the view tree's lifecycle owner is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {

            renderOpenHouseButton(
                propertyInfo = propertyInfo,
                shouldDisplay = isGalleryView
            )
        }

        return composeView
    }
}
