/*
 * Installs ContactedListingsRepositoryModule into the app-wide SingletonComponent, so its bindings
 * are visible across the whole graph.
 */
package com.belvelix.realtor.account.data.internal.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module(includes = ContactedListingsRepositoryModule.class)
public final class HiltWrapper_ContactedListingsRepositoryModule {
}
