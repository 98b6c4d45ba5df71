/*
 * Tracks which collection screen is shown as one state value that starts on the landing screen.
 * Callers send navigation events to onEvent, which replaces the state. A back event goes through
 * restorePreviousScreen, which works out its target from the current state. The UI reads the same
 * value through the read-only uiState flow. Every write is a read-then-compareAndSet loop that
 * retries only when another writer changed the value between the read and the swap, so the latest
 * event wins.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import com.obdato.collections.presentation.model.events.CollectionRootEvent
import com.obdato.collections.presentation.model.states.CollectionRootState
import com.obdato.collections.presentation.model.states.PreviousScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class CollectionRootViewModel : ViewModel() {

    /**
     * Private writable holder, so only this class changes the screen. It starts on the landing
     * screen, so the first collector always gets a value.
     */
    private val mutableState: MutableStateFlow<CollectionRootState> = MutableStateFlow<CollectionRootState>(
        CollectionRootState.DisplayingLandingScreen
    )

    
    /**
     * Read-only view of the same flow. As a StateFlow it gives each new collector the current
     * screen and skips repeated equal values.
     */
    public val uiState: StateFlow<CollectionRootState> = this.mutableState.asStateFlow()

    /**
     * Maps the current screen to the screen a back press returns to. From details, the target is
     * the previousScreen that the details state carries. From the saved listing, saved search or
     * agent-recommended screens, the target is the landing screen. For example, a details state
     * whose previousScreen is MySavedSearch goes back to DisplayingMySavedSearch.
     */
    private fun restorePreviousScreen() {
        // Read once to choose the branch. The loops below read the value again only for the swap
        // itself.
        val currentState: CollectionRootState = this.mutableState.value
        if (currentState is CollectionRootState.DisplayingCollectionDetails) {
            val previousScreen: PreviousScreen = currentState.previousScreen
            if (previousScreen == PreviousScreen.Landing) {
                do {
                    val oldValue: CollectionRootState = this.mutableState.value
                } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingLandingScreen))
            } else {
                // Any previous screen other than Landing, MySavedListing and MySavedSearch falls
                // through to the agent-recommended screen.
                if (previousScreen != PreviousScreen.MySavedListing) {
                    if (previousScreen != PreviousScreen.MySavedSearch) {
                        do {
                            val oldValue: CollectionRootState = this.mutableState.value
                        } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingAgentRecommended))
                    } else {
                        do {
                            val oldValue: CollectionRootState = this.mutableState.value
                        } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingMySavedSearch))
                    }

                } else {
                    do {
                        val oldValue: CollectionRootState = this.mutableState.value
                    } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingMySavedListing))
                }
            }
        } else {
            if (currentState !is CollectionRootState.DisplayingMySavedListing) {
                if (currentState != CollectionRootState.DisplayingMySavedSearch) {
                    if (currentState != CollectionRootState.DisplayingAgentRecommended) {
                    // The landing screen, or any other state not handled above, has no back
                    // target, so the state stays as it is.
                    return
                    } else {
                        do {
                            val oldValue: CollectionRootState = this.mutableState.value
                        } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingLandingScreen))
                    }
                } else {
                    do {
                        val oldValue: CollectionRootState = this.mutableState.value
                    } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingLandingScreen))
                }
            } else {
                do {
                    val oldValue: CollectionRootState = this.mutableState.value
                } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingLandingScreen))
            }
        }
    }
    
    /**
     * Turns each event into exactly one state change. Details navigation builds a new details
     * state from the event's collection, its source and its two flag values. Any event type not
     * matched by the checks below ends on the agent-recommended screen.
     */
    public fun onEvent(event: CollectionRootEvent) {
        if (event is CollectionRootEvent.NavigateToCollectionDetails) {
            do {
                val oldValue: CollectionRootState = this.mutableState.value
            } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingCollectionDetails(event.collection, event.source, event.isDefaultCollection, event.isNotInterestedCollection)))
        } else {
            if (event is CollectionRootEvent.NavigateToMySavedListing) {
                do {
                    val oldValue: CollectionRootState = this.mutableState.value
                } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingMySavedListing))
            } else {
                if (event is CollectionRootEvent.NavigateToLandingScreen) {
                    do {
                        val oldValue: CollectionRootState = this.mutableState.value
                    } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingLandingScreen))
                } else {
                    // Back is the only event whose target depends on the current state.
                    if (event is CollectionRootEvent.NavigateBack) {
                        restorePreviousScreen()
                    } else {
                        if (event is CollectionRootEvent.NavigateToMySavedSearch) {
                            do {
                                val oldValue: CollectionRootState = this.mutableState.value
                            } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingMySavedSearch))
                        } else {
                            do {
                                val oldValue: CollectionRootState = this.mutableState.value
                            } while (!this.mutableState.compareAndSet(oldValue, CollectionRootState.DisplayingAgentRecommended))
                        }
                    }
                }
            }
        }
    }
}
