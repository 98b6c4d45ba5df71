/*
 * Registers in ViewModelComponent one @Binds per interface that the agent view models and their
 * dependencies inject, each pointing at the Impl that Hilt constructs through its @Inject
 * constructor. The bindings carry no scope, so each injection gets a new instance unless an Impl
 * is scoped itself. ViewModelComponent is not a child of ActivityComponent, so the included
 * AgentActivityBindingModule is what gives view models the listing-notes bindings. Only view
 * models and what they inject can resolve the keys bound here; a singleton or activity that needs
 * one fails to compile unless the key is bound there too.
 */
package com.obdato.functional.agent.di

import com.obdato.functional.agent.data.internal.AgentRepositoryImpl
import com.obdato.functional.agent.data.internal.SendChatMessageRepositoryImpl
import com.obdato.functional.agent.data.mapper.RMNAgentConnectionMapper
import com.obdato.functional.agent.data.mapper.RMNAgentConnectionMapperImpl
import com.obdato.functional.agent.data.mapper.UpdateRmnAgentConnectionMapper
import com.obdato.functional.agent.data.mapper.UpdateRmnAgentConnectionMapperImpl
import com.obdato.functional.agent.data.repository.AgentRepository
import com.obdato.functional.agent.data.repository.SendChatMessageRepository
import com.obdato.functional.agent.domain.internal.BuildAuthenticatedRenovateUrlUseCaseImpl
import com.obdato.functional.agent.domain.internal.BuildLegalTextUseCaseImpl
import com.obdato.functional.agent.domain.internal.BuildRenovateUrlUseCaseImpl
import com.obdato.functional.agent.domain.internal.ClearAgentInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.ConnectAgentUseCaseImpl
import com.obdato.functional.agent.domain.internal.ConsumerProfileUpdationMapper
import com.obdato.functional.agent.domain.internal.ConsumerProfileUpdationMapperImpl
import com.obdato.functional.agent.domain.internal.CreatePropertyDetailUseCaseImpl
import com.obdato.functional.agent.domain.internal.DeclineAgentConnectionUseCaseImpl
import com.obdato.functional.agent.domain.internal.DisconnectAgentUseCaseImpl
import com.obdato.functional.agent.domain.internal.DialPhoneUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetAgentProfileInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetRMNAgentConnectionUseCaseImpl
import com.obdato.functional.agent.domain.internal.SendChatMessageUseCaseImpl
import com.obdato.functional.agent.domain.internal.TrackChatModalImpressionUseCaseImpl
import com.obdato.functional.agent.domain.internal.ValidateChatMessageUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.MapRmnPropertyInfoToSendChatMessageUiModelImpl
import com.obdato.functional.agent.domain.internal.mapper.MapSendChatMessageUiModelToRmnSendMessageInputImpl
import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToSendChatMessageUiModel
import com.obdato.functional.agent.domain.mapper.MapSendChatMessageUiModelToRmnSendMessageInput
import com.obdato.functional.agent.domain.usecase.CreatePropertyDetailUseCase
import com.obdato.functional.agent.domain.usecase.DeclineAgentConnectionUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetRMNAgentConnectionUseCase
import com.obdato.functional.agent.domain.internal.FormatPhoneNumberUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetAgentAffiliationStatusDataUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetConsumerProfileUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetPhoneSupportAvailabilityUseCaseImpl
import com.obdato.functional.agent.domain.internal.ParseAgentAffiliationStatusUseCaseImpl
import com.obdato.functional.agent.domain.internal.ParseRmnErrorTypeUseCaseImpl
import com.obdato.functional.agent.domain.internal.TrackNativeAuthNavigationLinkClickUseCaseImpl
import com.obdato.functional.agent.domain.internal.TrackSocialSignOnClickUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateConsumerProfileUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateProfileAndConnectAgentUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateRmnAgentConnectionStatusUseCaseImpl
import com.obdato.functional.agent.domain.usecase.BuildAuthenticatedRenovateUrlUseCase
import com.obdato.functional.agent.domain.usecase.BuildLegalTextUseCase
import com.obdato.functional.agent.domain.usecase.BuildRenovateUrlUseCase
import com.obdato.functional.agent.domain.usecase.ClearAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.ConnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.DialPhoneUseCase
import com.obdato.functional.agent.domain.usecase.DisconnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.FormatPhoneNumberUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusDataUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentAffiliationStatusIntentUseCase
import com.obdato.functional.agent.domain.usecase.GetConsumerProfileUseCase
import com.obdato.functional.agent.domain.usecase.GetPhoneSupportAvailabilityUseCase
import com.obdato.functional.agent.domain.usecase.NavigateToSearchUseCase
import com.obdato.functional.agent.domain.usecase.ParseAgentAffiliationStatusUseCase
import com.obdato.functional.agent.domain.usecase.ParseRmnErrorTypeUseCase
import com.obdato.functional.agent.domain.usecase.SendChatMessageUseCase
import com.obdato.functional.agent.domain.usecase.TrackChatModalImpressionUseCase
import com.obdato.functional.agent.domain.usecase.TrackNativeAuthNavigationLinkClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.TrackSocialSignOnClickUseCase
import com.obdato.functional.agent.domain.usecase.UpdateConsumerProfileUseCase
import com.obdato.functional.agent.domain.usecase.UpdateProfileAndConnectAgentUseCase
import com.obdato.functional.agent.domain.usecase.UpdateRmnAgentConnectionStatusUseCase
import com.obdato.functional.agent.domain.usecase.ValidateChatMessageUseCase
import com.obdato.functional.agent.presentation.mapper.ConnectAgentUIlToDomainMapper
import com.obdato.functional.agent.presentation.mapper.ConnectAgentValidationMapperImpl
import com.obdato.functional.agent.presentation.mapper.ConsumerInfoMapper
import com.obdato.functional.agent.presentation.mapper.ConsumerInfoMapperImpl
import com.obdato.functional.agent.presentation.mapper.ConsumerProfileUpdateUiMapper
import com.obdato.functional.agent.presentation.mapper.ConsumerProfileUpdateUiMapperImpl
import com.obdato.functional.agent.presentation.mapper.PhoneDialMapper
import com.obdato.functional.agent.presentation.mapper.PhoneDialMapperImpl
import com.obdato.functional.agent.presentation.mapper.RMNConsumerProfileMapper
import com.obdato.functional.agent.presentation.mapper.RMNConsumerProfileMapperImpl
import com.obdato.rmnsharedmodule.domain.usecase.GetAgentAffiliationStatusIntentUseCaseImpl
import com.obdato.rmnsharedmodule.domain.usecase.NavigateToSearchUseCaseImpl
import com.obdato.rmnsharedmodule.domain.usecase.TrackRmnAnalyticsUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.MapRequestTourUiModelToRmnRequestTourInputImpl
import com.obdato.functional.agent.domain.mapper.MapRequestTourUiModelToRmnRequestTourInput
import com.obdato.functional.agent.domain.internal.mapper.MapRmnPropertyInfoToRequestTourUiModelImpl
import com.obdato.functional.agent.domain.mapper.MapRmnPropertyInfoToRequestTourUiModel
import com.obdato.functional.agent.domain.internal.RequestTourUseCaseImpl
import com.obdato.functional.agent.domain.usecase.RequestTourUseCase
import com.obdato.functional.agent.domain.usecase.internal.CancelRmnTourRequestUseCaseImpl
import com.obdato.functional.agent.domain.usecase.CancelRmnTourRequestUseCase
import com.obdato.functional.agent.domain.internal.TrackRequestTourModalImpressionUseCaseImpl
import com.obdato.functional.agent.domain.usecase.TrackRequestTourModalImpressionUseCase
import com.obdato.functional.agent.domain.internal.GetPropertyAnalyticsContextUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.internal.GetSiteSectionFromPropertyStatusUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetSiteSectionFromPropertyStatusUseCase
import com.obdato.functional.agent.domain.internal.GetLdpPageTypeFromPropertyStatusUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetLdpPageTypeFromPropertyStatusUseCase
import com.obdato.rmnsharedmodule.domain.usecase.TrackRmnRequestTourAnalyticsUseCaseImpl
import com.obdato.functional.agent.domain.usecase.TrackRmnRequestTourAnalyticsUseCase
import com.obdato.functional.agent.domain.internal.TrackOpenHouseRequestTourClickUseCaseImpl
import com.obdato.functional.agent.domain.usecase.TrackOpenHouseRequestTourClickUseCase
import com.obdato.rmnsharedmodule.domain.usecase.NavigateToLoginUseCaseImpl
import com.obdato.functional.agent.domain.usecase.NavigateToLoginUseCase
import com.obdato.functional.agent.domain.internal.NavigateToLdpViewUseCaseImpl
import com.obdato.functional.agent.domain.usecase.NavigateToLdpViewUseCase
import com.obdato.functional.agent.domain.internal.TrackAgentCardPhoneClickUseCaseImpl
import com.obdato.functional.agent.domain.usecase.TrackAgentCardPhoneClickUseCase
import com.obdato.functional.agent.domain.internal.SetVisitorIdCookieUseCaseImpl
import com.obdato.functional.agent.domain.usecase.SetVisitorIdCookieUseCase
import com.obdato.functional.agent.domain.internal.GetWebViewAuthTokenJsImpl
import com.obdato.functional.agent.domain.usecase.GetWebViewAuthTokenJs
import com.obdato.functional.agent.domain.internal.ParseZenMessageUseCaseImpl
import com.obdato.functional.agent.domain.usecase.ParseZenMessageUseCase
import com.obdato.functional.agent.domain.internal.HandleUrlNavigationUseCaseImpl
import com.obdato.functional.agent.domain.usecase.HandleUrlNavigationUseCase
import com.obdato.functional.agent.domain.internal.CorrelateAnalyticsEventsUseCaseImpl
import com.obdato.functional.agent.domain.usecase.CorrelateAnalyticsEventsUseCase
import com.obdato.functional.agent.domain.usecase.internal.ApplyModalTriggerCorrelationUseCaseImpl
import com.obdato.functional.agent.domain.usecase.ApplyModalTriggerCorrelationUseCase
import com.belvelix.foundation.analytics.usecase.TraceSessionImpl
import com.belvelix.foundation.analytics.usecase.TraceSession
import com.obdato.functional.agent.domain.internal.GetTrackingVisitorIdUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetTrackingVisitorIdUseCase
import com.obdato.functional.agent.domain.internal.GetListingDetailUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetListingDetailUseCase
import com.obdato.functional.agent.domain.internal.HandleFeedViewUseCaseImpl
import com.obdato.functional.agent.domain.usecase.HandleFeedViewUseCase
import com.obdato.functional.agent.domain.internal.HandleTourViewUseCaseImpl
import com.obdato.functional.agent.domain.usecase.HandleTourViewUseCase
import com.obdato.functional.agent.domain.internal.HandleZenAnalyticsUseCaseImpl
import com.obdato.functional.agent.domain.usecase.HandleZenAnalyticsUseCase
import com.obdato.functional.agent.domain.internal.HandleAppLiveUseCaseImpl
import com.obdato.functional.agent.domain.usecase.HandleAppLiveUseCase
import com.obdato.functional.agent.domain.internal.GetIsActiveUserUseCaseImpl
import com.obdato.functional.agent.domain.usecase.GetIsActiveUserUseCase
import com.obdato.rmnsharedmodule.domain.usecase.NavigateToScheduleTourUseCaseImpl
import com.obdato.functional.agent.domain.usecase.NavigateToScheduleTourUseCase
import com.obdato.rmnsharedmodule.domain.usecase.NavigateToCommentUseCaseImpl
import com.obdato.functional.agent.domain.usecase.NavigateToCommentUseCase
import com.obdato.functional.agent.domain.internal.CreateRmnCtaConfigUseCaseImpl
import com.obdato.functional.agent.domain.usecase.CreateRmnCtaConfigUseCase
import com.obdato.functional.agent.presentation.mapper.MapRmnCtaConfigToRmnCtaUiObjectImpl
import com.obdato.functional.agent.domain.mapper.MapRmnCtaConfigToRmnCtaUiObject
import com.obdato.functional.agent.domain.internal.AddNoteUseCaseImpl
import com.obdato.functional.agent.domain.internal.DeleteListingNoteUseCaseImpl
import com.obdato.functional.agent.domain.internal.DetermineNotesCtaUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetNotesSectionDataUseCaseImpl
import com.obdato.functional.agent.domain.internal.UpdateListingNoteUseCaseImpl
import com.obdato.functional.agent.domain.internal.ValidateNoteUseCaseImpl
import com.obdato.functional.agent.domain.usecase.AddNoteUseCase
import com.obdato.functional.agent.domain.usecase.DeleteListingNoteUseCase
import com.obdato.functional.agent.domain.usecase.DetermineNotesCtaUseCase
import com.obdato.functional.agent.domain.usecase.GetNotesSectionDataUseCase
import com.obdato.functional.agent.domain.usecase.UpdateListingNoteUseCase
import com.obdato.functional.agent.domain.usecase.ValidateNoteUseCase
import com.obdato.functional.agent.presentation.mapper.MapListingNoteToNoteUiModel
import com.obdato.functional.agent.presentation.mapper.MapListingNoteToNoteUiModelImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the agent interfaces that its view models inject to their implementations; the listing
 * notes chain that the activities' bindings hold comes with it, for the listing page's notes panes.
 */
@Module(includes = [AgentActivityBindingModule::class])
@InstallIn(ViewModelComponent::class)
internal interface AgentViewModelBindingModule {

    @Binds
    fun bindBuildAuthenticatedRenovateUrlUseCase(impl: BuildAuthenticatedRenovateUrlUseCaseImpl): BuildAuthenticatedRenovateUrlUseCase

    @Binds
    fun bindBuildRenovateUrlUseCase(impl: BuildRenovateUrlUseCaseImpl): BuildRenovateUrlUseCase

    @Binds
    fun bindBuildLegalTextUseCase(impl: BuildLegalTextUseCaseImpl): BuildLegalTextUseCase

    @Binds
    fun bindClearAgentInfoUseCase(impl: ClearAgentInfoUseCaseImpl): ClearAgentInfoUseCase

    /**
     * ConsumerInfoMapper and ConsumerProfileUpdateUiMapper come from presentation.mapper, so view
     * model graphs get UI mappers and domain use cases from this one module.
     */
    @Binds
    fun bindConsumerInfoMapper(impl: ConsumerInfoMapperImpl): ConsumerInfoMapper

    @Binds
    fun bindConsumerProfileUpdateUiMapper(impl: ConsumerProfileUpdateUiMapperImpl): ConsumerProfileUpdateUiMapper

    @Binds
    fun bindDialPhoneUseCase(impl: DialPhoneUseCaseImpl): DialPhoneUseCase

    @Binds
    fun bindGetAgentAffiliationStatusDataUseCase(impl: GetAgentAffiliationStatusDataUseCaseImpl): GetAgentAffiliationStatusDataUseCase

    /**
     * The Impl comes from rmnsharedmodule while the interface stays in this module's
     * domain.usecase package, so only this import pair ties the two sides together.
     */
    @Binds
    fun bindGetAgentAffiliationStatusIntentUseCase(impl: GetAgentAffiliationStatusIntentUseCaseImpl): GetAgentAffiliationStatusIntentUseCase

    @Binds
    fun bindGetConsumerProfileUseCase(impl: GetConsumerProfileUseCaseImpl): GetConsumerProfileUseCase

    /**
     * Another rmnsharedmodule Impl; like the others from that package, Hilt must be able to
     * construct it from this module.
     */
    @Binds
    fun bindNavigateToSearchUseCase(impl: NavigateToSearchUseCaseImpl): NavigateToSearchUseCase

    @Binds
    fun bindParseAgentAffiliationStatusUseCase(impl: ParseAgentAffiliationStatusUseCaseImpl): ParseAgentAffiliationStatusUseCase

    @Binds
    fun bindParseRmnErrorTypeUseCase(impl: ParseRmnErrorTypeUseCaseImpl): ParseRmnErrorTypeUseCase

    @Binds
    fun bindPhoneDialMapper(impl: PhoneDialMapperImpl): PhoneDialMapper

    @Binds
    fun bindTrackNativeAuthNavigationLinkClickUseCase(impl: TrackNativeAuthNavigationLinkClickUseCaseImpl): TrackNativeAuthNavigationLinkClickUseCase

    @Binds
    fun bindTrackRmnAnalyticsUseCase(impl: TrackRmnAnalyticsUseCaseImpl): TrackRmnAnalyticsUseCase

    @Binds
    fun bindTrackSocialSignOnClickUseCase(impl: TrackSocialSignOnClickUseCaseImpl): TrackSocialSignOnClickUseCase

    @Binds
    fun bindUpdateProfileAndConnectAgentUseCase(impl: UpdateProfileAndConnectAgentUseCaseImpl): UpdateProfileAndConnectAgentUseCase

    @Binds
    fun bindConnectAgentUseCase(impl: ConnectAgentUseCaseImpl): ConnectAgentUseCase

    @Binds
    fun bindDisconnectAgentUseCase(impl: DisconnectAgentUseCaseImpl): DisconnectAgentUseCase

    @Binds
    fun bindFormatPhoneNumberUseCase(impl: FormatPhoneNumberUseCaseImpl): FormatPhoneNumberUseCase

    @Binds
    fun bindGetPhoneSupportAvailabilityUseCase(impl: GetPhoneSupportAvailabilityUseCaseImpl): GetPhoneSupportAvailabilityUseCase

    @Binds
    fun bindUpdateConsumerProfileUseCase(impl: UpdateConsumerProfileUseCaseImpl): UpdateConsumerProfileUseCase

    /**
     * This interface sits in domain.internal beside its Impl, not in domain.usecase or
     * domain.mapper like the others.
     */
    @Binds
    fun bindConsumerProfileUpdationMapper(impl: ConsumerProfileUpdationMapperImpl): ConsumerProfileUpdationMapper

    @Binds
    fun bindUpdateRmnAgentConnectionStatusUseCase(impl: UpdateRmnAgentConnectionStatusUseCaseImpl): UpdateRmnAgentConnectionStatusUseCase

    /**
     * Bound per view model component rather than app-wide, so only view model graphs can inject
     * AgentRepository. Unless AgentRepositoryImpl is scoped, each injection gets its own instance,
     * and no state is shared between view models through it.
     */
    @Binds
    fun bindAgentRepository(impl: AgentRepositoryImpl): AgentRepository

    /**
     * Two interfaces share the name RMNConsumerProfileMapper: this one from presentation.mapper
     * and the next from domain.mapper, each with its own Impl.
     */
    @Binds
    fun bindRMNConsumerProfileMapper(impl: RMNConsumerProfileMapperImpl): RMNConsumerProfileMapper

    /**
     * Fully qualified names keep the domain pair apart from the presentation pair above; the two
     * keys are distinct types, so binding both is not a duplicate.
     */
    @Binds
    fun bindDomainRMNConsumerProfileMapper(
        impl: com.obdato.functional.agent.domain.internal.mapper.RMNConsumerProfileMapperImpl
    ): com.obdato.functional.agent.domain.mapper.RMNConsumerProfileMapper

    /**
     * These two mappers come from data.mapper and are the only data-layer mappers bound in this
     * module.
     */
    @Binds
    fun bindRMNAgentConnectionMapper(impl: RMNAgentConnectionMapperImpl): RMNAgentConnectionMapper

    @Binds
    fun bindUpdateRmnAgentConnectionMapper(impl: UpdateRmnAgentConnectionMapperImpl): UpdateRmnAgentConnectionMapper

    @Binds
    fun bindGetAgentProfileInfoUseCase(impl: GetAgentProfileInfoUseCaseImpl): GetAgentProfileInfoUseCase

    @Binds
    fun bindGetRMNAgentConnectionUseCase(impl: GetRMNAgentConnectionUseCaseImpl): GetRMNAgentConnectionUseCase

    /**
     * The interface and Impl names differ here: ConnectAgentUIlToDomainMapper is served by
     * ConnectAgentValidationMapperImpl, so search for this binding rather than by name.
     */
    @Binds
    fun bindConnectAgentUIlToDomainMapper(impl: ConnectAgentValidationMapperImpl): ConnectAgentUIlToDomainMapper

    @Binds
    fun bindDeclineAgentConnectionUseCase(impl: DeclineAgentConnectionUseCaseImpl): DeclineAgentConnectionUseCase

    /**
     * The tour request bindings are per view model, but RequestTourRepository and TourRequestStore
     * are bound in SingletonComponent by AgentBindingModule, so anything here can inject them.
     */
    @Binds
    fun bindMapRequestTourUiModelToRmnRequestTourInput(impl: MapRequestTourUiModelToRmnRequestTourInputImpl): MapRequestTourUiModelToRmnRequestTourInput

    @Binds
    fun bindMapRmnPropertyInfoToRequestTourUiModel(impl: MapRmnPropertyInfoToRequestTourUiModelImpl): MapRmnPropertyInfoToRequestTourUiModel

    @Binds
    fun bindRequestTourUseCase(impl: RequestTourUseCaseImpl): RequestTourUseCase

    /**
     * This Impl is in domain.usecase.internal rather than domain.internal, as is
     * ApplyModalTriggerCorrelationUseCaseImpl below.
     */
    @Binds
    fun bindCancelRmnTourRequestUseCase(impl: CancelRmnTourRequestUseCaseImpl): CancelRmnTourRequestUseCase

    @Binds
    fun bindTrackRequestTourModalImpressionUseCase(impl: TrackRequestTourModalImpressionUseCaseImpl): TrackRequestTourModalImpressionUseCase

    @Binds
    fun bindGetPropertyAnalyticsContextUseCase(impl: GetPropertyAnalyticsContextUseCaseImpl): GetPropertyAnalyticsContextUseCase

    @Binds
    fun bindGetSiteSectionFromPropertyStatusUseCase(impl: GetSiteSectionFromPropertyStatusUseCaseImpl): GetSiteSectionFromPropertyStatusUseCase

    @Binds
    fun bindGetLdpPageTypeFromPropertyStatusUseCase(impl: GetLdpPageTypeFromPropertyStatusUseCaseImpl): GetLdpPageTypeFromPropertyStatusUseCase

    /**
     * An Impl from rmnsharedmodule, like TrackRmnAnalyticsUseCaseImpl and the navigate-to Impls
     * for login, schedule tour and comment.
     */
    @Binds
    fun bindTrackRmnRequestTourAnalyticsUseCase(impl: TrackRmnRequestTourAnalyticsUseCaseImpl): TrackRmnRequestTourAnalyticsUseCase

    @Binds
    fun bindTrackOpenHouseRequestTourClickUseCase(impl: TrackOpenHouseRequestTourClickUseCaseImpl): TrackOpenHouseRequestTourClickUseCase

    @Binds
    fun bindNavigateToLoginUseCase(impl: NavigateToLoginUseCaseImpl): NavigateToLoginUseCase

    @Binds
    fun bindNavigateToLdpViewUseCase(impl: NavigateToLdpViewUseCaseImpl): NavigateToLdpViewUseCase

    @Binds
    fun bindTrackAgentCardPhoneClickUseCase(impl: TrackAgentCardPhoneClickUseCaseImpl): TrackAgentCardPhoneClickUseCase

    @Binds
    fun bindSetVisitorIdCookieUseCase(impl: SetVisitorIdCookieUseCaseImpl): SetVisitorIdCookieUseCase

    /**
     * GetWebViewAuthTokenJs has no UseCase suffix; Hilt keys on the interface type, so the name
     * doesn't matter to it.
     */
    @Binds
    fun bindGetWebViewAuthTokenJs(impl: GetWebViewAuthTokenJsImpl): GetWebViewAuthTokenJs

    @Binds
    fun bindParseZenMessageUseCase(impl: ParseZenMessageUseCaseImpl): ParseZenMessageUseCase

    @Binds
    fun bindHandleUrlNavigationUseCase(impl: HandleUrlNavigationUseCaseImpl): HandleUrlNavigationUseCase

    @Binds
    fun bindCorrelateAnalyticsEventsUseCase(impl: CorrelateAnalyticsEventsUseCaseImpl): CorrelateAnalyticsEventsUseCase

    @Binds
    fun bindApplyModalTriggerCorrelationUseCase(impl: ApplyModalTriggerCorrelationUseCaseImpl): ApplyModalTriggerCorrelationUseCase

    /**
     * TraceSession and its Impl come from the foundation analytics package. This binding adds no
     * scope, so whether view models share one TraceSession depends on TraceSessionImpl.
     */
    @Binds
    fun bindTraceSession(impl: TraceSessionImpl): TraceSession

    @Binds
    fun bindGetTrackingVisitorIdUseCase(impl: GetTrackingVisitorIdUseCaseImpl): GetTrackingVisitorIdUseCase

    @Binds
    fun bindGetListingDetailUseCase(impl: GetListingDetailUseCaseImpl): GetListingDetailUseCase

    @Binds
    fun bindHandleFeedViewUseCase(impl: HandleFeedViewUseCaseImpl): HandleFeedViewUseCase

    @Binds
    fun bindHandleTourViewUseCase(impl: HandleTourViewUseCaseImpl): HandleTourViewUseCase

    @Binds
    fun bindHandleZenAnalyticsUseCase(impl: HandleZenAnalyticsUseCaseImpl): HandleZenAnalyticsUseCase

    @Binds
    fun bindHandleAppLiveUseCase(impl: HandleAppLiveUseCaseImpl): HandleAppLiveUseCase

    @Binds
    fun bindGetIsActiveUserUseCase(impl: GetIsActiveUserUseCaseImpl): GetIsActiveUserUseCase

    @Binds
    fun bindNavigateToScheduleTourUseCase(impl: NavigateToScheduleTourUseCaseImpl): NavigateToScheduleTourUseCase

    @Binds
    fun bindNavigateToCommentUseCase(impl: NavigateToCommentUseCaseImpl): NavigateToCommentUseCase

    @Binds
    fun bindCreateRmnCtaConfigUseCase(impl: CreateRmnCtaConfigUseCaseImpl): CreateRmnCtaConfigUseCase

    /**
     * The direction is reversed from most pairs: the interface is in domain.mapper while the Impl
     * is in presentation.mapper.
     */
    @Binds
    fun bindMapRmnCtaConfigToRmnCtaUiObject(impl: MapRmnCtaConfigToRmnCtaUiObjectImpl): MapRmnCtaConfigToRmnCtaUiObject

    /**
     * The chat message chain, including SendChatMessageRepository, is bound per view model, while
     * ChatWebSocketService comes from SingletonComponent and is shared app-wide.
     */
    @Binds
    fun bindMapRmnPropertyInfoToSendChatMessageUiModel(impl: MapRmnPropertyInfoToSendChatMessageUiModelImpl): MapRmnPropertyInfoToSendChatMessageUiModel

    @Binds
    fun bindCreatePropertyDetailUseCase(impl: CreatePropertyDetailUseCaseImpl): CreatePropertyDetailUseCase

    @Binds
    fun bindValidateChatMessageUseCase(impl: ValidateChatMessageUseCaseImpl): ValidateChatMessageUseCase

    @Binds
    fun bindSendChatMessageUseCase(impl: SendChatMessageUseCaseImpl): SendChatMessageUseCase

    @Binds
    fun bindMapSendChatMessageUiModelToRmnSendMessageInput(impl: MapSendChatMessageUiModelToRmnSendMessageInputImpl): MapSendChatMessageUiModelToRmnSendMessageInput

    @Binds
    fun bindSendChatMessageRepository(impl: SendChatMessageRepositoryImpl): SendChatMessageRepository

    @Binds
    fun bindTrackChatModalImpressionUseCase(impl: TrackChatModalImpressionUseCaseImpl): TrackChatModalImpressionUseCase

    /**
     * These notes use cases are bound only in ViewModelComponent, while the notes repository and
     * mappers come from the included module. Adding any of these keys to that module too would
     * bind it twice here, and Dagger rejects duplicate bindings.
     */
    @Binds
    fun bindGetNotesSectionDataUseCase(impl: GetNotesSectionDataUseCaseImpl): GetNotesSectionDataUseCase

    @Binds
    fun bindDetermineNotesCtaUseCase(impl: DetermineNotesCtaUseCaseImpl): DetermineNotesCtaUseCase

    /**
     * The only notes binding whose interface and Impl both sit in presentation.mapper.
     */
    @Binds
    fun bindMapListingNoteToNoteUiModel(impl: MapListingNoteToNoteUiModelImpl): MapListingNoteToNoteUiModel

    @Binds
    fun bindAddNoteUseCase(impl: AddNoteUseCaseImpl): AddNoteUseCase

    @Binds
    fun bindValidateNoteUseCase(impl: ValidateNoteUseCaseImpl): ValidateNoteUseCase

    @Binds
    fun bindUpdateListingNoteUseCase(impl: UpdateListingNoteUseCaseImpl): UpdateListingNoteUseCase

    @Binds
    fun bindDeleteListingNoteUseCase(impl: DeleteListingNoteUseCaseImpl): DeleteListingNoteUseCase
}
