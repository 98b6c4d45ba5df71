/*
 * Fills eight dependency fields of a ClassicMightAlsoLikeActivity from Dagger providers handed to
 * it at construction. The first three providers are wrapped in DoubleCheck.lazy, so the activity
 * gets Lazy handles that call the provider only on the first get() and then keep that result. The
 * other five are resolved right away with get() while injection runs. Build the injector with
 * create or the constructor, then call injectMembers on each activity instance before that
 * instance reads these fields.
 */
package com.belvelix.leadform.activity;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ClassicMightAlsoLikeActivity_MembersInjector implements MembersInjector<ClassicMightAlsoLikeActivity> {
  private final Provider<SearchManager> mSearchManagerProvider;

  private final Provider<LeadManager> mLeadManagerProvider;

  private final Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider;

  private final Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  private final Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until injectMembers
   * runs.
   */
  public ClassicMightAlsoLikeActivity_MembersInjector(
      Provider<SearchManager> mSearchManagerProvider,
      Provider<LeadManager> mLeadManagerProvider,
      Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider,
      Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider) {
    this.mSearchManagerProvider = mSearchManagerProvider;
    this.mLeadManagerProvider = mLeadManagerProvider;
    this.mSmarterLeadUserHistoryProvider = mSmarterLeadUserHistoryProvider;
    this.mPostConnectionRepositoryProvider = mPostConnectionRepositoryProvider;
    this.mEventRepositoryProvider = mEventRepositoryProvider;
    this.mFirebaseSettingsRepositoryProvider = mFirebaseSettingsRepositoryProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  /**
   * Static entry point with the same arguments and order as the constructor; it returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ClassicMightAlsoLikeActivity> create(
      Provider<SearchManager> mSearchManagerProvider,
      Provider<LeadManager> mLeadManagerProvider,
      Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider,
      Provider<IPostConnectionRepository> mPostConnectionRepositoryProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider) {
    return new ClassicMightAlsoLikeActivity_MembersInjector(mSearchManagerProvider, mLeadManagerProvider, mSmarterLeadUserHistoryProvider, mPostConnectionRepositoryProvider, mEventRepositoryProvider, mFirebaseSettingsRepositoryProvider, mUserStoreProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(ClassicMightAlsoLikeActivity instance) {
    // DoubleCheck.lazy makes a new Lazy on each injectMembers call, so each activity instance
    // keeps its own cached SearchManager, and the provider is not called during injection.
    injectMSearchManager(instance, DoubleCheck.lazy(mSearchManagerProvider));
    injectMLeadManager(instance, DoubleCheck.lazy(mLeadManagerProvider));
    injectMSmarterLeadUserHistory(instance, DoubleCheck.lazy(mSmarterLeadUserHistoryProvider));
    // From here on, each provider is called during injection, so a failure while building one of
    // these five objects is thrown from injectMembers itself, not later from the activity.
    injectMPostConnectionRepository(instance, mPostConnectionRepositoryProvider.get());
    injectMEventRepository(instance, mEventRepositoryProvider.get());
    injectMFirebaseSettingsRepository(instance, mFirebaseSettingsRepositoryProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  /**
   * Each static setter assigns one field with no provider involved. Each field must stay
   * non-private and in com.belvelix.leadform.activity, or these direct assignments stop compiling.
   */
  public static void injectMSearchManager(ClassicMightAlsoLikeActivity instance,
      Lazy<SearchManager> mSearchManager) {
    instance.mSearchManager = mSearchManager;
  }

  /**
   * Stores the Lazy handle only; the LeadManager is built the first time the activity calls get()
   * on it.
   */
  public static void injectMLeadManager(ClassicMightAlsoLikeActivity instance,
      Lazy<LeadManager> mLeadManager) {
    instance.mLeadManager = mLeadManager;
  }

  public static void injectMSmarterLeadUserHistory(ClassicMightAlsoLikeActivity instance,
      Lazy<ISmarterLeadUserHistory> mSmarterLeadUserHistory) {
    instance.mSmarterLeadUserHistory = mSmarterLeadUserHistory;
  }

  /**
   * Stores the object exactly as the provider returned it; if the binding is unscoped, each
   * injected activity may receive a different instance.
   */
  public static void injectMPostConnectionRepository(ClassicMightAlsoLikeActivity instance,
      IPostConnectionRepository mPostConnectionRepository) {
    instance.mPostConnectionRepository = mPostConnectionRepository;
  }

  public static void injectMEventRepository(ClassicMightAlsoLikeActivity instance,
      IEventRepository mEventRepository) {
    instance.mEventRepository = mEventRepository;
  }

  public static void injectMFirebaseSettingsRepository(ClassicMightAlsoLikeActivity instance,
      IFirebaseSettingsRepository mFirebaseSettingsRepository) {
    instance.mFirebaseSettingsRepository = mFirebaseSettingsRepository;
  }

  public static void injectMUserStore(ClassicMightAlsoLikeActivity instance,
      IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  /**
   * Last of the eight setters; injectMembers calls them in field order, but none depends on
   * another, so they can also be called one at a time.
   */
  public static void injectMSettings(ClassicMightAlsoLikeActivity instance, ISettings mSettings) {
    instance.mSettings = mSettings;
  }
}
