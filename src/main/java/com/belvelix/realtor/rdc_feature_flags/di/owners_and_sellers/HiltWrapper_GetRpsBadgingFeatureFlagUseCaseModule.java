/*
 * Installs GetRpsBadgingFeatureFlagUseCaseModule into both the ViewModelComponent and the
 * ActivityComponent, so its bindings can be injected into view models and activities through Hilt.
 */
package com.belvelix.realtor.rdc_feature_flags.di.owners_and_sellers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn({ViewModelComponent.class, ActivityComponent.class})
@Module(includes = GetRpsBadgingFeatureFlagUseCaseModule.class)
public final class HiltWrapper_GetRpsBadgingFeatureFlagUseCaseModule {
}
