/*
 * Fills a QuestionnaireSearchFragmentV2 from four Providers given at construction, pulling one
 * value from each per injectMembers call. The calls go in a fixed order: searchIntents, settings
 * and experimentationRemoteConfig through the base injector, then zalbetiaManager through this
 * class's own setter.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the three fields from BaseQuestionnaireFragment plus zalbetiaManager. The first three go
 * through the base injector's static methods, so those must keep their names and signatures.
 */
@DaggerGenerated
@QualifierMetadata
public final class QuestionnaireSearchFragmentV2_MembersInjector implements MembersInjector<QuestionnaireSearchFragmentV2> {
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  /**
   * Only this Provider feeds a field declared on QuestionnaireSearchFragmentV2 itself; the other
   * three feed fields of BaseQuestionnaireFragment.
   */
  private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

  public QuestionnaireSearchFragmentV2_MembersInjector(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.zalbetiaManagerProvider = zalbetiaManagerProvider;
  }

  /**
   * Returns a new injector over the same four Providers, exactly as the constructor does; the
   * argument order must match the constructor's.
   */
  public static MembersInjector<QuestionnaireSearchFragmentV2> create(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ZalbetiaManager> zalbetiaManagerProvider) {
    return new QuestionnaireSearchFragmentV2_MembersInjector(searchIntentsProvider, settingsProvider, experimentationRemoteConfigProvider, zalbetiaManagerProvider);
  }

  @Override
  public void injectMembers(QuestionnaireSearchFragmentV2 instance) {
    // Each get() runs here on every call, so a Provider that returns a fresh object gives each
    // fragment its own.
    BaseQuestionnaireFragment_MembersInjector.injectSearchIntents(instance, searchIntentsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
    // Runs last, so if any earlier Provider throws, zalbetiaManager stays unset.
    injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
  }

  /**
   * Must match QuestionnaireSearchFragmentV2.zalbetiaManager. That field is written directly, so
   * it must stay non-private.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.QuestionnaireSearchFragmentV2.zalbetiaManager")
  public static void injectZalbetiaManager(QuestionnaireSearchFragmentV2 instance,
      ZalbetiaManager zalbetiaManager) {
    instance.zalbetiaManager = zalbetiaManager;
  }
}
