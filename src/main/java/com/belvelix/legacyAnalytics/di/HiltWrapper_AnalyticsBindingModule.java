/*
 * Installs AnalyticsBindingModule's bindings into the Hilt singleton component through this empty
 * wrapper module.
 */
package com.belvelix.legacyAnalytics.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = AnalyticsBindingModule.class)
public final class HiltWrapper_AnalyticsBindingModule {
}
