/*
 * Installs AnalyticsModule's bindings into Hilt's SingletonComponent, which makes them available
 * application-wide through this otherwise empty module.
 */
package com.belvelix.realtor.rdc_marketing.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = AnalyticsModule.class)
public final class HiltWrapper_AnalyticsModule {}
