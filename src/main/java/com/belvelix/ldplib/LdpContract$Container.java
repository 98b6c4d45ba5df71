package com.belvelix.ldplib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvelix.ldplib.card.map.MapCard;
import com.belvelix.ldplib.domain.model.HomeValueCardModel;
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource;
import com.belvelix.myhome.presentation.model.ModularLeadFormParamsModel;
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Host of the listing detail screen. Implementations handle navigation, the saved, hidden and
 * contacted state, and lead form launching. It extends MapCard.MapCardListener, so the map card
 * calls back into this same host.
 */
public interface LdpContract$Container extends MapCard.MapCardListener {
  FragmentManager getSupportFragmentManager();

  /**
   * position and galleryPosition are both plain ints. Swapping them still compiles, so check the
   * order at each call site.
   */
  void showFullScreenGallery(
      @NonNull ListingDetailModel listingDetail,
      int position,
      int galleryPosition,
      LexParams lexParams,
      @org.jetbrains.annotations.Nullable AeParams aeParams,
      SearchFilterAdKeyValues searchFilterAdKeyValues,
      boolean isHotlyViewedPdpFlow);

  void show3DTourSelectionScreen(@NonNull PropertyIndex propertyIndex);

  void openFullScreenMapActivity(
      @NonNull MapCard mapCard,
      @NonNull LatLong latLong,
      @NonNull PropertyIndex propertyIndex,
      boolean showScheduleAShowingOption,
      boolean isHotlyViewedPdpFlow);

  void saveRecentlyViewed(
      @NonNull PropertyIndex propertyIndex, boolean isNew, String source);

  void show3DTour(@NonNull ListingDetailModel listingDetail);

  void showVirtualTour(@NonNull ListingDetailModel listingDetail);

  /**
   * Nullable, so callers must check the result before use. Implementers must override the method
   * under this exact spelling.
   */
  @Nullable
  FragmentActivity getContanerActivity();

  /**
   * The list, launch data and listing must not be null. launchSource, searchId and requestCode
   * carry no nullability annotation.
   */
  void showSimilarHomeListingDetails(
      @NonNull List<ListingDetailModel> listingDetails,
      int position,
      @NonNull LdpLaunchData ldpLaunchData,
      @NonNull ListingDetailModel listingDetail,
      LdpLaunchSource launchSource,
      int galleryPosition,
      String searchId,
      ActivityRequestEnum requestCode);

  void finish();

  void setShouldGoToSavedListings();

  void scrollToMonthlyCostCard();

  boolean isHiddenListing(PropertyIndex propertyIndex);

  boolean hideListing(PropertyIndex propertyIndex);

  boolean unHideListing(PropertyIndex propertyIndex);

  void onHomeValuesCardDisplayed(HomeValueCardModel homeValueCardModel);

  /**
   * Overloaded with saveListing(ListingDetailModel). A bare null argument is ambiguous between the
   * two, so pass a typed reference.
   */
  boolean saveListing(PropertyIndex propertyIndex);

  boolean unsaveListing(ListingDetailModel listingDetailModel);

  void saveRecentHotLdp(PropertyIndex propertyIndex);

  long getRecentlyViewedCount(PropertyIndex propertyIndex);

  long getHotViewedCount(PropertyIndex propertyIndex);

  boolean isFavoriteListing(PropertyIndex propertyIndex);

  int getStickyToolbarHeight();

  boolean isNotInAConnectedOrDisconnectedState();

  void onCallAboutThisPropertyClick(@NonNull Context context, @NonNull String phoneNumber);

  boolean isPostConnectionExperience();

  boolean isContacted(PropertyIndex propertyIndex);

  boolean saveContacted(PropertyIndex propertyIndex);

  @SuppressWarnings("rawtypes")
  void showRentalsMovingQuote(
      @NonNull Context activity,
      @NonNull PropertyIndex propertyIndex);

  void onPostConnectionOverlayDisplay();

  void onPcxShareClick(@NonNull ListingDetailModel listingDetail, @NonNull String shareUrl);

  boolean saveListing(@NonNull ListingDetailModel listingDetail);

  void onGatedAvmClicked();

  /**
   * Redeclared from MapCard.MapCardListener, so a single implementation answers both the map card
   * and the screen.
   */
  @Override
  void requestLocationPermission();

  void showProblemReporterDialog(boolean isSold, @Nullable PropertyIndex propertyIndex);

  /**
   * The showModularLeadForm overloads take one, four, five, seven, eight and nine arguments, and
   * Java picks between them by argument count alone. A new overload with an existing count would
   * make calls with null arguments ambiguous.
   */
  void showModularLeadForm(@NonNull ModularLeadFormParamsModel params);

  /**
   * Every argument is declared non-null here. In the general overloads, AeParams may be null.
   */
  void showModularLeadFormForBuilderPromotion(
      @NonNull String imprTrackingUrl,
      @NonNull LexParams lexParams,
      @NonNull AeParams aeParams,
      @NonNull PropertyIndex propertyIndex);

  void showModularLeadForm(
      @NonNull String formName,
      LexParams lexParams,
      @org.jetbrains.annotations.Nullable AeParams aeParams,
      PropertyIndex propertyIndex);

  /**
   * Unlike the four-argument form, this one declares lexParams and propertyIndex non-null.
   */
  void showModularLeadForm(
      @NonNull String formName,
      @NonNull LexParams lexParams,
      @org.jetbrains.annotations.Nullable AeParams aeParams,
      @NonNull PropertyIndex propertyIndex,
      @Nullable AgentProfileOnPdpModel agentProfileOnPdpModel);

  /**
   * isClaimYourFreeHomeAnalysisButtonClicked is a nullable boxed Boolean. Unboxing it without a
   * null check throws.
   */
  void showModularLeadForm(
      @NonNull String formName,
      LexParams lexParams,
      AeParams aeParams,
      PropertyIndex propertyIndex,
      @Nullable String onScreenSource,
      @Nullable AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      @Nullable Boolean isClaimYourFreeHomeAnalysisButtonClicked);

  void showModularLeadForm(
      @NonNull String formName,
      LexParams lexParams,
      AeParams aeParams,
      PropertyIndex propertyIndex,
      @Nullable String onScreenSource,
      @Nullable AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      @Nullable Boolean isClaimYourFreeHomeAnalysisButtonClicked,
      @Nullable AgentProfileOnPdpModel agentProfileOnPdpModel);

  /**
   * Here onScreenSource has no Nullable annotation, and entryPoint is a boxed Integer. Unboxing a
   * null entryPoint throws.
   */
  void showModularLeadForm(
      @NonNull String formName,
      LexParams lexParams,
      AeParams aeParams,
      PropertyIndex propertyIndex,
      String onScreenSource,
      @Nullable AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      @Nullable Boolean isClaimYourFreeHomeAnalysisButtonClicked,
      @Nullable AgentProfileOnPdpModel agentProfileOnPdpModel,
      Integer entryPoint);

  void onFloodCardLearnMoreClick(@NonNull PropertyIndex propertyIndex);

  void showScamWarningLink();

  void setUserPropertyForPreconnectedExperience(ListingDetailModel listingDetailModel);

  void showPreConnectedExperience(
      ListingDetailModel listingDetail,
      String source,
      LexParams lexParams,
      AeParams aeParams);

  void showRentalAvailApplicationDialog(@NonNull String imprTrackingUrl);

  /**
   * Uses the JetBrains NotNull annotation rather than the AndroidX one. Both mark source as
   * required.
   */
  void onClaimHomeClicked(@NotNull ClaimHomeParitySource source);

  /**
   * aeParams may be null. lexParams is required.
   */
  void onTopSectionMoreDetailsClick(
      @NonNull LexParams lexParams,
      @org.jetbrains.annotations.Nullable AeParams aeParams,
      String pdpSource,
      SearchFilterAdKeyValues searchFilterAdKeyValues,
      PropertyIndex propertyIndex);

  /**
   * aeParams may be null. lexParams and propertyIndex are required.
   */
  void showRentalsScheduleATour(
      @NonNull LexParams lexParams,
      @org.jetbrains.annotations.Nullable AeParams aeParams,
      @NonNull PropertyIndex propertyIndex);

  void scrollToRentalsZillowFeesAndTermsCard();

  void onAgentProfileFeaturedInfoButtonClicked(String agentId);

  void onEditTextInlineLeadFormFocus(boolean isFocus);

  void onNavigationBackClick();
}
