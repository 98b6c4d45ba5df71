/*
 * Wires seven interfaces to their implementations in the singleton graph. The repository, store
 * and refresh use case implementations come from the shared module's package, and the rest come
 * from the agent's domain package. Because the module is an interface with only @Binds methods,
 * Dagger never needs an instance of it.
 */
package com.obdato.functional.agent.di

import com.obdato.functional.agent.data.datasource.RmnPropertyNotesStore
import com.obdato.functional.agent.data.repository.RmnPropertyNotesRepository
import com.obdato.functional.agent.domain.internal.GetRmnPropertyNotesUseCaseImpl
import com.obdato.functional.agent.domain.internal.RmnPropertyNoteConsolidatorUseCaseImpl
import com.obdato.functional.agent.domain.internal.mapper.RmnPropertyNotesMapperImpl
import com.obdato.functional.agent.domain.mapper.RmnPropertyNotesMapper
import com.obdato.functional.agent.domain.usecase.GetRmnPropertyNotesUseCase
import com.obdato.functional.agent.domain.usecase.RefreshPropertyNotesUseCase
import com.obdato.functional.agent.domain.usecase.RmnPropertyNoteConsolidatorUseCase
import com.obdato.functional.agent.domain.util.ResourceProvider
import com.obdato.functional.agent.domain.util.ResourceProviderImpl
import com.obdato.rmnsharedmodule.data.datasource.RmnPropertyNotesStoreImpl
import com.obdato.rmnsharedmodule.data.repository.RmnPropertyNotesRepositoryImpl
import com.obdato.rmnsharedmodule.domain.usecase.RefreshPropertyNotesUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the agent's property notes chain that the property notes screen refreshes through: the
 * notes query's repository and store, its mapper, the use case that fetches them and the one that
 * merges them into the member's own notes.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RmnPropertyNotesModule {

    /**
     * The refresh implementation comes from the shared module's package and is exposed here under
     * the agent's interface.
     */
    @Binds
    fun bindRefreshPropertyNotesUseCase(impl: RefreshPropertyNotesUseCaseImpl): RefreshPropertyNotesUseCase

    @Binds
    fun bindGetRmnPropertyNotesUseCase(impl: GetRmnPropertyNotesUseCaseImpl): GetRmnPropertyNotesUseCase

    @Binds
    fun bindRmnPropertyNoteConsolidatorUseCase(
        impl: RmnPropertyNoteConsolidatorUseCaseImpl
    ): RmnPropertyNoteConsolidatorUseCase

    @Binds
    fun bindRmnPropertyNotesMapper(impl: RmnPropertyNotesMapperImpl): RmnPropertyNotesMapper

    @Binds
    fun bindRmnPropertyNotesRepository(impl: RmnPropertyNotesRepositoryImpl): RmnPropertyNotesRepository

    @Binds
    fun bindRmnPropertyNotesStore(impl: RmnPropertyNotesStoreImpl): RmnPropertyNotesStore

    /**
     * ResourceProvider is bound here as well, so every request for it in the singleton graph gets
     * ResourceProviderImpl. Binding the same type in another installed module would be a
     * duplicate-binding error.
     */
    @Binds
    fun bindResourceProvider(impl: ResourceProviderImpl): ResourceProvider
}
