package com.obdato.component.listing_detail_webview.di

import com.obdato.component.listing_detail_webview.domain.usecase.analytics.HandleAnalyticsEventSideEffectsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.analytics.HandleAnalyticsEventSideEffectsUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.ObserveBridgeMessagesUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.configuration.bridge.ObserveBridgeMessagesUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.event.ProcessWebEventUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.CheckHideLoginRequiredUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.CheckHideLoginRequiredUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GetIsListingHiddenUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.GetIsListingHiddenUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HandleHideClickUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.hide.HandleHideClickUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.GetLdpPayloadUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.GetLdpPayloadUseCaseImpl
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
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveUnsaveListingUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.save.SaveUnsaveListingUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.viewed.AddViewedPropertyUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.viewed.AddViewedPropertyUseCaseImpl
import com.obdato.component.listing_detail_webview.domain.usecase.webview.CreateWebViewInputsUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.webview.CreateWebViewInputsUseCaseImpl
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapDomainNavigationEventToUiEventUseCase
import com.obdato.component.listing_detail_webview.presentation.mapper.navigation.MapDomainNavigationEventToUiEventUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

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
}
