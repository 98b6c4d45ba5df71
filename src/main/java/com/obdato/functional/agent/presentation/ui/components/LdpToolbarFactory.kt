/*
 * Lets view-based code, including Java callers, fill an existing ComposeView with the agent
 * toolbar for a given property.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

object LdpToolbarFactory {
    @JvmStatic
    fun create(
        composeView: ComposeView,
        propertyStatus: PropertyStatus,
        propertyIndex: PropertyIndex,
        propertyInfo: RmnPropertyInfo
    ) {
        // The container's default viewModel() resolves its view model from the ViewModelStoreOwner
        // of the view tree this ComposeView belongs to.
        composeView.setContent {
            LdpToolbarContainer(
                propertyStatus = propertyStatus,
                propertyIndex = propertyIndex,
                propertyInfo = propertyInfo
            )
        }
    }
}
