/*
 * Runs the native listing detail screen between its view and its host activity. start picks the
 * listing from the launch position or web URL. loadListing shows a cached model at once or fetches
 * one. A generation counter makes sure only the newest fetch reaches onListingLoaded, which
 * renders the listing, records the view with the host, tracks it and starts the community counts
 * and promoted agent lookups, which drop answers for listings no longer on screen. Saving,
 * contacts and location are routed through SavedListingsManager and LocationManager. The activity
 * and host are held weakly and may be absent at any call.
 */
package com.belvelix.ldplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.ZalbetiaManagerImpl.Companion.HomeSaleStatus;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.eventbus.SavedPropertyChangedMessage;
import com.belvelix.androidlib.permissions.PermissionManager;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.database.room.datasource.PropertyRoomDataSource;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.card.costofownership.CostOfOwnershipCard;
import com.belvelix.ldplib.domain.callback.IGetCommunityHomesAvailableCountCallback;
import com.belvelix.ldplib.domain.usecase.GetAgentBrandingUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackGranularPromotionsExperimentUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionIconExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.GetClaimHomeParityExperimentUseCase;
import com.belvelix.ldplib.domain.usecase.cdp.GetCommunityListingCountsUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCommunityDetailPagesExposureEventUseCase;
import com.belvelix.ldplib.model.HomeVirtualTour;
import com.belvelix.ldplib.models.cdp.CommunityHomesAvailableCountsModel;
import com.belvelix.ldplib.presentation.mapper.PromotedListingAgentUiModelMapper;
import com.belvelix.ldplib.tracking.NextGenLdpTracking;
import com.belvelix.ldplib.utils.TrackingUtil;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.location.LocationManager;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp.IsRpsEnabledUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor_core.javalib.messages.UserLoginSignUpMessage;
import com.belvelix.realtor_core.javalib.messages.VeteranCheckedMessage;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.javalib.mvp.AbstractPresenter;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;

import dagger.Lazy;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the native listing detail screen. It loads the listings the screen pages through
 * from the ListingDetailRepository, hands them to the view, keeps the page, gallery and launch
 * state across recreation, saves listings and marks them contacted through the
 * SavedListingsManager, and feeds the view the device location.
 */
public class LdpPresenter extends AbstractPresenter<LdpContract.View>
    implements LdpContract.Presenter {

  /**
   * Tag for this class's RealtorLog entries.
   */
  private static final String TAG = LdpPresenter.class.getSimpleName();
  // The keys NextGenLdpActivity reads back in onCreate when the screen is recreated.
  private static final String KEY_CURRENT_PAGE = "CURRENT_PAGE";
  /**
   * Written only when a listing has loaded, so a saved bundle may lack this key.
   */
  private static final String KEY_PROPERTY_INDEX = "LDP_PROPERTY_DETAIL_OBJECT";
  private static final String KEY_LAUNCH_SOURCE = "LDP_LAUNCH_SOURCE";
  /**
   * The launch URI is stored as its string form.
   */
  private static final String KEY_LAUNCH_URI = "LDP_LAUNCH_URI_STRING";
  private static final String KEY_GALLERY_POSITION = "LDP_GALLERY_POSITION";
  // Location updates stop once a fix is this accurate.
  private static final float MIN_LOCATION_ACCURACY_METERS = 100.0f;
  /**
   * The shared text is the listing's web URL, so plain text suits it.
   */
  private static final String SHARE_MIME_TYPE = "text/plain";
  /**
   * Sent as the trigger value of each verified info sheet impression.
   */
  private static final String VERIFIED_BADGE_MODAL_TRIGGER = "verification_badge";

  /**
   * Held weakly so the presenter does not keep the activity alive. Every use goes through
   * getContainer, because the referent can be cleared at any time.
   */
  private final WeakReference<LdpContract.Container> containerRef;
  /**
   * Resolved on each use through getRepository. Dagger's Lazy creates the repository on the first
   * get and returns that same instance afterwards.
   */
  private final Lazy<ListingDetailRepository> listingDetailRepository;
  private final LocationManager locationManager;
  private final GoogleApiClient googleApiClient;
  private final NextGenLdpTracking tracking;
  private final String referringPageName;
  private final LdpLaunchData ldpLaunchData;
  /**
   * Passed to load tracking and to every screen opened from here.
   */
  private final String searchGuid;
  /**
   * Sent as the PDP source when the top section's more details link is clicked.
   */
  private final String listTitle;
  private final SearchFilterAdKeyValues adKeyValues;
  private final AuthenticationSettings authenticationSettings;
  private final ISettings settings;
  private final SavedListingsManager savedListingsManager;
  private final ZalbetiaManager zalbetiaManager;
  private final TrackExpExposureUseCase trackExpExposureUseCase;
  private final GetAgentBrandingUseCase getAgentBrandingUseCase;
  private final IsRpsEnabledUseCase isRpsEnabledUseCase;
  private final TrackGranularPromotionsExperimentUseCase trackGranularPromotionsExperimentUseCase;
  private final TrackNewHomesBuilderPromotionIconExposureEventUseCase
      trackNewHomesBuilderPromotionIconExposureEvent;
  private final GetLDPRedButtonConfigUseCase getLDPRedButtonConfigUseCase;
  private final GetCommunityListingCountsUseCase getCommunityListingCountsUseCase;
  private final GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase;
  private final GetSelfGuidedTourInfoUseCase getSelfGuidedTourInfoUseCase;
  private final TrackNewHomesCommunityDetailPagesExposureEventUseCase
      trackNewHomesCommunityDetailPagesExposureEventUseCase;

  /**
   * Holds every listing subscription. destroy clears it, which disposes pending fetches.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();
  // Listing answers arrive off the main thread; the view is only touched on the main looper.
  private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

  /**
   * Starts empty, so the location methods do nothing until attachActivity is called.
   */
  private WeakReference<AppCompatActivity> activityRef = new WeakReference<>(null);
  /**
   * The pages the screen swipes through. onNewIntent replaces the list as a whole.
   */
  private List<PropertyIndex> propertyIndexes;
  private Uri webUrl;
  /**
   * Index into propertyIndexes. It may be out of range, such as -1 when launched from a web URL,
   * and start checks for that.
   */
  private int position;
  /**
   * Photo index within the gallery. It resets to 0 whenever the page changes.
   */
  private int galleryPosition;
  private LdpLaunchSource ldpLaunchSource;
  /**
   * The listing on screen. Null until the first load and after a new intent, and isCurrent
   * compares against it.
   */
  private ListingDetailModel currentListing;
  /**
   * Last featured agent id clicked, reported with the next load tracking.
   */
  private String assetId;
  // A save asked for before sign-in; done once sign-in returns RESULT_OK.
  private ListingDetailModel pendingSave;
  // Counts the page loads; a fetch answers only the load it was started for.
  private int loadGeneration;

  public LdpPresenter(
      LdpContract.View view,
      LdpContract.Container container,
      Lazy<ListingDetailRepository> listingDetailRepository,
      LocationManager locationManager,
      IGoogleAds googleAds,
      GoogleApiClient googleApiClient,
      NextGenLdpTracking tracking,
      String referringPageName,
      boolean wasClaimedHome,
      TimerManager timerManager,
      List<PropertyIndex> propertyIndexes,
      LdpLaunchData ldpLaunchData,
      String searchGuid,
      String listTitle,
      Uri webUrl,
      int position,
      LdpLaunchSource ldpLaunchSource,
      String memberId,
      PropertyRoomDataSource propertyRoomDataSource,
      boolean isLargeDevice,
      SearchFilterAdKeyValues adKeyValues,
      IEventRepository eventRepository,
      RDCNetworking networkManager,
      AuthenticationSettings authenticationSettings,
      ISettings settings,
      GetFeatureFlagEnabledUseCase getFeatureFlagEnabledUseCase,
      SavedListingsManager savedListingsManager,
      RDCTrackerManager trackerManager,
      ZalbetiaManager zalbetiaManager,
      LeadFormTcpaCheckboxMapper tcpaCheckboxMapper,
      TrackExpExposureUseCase trackExpExposureUseCase,
      GetAgentBrandingUseCase getAgentBrandingUseCase,
      IsRpsEnabledUseCase isRpsEnabledUseCase,
      GetFeatureFlagEnabledUseCase featureFlagEnabledUseCase,
      TrackGranularPromotionsExperimentUseCase trackGranularPromotionsExperimentUseCase,
      TrackNewHomesBuilderPromotionIconExposureEventUseCase
          trackNewHomesBuilderPromotionIconExposureEvent,
      GetLDPRedButtonConfigUseCase getLDPRedButtonConfigUseCase,
      GetClaimHomeParityExperimentUseCase getClaimHomeParityExperimentUseCase,
      GetCommunityListingCountsUseCase getCommunityListingCountsUseCase,
      GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase,
      GetSelfGuidedTourInfoUseCase getSelfGuidedTourInfoUseCase,
      TrackNewHomesCommunityDetailPagesExposureEventUseCase
          trackNewHomesCommunityDetailPagesExposureEventUseCase) {
    super(view);
    this.containerRef = new WeakReference<>(container);
    this.listingDetailRepository = listingDetailRepository;
    this.locationManager = locationManager;
    this.googleApiClient = googleApiClient;
    this.tracking = tracking;
    this.referringPageName = referringPageName;
    // A null list becomes empty, so start then falls back to the web URL or an error. The copy
    // keeps the caller's list apart from the pages.
    this.propertyIndexes =
        propertyIndexes != null ? new ArrayList<>(propertyIndexes) : new ArrayList<>();
    this.ldpLaunchData = ldpLaunchData;
    this.searchGuid = searchGuid;
    this.listTitle = listTitle;
    this.webUrl = webUrl;
    this.position = position;
    this.ldpLaunchSource = ldpLaunchSource;
    this.adKeyValues = adKeyValues;
    this.authenticationSettings = authenticationSettings;
    this.settings = settings;
    this.savedListingsManager = savedListingsManager;
    this.zalbetiaManager = zalbetiaManager;
    this.trackExpExposureUseCase = trackExpExposureUseCase;
    this.getAgentBrandingUseCase = getAgentBrandingUseCase;
    this.isRpsEnabledUseCase = isRpsEnabledUseCase;
    this.trackGranularPromotionsExperimentUseCase = trackGranularPromotionsExperimentUseCase;
    this.trackNewHomesBuilderPromotionIconExposureEvent =
        trackNewHomesBuilderPromotionIconExposureEvent;
    this.getLDPRedButtonConfigUseCase = getLDPRedButtonConfigUseCase;
    this.getCommunityListingCountsUseCase = getCommunityListingCountsUseCase;
    this.getRegistrationGateForSavedListingUseCase = getRegistrationGateForSavedListingUseCase;
    this.getSelfGuidedTourInfoUseCase = getSelfGuidedTourInfoUseCase;
    this.trackNewHomesCommunityDetailPagesExposureEventUseCase =
        trackNewHomesCommunityDetailPagesExposureEventUseCase;
  }

  /**
   * May return null once the host is gone, so every caller checks.
   */
  private LdpContract.Container getContainer() {
    return containerRef.get();
  }

  private ListingDetailRepository getRepository() {
    return listingDetailRepository.get();
  }

  private PropertyIndex getCurrentPropertyIndex() {
    return currentListing != null ? currentListing.getPropertyIndex() : null;
  }

  /**
   * False for a null index. The async answers use it to drop results for a listing the user has
   * already swiped away from.
   */
  private boolean isCurrent(PropertyIndex propertyIndex) {
    return propertyIndex != null && propertyIndex.equals(getCurrentPropertyIndex());
  }

  // ---------------------------------------------------
  // Loading
  // ---------------------------------------------------

  /**
   * Loads the listing at the start position; a launch with no listings loads the one its web URL
   * names.
   */
  @Override
  public void start() {
    // Bound before any load, so the view has the launch data when the listing arrives.
    if (ldpLaunchData != null) {
      withView(view -> view.bindLaunchData(ldpLaunchData));
    }
    // With three indexes and position 2, the third listing loads. Position -1, or an empty list,
    // falls through to the web URL.
    if (position >= 0 && position < propertyIndexes.size()) {
      loadListing(propertyIndexes.get(position));
    } else if (webUrl != null) {
      List<Observable<ListingDetailModel>> observables =
          getRepository().getListingDetailObservablesFromUri(webUrl.toString(), null);
      // Only the first observable from the URL is used. A null or empty result becomes
      // subscribe(null), which reports a missing property id.
      subscribe(observables != null && !observables.isEmpty() ? observables.get(0) : null);
    } else {
      withView(view -> view.showLoadError(null,
          new IllegalStateException("No listing to show")));
    }
  }

  /** Shows the cached listing at once, else fetches it; the view shows its skeleton meanwhile. */
  @Override
  public void loadListing(PropertyIndex propertyIndex) {
    if (propertyIndex == null) {
      return;
    }
    // Bumped before the cache check, so a fetch still running for an earlier page cannot overwrite
    // a cached page shown now.
    loadGeneration++;
    ListingDetailModel cached = getRepository().getListingDetailModel(propertyIndex);
    if (cached != null) {
      // Synchronous: the cached model is shown without a skeleton or fetch.
      onListingLoaded(cached);
      return;
    }
    withView(LdpContract.View::showSkeleton);
    subscribe(getRepository().getListingDetailObservable(propertyIndex));
  }

  private void subscribe(Observable<ListingDetailModel> observable) {
    if (observable == null) {
      // Keeps the listing on screen, if any, in the error view.
      withView(view -> view.showLoadError(currentListing,
          new IllegalArgumentException("The listing has no property id")));
      return;
    }
    // Captures the load this fetch belongs to. Page A loads with generation 1, then page B sets 2,
    // so A's late answer carries 1 and is dropped. refreshData and updateListing do not bump the
    // counter, so their answers count for the current load.
    final int generation = loadGeneration;
    disposables.add(observable
        .observeOn(mainThread)
        .subscribe(
            listing -> {
              if (generation == loadGeneration) {
                onListingLoaded(listing);
              }
            },
            throwable -> {
              if (generation == loadGeneration) {
                withView(view -> view.showLoadError(currentListing, throwable));
              }
            },
            () -> {
              // A completion with no item reports not found only when no listing has been shown
              // yet.
              if (generation == loadGeneration && currentListing == null) {
                withView(view -> view.showLoadError(null,
                    new IllegalStateException("The listing was not found")));
              }
            }));
  }

  @Override
  public void onListingLoaded(ListingDetailModel listingDetail) {
    // A null model is ignored.
    if (listingDetail == null) {
      return;
    }
    // Set first, because loadMapCard, isCurrent and the async lookups below all read it.
    currentListing = listingDetail;
    // Cached so that returning to this page shows it at once.
    getRepository().saveListingDetailModel(listingDetail);
    final PropertyIndex propertyIndex = listingDetail.getPropertyIndex();

    withView(view -> {
      // The hot-view flag is always false on this path.
      view.showListingDetails(listingDetail, position, galleryPosition, ldpLaunchSource,
          adKeyValues, false);
      view.updateListingState(listingDetail, isSavedListing(propertyIndex),
          savedListingsManager.isContacted(propertyIndex));
      if (ldpLaunchData != null && ldpLaunchData.getCobuyerProperty() != null) {
        view.setCobuyerStatus(ldpLaunchData.getCobuyerProperty());
      }
      if (listingDetail.getSurroundingsCardModel() != null) {
        view.showSurroundingsCard(listingDetail.getSurroundingsCardModel());
      }
      view.onLoadComplete();
    });
    // Runs after currentListing is set, since it decides from that listing's coordinates.
    loadMapCard();

    LdpContract.Container container = getContainer();
    // Both recorders need the host and an index. Without either, the hot-view tracking is skipped
    // too.
    if (container != null && propertyIndex != null) {
      container.saveRecentlyViewed(propertyIndex, true,
          listingDetail.getAddressLine() != null ? listingDetail.getAddressLine() : "");
      container.saveRecentHotLdp(propertyIndex);
      // The count is read after saveRecentHotLdp has recorded this view.
      tracking.trackHotLdpViews(listingDetail, isSavedListing(propertyIndex),
          listingDetail.isSold(), listingDetail.isRecentlySold(),
          container.getHotViewedCount(propertyIndex));
    }

    // Tracking runs first. The two lookups after it answer later and check isCurrent before
    // touching the view.
    trackLoad(listingDetail);
    loadCommunityCounts(listingDetail);
    loadPromotedAgent(listingDetail);
  }

  private void trackLoad(ListingDetailModel listingDetail) {
    // The rank is 1-based: page index 0 is tracked as position 1.
    tracking.setListingContext(null, null, ldpLaunchSource, null, position + 1, searchGuid,
        listingDetail);
    // The referral market is tracked where the listing's red lead button is on.
    boolean isReferralMarketTrackingApplied = getLDPRedButtonConfigUseCase.invoke(
        getRedButtonPropertyStatus(listingDetail),
        experimentData -> {
          // The red button config reports its experiment data through this callback, which records
          // the exposure.
          trackExpExposureUseCase.invoke(experimentData, null);
          return Unit.INSTANCE;
        });
    // Only HomeVirtualTour entries of the 3D tour list are passed on to the self-guided tour
    // check.
    List<HomeVirtualTour> virtualTours = new ArrayList<>();
    for (Object tour : listingDetail.getThreeDTours()) {
      if (tour instanceof HomeVirtualTour) {
        virtualTours.add((HomeVirtualTour) tour);
      }
    }
    // Self-guided tours count as on when the use case finds any info for these tours.
    boolean isSgtEnabled = getSelfGuidedTourInfoUseCase.getSelfGuidedTourInfo(virtualTours) != null;
    // Null when the view is gone.
    List openCards = isValidView() ? getView().getOpenCards() : null;
    tracking.trackLdpLoad(webUrl, webUrl != null, referringPageName, openCards, assetId,
        isReferralMarketTrackingApplied, isSgtEnabled);

    // Each of the three exposure events below fires only when the loaded listing has the matching
    // flag.
    if (listingDetail.isCommunity()) {
      trackNewHomesCommunityDetailPagesExposureEventUseCase.invoke();
    }
    if (listingDetail.isGranularPromotionExperimentEnabled()) {
      trackGranularPromotionsExperimentUseCase.invoke();
    }
    if (listingDetail.isGranularPromotionIconExperimentEnabled()) {
      trackNewHomesBuilderPromotionIconExposureEvent.invoke();
    }
  }

  private com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus
      getRedButtonPropertyStatus(ListingDetailModel listingDetail) {
    // The first match wins. A new home that is also for sale maps to isNewHomes, and rental is
    // checked before for sale.
    if (listingDetail.isNewHome()) {
      return com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus.isNewHomes.INSTANCE;
    }
    if (listingDetail.isRental()) {
      return com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus.Rental.INSTANCE;
    }
    if (listingDetail.isForSale()) {
      return com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus.ForSale.INSTANCE;
    }
    // Not-for-sale and off-market listings both map to Sellers. A listing that matches no check
    // maps to Unknown.
    if (listingDetail.isNotForSale() || listingDetail.isOffMarket()) {
      return com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus.Sellers.INSTANCE;
    }
    return com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus.Unknown.INSTANCE;
  }

  private void loadCommunityCounts(ListingDetailModel listingDetail) {
    final PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
    // Only communities with a non-empty property id get counts.
    if (!listingDetail.isCommunity() || propertyIndex == null
        || Strings.isNullOrEmpty(propertyIndex.getPropertyId())) {
      return;
    }
    getCommunityListingCountsUseCase.getCommunityListingCounts(propertyIndex.getPropertyId(),
        new IGetCommunityHomesAvailableCountCallback() {
          @Override
          public void onSuccess(@NonNull CommunityHomesAvailableCountsModel data) {
            // The counts are shown only if the same community is still on screen.
            if (isCurrent(propertyIndex)) {
              withView(view -> view.setCommunityListingCounts(data));
            }
          }

          @Override
          public void onError(@NonNull Exception exception) {
            // Failures are only logged, and the view is left unchanged.
            RealtorLog.e(TAG, "Community listing counts failed", exception);
          }
        });
  }

  private void loadPromotedAgent(ListingDetailModel listingDetail) {
    final String fulfillmentId = listingDetail.getAgentFulfillmentId();
    // Only promoted listings with an agent fulfillment id fetch branding.
    if (!listingDetail.isPromotedListing() || Strings.isNullOrEmpty(fulfillmentId)) {
      return;
    }
    final PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
    getAgentBrandingUseCase.getAgentBranding(fulfillmentId, response -> {
      // Dropped if the user has moved to another listing meanwhile.
      if (isCurrent(propertyIndex)) {
        withView(view -> {
          // The UI model depends on the RPS flag at answer time and on whether the listing is LEX.
          view.setPromotedListingAgentData(PromotedListingAgentUiModelMapper.INSTANCE
              .toPromotedAgentUiModel(response, isRpsEnabledUseCase.invoke(),
                  listingDetail.isLex()));
          view.showPromotedListing();
        });
      }
    });
  }

  @Override
  public void onListingDetailUpdated(@NonNull ListingDetailModel listingDetail) {
    getRepository().saveListingDetailModel(listingDetail);
    // The model is cached whatever happens, but it replaces the screen only when none is shown or
    // it is the same property.
    if (currentListing == null || isCurrent(listingDetail.getPropertyIndex())) {
      currentListing = listingDetail;
      // Updated at the current page position, not at the model's own index.
      withView(view -> view.updateListingAt(position, listingDetail));
    }
  }

  /** Shows the given model, then fetches it again when asked to. */
  @Override
  public void updateListing(@NonNull ListingDetailModel listingDetail, boolean fetchUpdate) {
    onListingDetailUpdated(listingDetail);
    PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
    if (fetchUpdate && propertyIndex != null) {
      // Refetches without bumping the generation, so the answer counts for the current load.
      subscribe(getRepository().getListingDetailObservable(propertyIndex));
    }
  }

  @Override
  public void refreshData() {
    // Does nothing before the first listing has loaded.
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (propertyIndex != null) {
      subscribe(getRepository().getListingDetailObservable(propertyIndex));
    }
  }

  @Override
  public void onPageSelected(int position) {
    // With five pages, a position of 5 or -1 is ignored, and so is the page already shown.
    if (position < 0 || position >= propertyIndexes.size() || position == this.position) {
      return;
    }
    this.position = position;
    // A new page starts on its first photo.
    galleryPosition = 0;
    loadListing(propertyIndexes.get(position));
  }

  /** The full screen map pages through the same listings as the screen. */
  @Override
  public void onMapPageSelected(int position) {
    onPageSelected(position);
  }

  /**
   * The page's way to the lead form, which the host calls when the app is asked to show it (a
   * "showleadform" link): the listing on screen gets the form.
   */
  @Override
  public void onPropertyChanged(PropertyIndex property) {
    withView(view -> view.showLeadForm(null, new LexParams(), null));
  }

  /** A new launch replaces the listings paged through, the same extras onCreate reads. */
  @Override
  @SuppressWarnings("unchecked")
  public void onNewIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    // Same extra names as the launch intent. An intent without items leaves the current pages
    // untouched.
    List<PropertyIndex> items = (List<PropertyIndex>) intent.getSerializableExtra("ITEMS");
    if (items == null || items.isEmpty()) {
      return;
    }
    propertyIndexes = new ArrayList<>(items);
    // Clamped into range: with three items, 7 becomes 2 and -3 becomes 0.
    position = Math.max(0, Math.min(intent.getIntExtra("CURRENT_POSITION", 0), items.size() - 1));
    // Without this extra, the previous launch source stays.
    if (intent.hasExtra("LDP_LAUNCH_SOURCE")) {
      ldpLaunchSource = (LdpLaunchSource) intent.getSerializableExtra("LDP_LAUNCH_SOURCE");
    }
    galleryPosition = 0;
    // Cleared so the next load counts as the first, which lets a not-found completion show an
    // error and lets onListingDetailUpdated accept any model.
    currentListing = null;
    withView(LdpContract.View::scrollToTop);
    loadListing(propertyIndexes.get(position));
  }

  @Override
  public void onAgentProfileLoaded(PropertyIndex propertyIndex,
      AgentProfileOnPdpModel agentProfile) {
    // Shown only for the listing on screen and when a profile came back.
    if (agentProfile != null && isCurrent(propertyIndex)) {
      withView(view -> view.showAgentProfile(agentProfile));
    }
  }

  @Override
  public void updateViewState(LdpView.ViewState viewState, PropertyIndex propertyIndex) {
    if (propertyIndex == null || isCurrent(propertyIndex)) {
      withView(view -> view.applyViewState(viewState));
    }
  }

  @Override
  public void loadMapCard() {
    withView(view -> {
      // currentListing is read when the view is reached, so the latest listing decides between
      // showing and hiding the map.
      if (currentListing != null && currentListing.isLatLongValid()) {
        view.showMapCard();
      } else {
        view.hideMapCard();
      }
    });
  }

  // ---------------------------------------------------
  // State
  // ---------------------------------------------------

  @Override
  public void saveState(Bundle outState) {
    if (outState == null) {
      return;
    }
    // The page and photo index are always written. The rest is written only when present.
    outState.putInt(KEY_CURRENT_PAGE, position);
    outState.putInt(KEY_GALLERY_POSITION, galleryPosition);
    if (ldpLaunchSource != null) {
      outState.putSerializable(KEY_LAUNCH_SOURCE, ldpLaunchSource);
    }
    if (webUrl != null) {
      outState.putString(KEY_LAUNCH_URI, webUrl.toString());
    }
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (propertyIndex != null) {
      outState.putSerializable(KEY_PROPERTY_INDEX, propertyIndex);
    }
    // The view writes its own state last, possibly with a null listing.
    withView(view -> view.saveListingState(outState, currentListing));
  }

  @Override
  public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // Falls back to the current value when the key is missing.
    galleryPosition = savedInstanceState.getInt(KEY_GALLERY_POSITION, galleryPosition);
    withView(view -> view.restoreState(savedInstanceState));
  }

  @Override
  public void onGalleryPositionChanged(int galleryPosition) {
    this.galleryPosition = galleryPosition;
  }

  @Override
  public void onFeatureClick(@NonNull String agentId) {
    // Kept for the next load tracking. Nothing else reads it.
    assetId = agentId;
  }

  @Override
  public void onTabSelected(int tabIndex) {
    // The tab index is used directly as the card position, offset by the sticky toolbar.
    withView(view -> view.scrollToPosition(tabIndex, view.getStickyToolbarHeight()));
  }

  // ---------------------------------------------------
  // Lifecycle
  // ---------------------------------------------------

  @Override
  public void attachActivity(@NonNull AppCompatActivity activity) {
    // Replaces the weak activity reference and hands the activity to the location manager.
    activityRef = new WeakReference<>(activity);
    locationManager.setActivity(activity);
  }

  @Override
  public void resume() {
    // Nothing loaded, or a listing neither rental nor for sale, reports NOT_FOR_SALE.
    zalbetiaManager.setHomeSaleStatus(getHomeSaleStatus());
    // The saved and contacted flags are re-read on every resume.
    refreshListingState();
  }

  @Override
  public void onScreenVisible() {
    refreshListingState();
  }

  @Override
  public void pause() {
    // Location is only tracked while the screen is in the foreground.
    locationManager.stopLocationUpdates();
  }

  @Override
  public void stop() {
    withView(view -> {
      view.hideKeyboard();
      view.clearFocus();
    });
  }

  @Override
  public void destroy() {
    // Disposes pending fetches so no answer reaches a destroyed view.
    disposables.clear();
    locationManager.stopLocationUpdates();
    // Detached so the location manager no longer calls back into this presenter.
    locationManager.setCallback(null);
    // Clears the referent and leaves the reference itself in place.
    activityRef.clear();
  }

  private HomeSaleStatus getHomeSaleStatus() {
    // Rental is checked before for sale.
    if (currentListing != null && currentListing.isRental()) {
      return HomeSaleStatus.FOR_RENT;
    }
    if (currentListing != null && currentListing.isForSale()) {
      return HomeSaleStatus.FOR_SALE;
    }
    return HomeSaleStatus.NOT_FOR_SALE;
  }

  /** Reads the saved and contacted state of the listing on screen again. */
  private void refreshListingState() {
    // Copied so the view call below uses the same listing even if the field changes first.
    final ListingDetailModel listing = currentListing;
    if (listing == null || listing.getPropertyIndex() == null) {
      return;
    }
    withView(view -> view.updateListingState(listing,
        isSavedListing(listing.getPropertyIndex()),
        savedListingsManager.isContacted(listing.getPropertyIndex())));
  }

  // ---------------------------------------------------
  // Results
  // ---------------------------------------------------

  /** A sent lead marks the listing contacted. */
  @Override
  public void handleLeadFormResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      markContacted();
    }
  }

  /** A save asked for before sign-in is done once the user signed in. */
  @Override
  public void handleSignInResult(int resultCode, Intent data) {
    // Cleared before the check, so a cancelled sign-in discards the deferred save.
    ListingDetailModel listing = pendingSave;
    pendingSave = null;
    if (resultCode == Activity.RESULT_OK && listing != null) {
      // Goes through saveListing again, which now passes the gate if the user is signed in.
      saveListing(listing);
    }
  }

  /** A completed call to the listing's agent marks the listing contacted. */
  @Override
  public void handleCallResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      markContacted();
    }
  }

  private void markContacted() {
    // Nothing happens before a listing has loaded.
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (propertyIndex == null) {
      return;
    }
    // The manager records the contact first, then the host, then the view shows it.
    savedListingsManager.saveContactedListing(propertyIndex);
    LdpContract.Container container = getContainer();
    if (container != null) {
      container.saveContacted(propertyIndex);
    }
    withView(view -> view.setContacted(true));
  }

  @Override
  public void onActivityResult(int requestCode, Intent data) {
    withView(view -> view.handleActivityResult(requestCode, data));
  }

  @Override
  public void onSavedPropertyChanged(SavedPropertyChangedMessage savedPropertyChangedMessage) {
    // Only a change that includes the listing on screen triggers a refresh.
    if (savedPropertyChangedMessage != null
        && savedPropertyChangedMessage.getPropertyIndicies() != null
        && savedPropertyChangedMessage.getPropertyIndicies().contains(getCurrentPropertyIndex())) {
      refreshListingState();
    }
  }

  @Override
  public void onVeteranChecked(VeteranCheckedMessage veteranCheckedMessage) {
    if (veteranCheckedMessage != null) {
      // The view gets the message's veteran flag as is.
      withView(view -> view.setVeteran(veteranCheckedMessage.getVeteran()));
    }
  }

  // ---------------------------------------------------
  // Saving
  // ---------------------------------------------------

  @Override
  public boolean isSavedListing(PropertyIndex propertyIndex) {
    return propertyIndex != null && savedListingsManager.isFavorite(propertyIndex);
  }

  /** With the registration gate on, only a signed-in user saves listings. */
  @Override
  public boolean isSavedListingAllowed() {
    // Gate off: allowed. Gate on: allowed only for an active signed-in user.
    return !getRegistrationGateForSavedListingUseCase.invoke()
        || authenticationSettings.isActiveUser();
  }

  /**
   * Saves the listing, or asks the user to sign in first when saving needs an account; the save is
   * then done from handleSignInResult.
   */
  @Override
  public void saveListing(ListingDetailModel listingDetail) {
    if (listingDetail == null || listingDetail.getPropertyIndex() == null) {
      return;
    }
    if (!isSavedListingAllowed()) {
      // Remembered for handleSignInResult.
      pendingSave = listingDetail;
      // Posted sticky, so a subscriber that registers after the post still receives it.
      EventBus.getDefault().postSticky(new UserLoginSignUpMessage(AuthLaunchSource.LDP_TOP_SECTION));
      // Re-enabled so the user can tap again after signing in.
      withView(view -> view.setFavoriteIconEnabled(true));
      return;
    }
    tracking.trackSaveListingClick();
    final PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
    // The launch source goes by its enum name, or null when unknown.
    savedListingsManager.saveFavoriteListing(propertyIndex,
        ldpLaunchSource != null ? ldpLaunchSource.name() : null,
        new ISavedActionListener() {
          @Override
          public void onSuccess() {
            tracking.trackSaveListing();
            // Marks the given model as saved, which is not necessarily the listing on screen now.
            withView(view -> view.updateListingState(listingDetail, true,
                savedListingsManager.isContacted(propertyIndex)));
          }

          @Override
          public void onFailure(FavoriteListingErrorType error) {
            // Shows the generic error toast and re-enables the favorite icon.
            showErrorSomethingWentWrongToast(error);
          }
        });
  }

  @Override
  public void showErrorSomethingWentWrongToast(@NonNull FavoriteListingErrorType errorType) {
    withView(view -> {
      view.showFavoriteError(R.string.favorite_generic_error_message, errorType);
      view.setFavoriteIconEnabled(true);
    });
  }

  /** Closes the screen onto the saved listings. */
  @Override
  public void goToSavedListings() {
    LdpContract.Container container = getContainer();
    if (container != null) {
      container.setShouldGoToSavedListings();
      container.finish();
    }
  }

  // ---------------------------------------------------
  // Actions
  // ---------------------------------------------------

  @Override
  public void openDialer(@NonNull Context activity, String phoneNum) {
    // Empty numbers are ignored, and the number is formatted before dialing.
    if (Strings.isNonEmpty(phoneNum)) {
      Phone.dial(activity, Strings.getFormattedPhoneBeforeDialing(phoneNum));
    }
  }

  /** Shares the listing's web page through the system chooser. */
  @Override
  public void showShareSheet(@NonNull Context context) {
    // Nothing is shared without a loaded listing and its canonical web URL.
    if (currentListing == null || Strings.isNullOrEmpty(currentListing.getCanonicalWebUrl())) {
      return;
    }
    tracking.trackShareListing();
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType(SHARE_MIME_TYPE);
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, currentListing.getAddressLine());
    shareIntent.putExtra(Intent.EXTRA_TEXT, currentListing.getCanonicalWebUrl());
    // The chooser goes through the view, so nothing launches once the view is gone.
    Intent chooser = Intent.createChooser(shareIntent, context.getString(R.string.share_listing));
    withView(view -> view.launchIntent(chooser));
  }

  @Override
  public void scrollToMonthlyCost() {
    withView(view -> {
      // Picks the first cost of ownership card whose parent is a ViewGroup and scrolls to its
      // index among that parent's children. View here is android.view.View. Without such a card,
      // nothing scrolls.
      for (Object card : view.getOpenCards()) {
        if (card instanceof CostOfOwnershipCard && ((View) card).getParent() instanceof ViewGroup) {
          ViewGroup cards = (ViewGroup) ((View) card).getParent();
          view.scrollToPosition(cards.indexOfChild((View) card), view.getStickyToolbarHeight());
          return;
        }
      }
    });
  }

  @Override
  public void scrollToRentalsZillowFeesAndTermsCard() {
    withView(LdpContract.View::scrollToRentalsZillowFeesAndTermsCard);
  }

  @Override
  public void onPostConnectionOverlayDisplay() {
    LdpContract.Container container = getContainer();
    if (container != null) {
      container.onPostConnectionOverlayDisplay();
    }
  }

  @Override
  public void onNavigationBackClick() {
    // Tracked before closing, and still tracked when the host is gone.
    tracking.trackCloseButton();
    LdpContract.Container container = getContainer();
    if (container != null) {
      container.finish();
    }
  }

  @Override
  public boolean isPostConnectionExperience() {
    // Needs a listing on screen, the post connection setting for this user, and an eligible
    // listing.
    return currentListing != null
        && settings.isPostConnectionExperience(authenticationSettings)
        && currentListing.isPostConnectionExperienceEligible();
  }

  // ---------------------------------------------------
  // Location
  // ---------------------------------------------------

  @Override
  public void checkLocationPermission() {
    AppCompatActivity activity = activityRef.get();
    // Location updates start only when an activity is attached and the manager reports the
    // permission in place.
    if (activity != null && locationManager.bindActivityCheckingPermission(activity)) {
      locationManager.startLocationUpdates(activity, googleApiClient);
    }
  }

  @Override
  public boolean isLocationPermissionGranted() {
    AppCompatActivity activity = activityRef.get();
    return activity != null && PermissionManager.hasLocationPermission(activity);
  }

  /** Starts location updates, asking for the permission first when it is missing. */
  @Override
  public void requestLocationPermission(@NonNull AppCompatActivity activity) {
    // Attaches first, so later permission checks have the activity.
    attachActivity(activity);
    locationManager.startLocationUpdates(activity, googleApiClient);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Results for other request codes are ignored here.
    if (requestCode == ActivityRequestEnum.LOCATION_PERMISSION.getCode()) {
      locationManager.onRequestPermissionsResult(permissions, grantResults);
    }
  }

  @Override
  public void onPermissionResult(int requestCode) {
    // Rechecks from the permission state itself, whatever the request code.
    if (isLocationPermissionGranted()) {
      checkLocationPermission();
    }
  }

  @Override
  public void showLocationPermanentlyDisabled() {
    withView(LdpContract.View::showLocationPermanentlyDisabled);
  }

  @Override
  public void showLocationRationale() {
    withView(LdpContract.View::showLocationRationale);
  }

  @Override
  public void onLocationServicesDisabled() {
    RealtorLog.d(TAG, "Location services are off");
  }

  @Override
  public void onLocationUpdatesStarted() {
    RealtorLog.d(TAG, "Location updates started");
  }

  @Override
  public void onLocationUpdateFailure() {
    RealtorLog.d(TAG, "Location updates failed");
  }

  @Override
  public void onLocationServiceEnabled() {
    RealtorLog.d(TAG, "Location services are on");
  }

  /** Updates stop once a location is accurate enough. */
  @Override
  public boolean onLocationUpdateShouldContinueSendingUpdates(Location location) {
    // A null update keeps updates coming and does not reach the view.
    if (location == null) {
      return true;
    }
    withView(view -> view.setLocation(location));
    // Continues while accuracy is unknown or worse than 100 m. A fix of 150 m continues, and one
    // of 80 m stops updates.
    return !location.hasAccuracy()
        || location.getAccuracy() > MIN_LOCATION_ACCURACY_METERS;
  }

  @Override
  public void onCachedLocationAvailable(@NonNull Location location) {
    withView(view -> view.setLocation(location));
  }

  // ---------------------------------------------------
  // ViewChildren
  // ---------------------------------------------------

  @Override
  public ListingDetailModel getListingDetailModel() {
    return currentListing;
  }

  /** The cards hand over property ids; the listings open as a new screen. */
  @Override
  public void launchLdp(List<String> listings, int position, LdpLaunchData launchData,
      LdpLaunchSource launchSource, int galleryPosition, ActivityRequestEnum requestCode) {
    LdpContract.Container container = getContainer();
    if (container == null || listings == null || listings.isEmpty()) {
      return;
    }
    // The second part of each index is left null.
    List<PropertyIndex> indexes = new ArrayList<>(listings.size());
    for (String propertyId : listings) {
      indexes.add(new PropertyIndex(propertyId, null));
    }
    // Passes the listing on screen as the origin of the launch.
    container.showSimilarHomeListingDetails(indexes, position, launchData, currentListing,
        launchSource, galleryPosition, searchGuid, requestCode);
  }

  @Override
  public void showBuildingUnits(PropertyStatus status, Address address, String buildingId) {
    LdpContract.Container container = getContainer();
    if (container != null && address != null) {
      container.showBuildingUnits(status, address, buildingId);
    }
  }

  @Override
  public void onViewMoreClicked() {
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (container != null && propertyIndex != null) {
      // Fresh, empty URL parameter sets are passed with the list title as the source.
      container.onTopSectionMoreDetailsClick(new LexParams(), new AeParams(), listTitle,
          adKeyValues, propertyIndex);
    }
  }

  @Override
  public void onMortgageEstimateClicked() {
    tracking.trackMortgageEstimateTap();
    // Tracked, then scrolled the same way as scrollToMonthlyCost.
    scrollToMonthlyCost();
  }

  @Override
  public void onInfoSheetButtonClick(int position) {
    // The sheet position is sent as a string with the fixed trigger value.
    TrackingUtil.sendForRentVerifiedBottomSheetImpressionEvent(getSiteSection(),
        String.valueOf(position), VERIFIED_BADGE_MODAL_TRIGGER);
  }

  @Override
  public void onInfoSheetDismissed() {
    TrackingUtil.sendForRentVerifiedBottomSheetDismissedEvent(getSiteSection());
  }

  @Override
  public void onInfoDialogDismissed(int position) {
    TrackingUtil.sendForRentVerifiedBottomSheetDismissedEvent(getSiteSection());
  }

  @Override
  public void onVerifiedBadgeDismissed() {
    TrackingUtil.sendForRentVerifiedBottomSheetDismissedEvent(getSiteSection());
  }

  /** Opens one listing, a home of a community or the community itself, as a new screen. */
  @Override
  public void openListing(PropertyIndex propertyIndex, boolean isCommunity) {
    LdpContract.Container container = getContainer();
    if (container == null || propertyIndex == null) {
      return;
    }
    // One listing opens at page 0 and photo 0, with the screen's own launch data, source and
    // search id and a null request code.
    container.showSimilarHomeListingDetails(Collections.singletonList(propertyIndex), 0,
        ldpLaunchData, currentListing, ldpLaunchSource, 0, searchGuid, null);
  }

  private String getSiteSection() {
    // A null status is passed on when nothing is loaded.
    return TrackingUtil.propertyStatusToTrackingValue(
        currentListing != null ? currentListing.getPropertyStatus() : null);
  }
}
