/*
 * Yields the lead submission view model for the uplift dialog by taking the fragment from its
 * provider and letting the module read the model from it. The path runs from get() to
 * provideInstance to proxyProvideListingDetailUplift, and only that last step touches the module.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogFragmentUplift;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextLeadFormDialogFragmentUpliftDiModule_ProvideListingDetailUpliftFactory implements Factory<LeadSubmissionViewModel> {
  private final TextLeadFormDialogFragmentUpliftDiModule module;

  /**
   * Queried on every get(); the factory keeps no copy of the fragment or the model.
   */
  private final Provider<TextLeadFormDialogFragmentUplift> fragmentProvider;

  public TextLeadFormDialogFragmentUpliftDiModule_ProvideListingDetailUpliftFactory(
      TextLeadFormDialogFragmentUpliftDiModule module,
      Provider<TextLeadFormDialogFragmentUplift> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LeadSubmissionViewModel get() {
    return provideInstance(module, fragmentProvider);
  }

  public static TextLeadFormDialogFragmentUpliftDiModule_ProvideListingDetailUpliftFactory create(
      TextLeadFormDialogFragmentUpliftDiModule module,
      Provider<TextLeadFormDialogFragmentUplift> fragmentProvider) {
    return new TextLeadFormDialogFragmentUpliftDiModule_ProvideListingDetailUpliftFactory(module, fragmentProvider);
  }

  public static LeadSubmissionViewModel provideInstance(
      TextLeadFormDialogFragmentUpliftDiModule module,
      Provider<TextLeadFormDialogFragmentUplift> fragmentProvider) {
    // The fragment is fetched here, so the proxy step can also be called directly by a caller that
    // already has an instance.
    return proxyProvideListingDetailUplift(module, fragmentProvider.get());
  }

  public static LeadSubmissionViewModel proxyProvideListingDetailUplift(
      TextLeadFormDialogFragmentUpliftDiModule module,
      TextLeadFormDialogFragmentUplift textLeadFormDialogFragmentUplift) {
    // Rejects a null model with NullPointerException carrying this message, so no missing view
    // model is handed on from here.
    return Preconditions.checkNotNull(module.provideListingDetailUplift(textLeadFormDialogFragmentUplift), "Cannot return null from a non-@Nullable @Provides method");
  }
}
