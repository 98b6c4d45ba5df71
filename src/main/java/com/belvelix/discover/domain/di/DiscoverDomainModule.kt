/*
 * Builds the discover feed's domain objects for the whole app. The feed use case, analytics
 * manager and UI mapper are made here and handed, together with the viewed-property,
 * recent-search, unread-notification, ad and feature-flag use cases, to the domain manager. Only
 * the feed use case is scoped, so every domain manager shares one feed use case but receives its
 * own mapper and analytics manager.
 */
package com.belvelix.discover.domain.di

import com.belvelix.discover.data.repository.DiscoverRepository
import com.belvelix.discover.domain.manager.analytics.DiscoverAnalyticsManager
import com.belvelix.discover.domain.manager.usecase.DiscoverDomainManager
import com.belvelix.discover.domain.manager.usecase.DiscoverDomainManagerImpl
import com.belvelix.discover.domain.usecase.DiscoverFeedUseCase
import com.belvelix.discover.domain.usecase.DiscoverFeedUseCaseImpl
import com.belvelix.discover.mapper.DiscoverUiMapper
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.ads.domain.FetchGenericAdUseCase
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesUseCase
import com.obdato.functional.rdc_notifications.domain.usecase.GetUnreadNotificationCountUseCase
import com.obdato.functional.search_business.recent_searches.domain.GetRecentSearchesUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Clock
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The discover feed's domain bindings: the feed use case is a singleton because it caches the last
 * feed, and the domain manager builds the feed's sections on the IO dispatcher.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object DiscoverDomainModule {

    @Provides
    @Singleton
    fun provideDiscoverFeedUseCase(
        repository: DiscoverRepository,
        settings: ISettings,
        clock: Clock,
    ): DiscoverFeedUseCase = DiscoverFeedUseCaseImpl(repository, settings, clock)

    /**
     * Unscoped and argument-free, so each injection gets a fresh DiscoverAnalyticsManager and no
     * instance is shared between consumers.
     */
    @Provides
    fun provideDiscoverAnalyticsManager(): DiscoverAnalyticsManager = DiscoverAnalyticsManager()

    /**
     * The same tracker and feature-flag use case are also passed straight to the domain manager,
     * so it holds them both directly and through this mapper.
     */
    @Provides
    fun provideDiscoverUiMapper(
        trackerManager: RDCTrackerManager,
        getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    ): DiscoverUiMapper = DiscoverUiMapper(trackerManager, getFeatureFlagEnabledUseCase)

    /**
     * The dispatcher needs the realtor_core IoDispatcher qualifier, a separate annotation from
     * com.belvelix.di.dispatcherannotations.IoDispatcher, so only a dispatcher bound with that
     * qualifier satisfies it.
     */
    @Provides
    fun provideDiscoverDomainManager(
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        discoverFeedUseCase: DiscoverFeedUseCase,
        viewedPropertyUseCase: ViewedPropertiesUseCase,
        recentSearchUseCase: GetRecentSearchesUseCase,
        discoverUiMapper: DiscoverUiMapper,
        settings: ISettings,
        userStore: IUserStore,
        trackerManager: RDCTrackerManager,
        analyticsManager: DiscoverAnalyticsManager,
        notificationCountUseCase: GetUnreadNotificationCountUseCase,
        fetchGenericAdUseCase: FetchGenericAdUseCase,
        getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    ): DiscoverDomainManager = DiscoverDomainManagerImpl(
        ioDispatcher,
        discoverFeedUseCase,
        viewedPropertyUseCase,
        recentSearchUseCase,
        discoverUiMapper,
        settings,
        userStore,
        trackerManager,
        analyticsManager,
        notificationCountUseCase,
        fetchGenericAdUseCase,
        getFeatureFlagEnabledUseCase,
    )
}
