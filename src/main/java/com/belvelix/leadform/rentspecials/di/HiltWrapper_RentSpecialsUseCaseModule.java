/*
 * Installs RentSpecialsUseCaseModule into Hilt's SingletonComponent by including it from this
 * empty module.
 */
package com.belvelix.leadform.rentspecials.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = RentSpecialsUseCaseModule.class)
public final class HiltWrapper_RentSpecialsUseCaseModule {

}
