/*
 * Fills five fields of a TextLeadFormDialogFragmentUplift from providers given at construction.
 * injectMembers calls every provider's get() at once, so the fragment receives ready objects, not
 * Lazy handles, and any failure while building one is thrown during injection. The static setters
 * are plain field writes that can also be used one at a time. Call injectMembers on each fragment
 * instance before it reads these fields.
 */
package com.belvelix.leadform.dialog;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextLeadFormDialogFragmentUplift_MembersInjector implements MembersInjector<TextLeadFormDialogFragmentUplift> {
  private final Provider<TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View>> mPresenterProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<ListingDetailRepository> listingDetailRepositoryProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  /**
   * Only stores the providers, in the same order create takes them; none is called here.
   */
  public TextLeadFormDialogFragmentUplift_MembersInjector(
      Provider<TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View>> mPresenterProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.listingDetailRepositoryProvider = listingDetailRepositoryProvider;
    this.smarterLeadUserHistoryProvider = smarterLeadUserHistoryProvider;
  }

  public static MembersInjector<TextLeadFormDialogFragmentUplift> create(
      Provider<TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View>> mPresenterProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<ListingDetailRepository> listingDetailRepositoryProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider) {
    return new TextLeadFormDialogFragmentUplift_MembersInjector(mPresenterProvider, mUserStoreProvider, mSettingsProvider, listingDetailRepositoryProvider, smarterLeadUserHistoryProvider);
  }

  /**
   * Whether each call gives a new presenter or a shared one depends on how the presenter provider
   * is bound. The injector just stores whatever get() returns.
   */
  @Override
  public void injectMembers(TextLeadFormDialogFragmentUplift instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectListingDetailRepository(instance, listingDetailRepositoryProvider.get());
    injectSmarterLeadUserHistory(instance, smarterLeadUserHistoryProvider.get());
  }

  /**
   * These static setters write the fields directly, so each field must stay non-private and in
   * com.belvelix.leadform.dialog.
   */
  public static void injectMPresenter(TextLeadFormDialogFragmentUplift instance,
      TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStore(TextLeadFormDialogFragmentUplift instance,
      IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  public static void injectMSettings(TextLeadFormDialogFragmentUplift instance,
      ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * Direct write with no null check. A null from the provider is stored as is.
   */
  public static void injectListingDetailRepository(TextLeadFormDialogFragmentUplift instance,
      ListingDetailRepository listingDetailRepository) {
    instance.listingDetailRepository = listingDetailRepository;
  }

  public static void injectSmarterLeadUserHistory(TextLeadFormDialogFragmentUplift instance,
      ISmarterLeadUserHistory smarterLeadUserHistory) {
    instance.smarterLeadUserHistory = smarterLeadUserHistory;
  }
}
