/*
 * Fills the five dependency fields of OneTapLeadFormDialogFragment. create captures one Provider
 * per dependency. injectMembers then assigns the event repository, user store and settings
 * eagerly, and wraps the listing detail repository and lead user history in DoubleCheck lazies
 * that are resolved on first use. Each static inject method writes one field directly and can be
 * called on its own, so those fields must stay reachable from this package.
 */
package com.belvelix.leadform.onetap;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTapLeadFormDialogFragment_MembersInjector implements MembersInjector<OneTapLeadFormDialogFragment> {
  // Providers are kept instead of values, so resolution happens during each injectMembers call.
  private final Provider<IEventRepository> eventRepositoryProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  // Private, so instances come only through create.
  private OneTapLeadFormDialogFragment_MembersInjector(
      Provider<IEventRepository> eventRepositoryProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
  }

  public static MembersInjector<OneTapLeadFormDialogFragment> create(
      Provider<IEventRepository> eventRepositoryProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider) {
    return new OneTapLeadFormDialogFragment_MembersInjector(eventRepositoryProvider, userStoreProvider, settingsProvider, listingDetailRepositoryProvider, leadUserHistoryProvider);
  }

  @Override
  public void injectMembers(OneTapLeadFormDialogFragment instance) {
    // These three are resolved now, so any failure in building them surfaces during injection
    // rather than on first use.
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
    // DoubleCheck.lazy builds the repository on the first Lazy.get and returns that same instance
    // afterwards. If the fragment never calls get, it is never built.
    injectListingDetailRepository(instance, DoubleCheck.lazy(listingDetailRepositoryProvider));
    injectLeadUserHistory(instance, DoubleCheck.lazy(leadUserHistoryProvider));
  }

  // The annotation records the exact field this method writes, and the direct assignment needs
  // that field to be non-private.
  @InjectedFieldSignature("com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment.eventRepository")
  public static void injectEventRepository(OneTapLeadFormDialogFragment instance,
      IEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  @InjectedFieldSignature("com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment.userStore")
  public static void injectUserStore(OneTapLeadFormDialogFragment instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment.settings")
  public static void injectSettings(OneTapLeadFormDialogFragment instance, ISettings settings) {
    instance.settings = settings;
  }

  @InjectedFieldSignature("com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment.listingDetailRepository")
  public static void injectListingDetailRepository(OneTapLeadFormDialogFragment instance,
      Lazy<ListingDetailRepository> listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  @InjectedFieldSignature("com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment.leadUserHistory")
  public static void injectLeadUserHistory(OneTapLeadFormDialogFragment instance,
      Lazy<ISmarterLeadUserHistory> leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }
}
