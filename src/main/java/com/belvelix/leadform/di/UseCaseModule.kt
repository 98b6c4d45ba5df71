/*
 * Binds the might-also-like module impression tracking use case to its implementation inside
 * ViewModel components.
 */
package com.belvelix.leadform.di

import com.belvelix.leadform.domain.usecase.TrackMightAlsoLikeModuleImpressionUseCase
import com.belvelix.leadform.domain.usecase.internal.TrackMightAlsoLikeModuleImpressionUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
interface UseCaseModule {

    /**
     * ViewModelScoped gives one implementation instance per ViewModel, shared by everything
     * injected into that ViewModel.
     */
    @Binds
    @ViewModelScoped
    fun bindClaimHomeParityExperimentUseCase(impl: TrackMightAlsoLikeModuleImpressionUseCaseImpl): TrackMightAlsoLikeModuleImpressionUseCase

}
