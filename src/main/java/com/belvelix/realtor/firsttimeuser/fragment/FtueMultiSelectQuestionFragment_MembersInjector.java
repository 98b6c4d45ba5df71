/*
 * Supplies the injectable members of an already created FtueMultiSelectQuestionFragment from four
 * providers that the injector keeps for its whole life. injectMembers sets nothing itself. It asks
 * each provider for a value and passes it to the matching static inject method of
 * BaseQuestionnaireFragment_MembersInjector. Instances must therefore exist before this runs, and
 * a change to the base questionnaire injector's methods changes what this class does.
 */
package com.belvelix.realtor.firsttimeuser.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.androidlib.experimentation.ExperimentationRemoteConfig;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FtueMultiSelectQuestionFragment_MembersInjector implements MembersInjector<FtueMultiSelectQuestionFragment> {
  /**
   * The four provider fields are set once in the constructor and read only in injectMembers. The
   * constructor calls none of them, so no dependency is resolved until injection happens.
   */
  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FtueMultiSelectQuestionFragment_MembersInjector(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.searchIntentsProvider = searchIntentsProvider;
    this.settingsProvider = settingsProvider;
    this.experimentationRemoteConfigProvider = experimentationRemoteConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The static entry point the component uses to get this injector. Like the constructor, it only
   * stores the providers.
   */
  public static MembersInjector<FtueMultiSelectQuestionFragment> create(
      Provider<IFtueSearchIntent> searchIntentsProvider, Provider<ISettings> settingsProvider,
      Provider<ExperimentationRemoteConfig> experimentationRemoteConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FtueMultiSelectQuestionFragment_MembersInjector(searchIntentsProvider, settingsProvider, experimentationRemoteConfigProvider, viewModelFactoryProvider);
  }

  /**
   * This can be called more than once on the same fragment. Each call runs every provider's get()
   * again, so whether the fragment gets the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(FtueMultiSelectQuestionFragment instance) {
    // Values are fetched and assigned in a fixed order: search intents, settings, experimentation
    // config, then the view-model factory. If a provider throws, the members that come after it
    // stay unset.
    BaseQuestionnaireFragment_MembersInjector.injectSearchIntents(instance, searchIntentsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectExperimentationRemoteConfig(instance, experimentationRemoteConfigProvider.get());
    BaseQuestionnaireFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
