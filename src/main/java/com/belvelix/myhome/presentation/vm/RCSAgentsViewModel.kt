/*
 * Holds what the RCS agents screen needs: an optional agent profile model and suggested location
 * read from saved state, and the listing detail taken once from the repository at construction. It
 * exposes a replaying event stream that `triggerEvent` feeds, and the navigation stream of the
 * injected holder. `navigateTo` pushes a state into that same holder, so collectors of
 * `navigationState` receive it. Veterans United card models are built on demand from the caller's
 * click callback and context.
 */
package com.belvelix.myhome.presentation.vm

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.myhome.presentation.holder.RCSAgentsNavigationStateHolder
import com.belvelix.myhome.presentation.model.states.RCSAgentsNavigationState
import com.belvelix.realtor.common.ui.components.helpers.sellers.veteransunited.getSellersVeteransUnitedCardModel
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedAgentsCardModel
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class RCSAgentsViewModel @Inject constructor(
    handle: SavedStateHandle,
    listingDetailRepository: ListingDetailRepository,
    private val rcsAgentsNavigationStateHolder: RCSAgentsNavigationStateHolder,
) : ViewModel() {
    /**
     * Both saved-state reads are nullable, so an absent key gives null instead of an error, and
     * neither value is written back to the handle.
     */
    private val agentProfileOnPdpModel: AgentProfileOnPdpModel? =
        handle["key_agent_profile_on_pdp_model"]
    private val suggestedLocation: LocationSuggestion? =
        handle["key_suggested_location"]
    /**
     * With replay = 1 and DROP_OLDEST, the buffer keeps only the latest Unit. Several triggers
     * before anyone collects collapse into one replayed event, and every new collector gets that
     * event again on subscribing.
     */
    private val mutableEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val events: SharedFlow<Unit> =
        mutableEvents.asSharedFlow()
    /**
     * This is read once when the view model is created, so a later change in the repository is not
     * seen here.
     */
    val listingDetailModel: ListingDetailModel? = listingDetailRepository.getListingDetailModel()
    val navigationState: SharedFlow<RCSAgentsNavigationState> = rcsAgentsNavigationStateHolder.navigationStates

    fun triggerEvent() {
        // A DROP_OLDEST buffer never suspends or rejects an emission, so the Boolean result of
        // tryEmit can be ignored.
        mutableEvents.tryEmit(Unit)
    }

    fun getAgentProfileOnPdpModel() = agentProfileOnPdpModel

    fun getEvents(): SharedFlow<Unit> = events

    fun getSuggestedLocation() = suggestedLocation

    fun createVeteransUnitedCardModel(
        onContinueClicked: () -> Unit,
        context: Context,
    ): VeteransUnitedAgentsCardModel =
        getSellersVeteransUnitedCardModel(
            onContinueClicked = onContinueClicked,
            context = context,
        )

    /**
     * The state goes into the shared holder rather than a local flow, so it surfaces through
     * `navigationState` above.
     */
    fun navigateTo(navigationState: RCSAgentsNavigationState) {
        rcsAgentsNavigationStateHolder.emitNavigationState(navigationState = navigationState)
    }
}
