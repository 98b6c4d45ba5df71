/*
 * Installs OneTapUseCaseModule's bindings into the application-wide SingletonComponent by
 * including it in a Hilt module.
 */
package com.belvelix.leadform.onetap.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = OneTapUseCaseModule.class)
public final class HiltWrapper_OneTapUseCaseModule {
}
