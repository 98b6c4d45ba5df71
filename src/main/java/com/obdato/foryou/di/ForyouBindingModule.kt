/*
 * Maps each foryou interface to one implementation class inside ViewModelComponent. A view model
 * built in that component that injects one of these use cases, mappers or the repository then
 * receives the matching Impl, which Dagger builds through that Impl's own injection. Binding any
 * of these interfaces a second time in the same component would make Dagger reject the graph as a
 * duplicate binding.
 */
package com.obdato.foryou.di

import com.obdato.foryou.data.internal.ForYouRepositoryImpl
import com.obdato.foryou.data.repositories.ForYouRepository
import com.obdato.foryou.domain.internal.CreateForYouSectionsUseCaseImpl
import com.obdato.foryou.domain.internal.FilterNextStepsCardUseCaseImpl
import com.obdato.foryou.domain.internal.ForYouDomGeoExperimentUseCaseImpl
import com.obdato.foryou.domain.internal.GetFeedUseCaseImpl
import com.obdato.foryou.domain.internal.GetForYouFeedUseCaseImpl
import com.obdato.foryou.domain.internal.HandleNextStepRedirectionUseCaseImpl
import com.obdato.foryou.domain.internal.UpdateQuickJumpSectionUseCaseImpl
import com.obdato.foryou.domain.mapper.ForYouFeedMapper
import com.obdato.foryou.domain.mapper.ForYouFeedMapperImpl
import com.obdato.foryou.domain.usecase.CreateForYouSectionsUseCase
import com.obdato.foryou.domain.usecase.FilterNextStepsCardUseCase
import com.obdato.foryou.domain.usecase.ForYouDomGeoExperimentUseCase
import com.obdato.foryou.domain.usecase.GetFeedUseCase
import com.obdato.foryou.domain.usecase.GetForYouFeedUseCase
import com.obdato.foryou.domain.usecase.HandleNextStepRedirectionUseCase
import com.obdato.foryou.domain.usecase.UpdateQuickJumpSectionUseCase
import com.obdato.foryou.presentation.mapper.ForYouUiMapper
import com.obdato.foryou.presentation.mapper.ForYouUiMapperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Binds the foryou interfaces that its view models inject to their implementations.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface ForyouBindingModule {

    @Binds
    fun bindGetForYouFeedUseCase(impl: GetForYouFeedUseCaseImpl): GetForYouFeedUseCase

    @Binds
    fun bindHandleNextStepRedirectionUseCase(impl: HandleNextStepRedirectionUseCaseImpl): HandleNextStepRedirectionUseCase

    @Binds
    fun bindUpdateQuickJumpSectionUseCase(impl: UpdateQuickJumpSectionUseCaseImpl): UpdateQuickJumpSectionUseCase

    @Binds
    fun bindCreateForYouSectionsUseCase(impl: CreateForYouSectionsUseCaseImpl): CreateForYouSectionsUseCase

    /**
     * The domain-side feed mapper is bound in the same component as the UI mapper, so a view model
     * can inject both together.
     */
    @Binds
    fun bindForYouFeedMapper(impl: ForYouFeedMapperImpl): ForYouFeedMapper

    /**
     * The repository is installed in ViewModelComponent, so any state it keeps lives no longer
     * than the view model component that created it.
     */
    @Binds
    fun bindForYouRepository(impl: ForYouRepositoryImpl): ForYouRepository

    @Binds
    fun bindGetFeedUseCase(impl: GetFeedUseCaseImpl): GetFeedUseCase

    @Binds
    fun bindFilterNextStepsCardUseCase(impl: FilterNextStepsCardUseCaseImpl): FilterNextStepsCardUseCase

    @Binds
    fun bindForYouDomGeoExperimentUseCase(impl: ForYouDomGeoExperimentUseCaseImpl): ForYouDomGeoExperimentUseCase

    @Binds
    fun bindForYouUiMapper(impl: ForYouUiMapperImpl): ForYouUiMapper
}
