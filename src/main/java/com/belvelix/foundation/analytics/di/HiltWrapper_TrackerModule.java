/*
 * Puts the bindings declared in TrackerModule into the singleton component shared by the whole
 * application.
 */
package com.belvelix.foundation.analytics.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = TrackerModule.class)
public final class HiltWrapper_TrackerModule {

}
