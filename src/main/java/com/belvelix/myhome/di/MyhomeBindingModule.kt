/*
 * Declares Hilt bindings that map each myhome interface to its implementation. The module is
 * installed in the view model component, so these interfaces can be injected into view models and
 * into what those view models depend on. Each binding takes the implementation as its only
 * parameter, so Dagger builds the implementation itself, which therefore needs an injectable
 * constructor. The bindings carry no scope annotation here, so how long an instance lives depends
 * only on the implementation class.
 */
package com.belvelix.myhome.di

import com.belvelix.myhome.data.internal.ClaimedHomeFactsRepositoryImpl
import com.belvelix.myhome.data.internal.ClaimedHomesRepositoryImpl
import com.belvelix.myhome.data.repository.ClaimedHomeFactsRepository
import com.belvelix.myhome.data.repository.ClaimedHomesRepository
import com.belvelix.myhome.domain.interfaces.CTAClaimHomeUiStateHolder
import com.belvelix.myhome.domain.interrnal.GetAllClaimedHomeFactsUseCaseImpl
import com.belvelix.myhome.domain.interrnal.GetClaimedHomeFactsUseCaseImpl
import com.belvelix.myhome.domain.interrnal.GetClaimedHomesUseCaseImpl
import com.belvelix.myhome.domain.interrnal.GetListingDetailModelUseCaseImpl
import com.belvelix.myhome.domain.interrnal.GetRCSAgentProfilesUseCaseImpl
import com.belvelix.myhome.domain.interrnal.GetSessionIdUseCaseImpl
import com.belvelix.myhome.domain.interrnal.SetSpotOfferListingUseCaseImpl
import com.belvelix.myhome.domain.interrnal.mapper.ClaimedHomeFactsDomainMapperImpl
import com.belvelix.myhome.domain.interrnal.mapper.ClaimedHomesDomainMapperImpl
import com.belvelix.myhome.domain.interrnal.mapper.UpnestAutomatchAgentsQueryDomainMapperImpl
import com.belvelix.myhome.domain.mapper.ClaimedHomeFactsDomainMapper
import com.belvelix.myhome.domain.mapper.ClaimedHomesDomainMapper
import com.belvelix.myhome.domain.mapper.UpnestAutomatchAgentsQueryDomainMapper
import com.belvelix.myhome.domain.usecase.GetAllClaimedHomeFactsUseCase
import com.belvelix.myhome.domain.usecase.GetClaimedHomeFactsUseCase
import com.belvelix.myhome.domain.usecase.GetClaimedHomesUseCase
import com.belvelix.myhome.domain.usecase.GetListingDetailModelUseCase
import com.belvelix.myhome.domain.usecase.GetRCSAgentProfilesUseCase
import com.belvelix.myhome.domain.usecase.GetSessionIdUseCase
import com.belvelix.myhome.domain.usecase.SetSpotOfferListingUseCase
import com.belvelix.myhome.presentation.holder.RCSAgentsNavigationStateHolder
import com.belvelix.myhome.presentation.mapper.ClaimedHomeFactsUiMapper
import com.belvelix.myhome.presentation.mapper.ClaimedHomeFactsUiMapperImpl
import com.belvelix.myhome.presentation.holder.internal.RCSAgentsNavigationStateHolderImpl
import com.belvelix.myhome.presentation.state.CTAClaimHomeUiStateHolderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the myhome interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface MyhomeBindingModule {

    /**
     * The UI state holder and the navigation state holder are bound in the same component as the
     * use cases, so they are only reachable from view model injection, not from activities or
     * singletons.
     */
    @Binds
    fun bindCTAClaimHomeUiStateHolder(impl: CTAClaimHomeUiStateHolderImpl): CTAClaimHomeUiStateHolder

    /**
     * Dagger matches an injected parameter by the binding's return type, not by the method name.
     * Binding the same interface in two methods fails the build.
     */
    @Binds
    fun bindGetAllClaimedHomeFactsUseCase(impl: GetAllClaimedHomeFactsUseCaseImpl): GetAllClaimedHomeFactsUseCase

    @Binds
    fun bindGetSessionIdUseCase(impl: GetSessionIdUseCaseImpl): GetSessionIdUseCase

    @Binds
    fun bindRCSAgentsNavigationStateHolder(impl: RCSAgentsNavigationStateHolderImpl): RCSAgentsNavigationStateHolder

    @Binds
    fun bindGetClaimedHomeFactsUseCase(impl: GetClaimedHomeFactsUseCaseImpl): GetClaimedHomeFactsUseCase

    /**
     * The repositories are bound here too, so a use case implementation can take a repository
     * interface in its constructor and get the bound implementation.
     */
    @Binds
    fun bindClaimedHomeFactsRepository(impl: ClaimedHomeFactsRepositoryImpl): ClaimedHomeFactsRepository

    @Binds
    fun bindGetClaimedHomesUseCase(impl: GetClaimedHomesUseCaseImpl): GetClaimedHomesUseCase

    @Binds
    fun bindClaimedHomesRepository(impl: ClaimedHomesRepositoryImpl): ClaimedHomesRepository

    @Binds
    fun bindClaimedHomesDomainMapper(impl: ClaimedHomesDomainMapperImpl): ClaimedHomesDomainMapper

    @Binds
    fun bindClaimedHomeFactsDomainMapper(impl: ClaimedHomeFactsDomainMapperImpl): ClaimedHomeFactsDomainMapper

    @Binds
    fun bindGetListingDetailModelUseCase(impl: GetListingDetailModelUseCaseImpl): GetListingDetailModelUseCase

    @Binds
    fun bindSetSpotOfferListingUseCase(impl: SetSpotOfferListingUseCaseImpl): SetSpotOfferListingUseCase

    @Binds
    fun bindGetRCSAgentProfilesUseCase(impl: GetRCSAgentProfilesUseCaseImpl): GetRCSAgentProfilesUseCase

    @Binds
    fun bindUpnestAutomatchAgentsQueryDomainMapper(impl: UpnestAutomatchAgentsQueryDomainMapperImpl): UpnestAutomatchAgentsQueryDomainMapper

    /**
     * A new myhome interface needs one more method like these before any view model can inject it.
     */
    @Binds
    fun bindClaimedHomeFactsUiMapper(impl: ClaimedHomeFactsUiMapperImpl): ClaimedHomeFactsUiMapper
}
