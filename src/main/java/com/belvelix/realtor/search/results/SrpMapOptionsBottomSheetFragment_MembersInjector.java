/*
 * Fills the two injected fields of SrpMapOptionsBottomSheetFragment, mSettings and
 * experimentationRemoteConfig, from providers passed at construction. injectMembers pulls one
 * value from each provider and assigns it through the static setters. The setters can also be
 * called directly with ready-made values. create builds exactly what the constructor builds.
 */
package com.belvelix.realtor.search.results;

import com.belvelix.realtor.experimentation.domain.IExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SrpMapOptionsBottomSheetFragment_MembersInjector implements MembersInjector<SrpMapOptionsBottomSheetFragment> {
  // Queried on every injectMembers call; whether it yields the same instance each time depends on
  // its binding.
  private final Provider<ISettings> mSettingsProvider;

  private final Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public SrpMapOptionsBottomSheetFragment_MembersInjector(
      Provider<ISettings> mSettingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  public static MembersInjector<SrpMapOptionsBottomSheetFragment> create(
      Provider<ISettings> mSettingsProvider,
      Provider<IExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new SrpMapOptionsBottomSheetFragment_MembersInjector(mSettingsProvider, experimentationRemoteConfigProvider);
  }

  @Override
  public void injectMembers(SrpMapOptionsBottomSheetFragment instance) {
    // Settings are set first; if a provider throws, any field after it is left unset.
    injectMSettings(instance, mSettingsProvider.get());
    injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
  }

  // The annotation names the field this setter writes, matching the assignment below.
  @InjectedFieldSignature("com.belvelix.realtor.search.results.SrpMapOptionsBottomSheetFragment.mSettings")
  public static void injectMSettings(SrpMapOptionsBottomSheetFragment instance, ISettings mSettings) {
    // A direct field write, so the field must be visible to this class, which shares the
    // fragment's package.
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.search.results.SrpMapOptionsBottomSheetFragment.experimentationRemoteConfig")
  public static void injectExperimentationRemoteConfig(
      SrpMapOptionsBottomSheetFragment instance,
      IExperimentationRemoteConfig experimentationRemoteConfig) {
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }
}
