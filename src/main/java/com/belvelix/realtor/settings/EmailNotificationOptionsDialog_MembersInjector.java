/*
 * Fills the three m-prefixed fields of an EmailNotificationOptionsDialog from injected providers.
 * The constructor or create stores the providers. injectMembers calls get on each provider once
 * and hands the value to the matching static setter: user store first, then settings, then the
 * preference repository. The setters assign the instance's fields directly, so those fields must
 * stay visible to this package. Each setter can also be called alone to set just one field.
 */
package com.belvelix.realtor.settings;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailNotificationOptionsDialog_MembersInjector implements MembersInjector<EmailNotificationOptionsDialog> {
  /**
   * Held as providers so each injectMembers call fetches its value only then; whether the value is
   * shared across calls depends on the provider's binding.
   */
  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider;

  public EmailNotificationOptionsDialog_MembersInjector(Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider) {
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mUserPreferenceRepositoryProvider = mUserPreferenceRepositoryProvider;
  }

  public static MembersInjector<EmailNotificationOptionsDialog> create(
      Provider<IUserStore> mUserStoreProvider, Provider<ISettings> mSettingsProvider,
      Provider<IUserPreferenceRepository> mUserPreferenceRepositoryProvider) {
    return new EmailNotificationOptionsDialog_MembersInjector(mUserStoreProvider, mSettingsProvider, mUserPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(EmailNotificationOptionsDialog instance) {
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMUserPreferenceRepository(instance, mUserPreferenceRepositoryProvider.get());
  }

  public static void injectMUserStore(EmailNotificationOptionsDialog instance,
      IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  public static void injectMSettings(EmailNotificationOptionsDialog instance, ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMUserPreferenceRepository(EmailNotificationOptionsDialog instance,
      IUserPreferenceRepository mUserPreferenceRepository) {
    instance.mUserPreferenceRepository = mUserPreferenceRepository;
  }
}
