package com.belvelix.ldplib;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.belvelix.androidlib.repository.IBottomSheetRepository;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel;
import com.belvelix.ldplib.domain.model.CalculationResponseDomainModel;
import com.belvelix.ldplib.domain.model.SurroundingsCardModel;
import com.belvelix.ldplib.models.cdp.CommunityHomesAvailableCountsModel;
import com.belvelix.ldplib.presentation.model.PromotedListingAgentUiModel;
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.SpotOfferData;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.javalib.mvp.BaseView;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.HideListingViewModel;

import dagger.Lazy;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Screen for one listing's details. LdpContract$Presenter drives it through BaseView.
 */
public interface LdpContract$View extends BaseView<LdpContract$Presenter> {
  void showSkeleton();

  void showContent();

  /**
   * listingDetail may be null. The throwable carries the failure.
   */
  void showLoadError(@Nullable ListingDetailModel listingDetail, Throwable throwable);

  void showMortgageEstimate(@NotNull CalculationResponseDomainModel calculationResponseDomainModel);

  void showErrorDialog(int responseRes);

  void showProgress();

  void hideLoading();

  /**
   * position and galleryPosition are boxed Integers and may arrive as null. Unboxing them without
   * a check throws.
   */
  void showListingDetails(
      ListingDetailModel listingDetail,
      Integer position,
      Integer galleryPosition,
      LdpLaunchSource launchSource,
      SearchFilterAdKeyValues searchFilterAdKeyValues,
      boolean isHotlyViewedPdpFlow);

  void scrollToPosition(int index, int offset);

  void applyViewState(LdpView.ViewState state);

  void onLowMemory();

  void onSaveInstanceState(Bundle outState);

  void showAgentProfile(@NonNull AgentProfileOnPdpModel agentProfileOnPdpModel);

  void updateListingAt(int index, ListingDetailModel listingDetail);

  void restoreState(Bundle savedInstanceState);

  boolean isMapVisible();

  void showMapCard();

  void hideMapCard();

  void onEditTextInlineLeadFormFocus(boolean isFocus);

  void setOnCoordinatorReadyListener(LdpView.OnCoordinatorReadyListener onCoordinatorReadyListener);

  void scrollToTop();

  void showSpotOffer(SpotOfferData spotOfferData);

  void showListing(ListingDetailModel listingDetail, LdpView.ViewState state);

  PropertyIndex getCurrentPropertyIndex();

  void saveListingState(Bundle outState, ListingDetailModel listingDetail);

  void onLoadComplete();

  void setPromotedListingAgentData(PromotedListingAgentUiModel promotedListingAgentUiModel);

  void setLocation(Location location);

  void handleActivityResult(int requestCode, Intent data);

  int getStickyToolbarHeight();

  void setContacted(boolean contacted);

  void hideKeyboard();

  void clearFocus();

  int getGalleryPosition();

  void bindLaunchData(@NonNull LdpLaunchData ldpLaunchData);

  void setCommunityListingCounts(@NonNull CommunityHomesAvailableCountsModel commuCountsModel);

  /**
   * Raw List: element types are not checked. A wrong cast on an element fails only at runtime.
   */
  List getOpenCards();

  void showFavoriteError(int toastMessageRes, FavoriteListingErrorType favoriteListingErrorType);

  void setFavoriteIconEnabled(boolean enabled);

  void setInlineFormVisible(boolean visible);

  void setToolbarAlpha(float alphaValue);

  /**
   * Raw Map: key and value types are not checked. A wrong cast fails only at runtime.
   */
  Map getLeadFormValues();

  void launchIntent(@NonNull Intent intent);

  void showToast(@NonNull String message);

  void showLocationRationale();

  void showLocationPermanentlyDisabled();

  void hideToolbar();

  void showRentalsSheet(
      @NonNull LexParams lexParams,
      @Nullable AeParams aeParams);

  void showLeadForm(String formName, LexParams lexParams, AeParams aeParams);

  int getNavButtonWidth();

  void updateListingState(
      @NonNull ListingDetailModel listingDetailModel,
      boolean isSaved,
      boolean contacted);

  void setVeteran(boolean isVeteran);

  void setEstimatedMonthlyCostInToolbar(long estimatedMonthlyCost);

  /**
   * musEmailPrompted is a Kotlin Function0 returning Unit, so a Java lambda must return
   * Unit.INSTANCE.
   */
  void showConfirmDialog(int musEmailConfirmation, Function0<Unit> musEmailPrompted);

  void showCobuyerConfirmDialog();

  void setCobuyerStatus(CobuyerProperty cobuyerProperty);

  void scrollToRentalsZillowFeesAndTermsCard();

  void showSurroundingsCard(@NonNull SurroundingsCardModel surroundingsCardModel);

  void showPromotedListing();

  /**
   * The Lazy parameters are raw dagger.Lazy, so each get() returns Object and needs a cast. A
   * dagger.Lazy creates its dependency on the first get() and returns that same instance on later
   * calls. The order of the many same-typed Lazy parameters matters, and swapping two still
   * compiles.
   */
  void initialize(
          Context context,
          FragmentManager fragmentManager,
          LifecycleOwner lifecycleOwner,
          Bundle savedInstanceState,
          HideListingViewModel hiddenListingsViewModel,
          Lazy repositoryLazy,
          Lazy dataRepositoryLazy,
          Lazy favoritesRepositoryLazy,
          LayerMapViewModel layerMapViewModel,
          Lazy listingLocationProviderLazy,
          Lazy leadFormViewLazy,
          Lazy sharingViewPresenterLazy,
          IPostConnectionRepository postConnectionRepository,
          IBottomSheetRepository bottomSheetRepository,
          IEventRepository eventRepository,
          AuthenticationSettings authenticationSettings,
          ISettings settings,
          MortgageCalculatorSettings mortgageCalculatorSettings,
          ExperimentationManager experimentationManager,
          TrackExpExposureUseCase trackExpExposureUseCase,
          GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
          MortgageCalculatorLauncher mortgageCalculatorLauncher,
          Lazy calculationRepositoryLazy,
          RDCTrackerManager trackerManager,
          LeadFormTcpaCheckboxMapper tcpaCheckboxMapper,
          SellersPDPAnalyticsTracker sellersPDPAnalyticsTracker);
}
