/*
 * Installs AuthAnalyticsModule into the SingletonComponent, making its bindings reachable from the
 * application-wide graph.
 */
package com.belvelix.realtor.auth.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = AuthAnalyticsModule.class)
public final class HiltWrapper_AuthAnalyticsModule {
}
