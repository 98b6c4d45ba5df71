/*
 * Supplies the SrpPathProcessor for the virtual tours filter by asking
 * VirtualToursFilterPathProcessorModule to create one.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters.di;

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class VirtualToursFilterPathProcessorModule_ProvideVirtualToursFilterPathProcessorFactory implements Factory<SrpPathProcessor> {
  public static SrpPathProcessor provideVirtualToursFilterPathProcessor(
      VirtualToursFilterPathProcessorModule module) {
    // If createProcessor returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive a null processor.
    return Preconditions.checkNotNullFromProvides(module.createProcessor());
  }
}
