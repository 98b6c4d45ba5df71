/*
 * Sets HubFragment's sharedHubDestinationHolder field directly from the given holder, with no null
 * check. The field must be visible within this package, and a repeat call overwrites it.
 */
package com.obdato.hub.presentation.ui;

import com.belvelix.realtor.functional.navigation.model.SharedHubDestinationHolder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class HubFragment_MembersInjector implements MembersInjector<HubFragment> {
  public static void injectSharedHubDestinationHolder(HubFragment instance,
      SharedHubDestinationHolder sharedHubDestinationHolder) {
    instance.sharedHubDestinationHolder = sharedHubDestinationHolder;
  }
}
