/*
 * Implements ZenListUIDecodedEvent.UseCaseProvider by gathering nine injected use cases behind the
 * names that interface expects. The javax Inject constructor lets the dependency graph supply
 * every use case, so this class never creates one itself. Two use cases override interface
 * properties directly as constructor vals. The other seven are kept private and handed out through
 * getters under the interface's names. Every access returns the same instance held since
 * construction.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.domain.usecase.GetListingDetailUseCase
import com.obdato.functional.agent.domain.usecase.HandleAppLiveUseCase
import com.obdato.functional.agent.domain.usecase.HandleFeedViewUseCase
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase
import com.obdato.functional.agent.domain.usecase.HandleTourViewUseCase
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import com.obdato.functional.agent.domain.usecase.HandleZenAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import javax.inject.Inject

class ZenUseCaseProviderImpl @Inject constructor(
    override val navigateToLdpViewUseCase: NavigateToLdpViewUseCase,
    override val navigateToSearchUseCase: NavigateToSearchUseCase,
    private val getListingDetailUseCase: GetListingDetailUseCase,
    private val handleUrlNavigationUseCase: HandleUrlNavigationUseCase,
    private val handleFeedViewUseCase: HandleFeedViewUseCase,
    private val handleTourViewUseCase: HandleTourViewUseCase,
    private val handleNewChatUseCase: HandleNewChatUseCase,
    private val handleZenAnalyticsUseCase: HandleZenAnalyticsUseCase,
    private val handleAppLiveUseCase: HandleAppLiveUseCase,
) : ZenListUIDecodedEvent.UseCaseProvider {
    /**
     * The interface names drop the get or handle prefix, so each getter forwards to its
     * differently named private parameter instead of overriding in the constructor.
     */
    override val listingDetailUseCase: GetListingDetailUseCase
        get() = getListingDetailUseCase
    override val appLiveUseCase: HandleAppLiveUseCase
        get() = handleAppLiveUseCase
    override val feedViewUseCase: HandleFeedViewUseCase
        get() = handleFeedViewUseCase
    override val urlNavigationUseCase: HandleUrlNavigationUseCase
        get() = handleUrlNavigationUseCase
    override val zenAnalyticsUseCase: HandleZenAnalyticsUseCase
        get() = handleZenAnalyticsUseCase
    override val newChatUseCase: HandleNewChatUseCase
        get() = handleNewChatUseCase
    override val tourViewUseCase: HandleTourViewUseCase
        get() = handleTourViewUseCase
}
