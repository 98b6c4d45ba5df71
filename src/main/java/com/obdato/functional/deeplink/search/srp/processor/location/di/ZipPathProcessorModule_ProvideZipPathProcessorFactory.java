/*
 * Supplies the zip SrpPathProcessor. Among the location processors in these files it is the only
 * one whose module method needs a dependency, a GetCityAndStateAutocompleteUseCase.
 */
package com.obdato.functional.deeplink.search.srp.processor.location.di;

import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor;
import com.obdato.functional.search_business.domain.usecase.GetCityAndStateAutocompleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public abstract class ZipPathProcessorModule_ProvideZipPathProcessorFactory implements Factory<SrpPathProcessor> {
  /**
   * The caller must supply both the module and the use case. This method builds neither of them
   * and forwards the use case unchanged.
   */
  public static SrpPathProcessor provideZipPathProcessor(ZipPathProcessorModule module,
      GetCityAndStateAutocompleteUseCase getCityAndStateAutocompleteUseCase) {
    // A null processor from provideZipPathProcessor makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideZipPathProcessor(getCityAndStateAutocompleteUseCase));
  }
}
