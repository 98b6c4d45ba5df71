/*
 * Fills the three injectable fields of a PropertyNotesActivity. create captures one Provider per
 * dependency, and injectMembers asks each one for a value and hands it to a static setter that
 * writes the field directly. The setters are public and static, so other injectors can reuse them.
 * Because they write the field directly, the target fields must be non-private and reachable from
 * this package.
 */
package com.belvelix.realtor.mylistings.property_notes;

import com.belvelix.realtor.account.PropertyNotesRepository;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PropertyNotesActivity_MembersInjector implements MembersInjector<PropertyNotesActivity> {
  private final Provider<PropertyNotesRepository> propertyNotesRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  /**
   * The constructor is private, so instances come only from create. It stores the providers
   * without resolving them; values are requested only when injectMembers runs.
   */
  private PropertyNotesActivity_MembersInjector(
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    this.propertyNotesRepositoryProvider = propertyNotesRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<PropertyNotesActivity> create(
      Provider<PropertyNotesRepository> propertyNotesRepositoryProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    return new PropertyNotesActivity_MembersInjector(propertyNotesRepositoryProvider, userStoreProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PropertyNotesActivity instance) {
    injectPropertyNotesRepository(instance, propertyNotesRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity.propertyNotesRepository")
  public static void injectPropertyNotesRepository(PropertyNotesActivity instance,
      PropertyNotesRepository propertyNotesRepository) {
    instance.propertyNotesRepository = propertyNotesRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity.userStore")
  public static void injectUserStore(PropertyNotesActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.realtor.mylistings.property_notes.PropertyNotesActivity.settings")
  public static void injectSettings(PropertyNotesActivity instance, ISettings settings) {
    instance.settings = settings;
  }
}
