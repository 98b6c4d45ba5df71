/*
 * Builds TextLeadFormDialogPresenter instances for Dagger from five providers. get() sends the
 * stored providers to provideInstance, which calls each provider's get() and passes the results to
 * the presenter constructor, so every get() makes a new presenter with freshly fetched
 * dependencies. create wraps a set of providers in a factory. newTextLeadFormDialogPresenter
 * builds a presenter straight from ready objects.
 */
package com.belvelix.leadform.dialog;

import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextLeadFormDialogPresenter_Factory<V extends TextLeadFormDialogContract.View> implements Factory<TextLeadFormDialogPresenter<V>> {
  private final Provider<LeadManager> mLeadManagerProvider;

  private final Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider;

  /**
   * Supplies the LeadSubmissionViewModel that becomes the presenter's listingDetail, the one
   * listing all its leads describe.
   */
  private final Provider<LeadSubmissionViewModel> leadFormCardViewModelProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  public TextLeadFormDialogPresenter_Factory(Provider<LeadManager> mLeadManagerProvider,
      Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadFormCardViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    this.mLeadManagerProvider = mLeadManagerProvider;
    this.mSmarterLeadUserHistoryProvider = mSmarterLeadUserHistoryProvider;
    this.leadFormCardViewModelProvider = leadFormCardViewModelProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TextLeadFormDialogPresenter<V> get() {
    // Nothing is cached. Each call to get() calls all five providers again and returns a separate
    // presenter.
    return provideInstance(mLeadManagerProvider, mSmarterLeadUserHistoryProvider, leadFormCardViewModelProvider, userStoreProvider, settingsProvider);
  }

  public static <V extends TextLeadFormDialogContract.View> TextLeadFormDialogPresenter<V> provideInstance(
      Provider<LeadManager> mLeadManagerProvider,
      Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadFormCardViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    // The arguments follow the presenter constructor's order: lead manager, user history, listing
    // view model, user store, settings. Swapping the last two would not compile, because their
    // types differ.
    return new TextLeadFormDialogPresenter<V>(mLeadManagerProvider.get(), mSmarterLeadUserHistoryProvider.get(), leadFormCardViewModelProvider.get(), userStoreProvider.get(), settingsProvider.get());
  }

  public static <V extends TextLeadFormDialogContract.View> TextLeadFormDialogPresenter_Factory<V> create(
      Provider<LeadManager> mLeadManagerProvider,
      Provider<ISmarterLeadUserHistory> mSmarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadFormCardViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    // Only stores the providers; no presenter is built until get() is called.
    return new TextLeadFormDialogPresenter_Factory<V>(mLeadManagerProvider, mSmarterLeadUserHistoryProvider, leadFormCardViewModelProvider, userStoreProvider, settingsProvider);
  }

  public static <V extends TextLeadFormDialogContract.View> TextLeadFormDialogPresenter<V> newTextLeadFormDialogPresenter(
      LeadManager leadManager, ISmarterLeadUserHistory smarterLeadUserHistory,
      LeadSubmissionViewModel listingDetail, IUserStore userStore, ISettings settings) {
    // Skips the providers entirely, so the caller must pass objects that are already built, in the
    // constructor's order.
    return new TextLeadFormDialogPresenter<V>(leadManager, smarterLeadUserHistory, listingDetail, userStore, settings);
  }
}
