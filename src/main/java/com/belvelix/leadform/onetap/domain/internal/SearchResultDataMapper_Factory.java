/*
 * Supplies SearchResultDataMapper, which takes no dependencies, through a single shared factory.
 * The binding is unscoped.
 */
package com.belvelix.leadform.onetap.domain.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultDataMapper_Factory implements Factory<SearchResultDataMapper> {
  @Override
  public SearchResultDataMapper get() {
    // Every call constructs a separate mapper.
    return newInstance();
  }

  public static SearchResultDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultDataMapper newInstance() {
    return new SearchResultDataMapper();
  }

  // Class initialisation runs once on first use, so create() always returns this same stateless
  // factory.
  private static final class InstanceHolder {
    static final SearchResultDataMapper_Factory INSTANCE = new SearchResultDataMapper_Factory();
  }
}
