/*
 * Fills two fields of a ValuePropFragmentV2, experimentationRemoteConfig and then zalbetiaManager,
 * from two Providers. It pulls one value from each Provider on every injectMembers call. Unlike
 * the questionnaire injectors, it writes only fields named on ValuePropFragmentV2 itself, through
 * its own static setters.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ValuePropFragmentV2_MembersInjector implements MembersInjector<ValuePropFragmentV2> {
  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  public ValuePropFragmentV2_MembersInjector(
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * Returns a new injector, exactly as the constructor does; the config Provider comes first, then
   * the zalbetiaManager Provider.
   */
  public static MembersInjector<ValuePropFragmentV2> create(
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new ValuePropFragmentV2_MembersInjector(experimentationRemoteConfigProvider, zalbetiaManagerProvider);
  }

  @Override
  public void injectMembers(ValuePropFragmentV2 instance) {
    // If the config Provider throws, zalbetiaManager is never written.
    injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
    injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
  }

  /**
   * Assigns directly, so ValuePropFragmentV2.experimentationRemoteConfig cannot be private; the
   * annotation string must name that field.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.ValuePropFragmentV2.experimentationRemoteConfig")
  public static void injectExperimentationRemoteConfig(ValuePropFragmentV2 instance,
      ILegacyExperimentationRemoteConfig experimentationRemoteConfig) {
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }

  /**
   * The same rule holds for ValuePropFragmentV2.zalbetiaManager: it cannot be private, and the
   * annotation must name it.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.ValuePropFragmentV2.zalbetiaManager")
  public static void injectZalbetiaManager(ValuePropFragmentV2 instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }
}
