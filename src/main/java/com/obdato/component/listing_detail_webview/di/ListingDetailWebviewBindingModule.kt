package com.obdato.component.listing_detail_webview.di

import com.obdato.component.listing_detail_webview.domain.bridge.BridgeMetadataHolder
import com.obdato.component.listing_detail_webview.domain.bridge.BridgeMetadataHolderImpl
import com.obdato.component.listing_detail_webview.domain.usecase.analytics.HandleAnalyticsEventSideEffectsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.analytics.HandleAnalyticsEventSideEffectsUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.bridge.HandleBridgeMessageUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.bridge.HandleBridgeMessageUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.bridge.ValidateBridgeMessageUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.bridge.ValidateBridgeMessageUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetFunctionalityConfigUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetFunctionalityConfigUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetHeadersUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetHeadersUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetSecurityConfigUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetSecurityConfigUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetWebViewConfigUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.GetWebViewConfigUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.EmitBridgeMessageUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.EmitBridgeMessageUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.GetBridgeConfigUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.GetBridgeConfigUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.ObserveBridgeMessagesUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.ObserveBridgeMessagesUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.cookie.SetCookiesUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.cookie.SetCookiesUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.event.MapWebMessageToEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.MapWebMessageToEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.event.MapWebViewEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.MapWebViewEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.event.ParseUrlToWebViewEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.ParseUrlToWebViewEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.CheckHideLoginRequiredUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.CheckHideLoginRequiredUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GenerateHideErrorStateDataUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GenerateHideErrorStateDataUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GenerateHideStateDataUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GenerateHideStateDataUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GetIsListingHiddenUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GetIsListingHiddenUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HandleHideClickUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HandleHideClickUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HideListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HideListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.UnhideListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.UnhideListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPreviousPageNameUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.launchLdp.GetPreviousPageNameUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.lead.HandlePostLeadSubmissionUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.lead.HandlePostLeadSubmissionUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.GetLdpPayloadUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.GetLdpPayloadUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.RecordLdpLoadTimeMilestoneUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.observability.TrackBridgeEventResultUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.TrackBridgeEventResultUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.registration_gate.SendRegistrationGateExposureEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.registration_gate.SendRegistrationGateExposureEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.save.CheckSaveLoginRequiredUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.CheckSaveLoginRequiredUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.save.GetIsSavedUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.GetIsSavedUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveUnsaveListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveUnsaveListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.save.UnsaveListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.UnsaveListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.security.ValidateAndTransformWebViewEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.security.ValidateAndTransformWebViewEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.security.ValidateUrlSecurityUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.security.ValidateUrlSecurityUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.viewed.AddViewedPropertyUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.viewed.AddViewedPropertyUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.webview.CreateWebViewInputsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.webview.CreateWebViewInputsUseCaseImpl
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapDomainNavigationEventToUiEventUseCase
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapDomainNavigationEventToUiEventUseCaseImpl
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapNativeComponentEventUseCase
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapNativeComponentEventUseCaseImpl
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper.BrowseHomeNavigationEventMapper
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper.FlyAroundNavigationEventMapper
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper.NavigationEventMapper
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.mapper.ShowMapPinNavigationEventMapper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.multibindings.IntoSet

/**
 * Binds the listing detail webview interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ListingDetailWebviewBindingModule {

    @Binds
    fun bindAddViewedPropertyUseCase(impl: AddViewedPropertyUseCaseImpl): AddViewedPropertyUseCase

    @Binds
    fun bindCheckHideLoginRequiredUseCase(impl: CheckHideLoginRequiredUseCaseImpl): CheckHideLoginRequiredUseCase

    @Binds
    fun bindCheckSaveLoginRequiredUseCase(impl: CheckSaveLoginRequiredUseCaseImpl): CheckSaveLoginRequiredUseCase

    @Binds
    fun bindCreateWebViewInputsUseCase(impl: CreateWebViewInputsUseCaseImpl): CreateWebViewInputsUseCase

    @Binds
    fun bindGetIsListingHiddenUseCase(impl: GetIsListingHiddenUseCaseImpl): GetIsListingHiddenUseCase

    @Binds
    fun bindGetIsSavedUseCase(impl: GetIsSavedUseCaseImpl): GetIsSavedUseCase

    @Binds
    fun bindGetLdpPayloadUseCase(impl: GetLdpPayloadUseCaseImpl): GetLdpPayloadUseCase

    @Binds
    fun bindHandleAnalyticsEventSideEffectsUseCase(impl: HandleAnalyticsEventSideEffectsUseCaseImpl): HandleAnalyticsEventSideEffectsUseCase

    @Binds
    fun bindHandleHideClickUseCase(impl: HandleHideClickUseCaseImpl): HandleHideClickUseCase

    @Binds
    fun bindMapDomainNavigationEventToUiEventUseCase(impl: MapDomainNavigationEventToUiEventUseCaseImpl): MapDomainNavigationEventToUiEventUseCase

    @Binds
    fun bindObserveBridgeMessagesUseCase(impl: ObserveBridgeMessagesUseCaseImpl): ObserveBridgeMessagesUseCase

    @Binds
    fun bindProcessWebEventUseCase(impl: ProcessWebEventUseCaseImpl): ProcessWebEventUseCase

    @Binds
    fun bindRecordLdpLoadTimeMilestoneUseCase(impl: RecordLdpLoadTimeMilestoneUseCaseImpl): RecordLdpLoadTimeMilestoneUseCase

    @Binds
    fun bindSaveUnsaveListingUseCase(impl: SaveUnsaveListingUseCaseImpl): SaveUnsaveListingUseCase

    @Binds
    fun bindSendRegistrationGateExposureEventUseCase(impl: SendRegistrationGateExposureEventUseCaseImpl): SendRegistrationGateExposureEventUseCase

    @Binds
    fun bindTrackBridgeEventResultUseCase(impl: TrackBridgeEventResultUseCaseImpl): TrackBridgeEventResultUseCase

    @Binds
    fun bindCachePropertyInDetailRepositoryUseCase(impl: CachePropertyInDetailRepositoryUseCaseImpl): CachePropertyInDetailRepositoryUseCase

    @Binds
    fun bindGenerateHideErrorStateDataUseCase(impl: GenerateHideErrorStateDataUseCaseImpl): GenerateHideErrorStateDataUseCase

    @Binds
    fun bindGenerateHideStateDataUseCase(impl: GenerateHideStateDataUseCaseImpl): GenerateHideStateDataUseCase

    @Binds
    fun bindGetWebViewConfigUseCase(impl: GetWebViewConfigUseCaseImpl): GetWebViewConfigUseCase

    @Binds
    fun bindHandlePostLeadSubmissionUseCase(impl: HandlePostLeadSubmissionUseCaseImpl): HandlePostLeadSubmissionUseCase

    @Binds
    fun bindHideListingUseCase(impl: HideListingUseCaseImpl): HideListingUseCase

    @Binds
    fun bindMapWebMessageToEventUseCase(impl: MapWebMessageToEventUseCaseImpl): MapWebMessageToEventUseCase

    @Binds
    fun bindMapWebViewEventUseCase(impl: MapWebViewEventUseCaseImpl): MapWebViewEventUseCase

    @Binds
    fun bindParseUrlToWebViewEventUseCase(impl: ParseUrlToWebViewEventUseCaseImpl): ParseUrlToWebViewEventUseCase

    @Binds
    fun bindPublishObservabilityEventUseCase(impl: PublishObservabilityEventUseCaseImpl): PublishObservabilityEventUseCase

    @Binds
    fun bindSaveListingUseCase(impl: SaveListingUseCaseImpl): SaveListingUseCase

    @Binds
    fun bindSetCookiesUseCase(impl: SetCookiesUseCaseImpl): SetCookiesUseCase

    @Binds
    fun bindUnhideListingUseCase(impl: UnhideListingUseCaseImpl): UnhideListingUseCase

    @Binds
    fun bindUnsaveListingUseCase(impl: UnsaveListingUseCaseImpl): UnsaveListingUseCase

    @Binds
    fun bindValidateAndTransformWebViewEventUseCase(impl: ValidateAndTransformWebViewEventUseCaseImpl): ValidateAndTransformWebViewEventUseCase

    @Binds
    fun bindGetBridgeConfigUseCase(impl: GetBridgeConfigUseCaseImpl): GetBridgeConfigUseCase

    @Binds
    fun bindGetHeadersUseCase(impl: GetHeadersUseCaseImpl): GetHeadersUseCase

    @Binds
    fun bindMapNativeComponentEventUseCase(impl: MapNativeComponentEventUseCaseImpl): MapNativeComponentEventUseCase

    @Binds
    fun bindValidateUrlSecurityUseCase(impl: ValidateUrlSecurityUseCaseImpl): ValidateUrlSecurityUseCase

    @Binds
    fun bindGetPreviousPageNameUseCase(impl: GetPreviousPageNameUseCaseImpl): GetPreviousPageNameUseCase

    @Binds
    fun bindBridgeMetadataHolder(impl: BridgeMetadataHolderImpl): BridgeMetadataHolder

    @Binds
    fun bindEmitBridgeMessageUseCase(impl: EmitBridgeMessageUseCaseImpl): EmitBridgeMessageUseCase

    @Binds
    fun bindGetFunctionalityConfigUseCase(impl: GetFunctionalityConfigUseCaseImpl): GetFunctionalityConfigUseCase

    @Binds
    fun bindGetSecurityConfigUseCase(impl: GetSecurityConfigUseCaseImpl): GetSecurityConfigUseCase

    @Binds
    fun bindValidateBridgeMessageUseCase(impl: ValidateBridgeMessageUseCaseImpl): ValidateBridgeMessageUseCase

    @Binds
    @IntoSet
    fun bindBrowseHomeNavigationEventMapper(impl: BrowseHomeNavigationEventMapper): NavigationEventMapper

    @Binds
    @IntoSet
    fun bindFlyAroundNavigationEventMapper(impl: FlyAroundNavigationEventMapper): NavigationEventMapper

    @Binds
    @IntoSet
    fun bindShowMapPinNavigationEventMapper(impl: ShowMapPinNavigationEventMapper): NavigationEventMapper

    @Binds
    fun bindHandleBridgeMessageUseCase(impl: HandleBridgeMessageUseCaseImpl): HandleBridgeMessageUseCase
}
