/*
 * Adds the use-case bindings declared in UseCasesModule to the app-wide singleton component.
 */
package com.belvelix.realtor.myhome.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = UseCasesModule.class)
public final class HiltWrapper_UseCasesModule {
}
