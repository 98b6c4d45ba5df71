/*
 * Binds one ftue use case in SingletonComponent, the root of Hilt's component tree, so singletons,
 * activities and view models can all inject GetEmailLoginNudgeExperimentUseCase.
 */
package com.obdato.feature.ftue.di

import com.obdato.feature.ftue.domain.usecase.GetEmailLoginNudgeExperimentUseCase
import com.obdato.feature.ftue.domain.usecase.internal.GetEmailLoginNudgeExperimentUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the ftue interfaces that the app injects to their implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface FtueBindingModule {

    @Binds
    fun bindGetEmailLoginNudgeExperimentUseCase(impl: GetEmailLoginNudgeExperimentUseCaseImpl): GetEmailLoginNudgeExperimentUseCase
}
