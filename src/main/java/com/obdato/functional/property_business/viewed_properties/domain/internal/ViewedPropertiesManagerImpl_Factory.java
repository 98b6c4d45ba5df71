/*
 * Lets Dagger build the singleton-scoped ViewedPropertiesManagerImpl from a recent-listings store
 * and an RDCTrackerManager.
 */
package com.obdato.functional.property_business.viewed_properties.domain.internal;

import com.belvelix.foundation.analytics.RDCTrackerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public abstract class ViewedPropertiesManagerImpl_Factory implements Factory<ViewedPropertiesManagerImpl> {
  public static ViewedPropertiesManagerImpl newViewedPropertiesManagerImpl(Object recentListingsStore,
      RDCTrackerManager rdcTrackerManager) {
    // The store parameter is typed as Object, so it is cast here; passing anything other than a
    // RecentListingsStore throws ClassCastException before the constructor runs.
    return new ViewedPropertiesManagerImpl((RecentListingsStore) recentListingsStore, rdcTrackerManager);
  }
}
