/*
 * Builds SearchIntents from a SearchRepository obtained through a provider. Construction is
 * delegated to the module's provideSearchIntents, and a null result is rejected.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.search.repository.SearchRepository;
import com.belvelix.realtor.search.results.intents.SearchIntents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means this binding is unscoped, so each injection receives the result
 * of a fresh module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSearchIntentsFactory implements Factory<SearchIntents> {
  private final AppModule module;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private AppModule_ProvideSearchIntentsFactory(AppModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.module = module;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchIntents get() {
    // The repository provider is asked on every call. Whether it returns a shared or a new
    // repository depends on that provider's own binding, not on this factory.
    return provideSearchIntents(module, searchRepositoryProvider.get());
  }

  public static AppModule_ProvideSearchIntentsFactory create(AppModule module,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new AppModule_ProvideSearchIntentsFactory(module, searchRepositoryProvider);
  }

  public static SearchIntents provideSearchIntents(AppModule instance,
      SearchRepository searchRepository) {
    // A null from the module method throws a NullPointerException here instead of being handed to
    // the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchIntents(searchRepository));
  }
}
