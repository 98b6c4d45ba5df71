/*
 * Supplies FtueSearchIntent instances for Dagger. create wraps a provider of SearchIntents, and
 * each get call asks that provider for a SearchIntents and passes it to newInstance, which calls
 * the constructor.
 */
package com.belvelix.realtor.search.results.intents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FtueSearchIntent_Factory implements Factory<FtueSearchIntent> {
  private final Provider<SearchIntents> searchIntentsProvider;

  private FtueSearchIntent_Factory(Provider<SearchIntents> searchIntentsProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
  }

  @Override
  public FtueSearchIntent get() {
    // Asks the provider for its dependency on every call and builds a new FtueSearchIntent, so
    // this factory itself caches nothing.
    return newInstance(searchIntentsProvider.get());
  }

  public static FtueSearchIntent_Factory create(Provider<SearchIntents> searchIntentsProvider) {
    return new FtueSearchIntent_Factory(searchIntentsProvider);
  }

  public static FtueSearchIntent newInstance(SearchIntents searchIntents) {
    return new FtueSearchIntent(searchIntents);
  }
}
