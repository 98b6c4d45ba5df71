/*
 * Exposes the latest Discover feed content card as a state flow and reports Braze content card
 * clicks and impressions to analytics. The state flow starts at null until the use case's flow
 * first emits. fetchDiscoverFeedContentCard fills the state on the injected IO dispatcher. onClick
 * and trackModuleImpression each log a debug line and report the module to the analytics manager,
 * without touching the card state.
 */
package com.belvelix.discover.component.discoverFeedContentCard.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.discover.component.discoverFeedContentCard.domain.usecase.GetDiscoverFeedContentCardUseCase
import com.belvelix.discover.component.discoverFeedContentCard.model.DiscoverFeedContentCard
import com.belvelix.discover.domain.manager.analytics.DiscoverAnalyticsManager
import com.belvelix.discover.domain.manager.analytics.DiscoverDynamicModule
import com.belvelix.realtor.logger.RealtorLog

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DiscoverFeedContentCardViewModel @Inject constructor(
    private val getDiscoverFeedContentCardUseCase: GetDiscoverFeedContentCardUseCase,
    private val discoverAnalyticsManager: DiscoverAnalyticsManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _card = MutableStateFlow<DiscoverFeedContentCard?>(null)
    val card: StateFlow<DiscoverFeedContentCard?> = _card

    fun fetchDiscoverFeedContentCard() {
        // Each call launches another collector, and every collector runs in viewModelScope, so it
        // is cancelled when the view model is cleared.
        viewModelScope.launch(ioDispatcher) {
            val flow = getDiscoverFeedContentCardUseCase.invoke()
            // Each emission overwrites the previous value, so card always holds the most recent
            // one.
            flow.collect { feedContent ->
                _card.value = feedContent
            }
        }

    }

    fun onClick() {
        RealtorLog.d(TAG, "onClick() called")
        discoverAnalyticsManager.trackModuleClick(DiscoverDynamicModule.BRAZE_CONTENT_CARD)
    }

    fun trackModuleImpression() {
        RealtorLog.d(TAG, "trackModuleImpression() called")
        discoverAnalyticsManager.trackModuleImpression(DiscoverDynamicModule.BRAZE_CONTENT_CARD)

    }

    companion object {
        private val TAG = DiscoverFeedContentCardViewModel::class.java.simpleName
    }
}
