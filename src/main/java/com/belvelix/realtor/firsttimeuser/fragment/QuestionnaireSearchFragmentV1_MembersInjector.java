/*
 * Injects the four dependencies a QuestionnaireSearchFragmentV1 needs, following Dagger's
 * MembersInjector contract. The constructor, or the static create method, only stores the
 * Providers, and nothing is resolved until injectMembers runs. injectMembers then calls get() on
 * each Provider and hands the value to the matching static inject method of
 * BaseQuestionnaireFragment_MembersInjector. The field writes therefore happen there rather than
 * in this class.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor.firsttimeuser.repository.IFirstTimeUserRepository;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionnaireSearchFragmentV1_MembersInjector implements MembersInjector<QuestionnaireSearchFragmentV1> {
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  public QuestionnaireSearchFragmentV1_MembersInjector(
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
    this.firstTimeUserRepositoryProvider = firstTimeUserRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor; all four Providers are passed on by position, so
   * their order here must match the constructor's parameter order.
   */
  public static MembersInjector<QuestionnaireSearchFragmentV1> create(
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<IFirstTimeUserRepository> firstTimeUserRepositoryProvider,
      Provider<ISettings> settingsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider) {
    return new QuestionnaireSearchFragmentV1_MembersInjector(searchIntentsProvider, firstTimeUserRepositoryProvider, settingsProvider, experimentationRemoteConfigProvider);
  }

  @Override
  public void injectMembers(QuestionnaireSearchFragmentV1 instance) {
    // Each injectMembers call resolves every Provider once, in this order; if any get() throws,
    // the fields after it stay unset.
    BaseQuestionnaireFragment_MembersInjector.injectSearchIntents(instance, searchIntentsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectFirstTimeUserRepository(instance, firstTimeUserRepositoryProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
  }
}
