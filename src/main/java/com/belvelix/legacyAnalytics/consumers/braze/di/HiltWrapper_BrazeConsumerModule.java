/*
 * Installs BrazeConsumerModule's bindings into the Hilt singleton component by including it in
 * this empty wrapper module.
 */
package com.belvelix.legacyAnalytics.consumers.braze.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = BrazeConsumerModule.class)
public final class HiltWrapper_BrazeConsumerModule {
}
