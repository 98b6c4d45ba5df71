/*
 * Fills the fragment's userStore, settings and listingDetailRepository fields. injectMembers reads
 * one value from each provider and assigns it through the matching static inject method. create
 * builds the injector from the three providers, and the static setters can also be called directly
 * with ready values.
 */
package com.belvelix.leadform.dialog;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TextLeadFormDialogFragment_MembersInjector implements MembersInjector<TextLeadFormDialogFragment> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private TextLeadFormDialogFragment_MembersInjector(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
  }

  @Override
  public void injectMembers(TextLeadFormDialogFragment instance) {
    // Fields are filled in a fixed order: user store, then settings, then repository. Each
    // provider is asked once per injectMembers call, so the fragment gets whatever instances the
    // providers hand out at that moment.
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectListingDetailRepository(instance, listingDetailRepositoryProvider.get());
  }

  public static MembersInjector<TextLeadFormDialogFragment> create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider) {
    return new TextLeadFormDialogFragment_MembersInjector(userStoreProvider, settingsProvider, listingDetailRepositoryProvider);
  }

  // The annotation records the target field's full name. The assignment writes the field directly,
  // so that field cannot be private.
  @InjectedFieldSignature("com.belvelix.leadform.dialog.TextLeadFormDialogFragment.userStore")
  public static void injectUserStore(TextLeadFormDialogFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.leadform.dialog.TextLeadFormDialogFragment.settings")
  public static void injectSettings(TextLeadFormDialogFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.leadform.dialog.TextLeadFormDialogFragment.listingDetailRepository")
  public static void injectListingDetailRepository(TextLeadFormDialogFragment instance,
      ListingDetailRepository listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }
}
