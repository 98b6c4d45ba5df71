/*
 * Declares the Hilt entry point, installed in the activity component, through which the component
 * fills a NativeLdpActivity's injected fields.
 */
package com.belvelix.realtor.listingdetailnextgen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NativeLdpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NativeLdpActivity_GeneratedInjector {
  void injectNativeLdpActivity(NativeLdpActivity nativeLdpActivity);
}
