/*
 * Fills the injected fields of BuyRentSchoolDetailsActivity from five providers. create wraps the
 * providers. injectMembers first sets the three fields declared on SchoolDetailsActivity through
 * that class's own injector, then sets the two fields declared here, mSearchIntents and
 * searchStateManager. The static inject methods assign the package-private fields directly and can
 * also be called on their own.
 */
package com.belvelix.realtor.ui;

import com.belvelix.ldplib.card.school.SchoolDetailsActivity_MembersInjector;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BuyRentSchoolDetailsActivity_MembersInjector implements MembersInjector<BuyRentSchoolDetailsActivity> {
  private final Provider<IconFactory> mIconFactoryProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<SearchIntents> mSearchIntentsProvider;

  private final Provider<ISearchStateManager> searchStateManagerProvider;

  private BuyRentSchoolDetailsActivity_MembersInjector(
      Provider<IconFactory> mIconFactoryProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ISearchStateManager> searchStateManagerProvider) {
    this.mIconFactoryProvider = mIconFactoryProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mSearchIntentsProvider = mSearchIntentsProvider;
    this.searchStateManagerProvider = searchStateManagerProvider;
  }

  /**
   * This is the only way to build the injector, since the constructor is private. The providers
   * are kept, not resolved, until injectMembers runs.
   */
  public static MembersInjector<BuyRentSchoolDetailsActivity> create(
      Provider<IconFactory> mIconFactoryProvider,
      Provider<IUserStore> mUserStoreProvider,
      Provider<ISettings> mSettingsProvider,
      Provider<SearchIntents> mSearchIntentsProvider,
      Provider<ISearchStateManager> searchStateManagerProvider) {
    return new BuyRentSchoolDetailsActivity_MembersInjector(mIconFactoryProvider, mUserStoreProvider, mSettingsProvider, mSearchIntentsProvider, searchStateManagerProvider);
  }

  @Override
  public void injectMembers(BuyRentSchoolDetailsActivity instance) {
    // The icon factory is wrapped by DoubleCheck.lazy, so it is resolved on first use and then
    // cached for this activity. The other dependencies are fetched from their providers right
    // away.
    SchoolDetailsActivity_MembersInjector.injectMIconFactory(instance, DoubleCheck.lazy(mIconFactoryProvider));
    SchoolDetailsActivity_MembersInjector.injectMUserStore(instance, mUserStoreProvider.get());
    SchoolDetailsActivity_MembersInjector.injectMSettings(instance, mSettingsProvider.get());
    injectMSearchIntents(instance, mSearchIntentsProvider.get());
    injectSearchStateManager(instance, searchStateManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method assigns.
   */
  @InjectedFieldSignature("com.belvelix.realtor.ui.BuyRentSchoolDetailsActivity.mSearchIntents")
  public static void injectMSearchIntents(BuyRentSchoolDetailsActivity instance,
      SearchIntents mSearchIntents) {
    instance.mSearchIntents = mSearchIntents;
  }

  /**
   * Assigns searchStateManager, which getSearchCriteria reads when the user requests a school
   * search.
   */
  @InjectedFieldSignature("com.belvelix.realtor.ui.BuyRentSchoolDetailsActivity.searchStateManager")
  public static void injectSearchStateManager(BuyRentSchoolDetailsActivity instance,
      ISearchStateManager searchStateManager) {
    instance.searchStateManager = searchStateManager;
  }
}
