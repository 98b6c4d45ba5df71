/*
 * Static setters that Dagger member injection uses to fill ScrollableGalleryActivity fields, each
 * writing exactly one field of the given instance. The listing detail repository arrives twice,
 * once as a direct instance in mListingManager and once as a Lazy in mListingDetailRepository. The
 * lead manager, search manager and lead user history are also Lazy and are only obtained on first
 * get(). The remaining dependencies, including a Fragment injector, are stored as ready objects.
 */
package com.belvelix.ldplib.gallery;

import androidx.fragment.app.Fragment;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.HideListingRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ScrollableGalleryActivity_MembersInjector implements MembersInjector<ScrollableGalleryActivity> {
  /**
   * Eager copy of the repository, stored as a plain instance, unlike the Lazy copy set by
   * injectMListingDetailRepository.
   */
  public static void injectMListingManager(ScrollableGalleryActivity instance,
      ListingDetailRepository mListingManager) {
    instance.mListingManager = mListingManager;
  }

  /**
   * Stores only the Lazy handle; the lead manager is obtained on the first get().
   */
  public static void injectMLeadManager(ScrollableGalleryActivity instance,
      Lazy<LeadManager> mLeadManager) {
    instance.mLeadManager = mLeadManager;
  }

  public static void injectMSearchManager(ScrollableGalleryActivity instance,
      Lazy<SearchManager> mSearchManager) {
    instance.mSearchManager = mSearchManager;
  }

  public static void injectMLeadUserHistory(ScrollableGalleryActivity instance,
      Lazy<ISmarterLeadUserHistory> mLeadUserHistory) {
    instance.mLeadUserHistory = mLeadUserHistory;
  }

  public static void injectMSettings(ScrollableGalleryActivity instance,
      ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Second route to the same type as mListingManager, kept behind Lazy so it is only obtained on
   * first get().
   */
  public static void injectMListingDetailRepository(ScrollableGalleryActivity instance,
      Lazy<ListingDetailRepository> mListingDetailRepository) {
    instance.mListingDetailRepository = mListingDetailRepository;
  }

  /**
   * Stored directly, so the repository is ready as soon as injection completes.
   */
  public static void injectMHideListingRepository(ScrollableGalleryActivity instance,
      HideListingRepository mHideListingRepository) {
    instance.mHideListingRepository = mHideListingRepository;
  }

  public static void injectMAuthenticationSettings(ScrollableGalleryActivity instance,
      AuthenticationSettings mAuthenticationSettings) {
    instance.mAuthenticationSettings = mAuthenticationSettings;
  }

  public static void injectPostConnectionRepository(ScrollableGalleryActivity instance,
      IPostConnectionRepository postConnectionRepository) {
    instance.postConnectionRepository = postConnectionRepository;
  }

  public static void injectGoogleAds(ScrollableGalleryActivity instance, IGoogleAds googleAds) {
    instance.googleAds = googleAds;
  }

  /**
   * A DispatchingAndroidInjector of Fragment is the dagger.android type that injects fragments
   * hosted by this activity.
   */
  public static void injectMFragmentInjector(ScrollableGalleryActivity instance,
      DispatchingAndroidInjector<Fragment> mFragmentInjector) {
    instance.mFragmentInjector = mFragmentInjector;
  }
}
