/*
 * Provides the home data mapper through a static method that passes the context, user store,
 * settings, lazy date-time utility, experimentation manager, fly-around flag use case, fees terms
 * card mapper and gated AVM use case to the module's createHomeDataMapper. The scope metadata
 * marks the binding as a singleton. The qualifier metadata marks the context as the application
 * context.
 */
package com.belvelix.ldplib.domain.di;

import android.content.Context;

import com.belvelix.ldplib.mapper.IZillowFeesTermsCardModelMapper;
import com.belvelix.ldplib.utils.IHomeDataMapper;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFlyAroundFeatureFlagUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers.GatedAvmExperimentUseCase;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.UserStore;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public abstract class LdpModule_ProvideHomeDataMapperFactory implements Factory<IHomeDataMapper> {

  public static IHomeDataMapper provideHomeDataMapper(LdpModule instance, Context context,
      UserStore userStore, ISettings settings, Lazy dateTimeUtil,
      ExperimentationManager experimentationManager,
      GetFlyAroundFeatureFlagUseCase getFlyAroundFeatureFlagUseCase,
      IZillowFeesTermsCardModelMapper zillowFeesTermsCardModelMapper,
      GatedAvmExperimentUseCase gatedAvmExperimentUseCase) {
    // checkNotNullFromProvides throws if the module method returns null, so anything that depends
    // on this binding never gets a null mapper.
    return Preconditions.checkNotNullFromProvides(instance.createHomeDataMapper(context, userStore, settings, dateTimeUtil, experimentationManager, getFlyAroundFeatureFlagUseCase, zillowFeesTermsCardModelMapper, gatedAvmExperimentUseCase));
  }
}
