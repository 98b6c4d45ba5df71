/*
 * Gets the profile section view model and passes it, with the property info, to the container that
 * renders the section.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.vm.AgentProfileSectionViewModel

@Composable
fun AgentProfileSectionView(propertyInfo: RmnPropertyInfo) {
    // This view model is scoped to the nearest ViewModelStoreOwner, so recomposition reuses the
    // same instance.
    val viewModel = viewModel<AgentProfileSectionViewModel>()
    AgentProfileSectionContainer(propertyInfo, viewModel)
}
