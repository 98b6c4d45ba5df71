/*
 * Dagger Factory for SearchService. get goes through provideInstance to proxyProvideSearchService,
 * which calls FlutterEntryPointModule.provideSearchService and rejects a null result.
 */
package com.belvelix.realtor.main.flutter;

import com.belvelix.realtor.search.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlutterEntryPointModule_ProvideSearchServiceFactory
    implements Factory<SearchService> {
  private final FlutterEntryPointModule module;

  public FlutterEntryPointModule_ProvideSearchServiceFactory(FlutterEntryPointModule module) {
    this.module = module;
  }

  @Override
  public SearchService get() {
    return provideInstance(module);
  }

  public static FlutterEntryPointModule_ProvideSearchServiceFactory create(
      FlutterEntryPointModule module) {
    return new FlutterEntryPointModule_ProvideSearchServiceFactory(module);
  }

  /**
   * Each get asks the module again; this class holds no SearchService between calls.
   */
  public static SearchService provideInstance(FlutterEntryPointModule module) {
    return proxyProvideSearchService(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message when the module
   * returns null, so callers never receive null.
   */
  public static SearchService proxyProvideSearchService(FlutterEntryPointModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
