package com.belvelix.realtor.di

import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.obdato.rmnsharedmodule.domain.usecase.ResetAgentInfoUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the agent-info reset that the app injects to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealtorBindingModule {

    @Binds
    fun bindResetAgentInfoUseCase(impl: ResetAgentInfoUseCaseImpl): ResetAgentInfoUseCase
}
