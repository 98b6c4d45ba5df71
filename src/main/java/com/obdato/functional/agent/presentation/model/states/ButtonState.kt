/*
 * Models the two buttons of the agent-removal dialog as a sealed type. Each button carries a title
 * string resource, the RemoveAgentEvent it sends when pressed, and a fixed outlined style.
 */
package com.obdato.functional.agent.presentation.model.states

import com.obdato.functional.agent.presentation.model.events.RemoveAgentEvent
import com.obdato.functional.rdc_agent.R

/**
 * The outlined flag is set by each subclass through this constructor: Cancel passes true, Confirm
 * passes false.
 */
sealed class ButtonState(private val outlined: Boolean) {

    data class Cancel(
        override val title: Int = R.string.C0,
        private val enabled: Boolean = true,
        override val event: RemoveAgentEvent = RemoveAgentEvent.Button.Cancel
    ) : ButtonState(outlined = true)

    data class Confirm(
        override val title: Int = R.string.D0,
        private val enabled: Boolean = true,
        override val event: RemoveAgentEvent = RemoveAgentEvent.Button.Confirm
    ) : ButtonState(outlined = false)

    abstract val event: RemoveAgentEvent
    abstract val title: Int
    fun isOutlined() = outlined
}
