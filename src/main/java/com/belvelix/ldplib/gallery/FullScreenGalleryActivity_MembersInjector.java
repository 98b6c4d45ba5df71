/*
 * Static setters that Dagger member injection uses to write each dependency into a
 * FullScreenGalleryActivity field, one field per method. Four of them take a Lazy wrapper, so the
 * activity holds a handle and the real object is only obtained on the first get(). The user store,
 * settings and ads object are assigned as ready instances. Each method just overwrites its field,
 * so calling one twice keeps the last value.
 */
package com.belvelix.ldplib.gallery;

import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class FullScreenGalleryActivity_MembersInjector implements MembersInjector<FullScreenGalleryActivity> {
  /**
   * Only the Lazy handle is stored; the repository itself is not obtained until the activity calls
   * get() on it.
   */
  public static void injectListingDetailRepository(FullScreenGalleryActivity instance,
      Lazy<ListingDetailRepository> listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  public static void injectLeadManager(FullScreenGalleryActivity instance,
      Lazy<LeadManager> leadManager) {
    instance.leadManager = leadManager;
  }

  public static void injectSearchManager(FullScreenGalleryActivity instance,
      Lazy<SearchManager> searchManager) {
    instance.searchManager = searchManager;
  }

  public static void injectLeadUserHistory(FullScreenGalleryActivity instance,
      Lazy<ISmarterLeadUserHistory> leadUserHistory) {
    instance.leadUserHistory = leadUserHistory;
  }

  /**
   * Assigned directly, so the store exists before the activity can use it, unlike the Lazy fields
   * above.
   */
  public static void injectUserStore(FullScreenGalleryActivity instance, IUserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectSettings(FullScreenGalleryActivity instance, ISettings settings) {
    instance.settings = settings;
  }

  public static void injectGoogleAds(FullScreenGalleryActivity instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }
}
