/*
 * Builds SearchPanelViewModel instances for Dagger from three dependency providers. create()
 * stores the providers, and get() asks each for a value in the order user store, settings, RMN
 * experience use case, then passes them to newInstance, which calls the view model constructor;
 * newInstance also works on its own with ready-made dependencies.
 */
package com.belvelix.realtor.search.panel.viewmodel;

import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPanelViewModel_Factory implements Factory<SearchPanelViewModel> {
  private final Provider<IUserStore> userStoreProvider;

  private final Provider<ISettings> settingsProvider;

  private final Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider;

  // Reached only through create(); no provider is called here.
  private SearchPanelViewModel_Factory(Provider<IUserStore> userStoreProvider,
      Provider<ISettings> settingsProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider) {
    this.userStoreProvider = userStoreProvider;
    this.settingsProvider = settingsProvider;
    this.rmnExperienceUseCaseProvider = rmnExperienceUseCaseProvider;
  }

  @Override
  public SearchPanelViewModel get() {
    // Each call resolves all three providers again and returns a new view model; an exception from
    // a provider propagates.
    return newInstance(userStoreProvider.get(), settingsProvider.get(), rmnExperienceUseCaseProvider.get());
  }

  public static SearchPanelViewModel_Factory create(
      Provider<IUserStore> userStoreProvider, Provider<ISettings> settingsProvider,
      Provider<RMNExperienceUseCase> rmnExperienceUseCaseProvider) {
    return new SearchPanelViewModel_Factory(userStoreProvider, settingsProvider, rmnExperienceUseCaseProvider);
  }

  // Argument order mirrors the SearchPanelViewModel constructor and must change together with it.
  public static SearchPanelViewModel newInstance(IUserStore userStore, ISettings settings,
      RMNExperienceUseCase rmnExperienceUseCase) {
    return new SearchPanelViewModel(userStore, settings, rmnExperienceUseCase);
  }
}
