/*
 * Adds MenuAuthListenerModule's bindings to the application-wide singleton component by including
 * that module.
 */
package com.belvelix.realtor.main.menu.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = MenuAuthListenerModule.class)
public final class HiltWrapper_MenuAuthListenerModule {
}
