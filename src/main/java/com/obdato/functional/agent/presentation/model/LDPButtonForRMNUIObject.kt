/*
 * Models the LDP button shown for RMN by pairing a property status and an agent profile with a
 * Button that offers either one action or two. Each action carries a string resource id, the event
 * it emits on click, a test tag and an optional icon resource.
 */
package com.obdato.functional.agent.presentation.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.obdato.functional.agent.presentation.model.events.LDPButtonUIEvent

class LDPButtonForRMNUIObject(
    private val propertyType: PropertyStatus,
    private val agentProfile: AgentProfile,
    val button: Button
) {
    /**
     * Each subclass redeclares these fields as public properties, while the base keeps its own
     * copies private. Callers therefore read them only through the concrete subclass, for example
     * after a when on the sealed type.
     */
    sealed class Button(
        private val primaryText: Int,
        private val primaryEvent: LDPButtonUIEvent,
        private val primaryTestTag: String,
        private val primaryIcon: Int? = null
    ) {
        data class SingleActionButton(
            val primaryText: Int,
            val primaryEvent: LDPButtonUIEvent,
            val primaryTestTag: String,
            val primaryIcon: Int? = null,
        ) : Button(
            primaryText = primaryText,
            primaryEvent = primaryEvent,
            primaryTestTag = primaryTestTag
        )

        /**
         * Pairs a primary action with a secondary one; the secondary fields have their own event,
         * tag and optional icon.
         */
        data class DualActionButton(
            val primaryText: Int,
            val primaryEvent: LDPButtonUIEvent,
            val primaryTestTag: String,
            val primaryIcon: Int? = null,

            val secondaryText: Int,
            val secondaryEvent: LDPButtonUIEvent,
            val secondaryTestTag: String,
            val secondaryIcon: Int? = null,
        ) : Button(
            primaryText = primaryText,
            primaryEvent = primaryEvent,
            primaryTestTag = primaryTestTag
        )
    }
}
