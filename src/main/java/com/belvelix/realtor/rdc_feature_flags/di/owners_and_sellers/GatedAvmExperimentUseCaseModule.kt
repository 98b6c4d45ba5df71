/*
 * Hilt module in the singleton component that binds GatedAvmExperimentUseCaseImpl as the
 * GatedAvmExperimentUseCase, so every app-wide injection of the interface receives that
 * implementation; Dagger reads the abstract method only as a declaration.
 */
package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GatedAvmExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class GatedAvmExperimentUseCaseModule {

    @Binds
    abstract fun bindIsGatedAvmExperimentUseCase(
        impl: GatedAvmExperimentUseCaseImpl
    ): GatedAvmExperimentUseCase
}
