/*
 * Makes the kill switch configuration use case injectable through its interface in any Hilt
 * component that descends from the singleton component.
 */
package com.belvelix.realtor.rdc_feature_flags.di

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetKillSwitchConfigUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetKillSwitchConfigUseCaseImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module that binds the [GetKillSwitchConfigUseCase] interface to its
 * implementation [GetKillSwitchConfigUseCaseImpl].
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GetKillSwitchConfigUseCaseModule {
    /**
     * The binding carries no scope annotation, so a new instance is supplied on each request
     * unless the implementation declares a scope itself.
     */
    @Binds
    abstract fun bindGetKillSwitchConfigUseCase(
        impl: GetKillSwitchConfigUseCaseImpl,
    ): GetKillSwitchConfigUseCase
}
