/*
 * Fills three fields of an EmailNotificationOptionsDialogUplift from injected providers. The
 * constructor, or the static create wrapper, stores the providers. Each injectMembers call then
 * asks every provider for a value once and passes it to the matching static setter, in the order
 * user store, settings, preference repository. The setters write directly into the instance's
 * fields, so those fields must be reachable from this package. A setter can also be called on its
 * own to set one field without any provider.
 */
package com.belvelix.realtor.settings;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailNotificationOptionsDialogUplift_MembersInjector implements MembersInjector<EmailNotificationOptionsDialogUplift> {
  /**
   * Providers are kept instead of values, so every injectMembers call gets a value at that moment;
   * whether that is a new or a shared object depends on how each provider is bound.
   */
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider;

  public EmailNotificationOptionsDialogUplift_MembersInjector(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  public static MembersInjector<EmailNotificationOptionsDialogUplift> create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<IUserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new EmailNotificationOptionsDialogUplift_MembersInjector(userStoreProvider, settingsProvider, userPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(EmailNotificationOptionsDialogUplift instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectUserPreferenceRepository(instance, userPreferenceRepositoryProvider.get());
  }

  /**
   * Plain field write with no checks; calling it again replaces the earlier value.
   */
  public static void injectUserStore(EmailNotificationOptionsDialogUplift instance,
      IUserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectSettings(EmailNotificationOptionsDialogUplift instance,
      ISettings settings) {
    instance.settings = settings;
  }

  public static void injectUserPreferenceRepository(EmailNotificationOptionsDialogUplift instance,
      IUserPreferenceRepository userPreferenceRepository) {
    instance.userPreferenceRepository = userPreferenceRepository;
  }
}
