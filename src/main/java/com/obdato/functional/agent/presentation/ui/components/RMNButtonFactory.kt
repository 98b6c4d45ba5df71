/*
 * Fills a given ComposeView with the call-to-action pane for one property and returns that same
 * view. The pane's view model comes from the nearest ViewModelStoreOwner and is keyed by the
 * property id.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.functional.agent.presentation.vm.SrpCtaButtonViewModel

object RMNButtonFactory {
    /**
     * JvmStatic lets Java callers invoke this as a static method on the object.
     */
    @JvmStatic
    fun attachCtaButton(
        composeView: ComposeView,
        propertyDetail: RealtyEntity,
    ): ComposeView {
        composeView.setContent {
            propertyDetail.let { property ->
                val viewModel = viewModel<SrpCtaButtonViewModel>(
                    viewModelStoreOwner = LocalViewModelStoreOwner.current
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
                    key = property.property_id
                )
                SrpCtaButtonPane(viewModel, property)
            }
        }
        return composeView
    }
}
