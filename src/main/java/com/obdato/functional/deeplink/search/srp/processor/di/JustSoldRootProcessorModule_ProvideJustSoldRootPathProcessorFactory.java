/*
 * Provides the just-sold root SrpPathProcessor by asking the caller-supplied
 * JustSoldRootProcessorModule to create it.
 */
package com.obdato.functional.deeplink.search.srp.processor.di;

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class JustSoldRootProcessorModule_ProvideJustSoldRootPathProcessorFactory implements Factory<SrpPathProcessor> {
  public static SrpPathProcessor provideJustSoldRootPathProcessor(
      JustSoldRootProcessorModule instance) {
    // Whatever createProcessor returns is passed on unchanged, except that a null result throws
    // NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createProcessor());
  }
}
