/*
 * Maps interfaces onto implementations for code running in a ViewModelComponent, drawing
 * implementations from this feature and from the property_business and search_business modules.
 * Most methods are plain @Binds, so a request for an interface is served by constructing its
 * implementation through that class's injectable constructor. The two @IntoSet methods instead add
 * to a shared Set of PropertyCollectionEventHandler. No binding is scoped, so two injection points
 * in one view model get two instances unless an implementation declares a scope.
 */
package com.obdato.feature.properties_collection.di

import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalytics
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsImpl
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionEventHandler
import com.obdato.feature.properties_collection.domain.analytics.handler.analytics.PropertyCollectionAnalyticsManager
import com.obdato.feature.properties_collection.domain.analytics.handler.observability.PropertyCollectionObservabilityManager
import com.obdato.feature.properties_collection.domain.usecase.GetContactAgentListingDetailUseCase
import com.obdato.feature.properties_collection.domain.usecase.GetPropertiesCollectionEnabledUseCase
import com.obdato.feature.properties_collection.domain.usecase.internal.GetContactAgentListingDetailUseCaseImpl
import com.obdato.feature.properties_collection.domain.usecase.internal.GetPropertiesCollectionEnabledUseCaseImpl
import com.obdato.functional.property_business.cobuyer.domain.internal.GetUserConnectionUseCaseImpl
import com.obdato.functional.property_business.cobuyer.domain.usecase.GetUserConnectionUseCase
import com.obdato.functional.property_business.detail_listings.data.internal.DetailListingRepositoryImpl
import com.obdato.functional.property_business.detail_listings.data.repository.DetailListingRepository
import com.obdato.functional.property_business.detail_listings.domain.internal.GetDetailListingUseCaseImpl
import com.obdato.functional.property_business.detail_listings.domain.usecase.GetDetailListingUseCase
import com.obdato.functional.search_business.domain.internal.GetLegacyListingDetailUseCaseImpl
import com.obdato.functional.search_business.domain.internal.GetRentalBadgeUseCaseImpl
import com.obdato.functional.search_business.domain.internal.RentalBadgeUtils
import com.obdato.functional.search_business.domain.internal.RentalBadgeUtilsImpl
import com.obdato.functional.search_business.domain.usecase.GetLegacyListingDetailUseCase
import com.obdato.functional.search_business.domain.usecase.GetRentalBadgeUseCase
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseWrapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.multibindings.IntoSet

/**
 * Binds the properties collection interfaces that its view models (and the splash screen's) inject
 * to their implementations; both analytics and observability handle each collection event. The
 * property card wrapper that saves from a collection comes with the use cases only it needs.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface PropertiesCollectionBindingModule {

    @Binds
    fun bindGetContactAgentListingDetailUseCase(
        impl: GetContactAgentListingDetailUseCaseImpl,
    ): GetContactAgentListingDetailUseCase

    @Binds
    fun bindGetPropertiesCollectionEnabledUseCase(
        impl: GetPropertiesCollectionEnabledUseCaseImpl,
    ): GetPropertiesCollectionEnabledUseCase

    /**
     * A type asking for PropertyCollectionAnalytics gets PropertyCollectionAnalyticsImpl alone,
     * not the handler set.
     */
    @Binds
    fun bindPropertyCollectionAnalytics(impl: PropertyCollectionAnalyticsImpl): PropertyCollectionAnalytics

    @Binds
    @IntoSet
    fun bindAnalyticsManager(impl: PropertyCollectionAnalyticsManager): PropertyCollectionEventHandler

    @Binds
    @IntoSet
    fun bindObservabilityManager(impl: PropertyCollectionObservabilityManager): PropertyCollectionEventHandler

    /**
     * The listing detail, rental badge and rental badge utils bindings come from search_business.
     * Binding RentalBadgeUtils here lets an implementation that needs it be built inside this
     * component.
     */
    @Binds
    fun bindGetLegacyListingDetailUseCase(impl: GetLegacyListingDetailUseCaseImpl): GetLegacyListingDetailUseCase

    @Binds
    fun bindGetRentalBadgeUseCase(impl: GetRentalBadgeUseCaseImpl): GetRentalBadgeUseCase

    @Binds
    fun bindRentalBadgeUtils(impl: RentalBadgeUtilsImpl): RentalBadgeUtils

    @Binds
    fun bindPropertyCardUseCaseWrapper(impl: PropertyCardUseCaseWrapperImpl): PropertyCardUseCaseWrapper

    /**
     * The detail listing use case and repository are bound side by side, so if the use case
     * implementation injects the repository, both resolve in this component.
     */
    @Binds
    fun bindGetDetailListingUseCase(impl: GetDetailListingUseCaseImpl): GetDetailListingUseCase

    @Binds
    fun bindDetailListingRepository(impl: DetailListingRepositoryImpl): DetailListingRepository

    @Binds
    fun bindGetUserConnectionUseCase(impl: GetUserConnectionUseCaseImpl): GetUserConnectionUseCase
}
