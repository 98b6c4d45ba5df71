package com.belvelix.realtor.search.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * Holder type with no members; nothing in it is referenced here.
 */
@InstallIn(ActivityRetainedComponent.class)
@Module(includes = SearchAlgoModule.class)
public final class HiltWrapper_SearchAlgoModule {
}
