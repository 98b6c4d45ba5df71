/*
 * Hosts the listing detail screen. onCreate reads the launch extras or a deep link URI, builds the
 * LdpView and an LdpPresenter that share one ListingDetailRepository, and starts a
 * ListingDetailCardsViewModel fetch whose UI state updates the agent, spot offer and overlay. The
 * activity is then the container that the view and presenter call back into. It turns their
 * requests into lead form dialogs, feedback, key facts, search and similar-homes launches, and
 * into activity results for its caller. Lifecycle callbacks pass start, resume, pause, stop and
 * destroy to the presenter in step and register with EventBus only while resumed. The keyboard
 * helper and location client follow the same phases, and instance state passes through the
 * presenter and view so a recreated screen reopens the same page.
 */
package com.belvelix.ldplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.core.app.NavUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quararo.rentalavailapplication.presentation.ui.screen.RentalAvailApplicationDialogFragment;
import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment;
import com.quararo.rentalscheduletour.presentation.ui.screen.RentalScheduleTourDialogFragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.eventbus.LoginSuccessMessage;
import com.belvelix.androidlib.eventbus.SavedPropertyChangedMessage;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.androidlib.repository.Event;
import com.belvelix.androidlib.repository.EventConsumer;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.repository.NavigateToSavedListings;
import com.belvelix.androidlib.repository.ObservationLocation;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.androidlib.util.ReferrerUtil;
import com.belvelix.database.room.datasource.PropertyRoomDataSource;
import com.belvelix.feedback.presentation.ui.FeedbackActivity;
import com.belvelix.foundation.analytics.DevAnalyticGroup;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.foundation.analytics.conversion.SearchConversionEventTracker;
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel;
import com.belvelix.googleads.IGoogleAds;
import com.belvelix.ldplib.card.map.FullScreenMapActivity;
import com.belvelix.ldplib.card.map.MapCard;
import com.belvelix.ldplib.card.map.manager.LdpMapOptionsManager;
import com.belvelix.ldplib.card.neighbourhood.EnvironmentRiskDialogFragment;
import com.belvelix.ldplib.card.school.SchoolDetailsActivity;
import com.belvelix.ldplib.data.repository.ISignMapImageRepository;
import com.belvelix.ldplib.domain.model.HomeValueCardModel;
import com.belvelix.ldplib.domain.model.LeadFormCardModel;
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel;
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel;
import com.belvelix.ldplib.domain.model.owners_and_sellers.ClaimHomeAnalyticsData;
import com.belvelix.ldplib.domain.usecase.GetAgentBrandingUseCase;
import com.belvelix.ldplib.domain.usecase.GetDPADataUseCase;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.cdp.GetCommunityListingCountsUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.GetSelfGuidedTourInfoUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackGranularPromotionsExperimentUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionIconExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCommunityDetailPagesExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.GetClaimHomeParityExperimentUseCase;
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper;
import com.belvelix.ldplib.helper.NewHomesGranularPromotionHelperKt;
import com.belvelix.ldplib.helpers.ui.KeyboardLayoutAdjustHelper;
import com.belvelix.ldplib.keyfacts.KeyFactsIntentParams;
import com.belvelix.ldplib.keyfacts.KeyFactsUtil;
import com.belvelix.ldplib.model.EnvironmentRiskFactor;
import com.belvelix.ldplib.presentation.model.ListingDetailUiState;
import com.belvelix.ldplib.presentation.ui.utils.LeadFormUtil;
import com.belvelix.ldplib.sellers.claimhomeparity.mapper.ListingDetailModelMapper;
import com.belvelix.ldplib.tracking.NextGenLdpTracking;
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker;
import com.belvelix.ldplib.utils.PhoneUtils;
import com.belvelix.ldplib.utils.ScheduleTourFragmentUtils;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.ldplib.viewmodel.ListingDetailCardsViewModel;
import com.belvelix.ldplib.viewmodel.owners_and_sellers.LdpAnalyticsViewModel;
import com.belvelix.leadform.di.LeadFormCallback;
import com.belvelix.leadform.dialog.MovingQuoteDialogKt;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment;
import com.belvelix.leadform.sellers.claim_home_parity.domain.models.ClaimHomeParitySource;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.location.LocationManager;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings;
import com.belvelix.myhome.presentation.model.ModularLeadFormParamsModel;
import com.belvelix.myhome.presentation.ui.fragment.ModularLeadFormDisplay;
import com.belvelix.network.RDCNetworking;
import com.belvelix.pinrenderer.IconFactory;
import com.belvelix.realtor.account.loginsignup.RegistrationActivity;
import com.belvelix.realtor.assignedagent.AssignedAgentUtilKt;
import com.belvelix.realtor.assignedagent.PostConnectionBottomSheetContract;
import com.belvelix.realtor.assignedagent.pcxScheduleTour.PostConnectionKt;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.di.LegacyRegistrationGate;
import com.belvelix.realtor.functional.navigation.state.FeedbackState;
import com.belvelix.realtor.functional.navigation.state.SaveListingState;
import com.belvelix.realtor.functional.navigation.state.ScheduleTourState;
import com.belvelix.realtor.functional.navigation.state.ShowLeadFormState;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.models.RentalsFeatureKeys;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLDPRedButtonConfigUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetLdpWebViewUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.ldp.IsRpsEnabledUseCase;
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.realtor_core.javalib.messages.SaveContactedMessage;
import com.belvelix.realtor_core.javalib.messages.SurroundingsMessage;
import com.belvelix.realtor_core.javalib.messages.UserLoginSignUpMessage;
import com.belvelix.realtor_core.javalib.messages.VeteranCheckedMessage;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.ViewStatistics;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.javalib.timer.TimerManager;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.network.tracking.enums.TraceAction;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.repositories.hidelisting.HideListingViewModel;
import com.belvelix.repositories.hidelisting.IHideListingRepository;
import com.belvelix.repositories.pcx.BottomSheetRepository;
import com.belvelix.rximageloader.presentation.ui.util.ImageUtils;
import com.obdato.component.realanswers.presentation.ui.realanswers.LdpContext;
import com.obdato.component.realanswers.presentation.ui.realanswers.RealAnswersOverlayFactory;
import com.obdato.designsystems.InfoBottomSheetDialogFragment;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import dagger.Lazy;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Implements LdpContract.Container for view and presenter callbacks, the post-connection bottom
 * sheet container, and EventConsumer so the event repository can deliver events observed at the
 * LDP location. Most container methods either open another screen or dialog or pass through to
 * mLdpPresenter, which onDestroy sets back to null.
 */
public class NextGenLdpActivity extends Hilt_NextGenLdpActivity
    implements LdpContract.Container, PostConnectionBottomSheetContract.Container, EventConsumer {

  /**
   * Package and class target that startSrpActivity uses to address the search results activity
   * explicitly, so the intent resolves only inside that package.
   */
  public static final String CORE_APP_PACKAGE_NAME = "com.belvelix.realtor";
  public static final String TAG = NextGenLdpActivity.class.getSimpleName();
  public static final int LOCATION_UPDATE_TIMEOUT_S = 10;
  public static final float MIN_LOCATION_ACCURACY_METERS = 100.0f;
  /**
   * Saved-state key for the page position; when the activity is recreated, onCreate reads it
   * instead of CURRENT_POSITION from the intent.
   */
  public static final String KEY_CURRENT_PAGE = "CURRENT_PAGE";
  /**
   * Fragment tag that innerShowModularLeadForm looks up; a new lead form is created only while no
   * fragment with this tag is found.
   */
  public static final String MODULAR_LEAD_FRAGMENT_TAG = "SrpLeadDialogFragment";
  public static final int NUM_CONCURRENT_LOADING_TASKS = 2;
  /**
   * Fragment tag that showProblemReporterDialog checks; the feedback screen is started only while
   * no fragment with this tag exists.
   */
  public static final String PROBLEM_REPORTER_FRAGMENT_TAG = "ProblemReportDialogFragment";
  /**
   * Tag of the single ComposeView that setupRealAnswersOverlay adds to the content view; finding
   * it by tag is how later calls know the overlay is already attached.
   */
  private static final String REALANSWERS_COMPOSE_VIEW_TAG = "RealAnswersOverlayComposeView";

  @Inject IUserStore userStore;
  /**
   * Fields marked Inject are set by dependency injection. Those wrapped in dagger Lazy are created
   * on the first get() and return the same instance afterwards, so passing the Lazy itself to the
   * view and presenter lets all three share one instance.
   */
  @Inject Lazy<ISmarterLeadUserHistory> mLeadUserHistory;
  @Inject SavedListingsManager mSavedListingsManager;
  @Inject IEventRepository mEventRepository;
  @Inject IGoogleAds mGoogleAds;
  @Inject ISettings mSettings;
  @Inject AuthenticationSettings mAuthenticationSettings;
  @Inject IPostConnectionRepository mPostConnectionRepository;
  @Inject BottomSheetRepository mBottomSheetRepository;
  @Inject IHideListingRepository mHideListingRepository;
  /**
   * Every listing lookup here goes through this repository. getListingDetailModel with an index
   * finds a stored model, and the no-argument form is what getCurrentListingDetail reports;
   * saveListingDetailModel is called on resume and on restore.
   */
  @Inject Lazy<ListingDetailRepository> mListingDetailRepository;
  @Inject Lazy<ISignMapImageRepository> signMapImageRepository;
  @Inject Lazy<IconFactory> mIconFactory;
  @Inject Lazy<RealEstateListingView.SavedListingAdapter> mSavedListingAdapter;
  @Inject Lazy<LdpMapOptionsManager> ldpMapOptionsManager;
  @Inject Gson mGson;
  @Inject AppConfig appConfig;
  @Inject RDCNetworking networkManager;
  @Inject LdpTFNLeadFormHelper ldpTFNLeadFormHelper;
  @Inject ZalbetiaManager zalbetiaManager;
  @Inject ViewedPropertiesManager viewedPropertiesManager;
  @Inject LeadFormTcpaCheckboxMapper tcpaCheckboxMapper;
  @Inject SearchConversionEventTracker searchConversionEventTracker;
  @Inject RDCTrackerManager trackerManager;
  /**
   * Injected rather than taken from ViewModelProvider. onCreate observes its feedback, schedule
   * tour, save and lead form states and adds it as a lifecycle observer; onDestroy removes it.
   */
  @Inject LegacyLdpNavigationViewModel legacyLdpNavigationViewModel;
  @Inject LdpAnalyticsViewModel ldpAnalyticsViewModel;
  @Inject TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase;
  @Inject GetAgentBrandingUseCase getAgentBrandingUseCase;
  @Inject TrackExpExposureUseCase trackExpExposureUseCase;
  @Inject GetLdpWebViewUseCase getLdpWebViewUseCase;
  @Inject GetFeatureFlagEnabledUseCase featureFlagEnabledUseCase;
  @Inject GetLDPRedButtonConfigUseCase getLDPRedButtonConfigUseCase;
  @Inject MortgageCalculatorSettings mortgageCalculatorSettings;
  @Inject MortgageCalculatorLauncher mortgageCalculatorLauncher;
  @Inject GetClaimHomeParityExperimentUseCase getClaimHomeParityExperimentUseCase;
  @Inject Lazy<GetDPADataUseCase> dpaDataUseCase;
  @Inject GetCommunityListingCountsUseCase getCommunityListingCountsUseCase;
  @Inject GetSelfGuidedTourInfoUseCase getSelfGuidedTourInfoUseCase;
  @Inject TrackGranularPromotionsExperimentUseCase trackGranularPromotionsExperimentUseCase;
  @Inject TrackNewHomesBuilderPromotionIconExposureEventUseCase
      trackNewHomesBuilderPromotionIconExposureEvent;
  @Inject TrackNewHomesCommunityDetailPagesExposureEventUseCase
      trackNewHomesCommunityDetailPagesExposureEventUseCase;
  @Inject IsRpsEnabledUseCase isRpsEnabledUseCase;
  @Inject SellersPDPAnalyticsTracker sellersPDPAnalyticsTracker;
  @Inject
  @LegacyRegistrationGate
  GetRegistrationGateForSavedListingUseCase getRegistrationGateForSavedListingUseCase;

  /**
   * Used here only as an argument to LdpView.initialize.
   */
  @Deprecated @Inject ExperimentationManager experimentationManager;
  /**
   * Created in onCreate and set to null in onDestroy, which is why callbacks that can fire late
   * check these for null first.
   */
  protected LdpContract.View mLdpView;
  protected LdpContract.Presenter mLdpPresenter;
  /**
   * Created with the activity; onCreate gives it the conversion tracker before the presenter
   * receives it.
   */
  protected NextGenLdpTracking mTracking = new NextGenLdpTracking();
  /**
   * Where the screen was opened from. On a fresh launch it comes from LDP_LAUNCH_SOURCE, or is
   * UNKNOWN when extras exist without that key, and stays null when the intent has no extras at
   * all. It is forced to DEEPLINK for a synthesized open house item and restored from saved state;
   * the back handler reads it to decide whether to rebuild the parent task.
   */
  LdpLaunchSource ldpLaunchSource = null;
  /**
   * Built with the activity itself; onResume and onPause forward to it so it follows the visible
   * phase.
   */
  private final NoNetworkSnackBar mNoNetworkSnackBar = new NoNetworkSnackBar(this);
  /**
   * Wraps the injected hide-listing repository and is handed to the view in initialize.
   */
  protected HideListingViewModel mHideListingViewModel;

  /**
   * Used to adjust the layout when the keyboard is shown to avoid hiding content under the
   * keyboard.
   */
  private KeyboardLayoutAdjustHelper mLdpKeyboardLayoutAdjustHelper;

  /**
   * Built in onCreate with an empty failure listener, so connection failures are ignored. onStart
   * connects it, onStop disconnects it, and the presenter receives the same instance.
   */
  private GoogleApiClient mGoogleApiClient;

  private LayerMapViewModel layerMapViewModel;
  /**
   * Both launchers are registered in onCreate, as the Activity Result API requires registration
   * before the activity starts. The map layer launcher reinitializes layers when its activity is
   * cancelled; the gated AVM launcher opens the photo gallery on RESULT_OK.
   */
  private ActivityResultLauncher<Intent> refreshMapLayerResultLauncher;
  private ActivityResultLauncher<Intent> gatedAvmResultLauncher;
  /**
   * Starts as null. setupRealAnswersOverlay writes a fresh LdpContext on each call, and the
   * overlay is given this flow once, so later listings reach it without rebuilding the view.
   */
  private final MutableStateFlow<LdpContext> mLdpContextFlow = StateFlowKt.MutableStateFlow(null);

  private AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData;

  /**
   * Obtained from ViewModelProvider, so it outlives configuration changes;
   * observeListingDetailCardsViewModel relies on that to skip refetching when a UI state already
   * exists.
   */
  private ListingDetailCardsViewModel listingDetailCardsViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Enabled before super.onCreate and setContentView so the window draws behind the system bars
    // from the first layout; applyLandscapeInsets later pads the content in landscape.
    EdgeToEdge.enable(this);
    super.onCreate(savedInstanceState);
      mTracking.setConversionEventTracker(searchConversionEventTracker);
    // Registered here because result launchers registered after the activity has started throw.
    registerGatedAvmResultLauncher();
    layerMapViewModel = new ViewModelProvider(this).get(LayerMapViewModel.class);

    listingDetailCardsViewModel = new ViewModelProvider(this).get(ListingDetailCardsViewModel.class);
    
    /**
     * -----------------------------------------------------------------------------------------
     * [START] - Tracing to measure and improve performance in LDP
     * -----------------------------------------------------------------------------------------
     */
    trackerManager.startTrace(TraceAction.HOME_LDP_LOAD_PERFORMANCE.name(),
        DevAnalyticGroup.HOMES);
    /**
     * -----------------------------------------------------------------------------------------
     * [END] - Tracing to measure and improve performance in LDP
     * -----------------------------------------------------------------------------------------
     */

    Intent intent = getIntent();
    // Launch extras, each null when absent. getLaunchIntent puts ITEMS, CURRENT_POSITION,
    // LDP_LAUNCH_SOURCE, SEARCH_GUID, SEARCH_TITLE and LDP_LAUNCH_DATA but not TIMER_MANAGER or
    // SEARCH_CRITERIA_AD_PARAMS, so similar-home launches pass null for those two.
    TimerManager timerManager =
        ((TimerManager) intent.getSerializableExtra("TIMER_MANAGER"));
    List<PropertyIndex> itemsList =
        ((List<PropertyIndex>) intent.getSerializableExtra("ITEMS"));
    String searchGuid = intent.getStringExtra("SEARCH_GUID");
    // A missing search GUID becomes the empty string, so the presenter gets a non-null value.
    if (searchGuid == null) {
      searchGuid = "";
    }
    String listTitle = intent.getStringExtra("SEARCH_TITLE");
    SearchFilterAdKeyValues adKeyValues =
        ((SearchFilterAdKeyValues)
            intent.getSerializableExtra("SEARCH_CRITERIA_AD_PARAMS"));
    LdpLaunchData ldpLaunchData =
        (LdpLaunchData) intent.getSerializableExtra("LDP_LAUNCH_DATA");

    // Registers this EventConsumer for the LDP location; consumeEvent receives what the repository
    // delivers there.
    mEventRepository.observeLocation(this, ObservationLocation.LDP);

    Uri webUrl = null;
    int position = 0;

    // The intent URI, position and launch source are read only on a fresh launch. On recreation
    // these values come from the saved bundle further down, so the intent does not override
    // restored state.
    if (savedInstanceState == null) {
      webUrl = intent.getData();
      Bundle bundle = intent.getExtras();
      if (intent.getExtras() != null) {
        if (intent.getExtras().containsKey("CURRENT_POSITION")) {
          position = bundle.getInt("CURRENT_POSITION", 0);
        }
        if (intent.getExtras().containsKey("LDP_LAUNCH_SOURCE")) {
          ldpLaunchSource =
              (LdpLaunchSource) bundle.get("LDP_LAUNCH_SOURCE");
        } else {
          ldpLaunchSource = LdpLaunchSource.UNKNOWN;
        }
      }
    }

    // A deep link without an item list still opens a page when its URI yields a property id and
    // has an open_house_live parameter. In that case a single for_sale PropertyIndex is built from
    // the id and the source becomes DEEPLINK. Any other such link leaves itemsList null, and only
    // the URL reaches the presenter and card fetch.
    if ((itemsList == null || itemsList.isEmpty()) && webUrl != null) {
      String propertyId = ListingDetailRepository.Companion.parsePropertyId(webUrl.toString());
      if (Strings.isNonEmpty(propertyId)) {
        Set<String> paramSet = webUrl.getQueryParameterNames();
        //when property id is passed from deep link, but no property obj is passed in
        if (paramSet != null && (paramSet.contains("open_house_live"))) {
          itemsList = new ArrayList<>();
          itemsList.add(new PropertyIndex(PropertyStatus.for_sale, propertyId, null, null, null,
            null));

          ldpLaunchSource = LdpLaunchSource.DEEPLINK;
        }
      }
    }

    //
    //---- Set up LDP contents and the modules to be displayed
    //
    mLdpView = new LdpView(this);
    // LdpView is itself the content view; it is initialized before the presenter below is
    // constructed around it.
    setContentView((View) mLdpView);

    mHideListingViewModel = new HideListingViewModel(mHideListingRepository);

    FragmentManager fragmentManager = getSupportFragmentManager();
    mLdpView.initialize(getBaseContext(), fragmentManager, this, savedInstanceState,
        mHideListingViewModel, mListingDetailRepository, ldpMapOptionsManager,
        signMapImageRepository, layerMapViewModel, mIconFactory,
        mLeadUserHistory, mSavedListingAdapter,
        mPostConnectionRepository, mBottomSheetRepository, mEventRepository,
        mAuthenticationSettings, mSettings, mortgageCalculatorSettings, experimentationManager,
        trackExpExposureUseCase, featureFlagEnabledUseCase, mortgageCalculatorLauncher,
        dpaDataUseCase, trackerManager, tcpaCheckboxMapper, sellersPDPAnalyticsTracker);

    // Recreation path: restores the cached listing model, page position, launch source and launch
    // URI from the saved bundle.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("LDP_PROPERTY_DETAIL_OBJECT")) {
        PropertyIndex propertyIndex = (PropertyIndex) savedInstanceState.get(
            "LDP_PROPERTY_DETAIL_OBJECT");
        // The model is stored again only while the repository still has it cached for this index;
        // if the cache no longer holds it, nothing is stored.
        if (propertyIndex != null
            && mListingDetailRepository.get().isListingDetailCached(propertyIndex)) {
          ListingDetailModel listing =
              mListingDetailRepository.get().getListingDetailModel(propertyIndex);
          mListingDetailRepository.get().saveListingDetailModel(listing);
        }
      }
      if (savedInstanceState.containsKey(KEY_CURRENT_PAGE)) {
        position = savedInstanceState.getInt(KEY_CURRENT_PAGE);
      }
      if (savedInstanceState.containsKey("LDP_LAUNCH_SOURCE")) {
        ldpLaunchSource =
            (LdpLaunchSource) savedInstanceState.get("LDP_LAUNCH_SOURCE");
      }
      if (savedInstanceState.containsKey("LDP_LAUNCH_URI_STRING")) {
        String webUrlString =
            savedInstanceState.getString("LDP_LAUNCH_URI_STRING");

        // An empty saved string leaves webUrl null instead of parsing an empty URI.
        if (Strings.isNonEmpty(webUrlString)) {
          webUrl = Uri.parse(webUrlString);
        }
      }

      // On recreation the FragmentManager can bring back lead form fragments without their runtime
      // callback, so a fresh LeadFormCallback is attached. On a fresh launch there is nothing to
      // reattach.
      LeadFormUtil.attachLeadFormCallback(
          fragmentManager,
          new LeadFormCallback(mSavedListingsManager, userStore, getSupportFragmentManager()));
    }

    //
    //---- Initialize the Activity logic
    //
    LocationManager locationManager = new LocationManager(true, this);
    // Built before the presenter so the same client goes to it; connecting is left to onStart.
    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addOnConnectionFailedListener(result-> {})
        .addApi(LocationServices.API).build();

    String referringPageName = ReferrerUtil.getOriginalReferrer(this);
    // From this screen the presenter is always constructed with wasClaimedHome false.
    boolean wasClaimedHome = false;

    mLdpPresenter =
        new LdpPresenter(mLdpView, this, mListingDetailRepository, locationManager,
            mGoogleAds, mGoogleApiClient, mTracking, referringPageName, wasClaimedHome,
            timerManager, itemsList, ldpLaunchData, searchGuid, listTitle,
            webUrl, position, ldpLaunchSource,
            mAuthenticationSettings.getMemberId(),
            PropertyRoomDataSource.getInstance(this, mGson),
            ImageUtils.isLargeDevice(this),
            adKeyValues, mEventRepository,
            networkManager, mAuthenticationSettings,
            mSettings, featureFlagEnabledUseCase, mSavedListingsManager,
            trackerManager, zalbetiaManager, tcpaCheckboxMapper, trackExpExposureUseCase,
            getAgentBrandingUseCase, isRpsEnabledUseCase,
            featureFlagEnabledUseCase, trackGranularPromotionsExperimentUseCase,
            trackNewHomesBuilderPromotionIconExposureEvent, getLDPRedButtonConfigUseCase,
            getClaimHomeParityExperimentUseCase, getCommunityListingCountsUseCase,
            getRegistrationGateForSavedListingUseCase, getSelfGuidedTourInfoUseCase,
            trackNewHomesCommunityDetailPagesExposureEventUseCase
        );

    // The callback is set only now because it is the presenter, which did not exist when the
    // LocationManager was built.
    locationManager.setActivity(this);
    locationManager.setCallback(mLdpPresenter);
    // start runs before restoreState, so restored values are applied to an already started
    // presenter; restoreState gets a null bundle on a fresh launch.
    mLdpPresenter.start();
    mLdpPresenter.restoreState(savedInstanceState);

    // When a list exists, the asset id of the item at the start position goes to the presenter
    // through onFeatureClick. For example, position 2 in a five-item list uses the third item's
    // asset id.
    if (itemsList != null && !itemsList.isEmpty()) {
      final String assetId = itemsList.get(position).getAssetId();
      setLdpPresenterAssetIdValue(assetId);
    }

    appConfig.showBuildToast();

    mLdpKeyboardLayoutAdjustHelper =
        new KeyboardLayoutAdjustHelper((ViewGroup) findViewById(android.R.id.content));

    // Each change to the contacted listings map refreshes the view's contacted state while the
    // view exists; the observer is bound to this activity's lifecycle.
    mSavedListingsManager.getContactedListingsMap().observe(this, map -> {
      if (mLdpView != null) {
        mLdpView.refreshContactedState();
      }
    });

    // Notify the LDP view whenever a fragment pauses
    getSupportFragmentManager()
        .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentPaused(FragmentManager fm, Fragment f) {
            super.onFragmentPaused(fm, f);
            if (mLdpView != null) {
              mLdpView.showContent();
            }
          }
        }, false);
    /**observeLegacy*/
    legacyLdpNavigationViewModel.getFeedbackState().observe(this, feedbackState -> {
      if (feedbackState instanceof FeedbackState.OpenFeedback) {
        FeedbackState.OpenFeedback feedbackFormState = ((FeedbackState.OpenFeedback) feedbackState);
        startActivity(feedbackFormState.getIntent());
      }
    });

    // A schedule tour request re-sends the current listing to the presenter with true as the
    // second argument; without both a presenter and a listing it does nothing.
    legacyLdpNavigationViewModel.getScheduleTourState().observe(this, scheduleTourState -> {
      if (scheduleTourState instanceof ScheduleTourState.OpenScheduleTour) {
        if ((mLdpPresenter != null) && (getCurrentListingDetail() != null)) {
          mLdpPresenter.updateListing(getCurrentListingDetail(), true);
        }
      }
    });

    // Saving goes through the presenter with the current listing, and the view is then asked to
    // show the map card.
    legacyLdpNavigationViewModel.getSaveListingState().observe(this, saveListingState -> {
      if (saveListingState instanceof SaveListingState.SaveListing) {
        if (mLdpPresenter != null) {
          mLdpPresenter.saveListing(getCurrentListingDetail());
          mLdpView.showMapCard();
        }
      }
    });

    legacyLdpNavigationViewModel.getLeadFormState().observe(this, leadFormState -> {
      if (leadFormState instanceof ShowLeadFormState.ShowLeadForm) {
        try {
          // The presenter shows the lead form, except in the post-connection experience. Any
          // exception is logged and not rethrown.
          if (mLdpPresenter != null
              && !mLdpPresenter.isPostConnectionExperience()
              && getCurrentListingDetail() != null) {
            mLdpPresenter.onPropertyChanged(getCurrentListingDetail().getPropertyIndex());
          }
        } catch (Exception e) {
          RealtorLog.e(TAG, e.getMessage(), e);
        }
      }
    });

    // Layers are reinitialized only on RESULT_CANCELED, and only when the map card view is present
    // in the layout.
    refreshMapLayerResultLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
          if (result.getResultCode() == Activity.RESULT_CANCELED) {
            MapCard map = findViewById(R.id.map_card);
            if (map != null) {
              map.initializeLayers();
            }
          }

        });


    // Enabled from the start, so it takes every back press. The result is set to RESULT_CANCELED
    // first, so any path that finishes reports that unless finish() replaces it. A visible inline
    // map keeps the screen open, and a deep link or notification launch is handed to the parent
    // task. Anything else is tracked as a native back and finished after the exit transition.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        boolean isInline = mLdpView.isMapVisible();

        setResult(RESULT_CANCELED);
        if (isInline || handleBackBehaviorDeepLinkOrNotification()) {
          return;
        }
        searchConversionEventTracker.trackLdpBackButton("native");
        supportFinishAfterTransition();
      }
    });

    // Lets the navigation view model follow this activity's lifecycle until onDestroy removes it.
    getLifecycle().addObserver(legacyLdpNavigationViewModel);

    // Runs after the view and presenter exist, since its observer calls the view directly.
    observeListingDetailCardsViewModel(itemsList, position, webUrl);

    // A claim home click from the cards view model is passed to onClaimHomeClicked with that
    // model's source.
    listingDetailCardsViewModel.setClaimHomeClickListener(listingDetailModel ->
        onClaimHomeClicked(listingDetailModel.getClaimHomeParitySource())
    );

    // The view model is handed to the coordinator layout once the view reports it ready, so the
    // layout does not need to exist yet at this point.
    mLdpView.setOnCoordinatorReadyListener(coordinatorLayout -> {
      coordinatorLayout.setViewModel(listingDetailCardsViewModel);
    });
  }

  /**
   * The presenter is destroyed first, then both references are nulled so late callbacks see null.
   * After that the keyboard helper is released, the lifecycle observer removed and any running
   * card fetch cancelled.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mLdpPresenter != null) {
      mLdpPresenter.destroy();
    }
    mLdpView = null;
    mLdpPresenter = null;

    //Remove the keyboard layout adjust listener
    if (mLdpKeyboardLayoutAdjustHelper != null) {
      mLdpKeyboardLayoutAdjustHelper.release();
    }
    getLifecycle().removeObserver(legacyLdpNavigationViewModel);
    if (listingDetailCardsViewModel != null) {
      listingDetailCardsViewModel.cancelFetch();
    }
  }

  @Override
  public void onEditTextInlineLeadFormFocus(boolean isFocused) {
    mLdpView.onEditTextInlineLeadFormFocus(isFocused);
  }

  /**
   * Opens the environment risk dialog with the flood factor for the given property.
   */
  @Override
  public void onFloodCardLearnMoreClick(PropertyIndex propertyIndex) {
    final EnvironmentRiskDialogFragment dialog = EnvironmentRiskDialogFragment.Companion
        .newInstance(EnvironmentRiskFactor.FLOOD_RISK_FACTOR, propertyIndex);
    dialog.show(getSupportFragmentManager(), "EnvironmentFragment");
  }

  /**
   * Tracks the click, then opens registration with the home value entry point and launch source.
   * On RESULT_OK, the launcher registered in onCreate shows the photo gallery.
   */
  @Override
  public void onGatedAvmClicked() {
    ldpAnalyticsViewModel.trackGatedAvmClick();
    final Intent intent =
        RegistrationActivity.createIntent(
            this,
            null,
            null,
            SignUpPointOfEntry.HOME_VALUE,
            AuthLaunchSource.HOME_VALUE,
            false,
            false,
            true,
            false, null);
    gatedAvmResultLauncher.launch(intent);
  }

  @Override
  public void onHomeValuesCardDisplayed(HomeValueCardModel homeValueCardModel) {
    ldpAnalyticsViewModel.trackHomeValuesCardDisplayed(homeValueCardModel);
  }

  /**
   * Every event is reported as consumed by returning true, but only NavigateToSavedListings causes
   * an action: it sends the presenter to saved listings.
   */
  @Override
  public boolean consumeEvent(@NotNull Event event) {
    if (event.getAction() instanceof NavigateToSavedListings) {
      mLdpPresenter.goToSavedListings();
    }

    return true;
  }

  /**
   * Returns true only when it has handled back itself. That happens for a deep link or
   * notification launch with a declared parent activity, when this is the task root or NavUtils
   * says up navigation should recreate the task. It then finishes and removes this task and starts
   * the parent in a new, cleared task with FORCE_LAST_SEARCH_OR_NEARBY_SEARCH set. Otherwise it
   * returns false, so the normal back path finishes the screen.
   */
  private boolean handleBackBehaviorDeepLinkOrNotification() {
    // When launched from a deep link or notification, go back to the parent activity
    if (isActivityStartedFromDeepLinkOrNotification()) {
      final Intent parentActivityIntent = NavUtils.getParentActivityIntent(this);
      if (parentActivityIntent != null) {
        boolean shouldUpRecreateTask = NavUtils.shouldUpRecreateTask(this, parentActivityIntent);
        if (isTaskRoot() || shouldUpRecreateTask) {
          // Restart the parent in a fresh task
          parentActivityIntent.putExtra("FORCE_LAST_SEARCH_OR_NEARBY_SEARCH", true);
          parentActivityIntent.setFlags(
              Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          finishAndRemoveTask();
          startActivity(parentActivityIntent);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Null-safe: a null launch source counts as neither deep link nor notification.
   */
  private boolean isActivityStartedFromDeepLinkOrNotification() {
    return ldpLaunchSource != null
        && (ldpLaunchSource.equals(LdpLaunchSource.DEEPLINK)
        || ldpLaunchSource.equals(LdpLaunchSource.NOTIFICATIONS));
  }

  @Override
  protected void onPause() {
    // Unregistering here and registering again in onResume limits EventBus delivery to the resumed
    // phase. Sticky subscribers get the latest sticky event again each time onResume registers.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    super.onPause();

    /**
     * -----------------------------------------------------------------------------------------
     * [START] Release traces
     * -----------------------------------------------------------------------------------------
     */
    trackerManager.cancelTrace(TraceAction.HOME_LDP_LOAD_PERFORMANCE.name());
    trackerManager.cancelTrace(TraceAction.HOME_LDP_MAP_LOAD_PERFORMANCE.name());

    /**
     * -----------------------------------------------------------------------------------------
     * [END] Release traces
     * -----------------------------------------------------------------------------------------
     */

    mLdpPresenter.pause();

    //Detach the keyboard layout listener
    mLdpKeyboardLayoutAdjustHelper.detach();
    // Pause order mirrors onResume in reverse: EventBus, then traces, presenter, keyboard listener
    // and snackbar.
    mNoNetworkSnackBar.onPause();

  }

  /**
   * Sends the listing to the assigned agent's phone number. The primary photo is cached first; on
   * success it is written to a file using the address line and attached, and on failure the
   * message goes without an image. saveContacted is called right after the photo request starts,
   * not after sending. With no phone number, the error is logged and a long toast shown.
   */
  @Override
  public void onPcxShareClick(ListingDetailModel listingDetailModel, String shareSource) {
    // The number is read once here, so both callbacks send to the same captured value.
    final String agentPhoneNumber =
        mPostConnectionRepository.getPhoneNumber().getValue();

    if (Strings.isNonEmpty(mPostConnectionRepository.getPhoneNumber().getValue())) {
      final ListingImageInfo info = new ListingImageInfo(listingDetailModel.getPrimaryPhotoUrl());
      AssignedAgentUtilKt.cacheListingPhotoToShare(this, info, bitmap -> {
        final File imageFile =
            AssignedAgentUtilKt.cacheImage(this, listingDetailModel.getAddressLine(), bitmap);
        PostConnectionKt.sendMessage(this, listingDetailModel, null,
            null, agentPhoneNumber,
            mAuthenticationSettings.getCheckOutThisHomeMessage(), imageFile);
        // The success callback hands the bitmap back as its result.
        return bitmap;
      }, error -> { // On failure, send the message without the image
        PostConnectionKt.sendMessage(this, listingDetailModel, null,
            null, agentPhoneNumber,
            mAuthenticationSettings.getCheckOutThisHomeMessage());
      });
      saveContacted(listingDetailModel.getPropertyIndex());
    } else {
      RealtorLog.e(new NullPointerException(
          "Agent has no phone number when sharing PCX listing from the LDP"));
      Toast.makeText(this, R.string.cant_share_listing, android.widget.Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onPostConnectionOverlayDisplay() {
    // Records in settings that the LDP help overlay has been shown.
    mSettings.setAssignedAgentHelpMessageShownLdp(true);
  }

  /**
   * The toolbar's back button; the presenter tracks the close and finishes the screen.
   */
  @Override
  public void onNavigationBackClick() {
    if (mLdpPresenter != null) {
      mLdpPresenter.onNavigationBackClick();
    }
  }

  /**
   * Permission results go straight to the presenter; requestLocationPermission also delegates the
   * request to the presenter.
   */
  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    mLdpPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Registers EventBus and re-stores the current page's model, then attaches the overlay and
   * resumes the presenter. It then attaches the keyboard helper and snackbar and applies insets
   * for the current orientation.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // Runs only when the view has a current index; the model found for that index is passed back
    // to saveListingDetailModel.
    if (mLdpView.getCurrentPropertyIndex() != null) {
      mListingDetailRepository.get().saveListingDetailModel(
          mListingDetailRepository.get().getListingDetailModel(mLdpView.getCurrentPropertyIndex()));
    }
    setupRealAnswersOverlay();
    mLdpPresenter.resume();

    //Attach the keyboard layout listener
    mLdpKeyboardLayoutAdjustHelper.attach();
    mNoNetworkSnackBar.onResume();
    applyLandscapeInsets();
  }

  /**
   * In landscape, the content is padded left, right and bottom by the combined system bar and
   * display cutout insets, with the top left at 0. For example, a 96 px left cutout and a 48 px
   * bottom navigation bar give padding 96, 0, 0, 48. In portrait, the listener is removed and
   * padding reset to zero.
   */
  private void applyLandscapeInsets() {
    final View contentView = findViewById(android.R.id.content);
    final int orientation = getResources().getConfiguration().orientation;

    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      ViewCompat.setOnApplyWindowInsetsListener(contentView, (view, insets) -> {
        Insets systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
        return insets;
      });
      // Requests a fresh inset pass so the new listener runs now instead of waiting for the next
      // inset change.
      ViewCompat.requestApplyInsets(contentView);
    } else {
      ViewCompat.setOnApplyWindowInsetsListener(contentView, null);
      contentView.setPadding(0, 0, 0, 0);
    }
  }

  /**
   * The presenter writes first, then the view, and super then saves fragment and view hierarchy
   * state into the same bundle.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    mLdpPresenter.saveState(outState);
    if (mLdpView != null) {
      mLdpView.onSaveInstanceState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * Starts the schools details screen with the current inline lead form values; the context must
   * be an Activity, because it is cast to one.
   */
  public void onSchoolsDetailsLinkClick(Context context, LexParams exitParam,
      AeParams aeParams, SchoolDetailsActivityModel schoolDetailsActivityModel) {
    SchoolDetailsActivity.startActivity((Activity) context,
        context.getString(R.string.schools_details_activity_title),
        mLdpView.getLeadFormValues(), exitParam, aeParams, schoolDetailsActivityModel);
  }

  /**
   * The location client is connected for the started phase.
   */
  @Override
  protected void onStart() {
    super.onStart();
    mGoogleApiClient.connect();
  }

  /**
   * The presenter stops before super.onStop, and the location client disconnects after it.
   */
  @Override
  protected void onStop() {
    mLdpPresenter.stop();
    super.onStop();
    mGoogleApiClient.disconnect();
  }

  /**
   * Opens key facts through startKeyFactsActivity; listTitle is not passed on.
   */
  @Override
  public void onTopSectionMoreDetailsClick(
      LexParams exitParam, AeParams aeParams,
      String listTitle, SearchFilterAdKeyValues adKeyValues,
      PropertyIndex propertyIndex) {
    startKeyFactsActivity(exitParam, aeParams, adKeyValues, propertyIndex);
  }

  /**
   * The full screen map gets only the property index and the two flags; the map card and current
   * location are not passed.
   */
  @Override
  public void openFullScreenMapActivity(MapCard rosieMapCard, LatLong currentLocation,
      PropertyIndex currentPropertyIndex,
      boolean viewTypeHasChanged, boolean shouldShowCovidLayer) {
    FullScreenMapActivity.Companion.start(this, null, currentPropertyIndex, viewTypeHasChanged,
        shouldShowCovidLayer);
  }

  @Override
  public void requestLocationPermission() {
    mLdpPresenter.requestLocationPermission(this);
  }

  @Override
  public boolean saveContacted(PropertyIndex propertyIndex) {
    return false;
  }

  @Override
  public boolean saveListing(ListingDetailModel listingDetailModel) {
    enableFavoriteIconLdp();
    return false;
  }

  @Override
  public void saveRecentHotLdp(PropertyIndex propertyIndex) {
  }

  @Override
  public void saveRecentlyViewed(PropertyIndex propertyIndex, boolean shouldNotifyViewed, String origin) {
  }

  @Override
  public void scrollToMonthlyCostCard() {
    mLdpPresenter.scrollToMonthlyCost();
  }

  @Override
  public void scrollToRentalsZillowFeesAndTermsCard() {
    if (mLdpPresenter != null) {
      mLdpPresenter.scrollToRentalsZillowFeesAndTermsCard();
    }
  }

  /**
   * Forwards the asset id to the presenter's onFeatureClick; onCreate calls it with the starting
   * item's asset id.
   */
  public void setLdpPresenterAssetIdValue(String assetId) {
    mLdpPresenter.onFeatureClick(assetId);
  }

  /**
   * Removes LDP_LAUNCH_PROPERTY_SOURCE from this activity's intent before setting result code 3,
   * so the finish override no longer replaces that result.
   */
  @Override
  public void setShouldGoToSavedListings() {
    getIntent().removeExtra("LDP_LAUNCH_PROPERTY_SOURCE");
    setResult(3);
  }

  @Override
  public void setUserPropertyForPreconnectedExperience(
      ListingDetailModel listingDetailModel) {
    RealtorLog.d(NextGenLdpActivity.class.getSimpleName(),
        "Setting user property for preconnected experience");
  }

  public void setVeteran(boolean veteran) {
    mLdpView.setVeteran(veteran);
  }

  @Override
  public void show3DTour(ListingDetailModel LdpModel) {
    // Do nothing
  }

  @Override
  public void show3DTourSelectionScreen(PropertyIndex propertyIndex) {
    // Do nothing
  }

  /**
   * Builds a search for the units at the same street, city and state and opens it in the search
   * results activity with request code SRP_SEE_ALL_UNITS; onActivityResult passes its result to
   * the presenter.
   */
  public void showBuildingUnits(PropertyStatus status, Address address,
      String neighborhoodName) {
    SearchFilterBuilder builder = new SearchFilterBuilder();
    builder.setStreet(address.line);
    builder.setCity(address.city);
    builder.setState(address.state_code);
    // Sold and off-market listings both search as not_for_sale and differ only in the recently
    // sold flag. For example, recently_sold gives not_for_sale with the flag true, off_market
    // gives not_for_sale with it false, and for_sale passes through unchanged.
    if (status == PropertyStatus.recently_sold) {
      builder.setPropertyStatus(PropertyStatus.not_for_sale);
      builder.setIsRecentlySold(true);
    } else if (status == PropertyStatus.off_market) {
      builder.setPropertyStatus(PropertyStatus.not_for_sale);
      builder.setIsRecentlySold(false);
    } else {
      builder.setPropertyStatus(status);
    }

    String encodedBuildingName = null;
    try {
      // A null neighborhood name falls back to the address line. The value is URL encoded as
      // UTF-8, so "Park Tower" becomes "Park+Tower"; if encoding fails, the error is logged and
      // the name left out.
      if (neighborhoodName == null) {
        neighborhoodName = address.getLine();
      }
      encodedBuildingName = URLEncoder.encode(neighborhoodName, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      RealtorLog.e(e);
    }

    // The builder's search path is appended to a fixed host with is_building=true; building_name
    // is added only when encoding produced a value.
    String searchUrl = "https://www.listings.example" + builder.build().toSearchPath() +
        "&is_building=true";
    //adding building name to url to aid deeplinking
    if (encodedBuildingName != null) {
      searchUrl += "&building_name=" + encodedBuildingName;
    }
    startSrpActivity(Uri.parse(searchUrl), ActivityRequestEnum.SRP_SEE_ALL_UNITS);
  }

  @Override
  public void showFullScreenGallery(ListingDetailModel listingDetail, int photoId, int pageId,
      LexParams exitParam, AeParams aeParams, SearchFilterAdKeyValues adKeyValues,
      boolean refreshListener) {
  }

  /**
   * The overloads funnel into the nine-argument form and then innerShowModularLeadForm. Along the
   * way, missing agent info, tracking data and agent model are filled with null, applyPromotion
   * with false and the floor plan tab with null.
   */
  @Override
  public void showModularLeadForm(String origin, LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex) {
    showModularLeadForm(origin, exitParam, aeParams, propertyIndex, null, null, false);
  }

  @Override
  public void showModularLeadForm(String origin, LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex, AgentProfileOnPdpModel agentOnPdpModel) {
    showModularLeadForm(origin, exitParam, aeParams, propertyIndex, null, null, false,
        agentOnPdpModel);
  }

  @Override
  public void showModularLeadForm(String origin, LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex,
      String agentInfo, AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      Boolean applyPromotion,
      AgentProfileOnPdpModel agentOnPdpModel, Integer floorPlanTabIndex) {
    innerShowModularLeadForm(origin, exitParam, aeParams,
        propertyIndex, agentInfo,
        agentProfileLeadAndTrackingData, applyPromotion, agentOnPdpModel, floorPlanTabIndex);
  }

  @Override
  public void showModularLeadForm(String origin, LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex,
      String agentInfo, AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      Boolean applyPromotion,
      AgentProfileOnPdpModel agentOnPdpModel) {
    showModularLeadForm(origin, exitParam, aeParams,
        propertyIndex, agentInfo,
        agentProfileLeadAndTrackingData, applyPromotion, agentOnPdpModel, null);
  }

  @Override
  public void showModularLeadForm(String origin, LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex,
      String agentInfo, AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      Boolean applyPromotion) {
    showModularLeadForm(origin, exitParam, aeParams,
        propertyIndex, agentInfo,
        agentProfileLeadAndTrackingData, applyPromotion, null);
  }

  @Override
  public void showModularLeadForm(ModularLeadFormParamsModel params){
    ModularLeadFormDisplay.INSTANCE.showModularLeadForm(userStore,
        mSavedListingsManager, getSupportFragmentManager(), params, null);
  }

  /**
   * Posted to a Handler on the calling thread's looper, so it runs in a later message after the
   * current call returns, and the listing is looked up only then. With the TFN experiment enabled
   * for the listing and no promotion, the toll-free number dialog opens instead of the form.
   * Otherwise the form model, with the builder promotion added when requested, opens under CDP for
   * community listings and LDP for all others.
   */
  private void innerShowModularLeadForm(String origin,
      LexParams exitParam, AeParams aeParams,
      PropertyIndex propertyIndex,
      String agentInfo, AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
      Boolean applyPromotion,
      AgentProfileOnPdpModel agentOnPdpModel, Integer floorPlanTabIndex) {
    new Handler().post(() -> {
      final FragmentManager fragmentManager = getSupportFragmentManager();
      ListingDetailModel listing = mListingDetailRepository.get()
          .getListingDetailModel(propertyIndex);
      if (listing != null) {
        // Blue links exposure is tracked in both branches, before either dialog opens.
        if (ldpTFNLeadFormHelper.isTfnExperimentEnabled(listing) && applyPromotion == false) {
          trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listing);
          ldpTFNLeadFormHelper.showTollFreeNumberDialog(fragmentManager, listing);
        } else {
          trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listing);
          final ModularLeadFormDialogFragmentModel model = applyPromotion ?
              NewHomesGranularPromotionHelperKt.withBuilderPromotion(
                  listing.getModularLeadFormDialogFragmentModel(),
                  listing.getTopSectionCardModel().getBuilderPromotion()) :
              listing.getModularLeadFormDialogFragmentModel();

          PageName pageName = PageName.LDP;
          if (listing.isCommunity()) {
            pageName = PageName.CDP;
          }

          // The floor plan tab index is set on the lead form card model before the fragment is
          // built; it is null from every overload except the nine-argument one.
          model.getLeadFormCardModel().setFloorPlanTabIndex(floorPlanTabIndex);
          // Skipped when a lead form with the tag is already present or the presenter has been
          // destroyed, so repeated taps or a late post do not open a second form.
          if (fragmentManager.findFragmentByTag(MODULAR_LEAD_FRAGMENT_TAG) == null
              && mLdpPresenter != null) {
            ModularLeadFormDialogFragment modularLeadFragment =
                new ModularLeadFormDialogFragment();
            modularLeadFragment.setListingExtraInfo(model,
                new LeadFormCallback(mSavedListingsManager, userStore, getSupportFragmentManager()),
                origin,
                pageName,
                "secondary", exitParam, aeParams,
                agentInfo, agentProfileLeadAndTrackingData, applyPromotion,
                agentOnPdpModel, null, Boolean.FALSE, false, false, true);
            // Fields already typed into the inline form are copied into the dialog.
            if (mLdpView.getLeadFormValues() != null) {
              modularLeadFragment.setTextFieldValues(mLdpView.getLeadFormValues());
            }
            modularLeadFragment.show(fragmentManager);
          }
        }
      } else {
        // Logs the index, or an empty suffix when the index is null.
        RealtorLog.e(NextGenLdpActivity.class.getSimpleName(),
            "showModularLeadForm: listing detail is null. propertyIndex is "
                + (propertyIndex != null ? propertyIndex.toString() : ""));
      }
    });
  }

  /**
   * Same as the plain form, but applyPromotion true both skips the TFN dialog and adds the builder
   * promotion to the model.
   */
  @Override
  public void showModularLeadFormForBuilderPromotion(String origin, LexParams exitParam,
      AeParams aeParams, PropertyIndex propertyIndex) {
    showModularLeadForm(origin, exitParam, aeParams, propertyIndex,
        null, null, true);
  }


  /**
   * Only a non-null model tracks blue links exposure and opens schedule tour.
   */
  @Override
  public void showPreConnectedExperience(ListingDetailModel LdpModel, String origin,
      LexParams exitParam,
      AeParams aeParams) {
    if (LdpModel != null) {
      trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(LdpModel);
      ScheduleTourFragmentUtils.INSTANCE.showScheduleTour(LdpModel, origin, exitParam,
          getSupportFragmentManager());
    }
  }

  /**
   * Returns at once for a null index. The listing is read now, before the post, and only its
   * address, which can be null, goes to feedback. The listing, property and plan ids go with it,
   * and the trailing flags are passed as they stand.
   */
  @Override
  public void showProblemReporterDialog(final boolean autoClickReport,
      PropertyIndex propertyIndex) {
    if (propertyIndex == null) {
      return;
    }

    ListingDetailModel list = mListingDetailRepository.get().getListingDetailModel(propertyIndex);

    new Handler()
        .post(
            () -> {
              if (getSupportFragmentManager().findFragmentByTag(PROBLEM_REPORTER_FRAGMENT_TAG)
                  == null) {
                String addressString = list != null ? list.getAddressWithNeighbourHood() : null;
                FeedbackActivity.startFeedback(
                    this,
                    addressString,
                    propertyIndex.getListingId(),
                    propertyIndex.getPropertyId(),
                    propertyIndex.getPlanId(),
                    autoClickReport,
                    true,
                    true);
              }
            });
  }

  /**
   * executePendingTransactions makes the show commit run now, so the dialog is added before this
   * method returns.
   */
  @Override
  public void showRentalAvailApplicationDialog(@NonNull String referralUrl) {
    final RentalAvailApplicationDialogFragment rentalAvailApplicationDialog =
        RentalAvailApplicationDialogFragment.newInstance(referralUrl);
    final FragmentManager fragmentManager = getSupportFragmentManager();
    rentalAvailApplicationDialog.show(fragmentManager, rentalAvailApplicationDialog.getTag());
    fragmentManager.executePendingTransactions();
  }

  /**
   * Returns for a null index and does nothing when no model is found. With the moving lead
   * migration flag on (default false), the rental moving lead dialog opens with a link source and
   * the stored moving date. Otherwise, the moving form is built from the listing's lead form card
   * model and its moving lead view model.
   */
  @Override
  public void showRentalsMovingQuote(Context context, PropertyIndex propertyIndex) {
    if (propertyIndex == null) {
      return;
    }

    ListingDetailModel propertyDetail =
        mListingDetailRepository.get().getListingDetailModel(propertyIndex);

    if (propertyDetail != null) {
      if (featureFlagEnabledUseCase.invoke(
          RentalsFeatureKeys.AND_RENTALS_FF_MOVING_LEAD_MIGRATION.INSTANCE, false)) {
        RentalMovingLeadDialogFragment.show(
            this,
            LeadDataModel.MovingLeadSource.LINK,
            userStore.getMovingDate());
      } else {
        LeadFormCardModel leadFormCardModel =
            propertyDetail.getModularLeadFormDialogFragmentModel().getLeadFormCardModel();
        MovingQuoteDialogKt.xShowMovingForm(
            context,
            leadFormCardModel,
            leadFormCardModel.getMovingLeadViewModel(),
            userStore,
            mSettings,
            PageName.LDP,
            mListingDetailRepository.get());
      }
    }
  }

  @Override
  public void showRentalsScheduleATour(
      LexParams exitParam,
      AeParams aeParams,
      PropertyIndex propertyIndex) {
    // The lead form values are copied into a new HashMap, empty when the view has none, and used
    // as the dialog's tracking fields.
    Map<String, String> leadFormValues = mLdpView.getLeadFormValues();
    HashMap<String, String> trackingFields = leadFormValues != null ?
        new HashMap<>(leadFormValues) : new HashMap<>();

    RentalScheduleTourDialogFragment scheduleTourFragment =
        RentalScheduleTourDialogFragment.newInstance(
            propertyIndex,
            exitParam,
            aeParams,
            trackingFields);
    final FragmentManager fm = getSupportFragmentManager();
    scheduleTourFragment.show(fm, scheduleTourFragment.getTag());
    fm.executePendingTransactions();
  }

  @Override
  public void showScamWarningLink() {
    WebLink.openWebLink(this, getResources().getString(R.string.scam_warning_learn_more_link_url),
        "");
  }

  /**
   * The given flags replace any set by getLaunchIntent. A request code starts the launch for a
   * result, and onActivityResult routes the similar homes code to the presenter.
   */
  @Override
  public void showSimilarHomeListingDetails(List<PropertyIndex> propertyIndicies,
      int currentPosition,
      LdpLaunchData ldpLaunchData, ListingDetailModel currentListingDetail,
      LdpLaunchSource launchSource, int flags, String searchGuid,
      ActivityRequestEnum activityResultCode) {
    Intent launchIntent =
        getLaunchIntent(propertyIndicies, currentPosition, ldpLaunchData, launchSource, searchGuid);
    launchIntent.setFlags(flags);

    if (activityResultCode != null) {
      startActivityForResult(launchIntent, activityResultCode.getCode());
    } else {
      startActivity(launchIntent);
    }
  }

  @Override
  public void showVirtualTour(ListingDetailModel LdpModel) {
    // Do Nothing
  }

  /**
   * Opens key facts for the given index, and logs and stops when the repository or model is
   * missing. Null parameters are replaced with empty instances and the lead form values copied, so
   * the intent does not carry null for these. The agent model comes from the cards view model
   * state when one exists.
   */
  protected final void startKeyFactsActivity(
      LexParams exitParam,
      AeParams aeParams,
      SearchFilterAdKeyValues searchCriteriaAdKV,
      PropertyIndex propertyIndex) {
    if (mListingDetailRepository.get() == null) {
      RealtorLog.d(TAG, "Failed to open keyFactsActivity. mListingDetailRepository.get is null");
      RealtorLog.e(new Exception(
          TAG + ": Failed to open keyFactsActivity. mListingDetailRepository.get is null"));
      return;
    }

    final ListingDetailModel currentListingDetail =
        mListingDetailRepository.get().getListingDetailModel(propertyIndex);

    if (currentListingDetail == null) {
      RealtorLog.d(TAG, "Failed to open keyFactsActivity. currentListingDetail is null");
      RealtorLog.e(
          new Exception(TAG + ": Failed to open keyFactsActivity. currentListingDetail is null"));
    } else {
      if (exitParam == null) {
        exitParam = new LexParams();
      }
      if (aeParams == null) {
        aeParams = new AeParams();
      }

      Map<String, String> leadFormValues = mLdpView.getLeadFormValues();
      HashMap<String, String> formValuesHashMap =
          leadFormValues != null ? new HashMap<>(leadFormValues) : new HashMap<>();

      if (searchCriteriaAdKV == null) {
        searchCriteriaAdKV = new SearchFilterAdKeyValues();
      }
      AgentProfileOnPdpModel agentOnModel = listingDetailCardsViewModel.getUiState().getValue() != null ?
          listingDetailCardsViewModel.getUiState().getValue().getAgentProfileOnPdpModel() : null;
      final Intent intent =
          KeyFactsUtil.createIntent(this,
              new KeyFactsIntentParams(propertyIndex, exitParam,
                  aeParams,
                  formValuesHashMap,
                  searchCriteriaAdKV,
                  agentOnModel
              ));
      startActivity(intent);
    }
  }

  @Override
  public boolean unHideListing(PropertyIndex propertyId) {
    return false;
  }

  @Override
  public boolean unsaveListing(ListingDetailModel listingDetailModel) {
    enableFavoriteIconLdp();
    return false;
  }

  @Override
  public boolean saveListing(PropertyIndex propertyIndex) {
    enableFavoriteIconLdp();
    return false;
  }

  /**
   * Sticky, so it is also delivered when onResume registers after it was posted while paused. When
   * hideListing reports true for the message's index, the inline lead form is shown. The sticky
   * event is then removed so the next resume does not deliver it again.
   */
  @Subscribe(sticky = true)
  public void onMessage(LoginSuccessMessage loginSuccessMessage) {
    PropertyIndex propertyIndex = loginSuccessMessage.getPropertyIndex();
    if (propertyIndex != null && hideListing(propertyIndex)) {
      mLdpView.setInlineFormVisible(true);
    }

    EventBus.getDefault().removeStickyEvent(loginSuccessMessage);
  }

  /**
   * Not sticky, so it is delivered only while resumed; it loads the listing for the message's
   * index through the presenter.
   */
  @Subscribe
  public void loadSurroundingsCard(SurroundingsMessage surroundingsMessage) {
    mLdpPresenter.loadListing(surroundingsMessage.getPropertyIndex());
  }

  /**
   * Signed-out users are sent to registration with the message's launch source, or UNKNOWN for a
   * null message. Active users get a long snackbar with the save login failure text on a white
   * background. Removing the sticky event keeps it from repeating on resume.
   */
  @Subscribe(sticky = true)
  public void onMessage(UserLoginSignUpMessage userLoginSignUpMessage) {
    if (!mAuthenticationSettings.isActiveUser()) {
      //launch login/signup flow
      RegistrationActivity.createAndLaunch(
          this,
          null,
          null,
          null,
          userLoginSignUpMessage != null
              ? userLoginSignUpMessage.getAuthLaunchSource()
              : AuthLaunchSource.UNKNOWN);
    } else {
      final Snackbar snackbar =
          Snackbar.make(
              findViewById(android.R.id.content),
              getResources().getString(R.string.save_login_failure),
              Snackbar.LENGTH_LONG);
      snackbar.getView().setBackgroundColor(Color.WHITE);
      snackbar.show();
    }

    EventBus.getDefault().removeStickyEvent(userLoginSignUpMessage);
  }

  /**
   * Null or empty numbers are ignored; any other number is formatted before dialing.
   */
  @Override
  public void makePhoneCall(String phone) {
    if (Strings.isNullOrEmpty(phone)) {
      return;
    }
    Phone.dial(this, Strings.getFormattedPhoneBeforeDialing(phone));
  }

  /**
   * Sticky, so it is also delivered when onResume registers; it passes the index to saveContacted.
   */
  @Subscribe(sticky = true)
  public void onMessage(SaveContactedMessage saveContactedMessage) {
    saveContacted(saveContactedMessage.getPropertyIndex());
  }

  @Subscribe
  public void onMessage(SavedPropertyChangedMessage savedPropertyChangedMessage) {
    mLdpPresenter.onSavedPropertyChanged(savedPropertyChangedMessage);
  }

  /**
   * Removed before the presenter runs, so the event is cleared even if the presenter call throws.
   */
  @Subscribe(sticky = true)
  public void onMessage(VeteranCheckedMessage veteranCheckedMessage) {
    EventBus.getDefault().removeStickyEvent(veteranCheckedMessage);
    mLdpPresenter.onVeteranChecked(veteranCheckedMessage);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Maps the numeric request code to ActivityRequestEnum and routes each known case to the
    // presenter. Sign-in, gallery and floor plan results pass the result code and data. The
    // similar homes, see all units, unit from building and 3D tour codes share onActivityResult
    // with the request code, the chooser reopens the share sheet, and the cost calculator passes
    // its data to onNewIntent. Other codes are ignored.
    ActivityRequestEnum activityRequest = ActivityRequestEnum.getEnum(requestCode);
    switch (activityRequest) {
      case LOGIN_ACTIVITY:
        mLdpPresenter.handleSignInResult(resultCode, data);
        break;
      case CHECK_SETTINGS:
        // Location turned on: check again, which now starts the updates. A refusal is left alone,
        // as checking again would only show the same dialog.
        if (resultCode == RESULT_OK) {
          mLdpPresenter.onPermissionResult(requestCode);
        }
        break;
      case FULL_SCREEN_GALLERY_ACTIVITY:
        mLdpPresenter.handleCallResult(resultCode, data);
        break;
      case MIGHT_ALSO_LIKE_ACTIVITY:
        mLdpPresenter.onActivityResult(requestCode, data);
        break;
      case RENTAL_FLOOR_PLANS_ACTIVITY:
        mLdpPresenter.handleLeadFormResult(resultCode, data);
        break;
      case INTENT_CHOOSER_ACTIVITY:
        mLdpPresenter.showShareSheet(this);
        break;
      case MONTHLY_COST_CALCULATOR_ACTIVITY:
        mLdpPresenter.onNewIntent(data);
        break;
      case SRP_SEE_ALL_UNITS:
        mLdpPresenter.onActivityResult(requestCode, data);
        break;
      case LDP_UNIT_FROM_BDP:
        mLdpPresenter.onActivityResult(requestCode, data);
        break;
      case LDP_FROM_SIMILAR_HOMES:
        mLdpPresenter.onActivityResult(requestCode, data);
        break;
      case THREE_D_VIRTUAL_TOUR_SELECTION:
        mLdpPresenter.onActivityResult(requestCode, data);
        break;
      default:
        break;
    }
  }

  /**
   * Called by the save and unsave container methods; it does nothing once onDestroy has nulled the
   * view.
   */
  protected void enableFavoriteIconLdp() {
    if (mLdpView != null) {
      mLdpView.setFavoriteIconEnabled(true);
    }
  }

  /**
   * Enables the favorite icon first, then asks the view to show the map card through
   * updateFavoriteIconLdp.
   */
  protected void updateAndEnableFavoriteIconLdp() {
    enableFavoriteIconLdp();
    updateFavoriteIconLdp();
  }

  /**
   * Builds the intent for another LDP launch in this app's package: the hybrid web activity when
   * the web view use case is on, otherwise this activity's own runtime class, so a subclass
   * relaunches itself. The list is copied into an ArrayList so it can go in as a Serializable
   * extra. The keys match those onCreate reads, and the title is fixed to the similar homes
   * string.
   */
  private Intent getLaunchIntent(
      List<PropertyIndex> propertyIndicies,
      int currentPosition,
      LdpLaunchData ldpLaunchData,
      LdpLaunchSource launchSource, String searchGuid) {
    Intent launchIntent = new Intent();
    if (getLdpWebViewUseCase.invoke()) {
      launchIntent.setClassName(getPackageName(),
          "com.obdato.component.listing_detail_webview.presentation.ui.HybridLdpActivity");
    } else {
      launchIntent.setClassName(getPackageName(), getClass().getName());
    }


    launchIntent.putExtra("ITEMS",
        new ArrayList<>(propertyIndicies));
    launchIntent.putExtra("CURRENT_POSITION", currentPosition);
    launchIntent.putExtra("LDP_LAUNCH_SOURCE", launchSource);
    launchIntent.putExtra("SEARCH_GUID", searchGuid);
    launchIntent
            .putExtra("SEARCH_TITLE", getString(com.obdato.android.lib.R.string.similar_homes));
    launchIntent.putExtra("LDP_LAUNCH_DATA", ldpLaunchData);
    return launchIntent;
  }

  protected void updateFavoriteIconLdp() {
    if (mLdpView != null) {
      mLdpView.showMapCard();
    }
  }

  /**
   * Returns null after onDestroy.
   */
  protected Map<String, String> getLeadFormValues() {
    if (mLdpView != null) {
      return mLdpView.getLeadFormValues();
    }
    return null;
  }

  /**
   * Explicit intent to the search activity in the core package, using the browsable VIEW action
   * with the built URL as data. An IllegalStateException while starting is answered by dispatching
   * back, which runs the back callback set in onCreate.
   */
  private void startSrpActivity(Uri builtSearchUrl, ActivityRequestEnum requestCode) {
    try {
      final Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_BROWSABLE);
      intent.setPackage(CORE_APP_PACKAGE_NAME);
      intent.setClassName(CORE_APP_PACKAGE_NAME, "com.belvelix.srplib.SrpActivity");
      intent.setData(builtSearchUrl);

      if (requestCode != null) {
        startActivityForResult(intent, requestCode.getCode());
      } else {
        startActivity(intent);
      }
    } catch (IllegalStateException exception) {
      getOnBackPressedDispatcher().onBackPressed();
    }
  }


  @Override
  public long getHotViewedCount(PropertyIndex propertyIndex) {
    return 0;
  }

  @Override
  public long getRecentlyViewedCount(PropertyIndex propertyIndex) {
    return 0;
  }

  @Override
  public int getStickyToolbarHeight() {
    return mLdpView.getStickyToolbarHeight();
  }

  public String getDynamicLinkDomain() {
    return null;
  }

  @Override
  public FragmentActivity getContanerActivity() {
    return this;
  }


  /**
   * Returns null when the repository wrapper was not injected; otherwise it returns the
   * repository's no-argument model.
   */
  public ListingDetailModel getCurrentListingDetail() {
    if (mListingDetailRepository == null) {
      return null;
    }
    return mListingDetailRepository.get().getListingDetailModel();
  }

  @Override
  public boolean isNotInAConnectedOrDisconnectedState() {
    // True for any status other than exactly "connected" or "disconnected", including null.
    String connectionStatus = mPostConnectionRepository.getConnectionStatus();
    return !Objects.equal("connected", connectionStatus)
        && !Objects.equal("disconnected", connectionStatus);
  }

  @Override
  public boolean hideListing(PropertyIndex propertyIndex) {
    return false;
  }

  @Override
  public boolean isContacted(PropertyIndex propertyIndex) {
    return false;
  }

  @Override
  public boolean isFavoriteListing(PropertyIndex propertyIndex) {
    return false;
  }

  @Override
  public boolean isHiddenListing(PropertyIndex propertyIndex) {
    return false;
  }

  /**
   * Reads the per-property commute flag from the viewed properties map, and returns false when the
   * manager, index or entry is missing; onCalculatedCommuteTime sets the flag to true.
   */
  public boolean getHasCalculatedCommuteTime(PropertyIndex propertyIndex) {
    if (viewedPropertiesManager == null) {
      return false;
    }
    if (propertyIndex != null) {
      final ViewStatistics viewedProperty = viewedPropertiesManager.getViewedProperties().get(
          propertyIndex);
      if (viewedProperty != null) {
        return viewedProperty.getShownCommuteTime();
      }
    }

    return false;
  }

  @Override
  public void onCalculatedCommuteTime(PropertyIndex propertyIndex) {
    if (viewedPropertiesManager != null && propertyIndex != null) {
      viewedPropertiesManager.markCommuteTimeShown(propertyIndex, true);
    }
  }

  public boolean isRecentlyViewed(PropertyIndex property) {
    return false;
  }

  /**
   * Both must hold: the settings check against the authentication settings and the current
   * listing's own eligibility.
   */
  @Override
  public boolean isPostConnectionExperience() {
    final ListingDetailModel listingDetail = getCurrentListingDetail();
    return mSettings.isPostConnectionExperience(mAuthenticationSettings) && listingDetail.isPostConnectionExperienceEligible();
  }

  @Override
  public void onCallAboutThisPropertyClick(Context context,
      String propertyListerOfficePhone) {
    // Dials only with a context and a non-empty number.
    if (context != null && !TextUtils.isEmpty(propertyListerOfficePhone)) {
      Phone.dial(context,
          Strings.getFormattedPhoneBeforeDialing(propertyListerOfficePhone));
    }
  }

  /**
   * Tracks the click with the link, page and status from the source, then puts the property
   * summary and the source name into extras. If the cards view model handles these extras and
   * returns true, the screen just finishes. Otherwise they go back to the caller as RESULT_OK
   * before finishing; requireNonNull holds because two extras were just added.
   */
  @Override
  public void onClaimHomeClicked(ClaimHomeParitySource source) {
    ldpAnalyticsViewModel.trackClaimHomeClick(
        new ClaimHomeAnalyticsData(
            source.getAnalyticsData().getLinkName(),
            source.getAnalyticsData().getPageName(),
            source.getAnalyticsData().getLdpPropertyStatus()
        )
    );

    Intent intent = new Intent();
    // Set the extras
    intent.putExtra(
        "navigate_to_my_home",
        ListingDetailModelMapper.INSTANCE.toPropertySummaryModel(getCurrentListingDetail(), this)
    );
    intent.putExtra(
        "sellers_claim_home_parity_source",
        source.name()
    );

    Bundle extras = intent.getExtras();
    if (listingDetailCardsViewModel.handleClaimHomeResult(java.util.Objects.requireNonNull(extras))) {
      finish();
    } else {
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
  }

  /**
   * Shows the featured listing info sheet with its title and description strings and the given
   * content, with the other arguments null.
   */
  @Override
  public void onAgentProfileFeaturedInfoButtonClicked(String content) {
    InfoBottomSheetDialogFragment.Companion
       .newInstance(
          getString(R.string.ldp_featured_listing_like_info_bottom_sheet_title),
          getString(R.string.ldp_featured_listing_like_info_bottom_sheet_description),
          null, null, null, null, null, content)
       .show(getSupportFragmentManager(), "INFO_FRAGMENT");
  }

  /**
   * Runs on every finish call. While the launch intent carries LDP_LAUNCH_PROPERTY_SOURCE, that
   * value is echoed back under a fixed result code, replacing any result set before.
   * setShouldGoToSavedListings removes the extra, which lets its own result stand.
   */
  @Override
  public void finish() {
    if (getIntent().hasExtra("LDP_LAUNCH_PROPERTY_SOURCE")) {
      Intent resultIntent = new Intent();
      resultIntent.putExtra("LDP_LAUNCH_PROPERTY_SOURCE",
          getIntent().getSerializableExtra("LDP_LAUNCH_PROPERTY_SOURCE"));
      setResult(34578912, resultIntent);
    }
    super.finish();
  }

  /**
   * Collects the session id and the device id (empty when missing) and turns a null web URL into
   * an empty string, then starts the card fetch at the start position.
   */
  private void fetchInitialData(
      List<PropertyIndex> listingIds,
      int startPosition,
      Uri webUrl
  ) {
    final String sessionId = Edw.getSessionId(this, mSettings);
    final String deviceId = mSettings.getDeviceId() != null ? mSettings.getDeviceId() : "";

    final String webUrlString = webUrl != null ? webUrl.toString() : "";

    listingDetailCardsViewModel.fetchCards(
        startPosition,
        sessionId,
        deviceId,
        webUrlString,
        listingIds
    );
  }

  private void observeListingDetailCardsViewModel(
      List<PropertyIndex> propertyIndexes,
      int position,
      Uri uri
  ) {
    // The current value is read before observing. Null means no fetch has run in this view model,
    // so fetchInitialData starts one; after a configuration change, the retained view model
    // already holds state and no second fetch is made. The observer skips null states and
    // otherwise refreshes the agents, spot offer and overlay context.
    LiveData<ListingDetailUiState> uiState = listingDetailCardsViewModel.getUiState();

    ListingDetailUiState existingUiState = uiState.getValue();

    uiState.observe(this, uiStateState -> {

      if (uiStateState == null) {
        return;
      }

      updateAgents(uiStateState.getAgentProfileOnPdpModel());

      mLdpView.showSpotOffer(uiStateState.getSpotOfferData());

      setupRealAnswersOverlay();
    });

    if (existingUiState == null) {
      fetchInitialData(propertyIndexes, position, uri);
    }
  }

  /**
   * Called from onResume and on every UI state. Each call publishes a new LdpContext for the
   * current listing, so an already attached overlay sees the update through the flow. The
   * ComposeView is added only the first time and found by its tag afterwards; without a listing or
   * a view, nothing happens.
   */
  private void setupRealAnswersOverlay() {
    final ListingDetailModel listing = getCurrentListingDetail();
    if (listing == null || mLdpView == null) {
      return;
    }

    mLdpContextFlow.setValue(buildLdpContext(listing));

    final ViewGroup contentView = findViewById(android.R.id.content);
    if (contentView.findViewWithTag(REALANSWERS_COMPOSE_VIEW_TAG) != null) {
      return;
    }

    final ComposeView composeView = new ComposeView(this);
    composeView.setTag(REALANSWERS_COMPOSE_VIEW_TAG);
    // The composition is disposed when the view tree's lifecycle is destroyed, that is with the
    // activity, not when the view detaches.
    composeView.setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
    composeView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    RealAnswersOverlayFactory.createLdpOverlay(
        composeView,
        mLdpContextFlow);
    contentView.addView(composeView);
  }

  /**
   * Null fields become empty strings and the price is passed unchanged; for example, a listing
   * without a postal code sends "".
   */
  private LdpContext buildLdpContext(ListingDetailModel listing) {
    final String propertyId = listing.getPropertyIndex() != null
        ? listing.getPropertyIndex().getPropertyId() : "";
    final String addressLine = listing.getAddressLine() != null
        ? listing.getAddressLine() : "";
    final String city = listing.getCity() != null
        ? listing.getCity() : "";
    final String stateCode = listing.getStateCode() != null
        ? listing.getStateCode() : "";
    final String postalCode = listing.getPostalCode() != null
        ? listing.getPostalCode() : "";
    return new LdpContext(
        propertyId,
        addressLine,
        city,
        stateCode,
        postalCode,
        listing.getPrice());
  }

  /**
   * A null model leaves any agent profile already shown as it is.
   */
  private void updateAgents(AgentProfileOnPdpModel agentOnPdpModel) {
    if (agentOnPdpModel != null) {
      mLdpView.showAgentProfile(agentOnPdpModel);
    }
  }

  /**
   * Registered from onCreate; only RESULT_OK, with the view still present, opens the photo
   * gallery.
   */
  private void registerGatedAvmResultLauncher() {
    gatedAvmResultLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() == RESULT_OK && mLdpView != null) {
        mLdpView.showPhotoGallery();
      }
    });
  }
}
