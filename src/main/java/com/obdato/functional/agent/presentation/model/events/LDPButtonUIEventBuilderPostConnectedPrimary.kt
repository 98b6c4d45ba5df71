/*
 * Extra OffMarket post-connected case; exhaustive whens over PostConnected must cover it.
 */
package com.obdato.functional.agent.presentation.model.events

data object LDPButtonUIEventBuilderPostConnectedPrimary : LDPButtonUIEvent.OffMarket.PostConnected() {
    override fun toString(): String = "Primary"
}
