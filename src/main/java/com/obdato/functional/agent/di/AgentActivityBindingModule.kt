/*
 * Hilt installs each @Binds here in ActivityComponent, so a request for the interface builds the
 * paired Impl through its @Inject constructor. No scope is added, so each injection gets a new
 * instance unless the Impl carries its own scope. AgentViewModelBindingModule includes this
 * module, so the same notes chain is also bound in ViewModelComponent, which is a sibling of
 * ActivityComponent rather than its child.
 */
package com.obdato.functional.agent.di

import com.obdato.functional.agent.data.internal.ListingNotesRepositoryImpl
import com.obdato.functional.agent.data.repository.ListingNotesRepository
import com.obdato.functional.agent.domain.internal.GetListingNotesUseCaseImpl
import com.obdato.functional.agent.domain.internal.HasListingNotesUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.MapCreateListingNoteMutationToResultImpl
import com.obdato.functional.agent.domain.internal.mapper.MapListingNotesQueryToResultImpl
import com.obdato.functional.agent.domain.internal.mapper.MapUpdateListingNoteMutationToResultImpl
import com.obdato.functional.agent.domain.mapper.MapCreateListingNoteMutationToResult
import com.obdato.functional.agent.domain.mapper.MapListingNotesQueryToResult
import com.obdato.functional.agent.domain.mapper.MapUpdateListingNoteMutationToResult
import com.obdato.functional.agent.domain.usecase.GetListingNotesUseCase
import com.obdato.functional.agent.domain.usecase.HasListingNotesUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the agent interfaces that its activities and views inject to their implementations.
 */
@Module
@InstallIn(ActivityComponent::class)
internal interface AgentActivityBindingModule {

    @Binds
    fun bindHasListingNotesUseCase(impl: HasListingNotesUseCaseImpl): HasListingNotesUseCase

    @Binds
    fun bindGetListingNotesUseCase(impl: GetListingNotesUseCaseImpl): GetListingNotesUseCase

    /**
     * The repository and the three mappers are bound in the same component as the use cases, so
     * any Impl here that injects them resolves.
     */
    @Binds
    fun bindListingNotesRepository(impl: ListingNotesRepositoryImpl): ListingNotesRepository

    @Binds
    fun bindMapCreateListingNoteMutationToResult(impl: MapCreateListingNoteMutationToResultImpl): MapCreateListingNoteMutationToResult

    @Binds
    fun bindMapListingNotesQueryToResult(impl: MapListingNotesQueryToResultImpl): MapListingNotesQueryToResult

    @Binds
    fun bindMapUpdateListingNoteMutationToResult(impl: MapUpdateListingNoteMutationToResultImpl): MapUpdateListingNoteMutationToResult
}
