/*
 * Adds the bindings of ManagerModule to the app-wide singleton component by including that module
 * in a Hilt-installed one.
 */
package com.belvelix.realtor.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = ManagerModule.class)
public final class HiltWrapper_ManagerModule {
}
