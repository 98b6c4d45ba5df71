/*
 * Lets View-based or Java code (through @JvmStatic) fill a ComposeView with AgentHeaderContainer,
 * which uses its default viewModel().
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

object AgentHeaderContainerFactory {
    @JvmStatic
    fun create(composeView: ComposeView, propertyInfo: RmnPropertyInfo) {
        composeView.setContent {
            AgentHeaderContainer(propertyInfo = propertyInfo)
        }

    }
}
