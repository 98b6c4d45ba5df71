/*
 * Extra OffMarket case printed as PreConnected; exhaustive OffMarket whens must cover it.
 */
package com.obdato.functional.agent.presentation.model.events

data object LDPButtonUIEventBuilderPreConnected : LDPButtonUIEvent.OffMarket() {
    override fun toString(): String = "PreConnected"
}
