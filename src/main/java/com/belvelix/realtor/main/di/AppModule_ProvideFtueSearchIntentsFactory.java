/*
 * Supplies an IFtueSearchIntent by passing a provided SearchIntents to
 * AppModule.provideFtueSearchIntents. It has no scope metadata, so each get() reads the provider
 * and calls the module method again.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.realtor.search.results.intents.SearchIntents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideFtueSearchIntentsFactory implements Factory<IFtueSearchIntent> {
  private final AppModule module;

  private final Provider<SearchIntents> searchIntentsProvider;

  private AppModule_ProvideFtueSearchIntentsFactory(AppModule module,
      Provider<SearchIntents> searchIntentsProvider) {
    this.module = module;
    this.searchIntentsProvider = searchIntentsProvider;
  }

  @Override
  public IFtueSearchIntent get() {
    // A new SearchIntents is requested from its provider on every call.
    return provideFtueSearchIntents(module, searchIntentsProvider.get());
  }

  public static AppModule_ProvideFtueSearchIntentsFactory create(AppModule module,
      Provider<SearchIntents> searchIntentsProvider) {
    return new AppModule_ProvideFtueSearchIntentsFactory(module, searchIntentsProvider);
  }

  public static IFtueSearchIntent provideFtueSearchIntents(AppModule instance,
      SearchIntents searchIntents) {
    // The module method's result must be non-null, otherwise checkNotNullFromProvides throws
    // before anything is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFtueSearchIntents(searchIntents));
  }
}
