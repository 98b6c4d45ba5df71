/*
 * Holds one app-wide stream of navigation states that keeps only the latest value.
 */
package com.belvelix.myhome.presentation.holder.internal

import com.belvelix.myhome.presentation.holder.RCSAgentsNavigationStateHolder
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

@Singleton
class RCSAgentsNavigationStateHolderImpl @Inject constructor() : RCSAgentsNavigationStateHolder {
    /**
     * A replay of one with DROP_OLDEST means tryEmit never fails: a new state replaces the stored
     * one, and late subscribers receive it.
     */
    private val mutableNavigationState = MutableSharedFlow<RCSAgentsNavigationState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val navigationState: SharedFlow<RCSAgentsNavigationState> = mutableNavigationState
        .onSubscription {
            // Each new subscriber resets the shared state to SellingAgents, which every current
            // collector also receives.
            mutableNavigationState.tryEmit(RCSAgentsNavigationState.SellingAgents)
        }

    override val navigationStates get() = navigationState

    override fun emitNavigationState(navigationState: RCSAgentsNavigationState) {
        mutableNavigationState.tryEmit(navigationState)
    }
}
