/*
 * Acts as one facade that passes each marketing call on to every injected initializer, analytics
 * service, comms service or content-card provider. start() starts the initializers, card providers
 * and user observer on the caller's thread. It then launches a coroutine that checks the Braze
 * rewrite flag and starts the analytics and comms services. The tooltip and content-card
 * StateFlows are built lazily from the per-service flows and shared eagerly in the same long-lived
 * scope.
 */
package com.belvelix.realtor.rdc_marketing.domain.marketingService.internal

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.rdc_marketing.contentCardProvider.ContentCardProvider
import com.belvelix.realtor.rdc_marketing.contentCardProvider.data.model.base.ContentCardData
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor.rdc_marketing.domain.observer.MarketingUserProviderObserver
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model.MarketingEvent
import com.belvelix.realtor.rdc_marketing.marketingCommsService.model.PromotableTooltip
import com.belvelix.realtor.rdc_marketing.marketingCommsService.service.MarketingCommsService
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.belvelix.realtor_core.di.IoDispatcher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MarketingServiceImpl @Inject constructor(
    val initializerList: List<MarketingServiceInitializer>,
    val analyticsList: List<MarketingAnalyticService>,
    val commsList: List<MarketingCommsService>,
    val contentCardProviderList: List<ContentCardProvider>,
    val isBrazeFeatureEnabled: IsBrazeRewriteFeatureEnabledUseCase,
    private val marketingUserProviderObserver: MarketingUserProviderObserver,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MarketingService {

    companion object {
        private const val TAG = "MarketingServiceImpl"
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope, which would also
     * stop the eagerly shared flows. Nothing here ever cancels this scope, so it lives as long as
     * the singleton.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * The first access builds the lazy flow and starts its eager collection. Later calls return
     * that same StateFlow instance.
     */
    override suspend fun collectTooltips(): StateFlow<List<PromotableTooltip>?> {
        return tooltips
    }

    override suspend fun collectContentCards(): StateFlow<List<ContentCardData>> {
        return contentCards
    }

    override fun start() {
        initializerList.forEach { it.start() }
        contentCardProviderList.forEach { it.start() }
        marketingUserProviderObserver.start()

        // The flag check suspends, so it runs on the IO dispatcher and not on the caller.
        // Analytics start strictly before comms inside this one coroutine.
        coroutineScope.launch {
            startAnalytics()
            startCommunicationService()
        }
    }

    override fun registerPushToken(token: String) {
        RealtorLog.d(TAG, "registerPushToken called, forwarding to ${initializerList.size} initializer(s)")
        initializerList.forEach { it.registerPushToken(token) }
    }

    override fun logEvent(event: MarketingEvent) {
        analyticsList.forEach { it.logEvent(event) }
    }

    override fun addTooltips(tooltips: List<PromotableTooltip>) {
        commsList.forEach { it.addScreenTooltips(tooltips) }
    }

    override fun handleCurrentPromotable() {
        commsList.forEach { it.currentPromotableHandled() }
    }

    override fun removeContentCard(id: String) {
        contentCardProviderList.forEach { it.removeContentCard(id) }
    }

    // Tooltips among the current promotables of all comms services; null when there are none.
    private val tooltips: StateFlow<List<PromotableTooltip>?> by lazy {
        // combine emits only after every comms service's currentPromotable has produced a value.
        // For example, [tooltip A, other B] becomes [A], while a list with no tooltips becomes
        // null, the same as the initial value.
        combine(commsList.map { it.currentPromotable }) { promotables ->
            promotables.filterIsInstance<PromotableTooltip>().let { it.ifEmpty { null } }
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            initialValue = null
        )
    }

    // Content cards of all providers merged into one list.
    private val contentCards: StateFlow<List<ContentCardData>> by lazy {
        // Each emission folds into a fresh list in provider order. For example, providers emitting
        // [a, b] and [c] give [a, b, c]. Nothing replaces the empty initial list until every
        // provider has emitted.
        combine(contentCardProviderList.map { it.provideContentCardsData }) { cards ->
            cards.fold(mutableListOf<ContentCardData>()) { acc, cardList ->
                acc.addAll(cardList)
                acc
            }
        }.stateIn(
            coroutineScope,
            SharingStarted.Eagerly,
            initialValue = emptyList()
        )
    }

    private suspend fun startAnalytics(){
        // Analytics services are started only when the flag is true. Otherwise nothing here starts
        // them.
        isBrazeFeatureEnabled.invoke().let { isEnabled ->
            if (isEnabled) {
                RealtorLog.d(TAG, "Starting analytics services")
                analyticsList.forEach { it.start() }
            }
        }
    }

    private suspend fun startCommunicationService(){
        isBrazeFeatureEnabled().let { isEnabled ->
            if (isEnabled) {
                RealtorLog.d(TAG, "Starting communication services with Braze")
                // Both branches start every comms service and pass along the flag value. The
                // branches differ only in the log line.
                commsList.forEach { it.start(isEnabled) }
            } else {
                commsList.forEach { it.start(isEnabled) }
            }
        }
    }
}
