/*
 * Hosts the listing CTA button pane either inside a ComposeView supplied by view-based code or
 * directly inside a composable. Both paths get a SrpCtaButtonViewModel keyed by the property's
 * property_id, so each property gets its own instance in the store, and both draw SrpCtaButtonPane
 * with the same property, info and contact callback.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel

object RmnCtaFactory {

    /**
     * JvmStatic lets Java callers use RmnCtaFactory.create without going through INSTANCE.
     */
    @JvmStatic
    fun create(
        composeView: ComposeView,
        propertyDetail: RealtyEntity,
        viewModelStoreOwner: ViewModelStoreOwner,
        propertyInfo: RmnPropertyInfo,
        onContactBuilder: (PropertyIndex) -> Unit,
    ): ComposeView {
        // The owners must be set on the view tree before setContent so LocalViewModelStoreOwner
        // resolves inside the composition. The lifecycle owner is attached only when the store
        // owner also implements LifecycleOwner.
        composeView.setViewTreeViewModelStoreOwner(viewModelStoreOwner)
        if (viewModelStoreOwner is LifecycleOwner) {
            composeView.setViewTreeLifecycleOwner(viewModelStoreOwner)
        }
        composeView.setContent {
            // checkNotNull throws IllegalStateException with this message if no store owner can be
            // resolved.
            val viewModel = viewModel<SrpCtaButtonViewModel>(
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
                key = propertyDetail.property_id,
            )
            SrpCtaButtonPane(viewModel, propertyDetail, propertyInfo, onContactBuilder)
        }
        // The same view that was passed in is returned, now configured.
        return composeView
    }

    @Composable
    fun CreateFromComposeView(
        property: RealtyEntity?,
        propertyInfo: RmnPropertyInfo,
        onContactBuilder: (PropertyIndex) -> Unit = {},
    ) {
        // With a null property nothing is drawn and no view model is requested.
        if (property != null) {
            val viewModel = viewModel<SrpCtaButtonViewModel>(
                viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
                key = property.property_id,
            )
            // The 12dp vertical padding is applied only on this path, not in create.
            Box(
                modifier = Modifier.padding(vertical = 12.dp),
            ) {
                SrpCtaButtonPane(viewModel, property, propertyInfo, onContactBuilder)
            }
        }
    }
}
