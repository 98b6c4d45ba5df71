/*
 * Installs its @Binds in SingletonComponent, so these keys resolve from every Hilt component. The
 * bindings add no scope, so each injection builds a new Impl unless the Impl is scoped itself. The
 * four @IntoSet bindings each add one RouteMatcher to a multibound Set<RouteMatcher>, and the
 * companion's @Provides adds one AuthenticationEventListener to the listener set. Including
 * RmnPropertyNotesModule installs its bindings here as well.
 */
package com.obdato.functional.agent.di

import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor_core.di.ApplicationScope
import com.obdato.functional.agent.data.datasource.TourRequestStore
import com.obdato.functional.agent.data.internal.ConsumerRepositoryImpl
import com.obdato.functional.agent.data.internal.RequestTourRepositoryImpl
import com.obdato.functional.agent.data.internal.TourRequestStoreImpl
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.data.repository.ConsumerRepository
import com.obdato.functional.agent.data.service.ChatWebSocketServiceImpl
import com.obdato.functional.agent.domain.event.AgentDataRefreshListener
import com.obdato.functional.agent.domain.internal.FetchRMNAgentInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetAgentProfileUseCaseImpl
import com.obdato.functional.agent.domain.internal.GetConsumerConnectionsUseCaseImpl
import com.obdato.functional.agent.domain.internal.HandleNewChatUseCaseImpl
import com.obdato.functional.agent.domain.internal.LdpAccessControlUseCaseSynchronousImpl
import com.obdato.functional.agent.domain.internal.ObserveRmnAdsVisibilityUseCaseImpl
import com.obdato.functional.agent.domain.internal.RMNExperienceUseCaseImpl
import com.obdato.functional.agent.domain.internal.StoreAgentInfoUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.RMNConsumerConnectionsMapperImpl
import com.obdato.functional.agent.domain.mapper.RMNConsumerConnectionsMapper
import com.obdato.functional.agent.domain.repository.RequestTourRepository
import com.obdato.functional.agent.domain.service.ChatWebSocketService
import com.obdato.functional.agent.domain.usecase.FetchRMNAgentInfoUseCase
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.GetConsumerConnectionsUseCase
import com.obdato.functional.agent.domain.usecase.HandleNewChatUseCase
import com.obdato.functional.agent.domain.usecase.LdpAccessControlUseCaseSynchronous
import com.obdato.functional.agent.domain.usecase.ObserveRmnAdsVisibilityUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.agent.domain.usecase.StoreAgentInfoUseCase
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapper
import com.obdato.functional.agent.presentation.mapper.AgentProfileMapperImpl
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.rmnsharedmodule.navigation.AgentRouteMatcher
import com.obdato.rmnsharedmodule.navigation.CollectionsRouteMatcher
import com.obdato.rmnsharedmodule.navigation.HubRouteMatcher
import com.obdato.tours.navigation.TourRouteMatcher
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Binds the agent interfaces that the app injects to their implementations; the property notes
 * chain comes with it. The agent, hub, collections and tour route matchers join the app router's set,
 * and the agent data refresh joins the authentication listeners.
 */
@Module(includes = [RmnPropertyNotesModule::class])
@InstallIn(SingletonComponent::class)
internal interface AgentBindingModule {

    @Binds
    fun bindGetAgentProfileUseCase(impl: GetAgentProfileUseCaseImpl): GetAgentProfileUseCase

    @Binds
    fun bindHandleNewChatUseCase(impl: HandleNewChatUseCaseImpl): HandleNewChatUseCase

    @Binds
    fun bindRMNExperienceUseCase(impl: RMNExperienceUseCaseImpl): RMNExperienceUseCase

    @Binds
    fun bindAgentProfileMapper(impl: AgentProfileMapperImpl): AgentProfileMapper

    @Binds
    fun bindFetchRMNAgentInfoUseCase(impl: FetchRMNAgentInfoUseCaseImpl): FetchRMNAgentInfoUseCase

    @Binds
    fun bindGetConsumerConnectionsUseCase(impl: GetConsumerConnectionsUseCaseImpl): GetConsumerConnectionsUseCase

    @Binds
    fun bindStoreAgentInfoUseCase(impl: StoreAgentInfoUseCaseImpl): StoreAgentInfoUseCase

    /**
     * ConsumerRepository is bound app-wide here, while AgentRepository is bound only for view
     * models in AgentViewModelBindingModule.
     */
    @Binds
    fun bindConsumerRepository(impl: ConsumerRepositoryImpl): ConsumerRepository

    @Binds
    fun bindRMNConsumerConnectionsMapper(impl: RMNConsumerConnectionsMapperImpl): RMNConsumerConnectionsMapper

    @Binds
    fun bindChatWebSocketService(impl: ChatWebSocketServiceImpl): ChatWebSocketService

    @Binds
    fun bindLdpAccessControlUseCaseSynchronous(impl: LdpAccessControlUseCaseSynchronousImpl): LdpAccessControlUseCaseSynchronous

    @Binds
    fun bindTourRequestStore(impl: TourRequestStoreImpl): TourRequestStore

    /**
     * Bound app-wide, so the graphs of every component, view models included, can inject it.
     */
    @Binds
    fun bindRequestTourRepository(impl: RequestTourRepositoryImpl): RequestTourRepository

    @Binds
    fun bindObserveRmnAdsVisibilityUseCase(impl: ObserveRmnAdsVisibilityUseCaseImpl): ObserveRmnAdsVisibilityUseCase

    @Binds
    @IntoSet
    fun bindAgentRouteMatcher(impl: AgentRouteMatcher): RouteMatcher

    @Binds
    @IntoSet
    fun bindHubRouteMatcher(impl: HubRouteMatcher): RouteMatcher

    @Binds
    @IntoSet
    fun bindCollectionsRouteMatcher(impl: CollectionsRouteMatcher): RouteMatcher

    @Binds
    @IntoSet
    fun bindTourRouteMatcher(impl: TourRouteMatcher): RouteMatcher

    companion object {
        @Provides
        @IntoSet
        @Singleton
        fun provideAgentDataRefreshListener(
            rmnExperienceUseCase: RMNExperienceUseCase,
            getAgentProfileUseCase: GetAgentProfileUseCase,
            agentStoreRepository: AgentStoreRepository,
            @ApplicationScope applicationScope: CoroutineScope,
        ): AuthenticationEventListener =
            AgentDataRefreshListener(rmnExperienceUseCase, getAgentProfileUseCase, agentStoreRepository, applicationScope)
    }
}
