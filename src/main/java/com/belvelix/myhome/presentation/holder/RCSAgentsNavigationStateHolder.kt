/*
 * Shares RCS agent navigation states: callers push a state and collectors observe the stream of
 * them.
 */
package com.belvelix.myhome.presentation.holder

import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import kotlinx.coroutines.flow.SharedFlow

interface RCSAgentsNavigationStateHolder {

    fun emitNavigationState(navigationState: RCSAgentsNavigationState)

    val navigationStates: SharedFlow<RCSAgentsNavigationState>
}
