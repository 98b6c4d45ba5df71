/*
 * Supplies SearchHeadersUseCase, which takes no dependencies, so one shared factory serves every
 * caller while each get call still builds a new use case.
 */
package com.belvelix.realtor.search.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchHeadersUseCase_Factory implements Factory<SearchHeadersUseCase> {
  @Override
  public SearchHeadersUseCase get() {
    return newInstance();
  }

  public static SearchHeadersUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchHeadersUseCase newInstance() {
    return new SearchHeadersUseCase();
  }

  /**
   * The holder class defers creating the shared factory until create is first called, and JVM
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final SearchHeadersUseCase_Factory INSTANCE = new SearchHeadersUseCase_Factory();
  }
}
