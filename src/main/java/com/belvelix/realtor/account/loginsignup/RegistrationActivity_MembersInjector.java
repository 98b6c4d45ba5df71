/*
 * Fills RegistrationActivity's injected fields after the activity object already exists. create
 * stores five providers, and injectMembers pulls one value from each and assigns it through a
 * static per-field method. Those methods write the fields directly, so the fields must be visible
 * from this package and cannot be final. The fields stay null until injectMembers runs, and each
 * static method can also be called on its own, for example to set a single field in a test.
 */
package com.belvelix.realtor.account.loginsignup;

import com.belvelix.androidlib.delegation.IFtueSearchIntent;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserAccountRepository> userAccountRepositoryProvider;

  private final Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider;

  private final Provider<IFtueSearchIntent> searchIntentsProvider;

  private final Provider<RDCTrackerManager> trackerManagerProvider;

  private RegistrationActivity_MembersInjector(Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider,
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    this.settingsProvider = settingsProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.getAuth0ExperimentEnabledUseCaseProvider = getAuth0ExperimentEnabledUseCaseProvider;
    this.searchIntentsProvider = searchIntentsProvider;
    this.trackerManagerProvider = trackerManagerProvider;
  }

  // Returns a new injector over the given providers; the providers are only stored here, and none
  // is read until injectMembers.
  public static MembersInjector<RegistrationActivity> create(
      Provider<ISettings> settingsProvider,
      Provider<IUserAccountRepository> userAccountRepositoryProvider,
      Provider<GetAuth0ExperimentEnabledUseCase> getAuth0ExperimentEnabledUseCaseProvider,
      Provider<IFtueSearchIntent> searchIntentsProvider,
      Provider<RDCTrackerManager> trackerManagerProvider) {
    return new RegistrationActivity_MembersInjector(settingsProvider, userAccountRepositoryProvider, getAuth0ExperimentEnabledUseCaseProvider, searchIntentsProvider, trackerManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Fields are set in a fixed order, settings first and trackerManager last, and each provider
    // is read once per call. Injecting the same activity twice therefore replaces all five values
    // with whatever the providers return the second time.
    injectSettings(instance, settingsProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
    injectGetAuth0ExperimentEnabledUseCase(instance, getAuth0ExperimentEnabledUseCaseProvider.get());
    injectSearchIntents(instance, searchIntentsProvider.get());
    injectTrackerManager(instance, trackerManagerProvider.get());
  }

  // The annotation records the target field's full name, linking this method to
  // RegistrationActivity.settings; the other four inject methods follow the same pattern.
  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.RegistrationActivity.settings")
  public static void injectSettings(RegistrationActivity instance, ISettings settings) {
    // A plain field write with no null check, so passing null clears the field.
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.RegistrationActivity.userAccountRepository")
  public static void injectUserAccountRepository(RegistrationActivity instance,
      IUserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.RegistrationActivity.getAuth0ExperimentEnabledUseCase")
  public static void injectGetAuth0ExperimentEnabledUseCase(RegistrationActivity instance,
      GetAuth0ExperimentEnabledUseCase getAuth0ExperimentEnabledUseCase) {
    // The use case is only stored here; nothing in this class invokes it.
    instance.getAuth0ExperimentEnabledUseCase = getAuth0ExperimentEnabledUseCase;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.RegistrationActivity.searchIntents")
  public static void injectSearchIntents(RegistrationActivity instance,
      IFtueSearchIntent searchIntents) {
    instance.searchIntents = searchIntents;
  }

  @InjectedFieldSignature("com.belvelix.realtor.account.loginsignup.RegistrationActivity.trackerManager")
  public static void injectTrackerManager(RegistrationActivity instance,
      RDCTrackerManager trackerManager) {
    // This is the last assignment in injectMembers, so once it returns all five injected fields of
    // the activity have been set.
    instance.trackerManager = trackerManager;
  }
}
