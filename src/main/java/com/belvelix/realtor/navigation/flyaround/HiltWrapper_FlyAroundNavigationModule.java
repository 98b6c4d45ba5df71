/*
 * Installs FlyAroundNavigationModule into Hilt's SingletonComponent by including it in a module
 * annotated for that component.
 */
package com.belvelix.realtor.navigation.flyaround;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = FlyAroundNavigationModule.class)
public final class HiltWrapper_FlyAroundNavigationModule {}
