/*
 * Installs HiddenSettingsModule's bindings into the app-wide singleton component by including that
 * module.
 */
package com.belvelix.hiddensettings.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = HiddenSettingsModule.class)
public final class HiltWrapper_HiddenSettingsModule {
}
