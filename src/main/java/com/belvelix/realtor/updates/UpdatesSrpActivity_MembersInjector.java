/*
 * Fills the @Inject fields of UpdatesSrpActivity from Dagger providers. The constructor and the
 * static create factory only store the eight providers, and nothing is resolved until
 * injectMembers runs. injectMembers takes one value from each provider and passes it to a matching
 * static setter, which assigns the activity's package-visible field directly; for that reason
 * those fields cannot be private. The launch-intent delegate is the exception: it is wrapped as a
 * lazy value instead of being fetched at once.
 */
package com.belvelix.realtor.updates;

import com.belvelix.androidlib.delegation.ILaunchIntentDelegate;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.database.IUpdatesDatabase;
import com.belvelix.realtor.updates.util.UpdatesDataManager;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UpdatesSrpActivity_MembersInjector implements
    MembersInjector<UpdatesSrpActivity> {
  private final Provider<UpdatesSrpContract.Presenter> mUpdatesSrpPresenterProvider;

  private final Provider<UpdatesSrpContract.View> mUpdatesSrpViewProvider;

  private final Provider<UpdatesUserConfig> mUpdatesUserConfigProvider;

  private final Provider<UpdatesDataManager> mUpdatesDataManagerProvider;

  private final Provider<IUpdatesDatabase> mUpdatesDatabaseProvider;

  private final Provider<ILaunchIntentDelegate> mLdpLaunchIntentGeneratorProvider;

  private final Provider<IEventRepository> mEventRepositoryProvider;

  private final Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is created when the injector is built.
   */
  public UpdatesSrpActivity_MembersInjector(
      Provider<UpdatesSrpContract.Presenter> mUpdatesSrpPresenterProvider,
      Provider<UpdatesSrpContract.View> mUpdatesSrpViewProvider,
      Provider<UpdatesUserConfig> mUpdatesUserConfigProvider,
      Provider<UpdatesDataManager> mUpdatesDataManagerProvider,
      Provider<IUpdatesDatabase> mUpdatesDatabaseProvider,
      Provider<ILaunchIntentDelegate> mLdpLaunchIntentGeneratorProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider) {
    this.mUpdatesSrpPresenterProvider = mUpdatesSrpPresenterProvider;
    this.mUpdatesSrpViewProvider = mUpdatesSrpViewProvider;
    this.mUpdatesUserConfigProvider = mUpdatesUserConfigProvider;
    this.mUpdatesDataManagerProvider = mUpdatesDataManagerProvider;
    this.mUpdatesDatabaseProvider = mUpdatesDatabaseProvider;
    this.mLdpLaunchIntentGeneratorProvider = mLdpLaunchIntentGeneratorProvider;
    this.mEventRepositoryProvider = mEventRepositoryProvider;
    this.mFirebaseSettingsRepositoryProvider = mFirebaseSettingsRepositoryProvider;
  }

  /**
   * Takes the same arguments as the constructor. Every provider has a distinct generic type, so
   * arguments passed in the wrong order fail to compile.
   */
  public static MembersInjector<UpdatesSrpActivity> create(
      Provider<UpdatesSrpContract.Presenter> mUpdatesSrpPresenterProvider,
      Provider<UpdatesSrpContract.View> mUpdatesSrpViewProvider,
      Provider<UpdatesUserConfig> mUpdatesUserConfigProvider,
      Provider<UpdatesDataManager> mUpdatesDataManagerProvider,
      Provider<IUpdatesDatabase> mUpdatesDatabaseProvider,
      Provider<ILaunchIntentDelegate> mLdpLaunchIntentGeneratorProvider,
      Provider<IEventRepository> mEventRepositoryProvider,
      Provider<IFirebaseSettingsRepository> mFirebaseSettingsRepositoryProvider) {
    return new UpdatesSrpActivity_MembersInjector(mUpdatesSrpPresenterProvider, mUpdatesSrpViewProvider, mUpdatesUserConfigProvider, mUpdatesDataManagerProvider, mUpdatesDatabaseProvider, mLdpLaunchIntentGeneratorProvider, mEventRepositoryProvider, mFirebaseSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdatesSrpActivity instance) {
    // Each get() is called once per injection. Whether the activity shares an instance with other
    // consumers depends on how that provider is scoped.
    injectMUpdatesSrpPresenter(instance, mUpdatesSrpPresenterProvider.get());
    injectMUpdatesSrpView(instance, mUpdatesSrpViewProvider.get());
    injectMUpdatesUserConfig(instance, mUpdatesUserConfigProvider.get());
    injectMUpdatesDataManager(instance, mUpdatesDataManagerProvider.get());
    injectMUpdatesDatabase(instance, mUpdatesDatabaseProvider.get());
    // DoubleCheck.lazy defers the first get() until the activity asks for the delegate, then keeps
    // that instance for this activity.
    injectMLdpLaunchIntentGenerator(instance, DoubleCheck.lazy(mLdpLaunchIntentGeneratorProvider));
    injectMEventRepository(instance, mEventRepositoryProvider.get());
    injectMFirebaseSettingsRepository(instance, mFirebaseSettingsRepositoryProvider.get());
  }

  /**
   * Each static setter assigns a single field, so one dependency can be set without a full
   * injection pass.
   */
  public static void injectMUpdatesSrpPresenter(UpdatesSrpActivity instance,
      UpdatesSrpContract.Presenter mUpdatesSrpPresenter) {
    instance.mUpdatesSrpPresenter = mUpdatesSrpPresenter;
  }

  public static void injectMUpdatesSrpView(UpdatesSrpActivity instance,
      UpdatesSrpContract.View mUpdatesSrpView) {
    instance.mUpdatesSrpView = mUpdatesSrpView;
  }

  public static void injectMUpdatesUserConfig(UpdatesSrpActivity instance,
      UpdatesUserConfig mUpdatesUserConfig) {
    instance.mUpdatesUserConfig = mUpdatesUserConfig;
  }

  public static void injectMUpdatesDataManager(UpdatesSrpActivity instance,
      UpdatesDataManager mUpdatesDataManager) {
    instance.mUpdatesDataManager = mUpdatesDataManager;
  }

  public static void injectMUpdatesDatabase(UpdatesSrpActivity instance,
      IUpdatesDatabase mUpdatesDatabase) {
    instance.mUpdatesDatabase = mUpdatesDatabase;
  }

  public static void injectMLdpLaunchIntentGenerator(UpdatesSrpActivity instance,
      Lazy<ILaunchIntentDelegate> mLdpLaunchIntentGenerator) {
    instance.mLdpLaunchIntentGenerator = mLdpLaunchIntentGenerator;
  }

  public static void injectMEventRepository(UpdatesSrpActivity instance,
      IEventRepository mEventRepository) {
    instance.mEventRepository = mEventRepository;
  }

  public static void injectMFirebaseSettingsRepository(UpdatesSrpActivity instance,
      IFirebaseSettingsRepository mFirebaseSettingsRepository) {
    instance.mFirebaseSettingsRepository = mFirebaseSettingsRepository;
  }
}
