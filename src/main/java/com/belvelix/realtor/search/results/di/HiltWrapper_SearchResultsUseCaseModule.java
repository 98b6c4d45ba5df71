/*
 * Installs the bindings of SearchResultsUseCaseModule into Hilt's ViewModelComponent, so
 * view-model-level code can receive them.
 */
package com.belvelix.realtor.search.results.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn(ViewModelComponent.class)
@Module(includes = SearchResultsUseCaseModule.class)
public final class HiltWrapper_SearchResultsUseCaseModule {
}
