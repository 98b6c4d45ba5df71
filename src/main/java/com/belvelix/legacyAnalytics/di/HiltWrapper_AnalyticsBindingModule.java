package com.belvelix.legacyAnalytics.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Empty class with no members; it holds no state or behaviour.
 */
@InstallIn(ActivityRetainedComponent.class)
@Module(includes = AnalyticsBindingModule.class)
public final class HiltWrapper_AnalyticsBindingModule {
}
