package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GatedAvmExperimentUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(FragmentComponent::class, ViewModelComponent::class)
abstract class GatedAvmExperimentUseCaseModule {

    @Binds
    abstract fun bindIsGatedAvmExperimentUseCase(
        impl: GatedAvmExperimentUseCaseImpl
    ): GatedAvmExperimentUseCase
}
