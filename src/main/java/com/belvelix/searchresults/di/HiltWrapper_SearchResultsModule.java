/*
 * Installs the bindings of SearchResultsModule into Hilt's ViewModelComponent by including that
 * module here.
 */
package com.belvelix.searchresults.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@InstallIn(ViewModelComponent.class)
@Module(includes = SearchResultsModule.class)
public final class HiltWrapper_SearchResultsModule {
}
