/*
 * Supplies the rentals root SrpPathProcessor through createProcessor on the
 * RentalsRootProcessorModule instance passed as the argument.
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
public abstract class RentalsRootProcessorModule_ProvideRentalsRootPathProcessorFactory implements Factory<SrpPathProcessor> {
  public static SrpPathProcessor provideRentalsRootPathProcessor(
      RentalsRootProcessorModule instance) {
    // The result goes through a null check before it is returned, so a null processor fails here
    // with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createProcessor());
  }
}
