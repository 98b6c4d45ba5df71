/*
 * Supplies RecentListingsStore instances to Dagger, with the store marked as singleton-scoped.
 */
package com.obdato.functional.property_business.viewed_properties.domain.internal;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class RecentListingsStore_Factory implements Factory<RecentListingsStore> {
  /**
   * Per the qualifier metadata, the Context should be the application context; it goes straight to
   * the store's constructor.
   */
  public static RecentListingsStore newRecentListingsStore(Context context) {
    return new RecentListingsStore(context);
  }
}
