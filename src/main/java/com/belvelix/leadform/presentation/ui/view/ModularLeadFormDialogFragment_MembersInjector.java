/*
 * Dagger members injector that fills eight fields of ModularLeadFormDialogFragment from providers
 * given to create. injectMembers resolves each provider and passes the value to a static setter
 * for each field. Two fields get Lazy wrappers from DoubleCheck.lazy, so those dependencies are
 * fetched only when the fragment first calls get. The other six are fetched right away on every
 * injectMembers call. The static setters write the fragment's fields directly and can also be
 * called on their own.
 */
package com.belvelix.leadform.presentation.ui.view;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ModularLeadFormDialogFragment_MembersInjector implements MembersInjector<ModularLeadFormDialogFragment> {
  /**
   * Providers are only stored here; none is asked for a value until injectMembers runs.
   */
  private final Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider;

  private final Provider<ListingDetailRepository> mListingDetailRepositoryProvider;

  private final Provider<IUserStore> mUserStoreProvider;

  private final Provider<ISettings> mSettingsProvider;

  private final Provider<RDCTrackerManager> rdcTrackerManagerProvider;

  private final Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider;

  private final Provider<ExperimentationManager> experimentationManagerProvider;

  private final Provider<LeadFormDataMapper> mLeadFormDataMapperProvider;

  private ModularLeadFormDialogFragment_MembersInjector(
      Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider,
      Provider<ListingDetailRepository> mListingDetailRepositoryProvider,
      Provider<IUserStore> mUserStoreProvider, Provider<ISettings> mSettingsProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<LeadFormDataMapper> mLeadFormDataMapperProvider) {
    this.mLeadUserHistoryProvider = mLeadUserHistoryProvider;
    this.mListingDetailRepositoryProvider = mListingDetailRepositoryProvider;
    this.mUserStoreProvider = mUserStoreProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.rdcTrackerManagerProvider = rdcTrackerManagerProvider;
    this.tcpaCheckboxMapperProvider = tcpaCheckboxMapperProvider;
    this.experimentationManagerProvider = experimentationManagerProvider;
    this.mLeadFormDataMapperProvider = mLeadFormDataMapperProvider;
  }

  /**
   * Public entry point; the constructor is private, and the providers are stored as given with no
   * null check.
   */
  public static MembersInjector<ModularLeadFormDialogFragment> create(
      Provider<ISmarterLeadUserHistory> mLeadUserHistoryProvider,
      Provider<ListingDetailRepository> mListingDetailRepositoryProvider,
      Provider<IUserStore> mUserStoreProvider, Provider<ISettings> mSettingsProvider,
      Provider<RDCTrackerManager> rdcTrackerManagerProvider,
      Provider<LeadFormTcpaCheckboxMapper> tcpaCheckboxMapperProvider,
      Provider<ExperimentationManager> experimentationManagerProvider,
      Provider<LeadFormDataMapper> mLeadFormDataMapperProvider) {
    return new ModularLeadFormDialogFragment_MembersInjector(mLeadUserHistoryProvider, mListingDetailRepositoryProvider, mUserStoreProvider, mSettingsProvider, rdcTrackerManagerProvider, tcpaCheckboxMapperProvider, experimentationManagerProvider, mLeadFormDataMapperProvider);
  }

  @Override
  public void injectMembers(ModularLeadFormDialogFragment instance) {
    // Each call builds a fresh Lazy, so every fragment instance gets its own cache: the first get
    // calls the provider and later gets return that same value.
    injectMLeadUserHistory(instance, DoubleCheck.lazy(mLeadUserHistoryProvider));
    injectMListingDetailRepository(instance, DoubleCheck.lazy(mListingDetailRepositoryProvider));
    // Eager: provider.get() runs during injection, and whether it returns a new or shared instance
    // depends on the provider's scope.
    injectMUserStore(instance, mUserStoreProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectRdcTrackerManager(instance, rdcTrackerManagerProvider.get());
    injectTcpaCheckboxMapper(instance, tcpaCheckboxMapperProvider.get());
    injectExperimentationManager(instance, experimentationManagerProvider.get());
    injectMLeadFormDataMapper(instance, mLeadFormDataMapperProvider.get());
  }

  /**
   * The annotation records the full name of the target field; the Lazy itself is stored, so
   * fragment code must call get to reach the history object.
   */
  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.mLeadUserHistory")
  public static void injectMLeadUserHistory(ModularLeadFormDialogFragment instance,
      Lazy<ISmarterLeadUserHistory> mLeadUserHistory) {
    instance.mLeadUserHistory = mLeadUserHistory;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.mListingDetailRepository")
  public static void injectMListingDetailRepository(ModularLeadFormDialogFragment instance,
      Lazy<ListingDetailRepository> mListingDetailRepository) {
    instance.mListingDetailRepository = mListingDetailRepository;
  }

  /**
   * Plain assignment with no check, so a null from the provider reaches the field unchanged.
   */
  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.mUserStore")
  public static void injectMUserStore(ModularLeadFormDialogFragment instance, IUserStore mUserStore) {
    instance.mUserStore = mUserStore;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.mSettings")
  public static void injectMSettings(ModularLeadFormDialogFragment instance, ISettings mSettings) {
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.rdcTrackerManager")
  public static void injectRdcTrackerManager(ModularLeadFormDialogFragment instance,
      RDCTrackerManager rdcTrackerManager) {
    // Like the other eager setters, this overwrites the field each time it is called, so a second
    // injectMembers pass replaces the earlier instance.
    instance.rdcTrackerManager = rdcTrackerManager;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.tcpaCheckboxMapper")
  public static void injectTcpaCheckboxMapper(ModularLeadFormDialogFragment instance,
      LeadFormTcpaCheckboxMapper tcpaCheckboxMapper) {
    instance.tcpaCheckboxMapper = tcpaCheckboxMapper;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.experimentationManager")
  public static void injectExperimentationManager(ModularLeadFormDialogFragment instance,
      ExperimentationManager experimentationManager) {
    instance.experimentationManager = experimentationManager;
  }

  @InjectedFieldSignature("com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment.mLeadFormDataMapper")
  public static void injectMLeadFormDataMapper(ModularLeadFormDialogFragment instance,
      LeadFormDataMapper mLeadFormDataMapper) {
    // Last of the eight setters; injectMembers calls them in field order, which matters only if a
    // provider's get has side effects.
    instance.mLeadFormDataMapper = mLeadFormDataMapper;
  }
}
