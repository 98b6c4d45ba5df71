package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GetRpsBadgingFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetRpsBadgingFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent

/**
 * Also installed in ActivityComponent, so activities can inject this use case as well as fragments
 * and ViewModels.
 */
@Module
@InstallIn(FragmentComponent::class, ViewModelComponent::class, ActivityComponent::class)
abstract class GetRpsBadgingFeatureFlagUseCaseModule {

    @Binds
    abstract fun bindGetHapticsFeatureFlagUseCase(
        impl: GetRpsBadgingFeatureFlagUseCaseImpl
    ): GetRpsBadgingFeatureFlagUseCase

}
