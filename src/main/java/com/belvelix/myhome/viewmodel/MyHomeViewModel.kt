/*
 * Builds the MyHome layout as two sections that share the default text config, each holding its
 * own click handler, and exposes that layout through state. A click pushes a one-off
 * ShowSearchScreen request onto events instead of changing state, then sends a CTA analytics
 * event. trackPageView sends its page view event only when it is called from outside.
 */
package com.belvelix.myhome.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.myhome.domain.model.LegacyMyHomeTextConfig
import com.belvelix.myhome.utils.AnalyticsUtils
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyHomeViewModel @Inject constructor() : ViewModel(), IMyHomeViewModel {

    /**
     * Seeded at construction so state holds a layout before any collector subscribes.
     */
    private val mutableState = MutableStateFlow<ViewState>(createInitialViewState())
    override val state: StateFlow<ViewState> = mutableState

    /**
     * extraBufferCapacity = 1 with DROP_OLDEST keeps only the newest navigation event. tryEmit never
     * fails, and a collector that subscribes later does not receive an event emitted before it.
     */
    private val mutableEvents = MutableSharedFlow<ViewState>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<ViewState> = mutableEvents

    init {
        viewModelScope.launch {
            // Replaces the seed with a freshly built layout once this coroutine runs on
            // viewModelScope.
            mutableState.value = createInitialViewState()
        }
    }

    private fun createInitialViewState(): ViewState.MyHomeViewState {
        val legacyMyHomeTextConfig = LegacyMyHomeTextConfig.getDefault()
        val claimHomeHandler: () -> Unit = { onClaimYourHomeClicked() }
        val compareAgentsHandler: () -> Unit = { onCompareAgentsClicked() }
        // The top section opens search to compare agents, while the bottom banner opens search to
        // claim a home.
        return ViewState.MyHomeViewState(
            MyHomeUIData(
                legacyMyHomeTextConfig,
                compareAgentsHandler
            ),
            MyHomeUIData(
                legacyMyHomeTextConfig,
                claimHomeHandler
            )
        )
    }

    fun trackPageView() {
        AnalyticsUtils.trackPageView(
            Action.SELLERS_MVP_PAGE_VIEW,
            "seller_landing",
            "seller_landing",
            "not_for_sale"
        )
    }

    private fun onClaimYourHomeClicked() {
        // tryEmit never suspends here, and with no collector subscribed the event is dropped
        // rather than kept for later.
        mutableEvents.tryEmit(ViewState.ShowSearchScreen(compareAgents = false))
        trackCtaClick("track_real_value:claim_your_home")
    }

    private fun onCompareAgentsClicked() {
        mutableEvents.tryEmit(ViewState.ShowSearchScreen(compareAgents = true))
        trackCtaClick("realchoice_selling:compare_agents")
    }

    /**
     * For example, track_real_value:claim_your_home yields the link name
     * not_for_sale:seller_landing:track_real_value:claim_your_home, with the property and MPR ids
     * left null.
     */
    private fun trackCtaClick(ctaLinkName: String) {
        AnalyticsUtils.trackPropertyLinkClick(
            Action.SELLERS_MVP_CTA_CLICK,
            "not_for_sale:seller_landing:${ctaLinkName}"
        )
    }

    companion object
}
