/*
 * Sets a ComposeView's content to AgentProfileSectionView for a property, and @JvmStatic lets Java
 * callers call create directly.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.ui.platform.ComposeView
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

object AgentProfileSectionFactory {

    @JvmStatic
    fun create(composeView: ComposeView, propertyInfo: RmnPropertyInfo) {
        composeView.setContent {
            AgentProfileSectionView(propertyInfo)
        }
    }
}
