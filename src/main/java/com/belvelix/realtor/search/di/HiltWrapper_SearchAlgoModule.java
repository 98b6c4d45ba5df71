/*
 * Installs SearchAlgoModule's bindings in the singleton component by including it in this Hilt
 * module.
 */
package com.belvelix.realtor.search.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = SearchAlgoModule.class)
public final class HiltWrapper_SearchAlgoModule {
}
