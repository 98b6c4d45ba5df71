package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers

import com.belvelix.realtor.rdc_feature_flags.domain.internal.owners_and_sellers.GetRpsBadgingFeatureFlagUseCaseImpl
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GetRpsBadgingFeatureFlagUseCase
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ActivityComponent, so activities and their fragments can inject this use case, and
 * in ViewModelComponent for ViewModels.
 */
@Module
@InstallIn(ViewModelComponent::class, ActivityComponent::class)
abstract class GetRpsBadgingFeatureFlagUseCaseModule {

    @Binds
    abstract fun bindGetHapticsFeatureFlagUseCase(
        impl: GetRpsBadgingFeatureFlagUseCaseImpl
    ): GetRpsBadgingFeatureFlagUseCase

}
