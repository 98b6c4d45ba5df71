/*
 * Supplies the city SrpPathProcessor by delegating to the provideCityPathProcessor method of
 * CityPathProcessorModule.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di;

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class CityPathProcessorModule_ProvideCityPathProcessorFactory implements Factory<SrpPathProcessor> {
  public static SrpPathProcessor provideCityPathProcessor(CityPathProcessorModule module) {
    // A null result from the module raises NullPointerException here instead of reaching the code
    // that uses the processor.
    return Preconditions.checkNotNullFromProvides(module.provideCityPathProcessor());
  }
}
