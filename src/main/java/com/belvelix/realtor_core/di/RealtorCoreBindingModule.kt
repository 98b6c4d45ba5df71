package com.belvelix.realtor_core.di

import com.belvelix.realtor_core.domain.usecase.GetAppVersionUseCase
import com.belvelix.realtor_core.domain.usecase.GetAppVersionUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the app-version use case that the app injects to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface RealtorCoreBindingModule {

    @Binds
    fun bindGetAppVersionUseCase(impl: GetAppVersionUseCaseImpl): GetAppVersionUseCase
}
