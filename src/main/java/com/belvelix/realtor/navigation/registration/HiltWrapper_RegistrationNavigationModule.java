/*
 * Installs RegistrationNavigationModule into Hilt's SingletonComponent by including it in a module
 * annotated for that component.
 */
package com.belvelix.realtor.navigation.registration;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = RegistrationNavigationModule.class)
public final class HiltWrapper_RegistrationNavigationModule {}
