/*
 * Provides the listing page's use cases, mappers and a repository from the application-wide
 * component: each @Provides method calls an implementation constructor with arguments Dagger
 * resolves from the graph and returns it as the interface its consumers ask for. None of the
 * methods is scoped, so every injection calls the provider again and gets a new instance. Being in
 * SingletonComponent, these providers can use only bindings from that component, not the activity
 * or view-model bindings of the ldplib binding modules. Arguments are passed by position, so each
 * call's order must match its implementation's constructor.
 */
package com.belvelix.ldplib.domain.di

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.data.repository.ISignMapImageRepository
import com.belvelix.ldplib.data.repository.SignMapImageRepository
import com.belvelix.ldplib.domain.usecase.GetListingProviderMinimizeFeatureFlagImplUseCase
import com.belvelix.ldplib.domain.usecase.GetListingProviderMinimizeFeatureFlagUseCase
import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.TrackListingProviderImpressionUseCase
import com.belvelix.ldplib.domain.usecase.TrackListingProviderMinimizeExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.TrackMinimizeListingProviderAgentBrokerNameClickUseCase
import com.belvelix.ldplib.domain.usecase.cdp.GetCdpBasicIntentUseCase
import com.belvelix.ldplib.domain.usecase.cdp.GetCommunityListingCountsUseCase
import com.belvelix.ldplib.domain.usecase.cdp.GetLdpIntentForCommunityHomeAvailableUseCase
import com.belvelix.ldplib.domain.usecase.cdp.internal.GetCdpBasicIntentUseCaseImpl
import com.belvelix.ldplib.domain.usecase.cdp.internal.GetCommunityListingCountsUseCaseImpl
import com.belvelix.ldplib.domain.usecase.cdp.internal.GetLdpIntentForCommunityHomeAvailableUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.ShouldShowMinimizeListingProviderUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.TrackBlueLinksExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.TrackListingProviderImpressionUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.TrackListingProviderMinimizeExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.TrackMinimizeListingProviderAgentBrokerNameClickUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.GetPropertyHighlightTagsUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionSectionExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCDPOnLdpExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesRequestATourExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.internal.GetPropertyHighlightTagsUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesBuilderPromotionSectionExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesCDPOnLdpExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesRequestATourExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.TrackForSalePhotoGalleryStickyFooterExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.TrackSuppressedCallAgentClickUseCase
import com.belvelix.ldplib.domain.usecase.internal.TrackForSalePhotoGalleryStickyFooterExposureEventUseCaseImpl
import com.belvelix.ldplib.domain.usecase.internal.TrackSuppressedCallAgentClickUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterClickUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterModalImpressionUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesStickyFooterExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.internal.SendTrackingForNewHomesStickyFooterClickUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.SendTrackingForNewHomesStickyFooterModalImpressionUseCaseImpl
import com.belvelix.ldplib.domain.usecase.new_homes.internal.TrackNewHomesStickyFooterExposureEventUseCaseImpl
import com.belvelix.ldplib.mapper.IZillowFeesTermsCardModelMapper
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToCondensedAttributionUiData
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToMinimizeListingProviderUiState
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapperImpl
import com.belvelix.ldplib.mapper.ZillowFeesTermsCardModelMapper
import com.belvelix.ldplib.mapper.internal.MapAdditionalInfoCardModelToCondensedAttributionUiDataImpl
import com.belvelix.ldplib.mapper.internal.MapAdditionalInfoCardModelToMinimizeListingProviderUiStateImpl
import com.belvelix.ldplib.utils.ApolloResponseNewRelicHandler
import com.belvelix.ldplib.utils.ApolloResponseNewRelicHandlerImpl
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.di.IoDispatcher
import com.dorroro.propertyhighlights.internal.PropertyHighlightsHelpersImpl
import com.obdato.functional.cdp.data.repository.CommunityDetailsRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The listing page's use cases and mappers that LdpView, its cards and view models and the
 * listing activity inject by their interfaces. Their implementations take their dependencies by
 * constructor, so each is built here.
 */
@Module
@InstallIn(SingletonComponent::class)
object LdpUseCaseModule {

    /**
     * Like the other exposure trackers built from ExperimentationManager and
     * TrackExpExposureUseCase alone, this one takes them in that order.
     */
    @Provides
    fun provideTrackNewHomesCDPOnLdpExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackNewHomesCDPOnLdpExposureEventUseCase =
        TrackNewHomesCDPOnLdpExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase)

    /**
     * Builder promotion section exposure: the same pair, in the same order.
     */
    @Provides
    fun provideTrackNewHomesBuilderPromotionSectionExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackNewHomesBuilderPromotionSectionExposureEventUseCase =
        TrackNewHomesBuilderPromotionSectionExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase)

    /**
     * Request-a-tour exposure: the same pair, in the same order.
     */
    @Provides
    fun provideTrackNewHomesRequestATourExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackNewHomesRequestATourExposureEventUseCase =
        TrackNewHomesRequestATourExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase)

    /**
     * PropertyHighlightsHelpersImpl is created right here rather than injected, so every use case
     * instance gets its own helper, and swapping the helper in a test means replacing this whole
     * provider.
     */
    @Provides
    fun provideGetPropertyHighlightTagsUseCase(): GetPropertyHighlightTagsUseCase =
        GetPropertyHighlightTagsUseCaseImpl(PropertyHighlightsHelpersImpl())

    @Provides
    fun provideGetCommunityListingCountsUseCase(
        communityDetailsRepository: CommunityDetailsRepository,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): GetCommunityListingCountsUseCase =
        GetCommunityListingCountsUseCaseImpl(communityDetailsRepository, ioDispatcher)

    /**
     * The implementation takes no constructor arguments, so this and the next provider need
     * nothing from the graph.
     */
    @Provides
    fun provideGetCdpBasicIntentUseCase(): GetCdpBasicIntentUseCase = GetCdpBasicIntentUseCaseImpl()

    @Provides
    fun provideGetLdpIntentForCommunityHomeAvailableUseCase(): GetLdpIntentForCommunityHomeAvailableUseCase =
        GetLdpIntentForCommunityHomeAvailableUseCaseImpl()

    /**
     * Blue links exposure tracking, built from the same two dependencies as the new-homes exposure
     * trackers.
     */
    @Provides
    fun provideTrackBlueLinksExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackBlueLinksExposureEventUseCase =
        TrackBlueLinksExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase)

    /**
     * The implementation class is GetListingProviderMinimizeFeatureFlagImplUseCase, named as it
     * stands, and is given the ExperimentationManager.
     */
    @Provides
    fun provideGetListingProviderMinimizeFeatureFlagUseCase(
        experimentationManager: ExperimentationManager
    ): GetListingProviderMinimizeFeatureFlagUseCase =
        GetListingProviderMinimizeFeatureFlagImplUseCase(experimentationManager)

    /**
     * Takes the feature-flag use case from the provider just above, so Dagger calls that provider
     * first; both are unscoped, so each instance built here gets a fresh flag use case.
     */
    @Provides
    fun provideShouldShowMinimizeListingProviderUseCase(
        getListingProviderMinimizeFeatureFlagUseCase: GetListingProviderMinimizeFeatureFlagUseCase
    ): ShouldShowMinimizeListingProviderUseCase =
        ShouldShowMinimizeListingProviderUseCaseImpl(getListingProviderMinimizeFeatureFlagUseCase)

    /**
     * The two additional info card mappers and RmnPropertyInfoMapper take no arguments, so each
     * injection just constructs a new one.
     */
    @Provides
    fun provideMapAdditionalInfoCardModelToMinimizeListingProviderUiState(): MapAdditionalInfoCardModelToMinimizeListingProviderUiState =
        MapAdditionalInfoCardModelToMinimizeListingProviderUiStateImpl()

    @Provides
    fun provideMapAdditionalInfoCardModelToCondensedAttributionUiData(): MapAdditionalInfoCardModelToCondensedAttributionUiData =
        MapAdditionalInfoCardModelToCondensedAttributionUiDataImpl()

    @Provides
    fun provideRmnPropertyInfoMapper(): RmnPropertyInfoMapper = RmnPropertyInfoMapperImpl()

    /**
     * Impression and agent or broker name click tracking for the listing provider take no
     * arguments, unlike the minimize exposure tracker below.
     */
    @Provides
    fun provideTrackListingProviderImpressionUseCase(): TrackListingProviderImpressionUseCase =
        TrackListingProviderImpressionUseCaseImpl()

    @Provides
    fun provideTrackMinimizeListingProviderAgentBrokerNameClickUseCase(): TrackMinimizeListingProviderAgentBrokerNameClickUseCase =
        TrackMinimizeListingProviderAgentBrokerNameClickUseCaseImpl()

    /**
     * Adds ListingDetailRepository as the third argument; the gallery sticky footer tracker below
     * takes the same three types but with the repository first.
     */
    @Provides
    fun provideTrackListingProviderMinimizeExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase,
        listingRepository: ListingDetailRepository
    ): TrackListingProviderMinimizeExposureEventUseCase =
        TrackListingProviderMinimizeExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase, listingRepository)

    /**
     * The response handler comes from this application-wide module, so it can be injected at any
     * level, singletons included.
     */
    @Provides
    fun provideApolloResponseNewRelicHandler(): ApolloResponseNewRelicHandler =
        ApolloResponseNewRelicHandlerImpl()

    /**
     * The one repository built here: the concrete SignMapImageRepository is returned as
     * ISignMapImageRepository and given networking, the IO dispatcher and the tracker manager in
     * that order.
     */
    @Provides
    fun provideSignMapImageRepository(
        networkManager: RDCNetworking,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        rdcTrackerManager: RDCTrackerManager
    ): ISignMapImageRepository = SignMapImageRepository(networkManager, ioDispatcher, rdcTrackerManager)

    /**
     * The fees-terms card mapper takes no arguments and is injected through its I-prefixed
     * interface.
     */
    @Provides
    fun provideZillowFeesTermsCardModelMapper(): IZillowFeesTermsCardModelMapper = ZillowFeesTermsCardModelMapper()

    /**
     * New-homes sticky footer exposure follows the same two-argument shape as the other new-homes
     * exposure trackers.
     */
    @Provides
    fun provideTrackNewHomesStickyFooterExposureEventUseCase(
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackNewHomesStickyFooterExposureEventUseCase =
        TrackNewHomesStickyFooterExposureEventUseCaseImpl(experimentationManager, trackExpExposureUseCase)

    /**
     * The repository comes first here, then ExperimentationManager and TrackExpExposureUseCase;
     * the order follows this implementation's constructor, not the listing provider tracker's.
     */
    @Provides
    fun provideTrackForSalePhotoGalleryStickyFooterExposureEventUseCase(
        listingDetailRepository: ListingDetailRepository,
        experimentationManager: ExperimentationManager,
        trackExpExposureUseCase: TrackExpExposureUseCase
    ): TrackForSalePhotoGalleryStickyFooterExposureEventUseCase =
        TrackForSalePhotoGalleryStickyFooterExposureEventUseCaseImpl(listingDetailRepository, experimentationManager, trackExpExposureUseCase)

    /**
     * The sticky footer click and modal impression senders take no arguments.
     */
    @Provides
    fun provideSendTrackingForNewHomesStickyFooterClickUseCase(): SendTrackingForNewHomesStickyFooterClickUseCase =
        SendTrackingForNewHomesStickyFooterClickUseCaseImpl()

    @Provides
    fun provideSendTrackingForNewHomesStickyFooterModalImpressionUseCase(): SendTrackingForNewHomesStickyFooterModalImpressionUseCase =
        SendTrackingForNewHomesStickyFooterModalImpressionUseCaseImpl()

    /**
     * Suppressed call-agent click tracking is likewise built with no arguments.
     */
    @Provides
    fun provideTrackSuppressedCallAgentClickUseCase(): TrackSuppressedCallAgentClickUseCase =
        TrackSuppressedCallAgentClickUseCaseImpl()
}
