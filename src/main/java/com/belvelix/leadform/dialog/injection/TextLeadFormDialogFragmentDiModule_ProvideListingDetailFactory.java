/*
 * Produces the lead submission view model for one injection by taking the dialog fragment from its
 * provider and asking the module to read the model from it. get() delegates to the static
 * provideInstance, which resolves the fragment and hands off to proxyProvideListingDetail, where
 * the null check lives.
 */
package com.belvelix.leadform.dialog.injection;

import com.belvelix.leadform.dialog.TextLeadFormDialogFragment;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextLeadFormDialogFragmentDiModule_ProvideListingDetailFactory implements Factory<LeadSubmissionViewModel> {
  private final TextLeadFormDialogFragmentDiModule module;

  /**
   * Resolved anew on every get() and not cached here.
   */
  private final Provider<TextLeadFormDialogFragment> fragmentProvider;

  public TextLeadFormDialogFragmentDiModule_ProvideListingDetailFactory(
      TextLeadFormDialogFragmentDiModule module, Provider<TextLeadFormDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LeadSubmissionViewModel get() {
    return provideInstance(module, fragmentProvider);
  }

  public static TextLeadFormDialogFragmentDiModule_ProvideListingDetailFactory create(TextLeadFormDialogFragmentDiModule module, Provider<TextLeadFormDialogFragment> fragmentProvider) {
    return new TextLeadFormDialogFragmentDiModule_ProvideListingDetailFactory(module, fragmentProvider);
  }

  public static LeadSubmissionViewModel provideInstance(TextLeadFormDialogFragmentDiModule module, Provider<TextLeadFormDialogFragment> fragmentProvider) {
    return proxyProvideListingDetail(module, fragmentProvider.get());
  }

  public static LeadSubmissionViewModel proxyProvideListingDetail(TextLeadFormDialogFragmentDiModule module, TextLeadFormDialogFragment textLeadFormDialogFragment) {
    // A null model from the fragment throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(module.provideListingDetail(textLeadFormDialogFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
