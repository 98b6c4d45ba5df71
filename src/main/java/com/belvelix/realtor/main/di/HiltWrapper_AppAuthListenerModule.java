/*
 * Installs AppAuthListenerModule's bindings into the application-wide SingletonComponent.
 */
package com.belvelix.realtor.main.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = AppAuthListenerModule.class)
public final class HiltWrapper_AppAuthListenerModule {
}
