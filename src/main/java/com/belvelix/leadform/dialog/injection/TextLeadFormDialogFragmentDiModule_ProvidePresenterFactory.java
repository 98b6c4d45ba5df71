/*
 * Builds the text lead form presenter on demand from five providers that are held for the life of
 * the factory. Each get() runs provideInstance, which resolves every provider in constructor order
 * and passes the results to proxyProvidePresenter. proxyProvidePresenter calls the module and
 * rejects a null presenter. The view model provider links the presenter to a lead submission
 * model, while the other four services come from outside this module.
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

public final class TextLeadFormDialogFragmentDiModule_ProvidePresenterFactory implements Factory<TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View>> {
  /**
   * Holds the module whose providePresenter does the construction; that method is not static, so
   * an instance is needed.
   */
  private final TextLeadFormDialogFragmentDiModule module;

  private final Provider<LeadManager> leadManagerProvider;

  private final Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider;

  /**
   * Resolved on every get(), so each presenter receives whatever view model its source returns at
   * that moment, not one captured when the factory was built.
   */
  private final Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider;

  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  public TextLeadFormDialogFragmentDiModule_ProvidePresenterFactory(
      TextLeadFormDialogFragmentDiModule module, Provider<LeadManager> leadManagerProvider,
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
    // Nothing is cached, so every call creates a separate presenter.
    return provideInstance(module, leadManagerProvider, smarterLeadUserHistoryProvider, leadSubmissionViewModelProvider, userStoreProvider, settingsProvider);
  }

  /**
   * Wires the factory once; the providers passed here are stored but not resolved, so nothing is
   * built until get().
   */
  public static TextLeadFormDialogFragmentDiModule_ProvidePresenterFactory create(TextLeadFormDialogFragmentDiModule module, Provider<LeadManager> leadManagerProvider, Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider, Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider, Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    return new TextLeadFormDialogFragmentDiModule_ProvidePresenterFactory(module, leadManagerProvider, smarterLeadUserHistoryProvider, leadSubmissionViewModelProvider, userStoreProvider, settingsProvider);
  }

  public static TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> provideInstance(TextLeadFormDialogFragmentDiModule module, Provider<LeadManager> leadManagerProvider, Provider<ISmarterLeadUserHistory> smarterLeadUserHistoryProvider, Provider<LeadSubmissionViewModel> leadSubmissionViewModelProvider, Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider) {
    // Dependencies are resolved left to right before construction starts, so a failure in any
    // provider aborts the build with no presenter created.
    return proxyProvidePresenter(module, leadManagerProvider.get(), smarterLeadUserHistoryProvider.get(), leadSubmissionViewModelProvider.get(), userStoreProvider.get(), settingsProvider.get());
  }

  public static TextLeadFormDialogContract.Presenter<TextLeadFormDialogContract.View> proxyProvidePresenter(TextLeadFormDialogFragmentDiModule module, LeadManager leadManager, ISmarterLeadUserHistory smarterLeadUserHistory, LeadSubmissionViewModel leadSubmissionViewModel, IUserStore userStore, ISettings settings) {
    // Fails fast with NullPointerException if the module returns null; a caller holding concrete
    // instances can use this method directly and skip the providers.
    return Preconditions.checkNotNull(module.providePresenter(leadManager, smarterLeadUserHistory, leadSubmissionViewModel, userStore, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
