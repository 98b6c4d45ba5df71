/*
 * Creates the uplift dialog's presenter each time it is asked, from five stored providers. get()
 * forwards to provideInstance. provideInstance resolves the lead manager, user history, view
 * model, user store and settings in that order, then hands them to proxyProvidePresenter. There
 * the module builds the presenter and a null result is refused. Because the module and constructor
 * match the plain dialog's, the two presenters differ only in where their view model comes from.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogContract;
import com.belvelix.leadform.util.LeadManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextLeadFormDialogFragmentUpliftDiModule_ProvidePresenterFactory implements Factory<TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View>> {
  /**
   * Instance of the uplift module; its providePresenter is not static, so the factory must carry
   * one.
   */
  private final TextLeadFormDialogFragmentUpliftDiModule module;

  private final Provider<LeadManager> leadManagerProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  /**
   * Fetched anew on each get(), so the presenter sees the view model its source returns at build
   * time.
   */
  private final Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  public TextLeadFormDialogFragmentUpliftDiModule_ProvidePresenterFactory(
      TextLeadFormDialogFragmentUpliftDiModule module, Provider<LeadManager> leadManagerProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    this.module = module;
    this.leadManagerProvider = leadManagerProvider;
    this.smarterLeadUserHistoryProvider = smarterLeadUserHistoryProvider;
    this.leadSubmissionViewModelProvider = leadSubmissionViewModelProvider;
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> get() {
    // Nothing is memoised here: two calls give two distinct presenters, which share whatever the
    // other providers return.
    return provideInstance(module, leadManagerProvider, smarterLeadUserHistoryProvider, leadSubmissionViewModelProvider, userStoreProvider, settingsProvider);
  }

  public static TextLeadFormDialogFragmentUpliftDiModule_ProvidePresenterFactory create(
      TextLeadFormDialogFragmentUpliftDiModule module,
      Provider<LeadManager> leadManagerProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    // Only stores the providers; no dependency is created until the first get().
    return new TextLeadFormDialogFragmentUpliftDiModule_ProvidePresenterFactory(module, leadManagerProvider, smarterLeadUserHistoryProvider, leadSubmissionViewModelProvider, userStoreProvider, settingsProvider);
  }

  public static TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> provideInstance(
      TextLeadFormDialogFragmentUpliftDiModule module,
      Provider<LeadManager> leadManagerProvider,
      Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider,
      Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider,
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    // If any provider throws, the later ones are not called and no presenter is built.
    return proxyProvidePresenter(module, leadManagerProvider.get(), smarterLeadUserHistoryProvider.get(), leadSubmissionViewModelProvider.get(), userStoreProvider.get(), settingsProvider.get());
  }

  public static TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> proxyProvidePresenter(
      TextLeadFormDialogFragmentUpliftDiModule module, LeadManager leadManager,
      ISmarterLeadUserHistory smarterLeadUserHistory,
      LeadSubmissionViewModel leadSubmissionViewModel, IUserStore userStore, ISettings settings) {
    // Takes ready instances and bypasses the providers; a null presenter from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePresenter(leadManager, smarterLeadUserHistory, leadSubmissionViewModel, userStore, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
