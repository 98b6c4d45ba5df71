/*
 * Exposes ISearchManager by handing a resolved SearchManager to the module's provideSearchManager,
 * which returns the interface-typed binding. A null return throws.
 */
package com.belvelix.realtor.main.di;

import com.belvelix.realtor.search.ISearchManager;
import com.belvelix.realtor.search.SearchManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped according to the empty metadata, so each get() calls the module again. The
 * SearchManager it receives may still be shared if that class's own binding is scoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSearchManagerFactory implements Factory<ISearchManager> {
  private final AppModule module;

  private final Provider<SearchManager> implProvider;

  private AppModule_ProvideSearchManagerFactory(AppModule module,
      Provider<SearchManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ISearchManager get() {
    return provideSearchManager(module, implProvider.get());
  }

  public static AppModule_ProvideSearchManagerFactory create(AppModule module,
      Provider<SearchManager> implProvider) {
    return new AppModule_ProvideSearchManagerFactory(module, implProvider);
  }

  /**
   * Passes the concrete SearchManager to the module and returns whatever ISearchManager it yields,
   * after the null check.
   */
  public static ISearchManager provideSearchManager(AppModule instance, SearchManager impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchManager(impl));
  }
}
