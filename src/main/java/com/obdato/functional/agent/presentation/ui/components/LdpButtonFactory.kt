/*
 * Binds the call-to-action content into a ComposeView that comes from the view layer. create sets
 * the view's content and returns that same view. The content wraps renderLdpButton in a centered,
 * horizontally padded Box whose semantics expose test tags as resource ids. The listing flags and
 * property info are passed through to renderLdpButton unchanged.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

object LdpButtonFactory {
    @JvmStatic
    fun create(
        composeView: ComposeView,
        propertyStatus: PropertyStatus,
        propertyIndex: PropertyIndex,
        isRmnAgentConnected: Boolean,
        isRmnBuilder: Boolean,
        propertyInfo: RmnPropertyInfo
    ): ComposeView {
        // setContent replaces any earlier content, so calling create again on the same view
        // rebinds it with the new arguments.
        composeView.setContent {
            renderContent(propertyStatus, propertyIndex, isRmnAgentConnected, isRmnBuilder, propertyInfo)
        }
        // The same instance is returned, which allows call chaining.
        return composeView
    }

    @Composable
    private fun renderContent(
        propertyStatus: PropertyStatus,
        propertyIndex: PropertyIndex,
        isRmnAgentConnected: Boolean,
        isRmnBuilder: Boolean,
        propertyInfo: RmnPropertyInfo
    ) {
        // The semantics are applied before the 20 dp horizontal padding. The button content is
        // centered inside the padded area.
        Box(
            modifier = Modifier
                .semantics {
                    applySemantics(this)
                }
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.Center
        ) {
            renderLdpButton(
                propertyStatus = propertyStatus,
                propertyIndex = propertyIndex,
                isRmnAgentConnected = isRmnAgentConnected,
                isRmnBuilder = isRmnBuilder,
                propertyInfo = propertyInfo
            )
        }
    }

    private fun applySemantics(semantics: SemanticsPropertyReceiver) {
        // This lets testTag values in this subtree show up as resource ids to UI Automator tools.
        semantics.testTagsAsResourceId = true
    }
}
