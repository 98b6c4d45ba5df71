/*
 * Adds the FTUEModule bindings to the application-wide singleton component by including that
 * module.
 */
package com.belvelix.realtor.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = FTUEModule.class)
public final class HiltWrapper_FTUEModule {
}
