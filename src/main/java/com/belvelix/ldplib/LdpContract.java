/*
 * Defines the roles of the listing detail screen. Container is the host side that navigates and
 * keeps per-listing records, View renders the listing cards, Presenter holds the screen logic, and
 * ViewChildren lists the calls the cards make back. LdpPresenter implements Presenter, and so
 * ViewChildren too. It keeps the Container behind a weak reference and drives the View through
 * BaseView. Listings flow from the presenter to the view as ListingDetailModel objects, while
 * clicks and results flow from the view and cards into the presenter, which passes navigation and
 * bookkeeping on to the Container.
 */
package com.belvelix.ldplib;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.belvelix.ldplib.card.map.MapCard;
import com.belvelix.ldplib.domain.model.HomeValueCardModel;
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel;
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
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.belvelix.androidlib.eventbus.SavedPropertyChangedMessage;
import com.belvelix.location.LocationManager;
import com.belvelix.realtor_core.javalib.messages.VeteranCheckedMessage;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.mvp.BasePresenter;
import android.location.Location;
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
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor_core.javalib.model.SpotOfferData;
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty;
import com.belvelix.realtor_core.javalib.mvp.BaseView;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.hidelisting.HideListingViewModel;
import dagger.Lazy;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

/**
 * The listing detail screen's contract: its host, view, presenter and the cards' callbacks.
 */
public interface LdpContract {
  /**
   * Host operations, which also serve as the map card's listener. LdpPresenter reaches the host
   * only through a weak reference, so each of its calls here is skipped once the host has been
   * collected.
   */
  interface Container extends MapCard.MapCardListener {
    FragmentManager getSupportFragmentManager();

    /**
     * The ad key values and hot-view flag go with the listing into the gallery, beside the page
     * and photo indexes it opens at.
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

    /**
     * LdpPresenter calls this on every listing it shows, with isNew true and the address line, or
     * "" when the model has none, as the name.
     */
    void saveRecentlyViewed(
        @NonNull PropertyIndex propertyIndex, boolean isNew, String propertyName);

    void show3DTour(@NonNull ListingDetailModel listingDetail);

    void showVirtualTour(@NonNull ListingDetailModel listingDetail);

    /**
     * Nullable: callers must handle a host with no activity attached.
     */
    @Nullable
    FragmentActivity getContanerActivity();

    /**
     * Used by LdpPresenter's launchLdp and openListing to open listings as a new screen.
     * openListing passes one index at page 0, photo 0 and a null request code, and both pass the
     * screen's search id.
     */
    void showSimilarHomeListingDetails(
        @NonNull List<PropertyIndex> propertyIndexes,
        int position,
        @NonNull LdpLaunchData ldpLaunchData,
        @NonNull ListingDetailModel listingDetail,
        LdpLaunchSource launchSource,
        int galleryPosition,
        String searchId,
        ActivityRequestEnum requestCode);

    /**
     * LdpPresenter calls this from goToSavedListings, after setShouldGoToSavedListings, and from
     * the back button.
     */
    void finish();

    /**
     * Must be set before finish, since goToSavedListings calls the two in that order.
     */
    void setShouldGoToSavedListings();

    void scrollToMonthlyCostCard();

    boolean isHiddenListing(PropertyIndex propertyIndex);

    boolean hideListing(PropertyIndex propertyIndex);

    boolean unHideListing(PropertyIndex propertyIndex);

    void onHomeValuesCardDisplayed(HomeValueCardModel homeValueCardModel);

    boolean saveListing(PropertyIndex propertyIndex);

    boolean unsaveListing(ListingDetailModel listingDetailModel);

    void saveRecentHotLdp(PropertyIndex propertyIndex);

    /**
     * Returns a count per listing, next to getHotViewedCount.
     */
    long getRecentlyViewedCount(PropertyIndex propertyIndex);

    /**
     * LdpPresenter reads this right after saveRecentHotLdp for the same listing and passes the
     * result to the hot-view tracking.
     */
    long getHotViewedCount(PropertyIndex propertyIndex);

    boolean isFavoriteListing(PropertyIndex propertyIndex);

    int getStickyToolbarHeight();

    boolean isNotInAConnectedOrDisconnectedState();

    void onCallAboutThisPropertyClick(@NonNull Context context, @NonNull String phoneNumber);

    boolean isPostConnectionExperience();

    boolean isContacted(PropertyIndex propertyIndex);

    /**
     * LdpPresenter calls this when a lead or call returns RESULT_OK, after SavedListingsManager
     * has recorded the contact.
     */
    boolean saveContacted(PropertyIndex propertyIndex);

    @SuppressWarnings("rawtypes")
    void showRentalsMovingQuote(
        @NonNull Context activity,
        @NonNull PropertyIndex propertyIndex);

    /**
     * LdpPresenter forwards its own method of the same name here.
     */
    void onPostConnectionOverlayDisplay();

    void onPcxShareClick(@NonNull ListingDetailModel listingDetail, @NonNull String shareUrl);

    boolean saveListing(@NonNull ListingDetailModel listingDetail);

    void onGatedAvmClicked();

    /**
     * Overrides the map card listener's request. The presenter's variant of the same name takes
     * the activity instead.
     */
    @Override
    void requestLocationPermission();

    void showProblemReporterDialog(boolean isSold, @Nullable PropertyIndex propertyIndex);

    /**
     * The form's settings arrive as one params model here. The overloads below pass them one by
     * one instead.
     */
    void showModularLeadForm(@NonNull ModularLeadFormParamsModel params);

    void showModularLeadFormForBuilderPromotion(
        @NonNull String imprTrackingUrl,
        @NonNull LexParams lexParams,
        @NonNull AeParams aeParams,
        @NonNull PropertyIndex propertyIndex);

    /**
     * Each following overload repeats these four parameters and adds trailing ones. Agent profile,
     * on-screen source, tracking data, the free home analysis flag and an entry point are added in
     * turn.
     */
    void showModularLeadForm(
        @NonNull String formName,
        LexParams lexParams,
        @org.jetbrains.annotations.Nullable AeParams aeParams,
        PropertyIndex propertyIndex);

    void showModularLeadForm(
        @NonNull String formName,
        @NonNull LexParams lexParams,
        @org.jetbrains.annotations.Nullable AeParams aeParams,
        @NonNull PropertyIndex propertyIndex,
        @Nullable AgentProfileOnPdpModel agentProfileOnPdpModel);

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
     * The widest overload. Here the on-screen source carries no nullability note, and the entry
     * point is a boxed Integer that may be null.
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

    void onSchoolsDetailsLinkClick(@NonNull Context context, LexParams exitParam, AeParams aeParams,
        @NonNull SchoolDetailsActivityModel schoolDetailsActivityModel);

    void showScamWarningLink();

    void setUserPropertyForPreconnectedExperience(ListingDetailModel listingDetailModel);

    /**
     * Takes the listing, a source string and both URL parameter sets.
     */
    void showPreConnectedExperience(
        ListingDetailModel listingDetail,
        String source,
        LexParams lexParams,
        AeParams aeParams);

    void showRentalAvailApplicationDialog(@NonNull String imprTrackingUrl);

    void onClaimHomeClicked(@NotNull ClaimHomeParitySource source);

    /**
     * LdpPresenter calls this from onViewMoreClicked with fresh LexParams and AeParams and the
     * list title as the PDP source.
     */
    void onTopSectionMoreDetailsClick(
        @NonNull LexParams lexParams,
        @org.jetbrains.annotations.Nullable AeParams aeParams,
        String pdpSource,
        SearchFilterAdKeyValues searchFilterAdKeyValues,
        PropertyIndex propertyIndex);

    void showRentalsScheduleATour(
        @NonNull LexParams lexParams,
        @org.jetbrains.annotations.Nullable AeParams aeParams,
        @NonNull PropertyIndex propertyIndex);

    void scrollToRentalsZillowFeesAndTermsCard();

    void onAgentProfileFeaturedInfoButtonClicked(String agentId);

    void onEditTextInlineLeadFormFocus(boolean isFocus);

    void onNavigationBackClick();

    /**
     * LdpPresenter forwards the cards' request here only when the address is non-null.
     */
    void showBuildingUnits(PropertyStatus status, Address address, String buildingId);
  }

  /**
   * Presenter for the listing detail screen. It also receives location manager callbacks and
   * whatever ViewChildren declares.
   */
  interface Presenter extends BasePresenter, LocationManager.ILocationManagerCallback,
      ViewChildren {
    /**
     * A null index is ignored. A cached model is shown synchronously, otherwise the view shows its
     * skeleton while a fetch runs.
     */
    void loadListing(PropertyIndex propertyIndex);

    /**
     * The model is always cached, but it replaces the one on screen only when none is shown or
     * both have the same property index.
     */
    void onListingDetailUpdated(@NonNull ListingDetailModel listingDetail);

    /**
     * Only RESULT_OK counts. It marks the listing on screen as contacted.
     */
    void handleLeadFormResult(int resultCode, Intent data);

    /**
     * Finishes a save deferred by saveListing. Any other result code drops the deferred save.
     */
    void handleSignInResult(int resultCode, Intent data);

    void handleCallResult(int resultCode, Intent data);

    void openDialer(@NonNull Context activity, String phoneNum);

    void goToSavedListings();

    void attachActivity(@NonNull AppCompatActivity activity);

    /**
     * With fetchUpdate true, the listing is fetched again after the given model is shown.
     */
    void updateListing(@NonNull ListingDetailModel listingDetail, boolean fetchUpdate);

    /**
     * Out-of-range or unchanged positions are ignored. A new page resets the photo index to 0.
     */
    void onPageSelected(int position);

    void onListingLoaded(ListingDetailModel listingDetail);

    /**
     * Reads the "ITEMS", "CURRENT_POSITION" and "LDP_LAUNCH_SOURCE" extras. An intent with no
     * items changes nothing.
     */
    void onNewIntent(Intent intent);

    void onAgentProfileLoaded(PropertyIndex propertyIndex, AgentProfileOnPdpModel agentProfile);

    /**
     * Pairs with restoreState. It writes the page, photo index, launch source, launch URI and
     * property index, then lets the view add its own state.
     */
    void saveState(Bundle outState);

    void refreshData();

    void onScreenVisible();

    void onFeatureClick(@NonNull String agentId);

    void onRequestPermissionsResult(
        int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onTabSelected(int tabIndex);

    void loadMapCard();

    /**
     * Restores only the photo index itself and passes the bundle on to the view.
     */
    void restoreState(Bundle savedInstanceState);

    /**
     * A null index applies the state to whatever listing is on screen. Any other index must match
     * it.
     */
    void updateViewState(LdpView.ViewState viewState, PropertyIndex propertyIndex);

    void onMapPageSelected(int position);

    /**
     * Ignores its argument and opens the lead form for the listing on screen.
     */
    void onPropertyChanged(PropertyIndex property);

    void onPermissionResult(int requestCode);

    /**
     * resume and pause bracket the visible screen: resume re-reads the saved and contacted flags,
     * and pause stops location updates.
     */
    void resume();

    void pause();

    void stop();

    /**
     * Cancels pending listing fetches and detaches from the location manager.
     */
    void destroy();

    /**
     * Needs attachActivity first, since with no activity it does nothing.
     */
    void checkLocationPermission();

    boolean isLocationPermissionGranted();

    void showShareSheet(@NonNull Context context);

    /**
     * Forwarded unchanged to the view.
     */
    void onActivityResult(int requestCode, Intent data);

    void onGalleryPositionChanged(int galleryPosition);

    void onPostConnectionOverlayDisplay();

    void onNavigationBackClick();

    boolean isPostConnectionExperience();

    void onSavedPropertyChanged(SavedPropertyChangedMessage savedPropertyChangedMessage);

    void onVeteranChecked(VeteranCheckedMessage veteranCheckedMessage);

    void showErrorSomethingWentWrongToast(@NonNull FavoriteListingErrorType errorType);

    /**
     * False for a null index, otherwise the SavedListingsManager's favorite flag.
     */
    boolean isSavedListing(PropertyIndex propertyIndex);

    /**
     * True when the registration gate is off or the user is signed in.
     */
    boolean isSavedListingAllowed();

    /**
     * When saving is not allowed, the model is kept as the pending save and a sign-in is asked
     * for.
     */
    void saveListing(ListingDetailModel listingDetail);

    void requestLocationPermission(@NonNull AppCompatActivity activity);

    void scrollToMonthlyCost();

    void scrollToRentalsZillowFeesAndTermsCard();
  }

  /**
   * Screen for one listing's details. Presenter drives it through BaseView.
   */
  interface View extends BaseView<Presenter> {
    /**
     * Shown when a listing is not cached and must be fetched.
     */
    void showSkeleton();

    void showContent();

    /**
     * The listing is null when nothing could be shown yet. The throwable says why the load failed.
     */
    void showLoadError(@Nullable ListingDetailModel listingDetail, Throwable throwable);

    void showMortgageEstimate(@NotNull CalculationResponseDomainModel calculationResponseDomainModel);

    void showErrorDialog(int responseRes);

    void showProgress();

    void hideLoading();

    /**
     * LdpPresenter passes the current page and photo index and always false for the hot-view flag.
     */
    void showListingDetails(
        ListingDetailModel listingDetail,
        Integer position,
        Integer galleryPosition,
        LdpLaunchSource launchSource,
        SearchFilterAdKeyValues searchFilterAdKeyValues,
        boolean isHotlyViewedPdpFlow);

    /**
     * LdpPresenter passes the sticky toolbar height as the offset, so the target lands below the
     * toolbar.
     */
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

    /**
     * LdpPresenter calls this last in saveState with the listing on screen, which may be null.
     */
    void saveListingState(Bundle outState, ListingDetailModel listingDetail);

    /**
     * LdpPresenter calls this last, after the listing, its state, the co-buyer status and the
     * surroundings card.
     */
    void onLoadComplete();

    void setPromotedListingAgentData(PromotedListingAgentUiModel promotedListingAgentUiModel);

    /**
     * Receives both the cached location and each live fix.
     */
    void setLocation(Location location);

    void handleActivityResult(int requestCode, Intent data);

    int getStickyToolbarHeight();

    void setContacted(boolean contacted);

    void refreshContactedState();

    void showPhotoGallery();

    void hideKeyboard();

    void clearFocus();

    int getGalleryPosition();

    void bindLaunchData(@NonNull LdpLaunchData ldpLaunchData);

    void setCommunityListingCounts(@NonNull CommunityHomesAvailableCountsModel commuCountsModel);

    /**
     * Raw list. LdpPresenter passes it to load tracking and treats its elements as Android views
     * when scrolling to the cost card.
     */
    List getOpenCards();

    void showFavoriteError(int toastMessageRes, FavoriteListingErrorType favoriteListingErrorType);

    /**
     * Set back to true after a failed save and after a save that waits for sign-in.
     */
    void setFavoriteIconEnabled(boolean enabled);

    void setInlineFormVisible(boolean visible);

    void setToolbarAlpha(float alphaValue);

    Map getLeadFormValues();

    /**
     * Used to start the share chooser built by the presenter.
     */
    void launchIntent(@NonNull Intent intent);

    void showToast(@NonNull String message);

    void showLocationRationale();

    void showLocationPermanentlyDisabled();

    void hideToolbar();

    void showRentalsSheet(
        @NonNull LexParams lexParams,
        @Nullable AeParams aeParams);

    /**
     * LdpPresenter passes a null form name, fresh LexParams and null AeParams.
     */
    void showLeadForm(String formName, LexParams lexParams, AeParams aeParams);

    int getNavButtonWidth();

    /**
     * Passes the listing with its saved and contacted flags. LdpPresenter calls it on load, resume
     * and save.
     */
    void updateListingState(
        @NonNull ListingDetailModel listingDetailModel,
        boolean isSaved,
        boolean contacted);

    void setVeteran(boolean isVeteran);

    void setEstimatedMonthlyCostInToolbar(long estimatedMonthlyCost);

    void showConfirmDialog(int musEmailConfirmation, Function0<Unit> musEmailPrompted);

    void showCobuyerConfirmDialog();

    void setCobuyerStatus(CobuyerProperty cobuyerProperty);

    void scrollToRentalsZillowFeesAndTermsCard();

    void showSurroundingsCard(@NonNull SurroundingsCardModel surroundingsCardModel);

    void showPromotedListing();

    /**
     * Several collaborators arrive as raw dagger Lazy values, resolved by the view.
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

  /**
   * What the listing detail cards call back into: the model they show, launching another
   * listing, the building's units, and the info sheets' clicks and dismissals.
   */
  interface ViewChildren {
    /**
     * Null until the first listing has loaded, and after a new intent until the next one loads.
     */
    ListingDetailModel getListingDetailModel();

    /**
     * The listings are plain property ids, which LdpPresenter wraps into property indexes before
     * opening them.
     */
    void launchLdp(List<String> listings, int position, LdpLaunchData launchData,
        LdpLaunchSource launchSource, int galleryPosition, ActivityRequestEnum requestCode);

    /**
     * Skipped by LdpPresenter when the address is null.
     */
    void showBuildingUnits(PropertyStatus status, Address address, String buildingId);

    void onViewMoreClicked();

    void onMortgageEstimateClicked();

    /**
     * LdpPresenter sends the position as a string in the verified sheet impression event.
     */
    void onInfoSheetButtonClick(int position);

    /**
     * This dismissal and the two below send the same dismissed event, keyed by the listing's site
     * section.
     */
    void onInfoSheetDismissed();

    void onInfoDialogDismissed(int position);

    void onVerifiedBadgeDismissed();

    /**
     * LdpPresenter opens the index as a one-item list at page 0, with the screen's own launch data
     * and source.
     */
    void openListing(PropertyIndex propertyIndex, boolean isCommunity);
  }
}
