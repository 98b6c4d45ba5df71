/*
 * Fills the three injected fields of a BaseQuestionnaireFragment from three Providers handed in at
 * construction. injectMembers pulls one value from each Provider and passes it to a public static
 * setter that writes the field directly. Subclass injectors such as
 * QuestionnaireSearchFragmentV2_MembersInjector call the same setters, so these setters are the
 * shared way into the base fields.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseQuestionnaireFragment_MembersInjector implements MembersInjector<BaseQuestionnaireFragment> {
  /**
   * Each Provider is asked for a value on every injectMembers call, not once at construction.
   */
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public BaseQuestionnaireFragment_MembersInjector(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * Returns a new injector over the given Providers, exactly as the constructor does.
   */
  public static MembersInjector<BaseQuestionnaireFragment> create(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ILegacyExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new BaseQuestionnaireFragment_MembersInjector(searchIntentsProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  @Override
  public void injectMembers(BaseQuestionnaireFragment instance) {
    // The order is fixed: searchIntents, then settings, then experimentationRemoteConfig. A
    // Provider that throws leaves the later fields unset.
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
  }

  /**
   * Plain assignment means BaseQuestionnaireFragment.searchIntents cannot be private. The
   * annotation string names that field, so a rename must be matched here; the two setters below
   * follow the same rule for their fields.
   */
  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.BaseQuestionnaireFragment.searchIntents")
  public static void injectSearchIntents(BaseQuestionnaireFragment instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }

  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.BaseQuestionnaireFragment.settings")
  public static void injectSettings(BaseQuestionnaireFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.firsttimeuser.fragment.BaseQuestionnaireFragment.experimentationRemoteConfig")
  public static void injectExperimentationRemoteConfig(BaseQuestionnaireFragment instance,
      ILegacyExperimentationRemoteConfig experimentationRemoteConfig) {
    instance.experimentationRemoteConfig = experimentationRemoteConfig;
  }
}
