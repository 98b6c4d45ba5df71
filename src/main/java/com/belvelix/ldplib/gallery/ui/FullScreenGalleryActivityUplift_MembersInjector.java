/*
 * Dagger's generated field injector for the gallery activity: it holds one provider per injected
 * dependency and assigns each field through a static helper in injectMembers. The repository and
 * the lead history are wrapped with DoubleCheck.lazy, so each is created on its first get() and
 * then reused for that activity instance. The ads, user store and settings are resolved
 * immediately. The fields are package-visible, which lets these helpers in the same package set
 * them.
 */
package com.belvelix.ldplib.gallery.ui;

import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FullScreenGalleryActivityUplift_MembersInjector implements MembersInjector<FullScreenGalleryActivityUplift> {
  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  private final Provider<ListingDetailRepository> listingRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> leadUserHistoryProvider;

  private final Provider<IGoogleAds> googleAdsProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  public FullScreenGalleryActivityUplift_MembersInjector(
      Provider<ListingDetailRepository> listingRepositoryProvider,
      Provider<ISmarterLeadUserHistory> leadUserHistoryProvider,
      Provider<IGoogleAds> googleAdsProvider, Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.leadUserHistoryProvider = leadUserHistoryProvider;
    this.googleAdsProvider = googleAdsProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Fields are assigned in declaration order, and each non-lazy provider is called once per
   * injected instance.
   */
  @Override
  public void injectMembers(FullScreenGalleryActivityUplift instance) {
    injectListingRepository(instance, DoubleCheck.lazy(listingRepositoryProvider));
    injectLeadUserHistory(instance, DoubleCheck.lazy(leadUserHistoryProvider));
    injectGoogleAds(instance, googleAdsProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The static setters let other generated code inject a single field; the annotation names the
   * field each one targets.
   */
  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.FullScreenGalleryActivityUplift.listingRepository")
  public static void injectListingRepository(FullScreenGalleryActivityUplift instance,
      Lazy<ListingDetailRepository> listingRepository) {
    instance.listingRepository = listingRepository;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.FullScreenGalleryActivityUplift.leadUserHistory")
  public static void injectLeadUserHistory(FullScreenGalleryActivityUplift instance,
      Lazy<ISmarterLeadUserHistory> leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.FullScreenGalleryActivityUplift.googleAds")
  public static void injectGoogleAds(FullScreenGalleryActivityUplift instance,
      IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.FullScreenGalleryActivityUplift.userStore")
  public static void injectUserStore(FullScreenGalleryActivityUplift instance,
      IUserStore userStore) {
    instance.userStore = userStore;
  }

  @InjectedFieldSignature("com.belvelix.ldplib.gallery.ui.FullScreenGalleryActivityUplift.settings")
  public static void injectSettings(FullScreenGalleryActivityUplift instance, ISettings settings) {
    instance.settings = settings;
  }
}
