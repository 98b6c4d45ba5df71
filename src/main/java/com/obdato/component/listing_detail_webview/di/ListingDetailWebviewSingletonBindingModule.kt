/*
 * Tells Hilt which implementation to supply for three listing detail webview use case interfaces.
 * It is installed in the singleton component, so these bindings can be injected anywhere in the
 * app. Dagger only reads the abstract methods and never calls them. Each parameter type must be a
 * subtype of the return type and must itself be buildable by Dagger.
 */
package com.obdato.component.listing_detail_webview.di

import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the listing detail webview interfaces that both its view models and its activities inject
 * to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface ListingDetailWebviewSingletonBindingModule {

    @Binds
    fun bindCachePropertyInDetailRepositoryUseCase(impl: CachePropertyInDetailRepositoryUseCaseImpl): CachePropertyInDetailRepositoryUseCase

    @Binds
    fun bindPublishObservabilityEventUseCase(impl: PublishObservabilityEventUseCaseImpl): PublishObservabilityEventUseCase

    @Binds
    fun bindRecordLdpLoadTimeMilestoneUseCase(impl: RecordLdpLoadTimeMilestoneUseCaseImpl): RecordLdpLoadTimeMilestoneUseCase
}
