/*
 * Shows one listing's detail page and passes the user's actions on to the hosting activity. The
 * constructor inflates the layout and, inside a Hilt activity, injects the fields. initialize
 * builds the cards adapter, looks up the cards this view drives and wires their callbacks; it must
 * run before setPresenter, showListing or any method that touches a card. showListingDetails and
 * showListing bind a listing, read its saved, contacted and hidden state from the host, and then
 * applyViewState picks which of skeleton, cards or error shows. Host calls go through
 * getContainer, which walks the context's wrappers down to its activity.
 */
package com.belvelix.ldplib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView;
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.androidlib.repository.IBottomSheetRepository;
import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.functional.rdc_map.presentation.viewmodel.LayerMapViewModel;
import com.belvelix.ldplib.card.communityhomesavailable.CommunityHomesAvailableSectionCard;
import com.belvelix.ldplib.card.fees.ZillowFeesTermsCard;
import com.belvelix.ldplib.card.floorplans.ui.BaseFloorPlanRow;
import com.belvelix.ldplib.card.floorplans.ui.FloorPlansCard;
import com.belvelix.ldplib.card.heroimage.TourButtonAndHeroImageCard;
import com.belvelix.ldplib.card.homesincommunity.LdpHomesInCommunityCard;
import com.belvelix.ldplib.card.map.MapCard;
import com.belvelix.ldplib.domain.model.CalculationResponseDomainModel;
import com.belvelix.ldplib.domain.model.SurroundingsCardModel;
import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase;
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.TrackListingProviderImpressionUseCase;
import com.belvelix.ldplib.domain.usecase.TrackListingProviderMinimizeExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.TrackMinimizeListingProviderAgentBrokerNameClickUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.GetPropertyHighlightTagsUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesBuilderPromotionSectionExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesCDPOnLdpExposureEventUseCase;
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesRequestATourExposureEventUseCase;
import com.belvelix.ldplib.mapper.MapAdditionalInfoCardModelToMinimizeListingProviderUiState;
import com.belvelix.ldplib.mapper.RmnPropertyInfoMapper;
import com.belvelix.ldplib.models.ListingDetailCardsRecyclerViewDependencies;
import com.belvelix.ldplib.models.cdp.CommunityHomesAvailableCountsModel;
import com.belvelix.ldplib.presentation.model.events.RmnExperienceUiEvents;
import com.belvelix.ldplib.presentation.model.PromotedListingAgentUiModel;
import com.belvelix.ldplib.presentation.ui.LdpViewFeatureViewModel;
import com.belvelix.ldplib.tracking.SellersPDPAnalyticsTracker;
import com.belvelix.ldplib.view.ListingDetailCardsViewsAdapter;
import com.belvelix.ldplib.view.ListingDetailCoordinatorLayout;
import com.belvelix.ldplib.view.NpaLinearLayoutManager;
import com.belvelix.ldplib.viewmodel.AdditionalInfoCardViewModel;
import com.belvelix.ldplib.viewmodel.RmnExperienceViewModel;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.sellers.claim_home_parity.domain.usecase.TrackSellersClaimHomeParityExposureEventUseCase;
import com.belvelix.leadform.di.LeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.LeadFormCard;
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase;
import com.belvelix.mortgagecalculator.MortgageCalculatorLauncher;
import com.belvelix.mortgagecalculator.MortgageCalculatorSettings;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.belvelix.realtor_core.javalib.model.LdpLaunchData;
import com.belvelix.realtor_core.javalib.model.SpotOfferData;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.property.CobuyerProperty;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.hidelisting.HideListingViewModel;
import com.obdato.functional.cdp.data.model.CommunityHomesAvailableSectionCardModel;
import com.obdato.functional.cdp.domain.GetCommunityHomesAvailableCardModelUseCase;
import dagger.Lazy;
import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.inject.Inject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The native listing detail page: a toolbar over the listing's cards, with a skeleton while the
 * listing loads and an error line when it fails. The cards are laid out by the cards adapter, which
 * shows the sections that apply to the listing; this view keeps the page's saved, contacted,
 * hidden and gallery state, and hands the user's actions to the presenter and the hosting activity.
 */
public class LdpView extends FrameLayout implements LdpContract.View {

  /**
   * Log tag for the load error that showLoadError writes when it gets a throwable.
   */
  private static final String TAG = LdpView.class.getSimpleName();
  // The activity reads this key back on recreation to restore the repository's current listing.
  private static final String KEY_PROPERTY_INDEX = "LDP_PROPERTY_DETAIL_OBJECT";
  /**
   * Stores the scroll view's offset in onSaveInstanceState; restoreState reads it into
   * mPendingScrollY, and applyPendingScroll uses it once the listing is loaded.
   */
  private static final String KEY_SCROLL_Y = "LDP_VIEW_SCROLL_Y";
  /**
   * Stores the photo the gallery last showed, so showPhotoGallery reopens at the same photo after
   * recreation.
   */
  private static final String KEY_GALLERY_POSITION = "LDP_VIEW_GALLERY_POSITION";

  /** Which of the page's states shows: the skeleton, the listing, or the load error. */
  public enum ViewState {
    LOADING,
    LOADED,
    ERROR
  }

  /** Called once the cards' coordinator is in the window, so a view model can be handed to it. */
  public interface OnCoordinatorReadyListener {
    /**
     * Called from onAttachedToWindow and from setOnCoordinatorReadyListener, so one listener can
     * be told more than once, for example on each reattach.
     */
    void onCoordinatorReady(@NonNull ListingDetailCoordinatorLayout coordinatorLayout);
  }

  /** The view is not created by Hilt; its fields are injected from the activity through this. */
  @EntryPoint
  @InstallIn(ActivityComponent.class)
  public interface LdpViewEntryPoint {
    void inject(LdpView view);

    /**
     * initialize takes the member store from here, both for the cards' dependencies and for the
     * lead form card's callback.
     */
    IUserStore userStore();

    /**
     * Given to the lead form card's callback, which records a sent lead on the saved listings.
     */
    SavedListingsManager savedListingsManager();
  }

  /**
   * Checked for null before use in showCommunityHomes, because injection can be skipped.
   */
  @Inject TrackNewHomesCDPOnLdpExposureEventUseCase trackNewHomesCdpOnLdpExposureEventUseCase;
  @Inject TrackNewHomesBuilderPromotionSectionExposureEventUseCase
      trackNewHomesBuilderPromotionSectionExposureEventUseCase;
  @Inject TrackNewHomesRequestATourExposureEventUseCase trackNewHomesRequestATourExposureEventUseCase;
  @Inject LeadFormDataMapper leadFormDataMapper;
  /**
   * When this returns true, bindCommunityHomes loads the community's homes for a listing that
   * belongs to a community but is not one itself.
   */
  @Inject GetCommunityHomesInLdpExperimentEnabledUseCase getCommunityHomesInLdpExperimentEnabledUseCase;
  /**
   * If this is null, bindCommunityHomes returns at once and both community cards stay hidden.
   */
  @Inject GetCommunityHomesAvailableCardModelUseCase getCommunityHomesAvailableCardModelUseCase;
  @Inject GetPropertyHighlightTagsUseCase getPropertyHighlightTagsUseCase;
  @Inject TrackSellersClaimHomeParityExposureEventUseCase trackSellersClaimHomeParityExposureEventUseCase;
  @Inject AdditionalInfoCardViewModel additionalInfoCardViewModel;
  @Inject LdpViewFeatureViewModel ldpViewFeatureViewModel;
  /**
   * onLoadComplete calls this for each loaded listing, after the content shows.
   */
  @Inject TrackBlueLinksExposureEventUseCase trackBlueLinksExposureEventUseCase;
  @Inject GetRMNFlagUseCase getRmnFlagUseCase;
  /**
   * initialize hands its current UI state to the adapter and then observes later states;
   * showListing sends it the in-scope event for each listing that is bound.
   */
  @Inject RmnExperienceViewModel rmnExperienceViewModel;
  @Inject ShouldShowMinimizeListingProviderUseCase shouldShowMinimizeListingProviderUseCase;
  @Inject MapAdditionalInfoCardModelToMinimizeListingProviderUiState minimizeListingProviderUiState;
  @Inject TrackListingProviderImpressionUseCase trackListingProviderImpressionUseCase;
  @Inject TrackMinimizeListingProviderAgentBrokerNameClickUseCase
      trackMinimizeListingProviderAgentBrokerNameClickUseCase;
  @Inject TrackListingProviderMinimizeExposureEventUseCase trackListingProviderMinimizeExposureEventUseCase;
  @Inject RmnPropertyInfoMapper rmnPropertyInfoMapper;

  private final ListingDetailCoordinatorLayout mCoordinatorLayout;
  private final NestedScrollView mScrollView;
  private final RecyclerView mCardsList;
  /**
   * Null until initialize builds it; setPresenter, showListing and getCards all dereference it.
   */
  private ListingDetailCardsViewsAdapter mCardsAdapter;
  private final View mToolbar;
  private final ImageButton mBackButton;
  private final ImageButton mSaveButton;
  private final TextView mHideButton;
  /**
   * Set by setEstimatedMonthlyCostInToolbar, which makes it invisible when the estimate is zero or
   * less.
   */
  private final TextView mMonthlyCostView;
  private final TextView mSpotOfferView;
  /**
   * Only one of skeleton, cards and error normally shows at a time; showLoadError can leave the
   * cards showing under the error.
   */
  private final View mSkeleton;
  private final View mProgress;
  private final View mErrorView;
  // The cards below come from the cards adapter, which initialize makes.
  private MapCard mMapCard;
  private LdpHomesInCommunityCard mHomesInCommunityCard;
  private CommunityHomesAvailableSectionCard mCommunityHomesAvailableCard;
  private ZillowFeesTermsCard mZillowFeesTermsCard;

  private LdpContract.Presenter mPresenter;
  private OnCoordinatorReadyListener mOnCoordinatorReadyListener;

  /**
   * The listing currently bound. fetchCommunityHomes compares against this reference to drop
   * results that arrive for a listing no longer shown.
   */
  private ListingDetailModel mListingDetail;
  /**
   * Starts at LOADING to match the skeleton that initialize shows; onLoadComplete reads it so that
   * an ERROR state is kept.
   */
  private ViewState mViewState = ViewState.LOADING;
  /**
   * Index of the bound listing among the host's listings; updateListingAt rebinds only when its
   * index matches, and the gallery receives it.
   */
  private int mPosition;
  private int mGalleryPosition;
  private LdpLaunchSource mLaunchSource;
  private SearchFilterAdKeyValues mSearchFilterAdKeyValues;
  private boolean mIsHotlyViewedPdpFlow;
  /**
   * The last saved state the host confirmed, used by onSaveClicked to choose between save and
   * unsave, and restored on the icon when a save fails.
   */
  private boolean mSaved;
  private boolean mContacted;
  private boolean mVeteran;
  /**
   * getLeadFormValues returns null while this is false.
   */
  private boolean mInlineFormVisible;
  /**
   * The scroll offset to restore after the listing loads; -1 means there is none waiting.
   */
  private int mPendingScrollY = -1;
  private Location mLocation;
  private AgentProfileOnPdpModel mAgentProfile;
  private PromotedListingAgentUiModel mPromotedListingAgent;
  private CommunityHomesAvailableCountsModel mCommunityListingCounts;
  private CobuyerProperty mCobuyerProperty;
  private SurroundingsCardModel mSurroundingsCardModel;
  private Map<String, String> mLeadFormValues;
  // Community homes fetched per community property id, so paging back to a listing does not
  // fetch them again. Dropped on low memory.
  private final Map<String, CommunityHomesAvailableSectionCardModel> mCommunityHomesCache =
      new HashMap<>();

  public LdpView(Context context) {
    // Delegates with no attributes, as when the view is built in code.
    this(context, null);
  }

  public LdpView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Outside a Hilt activity (a preview, or a plain host) there is nothing to inject from.
    Activity activity = findActivity(context);
    if (!isInEditMode() && activity instanceof GeneratedComponentManager) {
      EntryPointAccessors.fromActivity(activity, LdpViewEntryPoint.class).inject(this);
    }

    // Attaching to this FrameLayout makes the inflated views its children, and the findViewById
    // calls below depend on that.
    LayoutInflater.from(context).inflate(R.layout.ldp_view, this, true);
    mCoordinatorLayout = findViewById(R.id.ldp_coordinator);
    mScrollView = findViewById(R.id.ldp_scroll_view);
    mCardsList = findViewById(R.id.ldp_cards_list);
    mToolbar = findViewById(R.id.ldp_toolbar);
    mBackButton = findViewById(R.id.ldp_toolbar_back);
    mSaveButton = findViewById(R.id.ldp_toolbar_save);
    mHideButton = findViewById(R.id.ldp_toolbar_hide);
    mMonthlyCostView = findViewById(R.id.ldp_toolbar_monthly_cost);
    mSpotOfferView = findViewById(R.id.ldp_spot_offer);
    mSkeleton = findViewById(R.id.ldp_skeleton);
    mProgress = findViewById(R.id.ldp_progress);
    mErrorView = findViewById(R.id.ldp_error);
    mCardsList.setLayoutManager(new NpaLinearLayoutManager(context));
    // With no item animator, cards that are rebound for a new listing update in place, without
    // change animations.
    mCardsList.setItemAnimator(null);

    // Back is handled by the host activity and does nothing when the activity is not an
    // LdpContract.Container.
    mBackButton.setOnClickListener(v -> {
      LdpContract.Container host = getContainer();
      if (host != null) {
        host.onNavigationBackClick();
      }
    });
    // Sharing needs the presenter, so a tap before setPresenter is ignored.
    findViewById(R.id.ldp_toolbar_share).setOnClickListener(v -> {
      if (mPresenter != null) {
        mPresenter.showShareSheet(getContext());
      }
    });
    mSaveButton.setOnClickListener(v -> onSaveClicked());
    mHideButton.setOnClickListener(v -> onHideClicked());
  }

  @Override
  public void setPresenter(LdpContract.Presenter presenter) {
    // Must come after initialize, which creates the adapter and the two community cards used
    // below; called earlier, those fields are still null.
    mPresenter = presenter;
    // The cards call back into the presenter, the community cards for the listings they open.
    mCardsAdapter.setCallbackListener(presenter);
    mHomesInCommunityCard.setCallbackListener(presenter);
    mCommunityHomesAvailableCard.setCallbackListener(presenter);
  }

  @Override
  public void initialize(
      Context context,
      FragmentManager fragmentManager,
      LifecycleOwner lifecycleOwner,
      Bundle savedInstanceState,
      HideListingViewModel hiddenListingsViewModel,
      Lazy listingDetailRepository,
      Lazy ldpMapOptionsManager,
      Lazy signMapImageRepository,
      LayerMapViewModel layerMapViewModel,
      Lazy iconFactory,
      Lazy leadUserHistory,
      Lazy savedListingAdapter,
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
      Lazy dpaUseCase,
      RDCTrackerManager trackerManager,
      LeadFormTcpaCheckboxMapper tcpaCheckboxMapper,
      SellersPDPAnalyticsTracker sellersPDPAnalyticsTracker) {

    // The cards read the services, settings, experiments and tracker that the screen was started
    // with; the lead form card also the member and its view model, which fills the lead.
    Activity activity = findActivity(getContext());
    // Fetched again here because the cards need the member store and saved listings manager, which
    // the injected fields do not cover.
    LdpViewEntryPoint entryPoint = EntryPointAccessors.fromActivity(activity, LdpViewEntryPoint.class);
    // The adapter gets the UI state the agent experience view model holds at this moment; later
    // states reach it through the observer registered further down.
    mCardsAdapter = new ListingDetailCardsViewsAdapter(LayoutInflater.from(getContext()),
        new ListingDetailCardsRecyclerViewDependencies(listingDetailRepository, ldpMapOptionsManager,
            signMapImageRepository, layerMapViewModel, iconFactory, leadUserHistory,
            savedListingAdapter, leadFormDataMapper, postConnectionRepository, eventRepository,
            entryPoint.userStore(), settings, mortgageCalculatorSettings, getFeatureFlagEnabledUseCase,
            experimentationManager, trackExpExposureUseCase, authenticationSettings,
            mortgageCalculatorLauncher, dpaUseCase, trackerManager, tcpaCheckboxMapper,
            getRmnFlagUseCase, rmnExperienceViewModel.getUiState().getValue(),
            additionalInfoCardViewModel, sellersPDPAnalyticsTracker,
            trackNewHomesBuilderPromotionSectionExposureEventUseCase,
            trackNewHomesRequestATourExposureEventUseCase, trackNewHomesCdpOnLdpExposureEventUseCase,
            getCommunityHomesAvailableCardModelUseCase, shouldShowMinimizeListingProviderUseCase,
            trackMinimizeListingProviderAgentBrokerNameClickUseCase, minimizeListingProviderUiState,
            rmnPropertyInfoMapper, trackListingProviderImpressionUseCase,
            trackBlueLinksExposureEventUseCase, null,
            new ViewModelProvider((ViewModelStoreOwner) activity).get(LeadFormCardViewModel.class),
            getCommunityHomesInLdpExperimentEnabledUseCase));
    // The cards list must have its adapter before the cards are looked up, since all of them come
    // from it.
    mCardsList.setAdapter(mCardsAdapter);
    // Each card is fetched from the adapter by its id and cast to its own type, so the id and the
    // type must stay paired.
    mMapCard = (MapCard) mCardsAdapter.getCardView(R.id.n5);
    mHomesInCommunityCard = (LdpHomesInCommunityCard) mCardsAdapter.getCardView(R.id.w3);
    mCommunityHomesAvailableCard =
        (CommunityHomesAvailableSectionCard) mCardsAdapter.getCardView(R.id.k1);
    mZillowFeesTermsCard = (ZillowFeesTermsCard) mCardsAdapter.getCardView(R.id.r4);
    // The fees card's contact buttons, its own and its dialog's, ask about the rental by the lead form.
    mZillowFeesTermsCard.setCallback(() -> showLeadForm(null, new LexParams(), null));
    ((TourButtonAndHeroImageCard) mCardsAdapter.getCardView(R.id.Z9)).setListener(mHeroListener);
    ((FloorPlansCard) mCardsAdapter.getCardView(R.id.v2)).setFloorPlanRowCallback(mFloorPlanRowCallback);
    // A lead sent from the page's lead form card saves the listing as contacted, as the dialog's does.
    ((LeadFormCard) mCardsAdapter.getCardView(R.id.M5)).setCallbackListener(
        new LeadFormCallback(entryPoint.savedListingsManager(), entryPoint.userStore(), fragmentManager));
    // The map card reports its taps to the host activity, and only when that activity implements
    // the container.
    LdpContract.Container container = getContainer();
    if (container != null) {
      mMapCard.setMapCardListener(container);
    }
    // The sections that depend on the member's agent experience follow its state.
    rmnExperienceViewModel.getUiState().observe(lifecycleOwner, mCardsAdapter::setRmnExperienceUiState);
    // The page starts on the skeleton; showListing or applyViewState switches it later.
    showSkeleton();
    // Only the gallery position and a pending scroll are restored here; the listing itself is
    // shown later through showListing.
    restoreState(savedInstanceState);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    notifyCoordinatorReady();
  }

  @Override
  public void setOnCoordinatorReadyListener(OnCoordinatorReadyListener onCoordinatorReadyListener) {
    mOnCoordinatorReadyListener = onCoordinatorReadyListener;
    // Already in the window (the usual case, as the activity sets this after setContentView):
    // the coordinator can find its lifecycle owner now.
    if (getParent() != null) {
      notifyCoordinatorReady();
    }
  }

  /**
   * Nothing happens until a listener is set.
   */
  private void notifyCoordinatorReady() {
    if (mOnCoordinatorReadyListener != null) {
      mOnCoordinatorReadyListener.onCoordinatorReady(mCoordinatorLayout);
    }
  }

  @Override
  public void showSkeleton() {
    mSkeleton.setVisibility(VISIBLE);
    mCoordinatorLayout.setVisibility(GONE);
    mErrorView.setVisibility(GONE);
    mProgress.setVisibility(GONE);
  }

  @Override
  public void showContent() {
    mSkeleton.setVisibility(GONE);
    mProgress.setVisibility(GONE);
    mErrorView.setVisibility(GONE);
    mCoordinatorLayout.setVisibility(VISIBLE);
  }

  @Override
  public void showLoadError(@Nullable ListingDetailModel listingDetail, Throwable throwable) {
    mViewState = ViewState.ERROR;
    if (throwable != null) {
      RealtorLog.e(TAG, "listing failed to load", throwable);
    }
    mSkeleton.setVisibility(GONE);
    mProgress.setVisibility(GONE);
    // A listing already shown stays on screen under the error line.
    mCoordinatorLayout.setVisibility(listingDetail != null ? VISIBLE : GONE);
    mErrorView.setVisibility(VISIBLE);
  }

  @Override
  public void showMortgageEstimate(
      @org.jetbrains.annotations.NotNull CalculationResponseDomainModel calculationResponseDomainModel) {
    // A null payment leaves the toolbar as it was; otherwise it is rounded to whole dollars, for
    // example 1834.6 becomes 1835.
    Float monthlyPayment = calculationResponseDomainModel.getMonthlyPayment();
    if (monthlyPayment != null) {
      setEstimatedMonthlyCostInToolbar(Math.round(monthlyPayment));
    }
  }

  @Override
  public void showErrorDialog(int responseRes) {
    new AlertDialog.Builder(getContext())
        .setMessage(responseRes)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  @Override
  public void showProgress() {
    mProgress.setVisibility(VISIBLE);
  }

  @Override
  public void hideLoading() {
    mProgress.setVisibility(GONE);
    mSkeleton.setVisibility(GONE);
  }

  @Override
  public void showListingDetails(
      ListingDetailModel listingDetail,
      Integer position,
      Integer galleryPosition,
      LdpLaunchSource launchSource,
      SearchFilterAdKeyValues searchFilterAdKeyValues,
      boolean isHotlyViewedPdpFlow) {
    // A missing position or gallery position becomes 0, the first listing or first photo.
    mPosition = position != null ? position : 0;
    mGalleryPosition = galleryPosition != null ? galleryPosition : 0;
    mLaunchSource = launchSource;
    mSearchFilterAdKeyValues = searchFilterAdKeyValues;
    mIsHotlyViewedPdpFlow = isHotlyViewedPdpFlow;
    // A null listing keeps the skeleton up, through the LOADING state.
    showListing(listingDetail, listingDetail != null ? ViewState.LOADED : ViewState.LOADING);
  }

  @Override
  public void showListing(ListingDetailModel listingDetail, ViewState state) {
    // Assigned before any binding, so callbacks started below, such as the community homes fetch,
    // compare against this listing.
    mListingDetail = listingDetail;
    if (listingDetail != null) {
      // Every card gets the listing's tracking metadata and the launch source stored by
      // showListingDetails.
      for (AbstractModelCardView<?> card : getCards()) {
        card.setTrackingData(listingDetail.getMetaTracking(), null, null, mLaunchSource);
      }
      LdpContract.Container container = getContainer();
      PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
      // Without a host or property index, the saved and contacted flags keep their earlier values.
      if (container != null && propertyIndex != null) {
        mSaved = container.isFavoriteListing(propertyIndex);
        mContacted = container.isContacted(propertyIndex);
      }
      mSaveButton.setSelected(mSaved);
      // The save button shows only for listings the model marks as savable.
      mSaveButton.setVisibility(listingDetail.isSavable() ? VISIBLE : GONE);
      refreshHiddenState();
      mCardsAdapter.setListingDetailModel(listingDetail);
      rmnExperienceViewModel.onEvent(
          new RmnExperienceUiEvents.EnableRmnFeatureInScopeVariant(listingDetail));
      // Hides both community cards and, where they apply, loads their homes from the cache or the
      // use case.
      bindCommunityHomes(listingDetail);
    }
    // Runs even for a null listing, so the state still switches.
    applyViewState(state);
  }

  @Override
  public void applyViewState(ViewState state) {
    // A null state is stored but shows nothing; the views stay as they were.
    mViewState = state;
    if (state == null) {
      return;
    }
    switch (state) {
      case LOADING:
        showSkeleton();
        break;
      case LOADED:
        showContent();
        // A scroll restored from saved state can only be applied once the cards are showing.
        applyPendingScroll();
        break;
      case ERROR:
        // Passes the bound listing, so a listing already shown stays visible under the error line.
        showLoadError(mListingDetail, null);
        break;
    }
  }

  @Override
  public void updateListingAt(int index, ListingDetailModel listingDetail) {
    // Only the listing on screen is bound; others are picked up when they are shown.
    if (index == mPosition) {
      // Rebinds with the current state, so a listing already loaded does not go back to the
      // skeleton.
      showListing(listingDetail, mViewState);
    }
  }

  @Override
  public void updateListingState(
      @NonNull ListingDetailModel listingDetailModel, boolean isSaved, boolean contacted) {
    // The two listings are matched by PropertyIndex equality, so an update for another listing, or
    // one with no index, is ignored.
    if (mListingDetail == null
        || listingDetailModel.getPropertyIndex() == null
        || !listingDetailModel.getPropertyIndex().equals(mListingDetail.getPropertyIndex())) {
      return;
    }
    mSaved = isSaved;
    mContacted = contacted;
    mSaveButton.setSelected(isSaved);
    // Re-enables the icon that onSaveClicked disabled while the save or unsave was running.
    setFavoriteIconEnabled(true);
  }

  /** Reads the contacted state of the listing on screen again from the host. */
  @Override
  public void refreshContactedState() {
    // Without a host or a bound listing, mContacted keeps its earlier value.
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (container != null && propertyIndex != null) {
      setContacted(container.isContacted(propertyIndex));
    }
  }

  @Override
  public void setContacted(boolean contacted) {
    mContacted = contacted;
  }

  @Override
  public void scrollToPosition(int index, int offset) {
    if (index < 0 || index >= mCardsList.getChildCount()) {
      return;
    }
    View card = mCardsList.getChildAt(index);
    // The card's top inside the scroll view, less offset, never below 0: list top 100, card top
    // 400 and offset 56 give 444.
    mScrollView.smoothScrollTo(0, Math.max(0, mCardsList.getTop() + card.getTop() - offset));
  }

  @Override
  public void scrollToTop() {
    mScrollView.smoothScrollTo(0, 0);
  }

  @Override
  public void scrollToRentalsZillowFeesAndTermsCard() {
    if (mZillowFeesTermsCard.getVisibility() == VISIBLE) {
      mScrollView.smoothScrollTo(0, Math.max(0,
          mCardsList.getTop() + mZillowFeesTermsCard.getTop() - getStickyToolbarHeight()));
    }
  }

  @Override
  public void onLowMemory() {
    mCommunityHomesCache.clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putInt(KEY_SCROLL_Y, mScrollView.getScrollY());
    outState.putInt(KEY_GALLERY_POSITION, mGalleryPosition);
    saveListingState(outState, mListingDetail);
  }

  @Override
  public void saveListingState(Bundle outState, ListingDetailModel listingDetail) {
    if (listingDetail != null && listingDetail.getPropertyIndex() != null) {
      outState.putSerializable(KEY_PROPERTY_INDEX, listingDetail.getPropertyIndex());
    }
  }

  @Override
  public void restoreState(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    mGalleryPosition = savedInstanceState.getInt(KEY_GALLERY_POSITION, mGalleryPosition);
    // The cards are bound later, so the scroll is applied once the listing shows.
    mPendingScrollY = savedInstanceState.getInt(KEY_SCROLL_Y, -1);
  }

  /**
   * Posted, so the scroll runs after the newly bound cards have been laid out; the pending value
   * is cleared first, so it is applied only once.
   */
  private void applyPendingScroll() {
    if (mPendingScrollY >= 0) {
      final int scrollY = mPendingScrollY;
      mPendingScrollY = -1;
      mScrollView.post(() -> mScrollView.scrollTo(0, scrollY));
    }
  }

  @Override
  public void showAgentProfile(@NonNull AgentProfileOnPdpModel agentProfileOnPdpModel) {
    // Handed on with the lead forms this page opens.
    mAgentProfile = agentProfileOnPdpModel;
  }

  @Override
  public boolean isMapVisible() {
    // No inline map takes the cards' place on this page: the map card opens the full-screen map.
    return false;
  }

  @Override
  public void showMapCard() {
    // The card keeps itself hidden for a listing without a valid location.
    if (mListingDetail != null) {
      mMapCard.setModel(mListingDetail.getMapCardViewModel());
    } else {
      mMapCard.setVisibility(VISIBLE);
    }
  }

  @Override
  public void hideMapCard() {
    mMapCard.setVisibility(GONE);
  }

  @Override
  public void onEditTextInlineLeadFormFocus(boolean isFocus) {
    // The toolbar makes room for the keyboard while the inline form is being typed into.
    mToolbar.setVisibility(isFocus ? GONE : VISIBLE);
  }

  @Override
  public void showSpotOffer(SpotOfferData spotOfferData) {
    if (spotOfferData == null
        || (spotOfferData.getCopySubject() == null && spotOfferData.getCopyBody() == null)) {
      mSpotOfferView.setVisibility(GONE);
      return;
    }
    StringBuilder text = new StringBuilder();
    for (String part : new String[] {spotOfferData.getCopySubject(), spotOfferData.getCopyBody(),
        spotOfferData.getButtonText(), spotOfferData.getCopyFooter()}) {
      if (part != null && !part.isEmpty()) {
        if (text.length() > 0) {
          text.append('\n');
        }
        text.append(part);
      }
    }
    mSpotOfferView.setText(text);
    mSpotOfferView.setVisibility(VISIBLE);
    final String ctaUrl = spotOfferData.getCtaUrl();
    // With no link, the click listener is cleared, so an earlier offer's link does not stay
    // active.
    if (ctaUrl != null && !ctaUrl.isEmpty()) {
      mSpotOfferView.setOnClickListener(
          v -> launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(ctaUrl))));
    } else {
      mSpotOfferView.setOnClickListener(null);
    }
  }

  @Override
  public PropertyIndex getCurrentPropertyIndex() {
    return mListingDetail != null ? mListingDetail.getPropertyIndex() : null;
  }

  @Override
  public void onLoadComplete() {
    hideLoading();
    if (mViewState != ViewState.ERROR) {
      showContent();
    }
    ListingDetailModel listing = mListingDetail;
    if (listing == null) {
      return;
    }
    if (trackBlueLinksExposureEventUseCase != null) {
      trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listing);
    }
    if (listing.isNewPlanOrSpecHome() && trackNewHomesRequestATourExposureEventUseCase != null) {
      trackNewHomesRequestATourExposureEventUseCase.invoke();
    }
    if (listing.isBuilderPurchasedProduct()
        && trackNewHomesBuilderPromotionSectionExposureEventUseCase != null) {
      trackNewHomesBuilderPromotionSectionExposureEventUseCase.invoke();
    }
  }

  @Override
  public void setPromotedListingAgentData(PromotedListingAgentUiModel promotedListingAgentUiModel) {
    mPromotedListingAgent = promotedListingAgentUiModel;
  }

  @Override
  public void showPromotedListing() {
    // The promoted agent's card is not on this page yet; the data stays for when it is.
  }

  @Override
  public void setLocation(Location location) {
    mLocation = location;
  }

  @Override
  public void handleActivityResult(int requestCode, Intent data) {
    // The map layer settings may have changed on the screen that returned.
    mMapCard.initializeLayers();
    refreshContactedState();
  }

  @Override
  public int getStickyToolbarHeight() {
    return mToolbar.getVisibility() == VISIBLE ? mToolbar.getHeight() : 0;
  }

  @Override
  public void hideKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
  }

  @Override
  public void clearFocus() {
    View focused = findFocus();
    if (focused != null) {
      focused.clearFocus();
    }
    super.clearFocus();
  }

  @Override
  public int getGalleryPosition() {
    return mGalleryPosition;
  }

  @Override
  public void bindLaunchData(@NonNull LdpLaunchData ldpLaunchData) {
    if (ldpLaunchData.getCobuyerProperty() != null) {
      setCobuyerStatus(ldpLaunchData.getCobuyerProperty());
    }
  }

  @Override
  public void setCommunityListingCounts(@NonNull CommunityHomesAvailableCountsModel commuCountsModel) {
    mCommunityListingCounts = commuCountsModel;
  }

  /** The cards on the page that are showing. */
  @Override
  public List getOpenCards() {
    List<AbstractModelCardView<?>> openCards = new ArrayList<>();
    for (AbstractModelCardView<?> card : getCards()) {
      if (card.getParent() != null && card.getVisibility() == VISIBLE) {
        openCards.add(card);
      }
    }
    return openCards;
  }

  @Override
  public void showFavoriteError(int toastMessageRes, FavoriteListingErrorType favoriteListingErrorType) {
    Toast.makeText(getContext(), toastMessageRes, Toast.LENGTH_SHORT).show();
    // The save failed, so the icon goes back to the state the listing really has.
    mSaveButton.setSelected(mSaved);
    setFavoriteIconEnabled(true);
  }

  @Override
  public void setFavoriteIconEnabled(boolean enabled) {
    mSaveButton.setEnabled(enabled);
  }

  @Override
  public void setInlineFormVisible(boolean visible) {
    mInlineFormVisible = visible;
  }

  @Override
  public void setToolbarAlpha(float alphaValue) {
    if (mToolbar.getBackground() != null) {
      mToolbar.getBackground().mutate().setAlpha(Math.round(Math.max(0f, Math.min(1f, alphaValue)) * 255));
    }
  }

  /** Values typed into the inline lead form, or null when the page shows none. */
  @Override
  public Map getLeadFormValues() {
    return mInlineFormVisible ? mLeadFormValues : null;
  }

  @Override
  public void launchIntent(@NonNull Intent intent) {
    getContext().startActivity(intent);
  }

  @Override
  public void showToast(@NonNull String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void showLocationRationale() {
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.denied_location_permission_message)
        .setPositiveButton(R.string.ok, (dialog, which) -> {
          LdpContract.Container container = getContainer();
          if (container != null) {
            container.requestLocationPermission();
          }
        })
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  @Override
  public void showLocationPermanentlyDisabled() {
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.denied_location_permission_message)
        .setPositiveButton(R.string.request_location_open_settings, (dialog, which) ->
            launchIntent(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getContext().getPackageName(), null))))
        .setNegativeButton(R.string.cancel, null)
        .show();
  }

  @Override
  public void hideToolbar() {
    mToolbar.setVisibility(GONE);
  }

  @Override
  public void showRentalsSheet(@NonNull LexParams lexParams, @Nullable AeParams aeParams) {
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (container != null && propertyIndex != null) {
      container.showRentalsScheduleATour(lexParams, aeParams, propertyIndex);
    }
  }

  @Override
  public void showLeadForm(String formName, LexParams lexParams, AeParams aeParams) {
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (container != null && propertyIndex != null) {
      container.showModularLeadForm(formName,
          lexParams != null ? lexParams : new LexParams(), aeParams, propertyIndex, mAgentProfile);
    }
  }

  /** Opens the listing's photos full screen at the photo last shown. */
  @Override
  public void showPhotoGallery() {
    LdpContract.Container container = getContainer();
    if (container != null && mListingDetail != null) {
      container.showFullScreenGallery(mListingDetail, mPosition, mGalleryPosition, new LexParams(),
          null, mSearchFilterAdKeyValues, mIsHotlyViewedPdpFlow);
    }
  }

  @Override
  public int getNavButtonWidth() {
    return mBackButton.getWidth();
  }

  @Override
  public void setVeteran(boolean isVeteran) {
    mVeteran = isVeteran;
  }

  @Override
  public void setEstimatedMonthlyCostInToolbar(long estimatedMonthlyCost) {
    if (estimatedMonthlyCost <= 0) {
      mMonthlyCostView.setVisibility(INVISIBLE);
      return;
    }
    NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
    currency.setMaximumFractionDigits(0);
    mMonthlyCostView.setText(getContext().getString(
        R.string.cost_of_ownership_monthly_payment, currency.format(estimatedMonthlyCost)));
    mMonthlyCostView.setVisibility(VISIBLE);
  }

  @Override
  public void showConfirmDialog(int musEmailConfirmation, Function0<Unit> musEmailPrompted) {
    new AlertDialog.Builder(getContext())
        .setMessage(musEmailConfirmation)
        .setPositiveButton(R.string.yes, (dialog, which) -> musEmailPrompted.invoke())
        .setNegativeButton(R.string.no, null)
        .show();
  }

  @Override
  public void showCobuyerConfirmDialog() {
    new AlertDialog.Builder(getContext())
        .setMessage(R.string.co_buyer_favorited_property)
        .setPositiveButton(R.string.ok, null)
        .show();
  }

  @Override
  public void setCobuyerStatus(CobuyerProperty cobuyerProperty) {
    mCobuyerProperty = cobuyerProperty;
  }

  @Override
  public void showSurroundingsCard(@NonNull SurroundingsCardModel surroundingsCardModel) {
    // The surroundings card is not on this page yet; the model stays for when it is.
    mSurroundingsCardModel = surroundingsCardModel;
  }

  /**
   * Requires a host and a bound listing; otherwise a tap does nothing.
   */
  private void onSaveClicked() {
    LdpContract.Container container = getContainer();
    if (container == null || mListingDetail == null) {
      return;
    }
    // Disabled until the host reports the outcome through updateListingState or an error.
    setFavoriteIconEnabled(false);
    // Unsaves when the listing is known to be saved and saves otherwise; the host returns whether
    // it started the request.
    boolean started = mSaved
        ? container.unsaveListing(mListingDetail)
        : container.saveListing(mListingDetail);
    if (started) {
      // Toggles the icon at once while mSaved waits for updateListingState; a failure restores it
      // through showFavoriteError.
      mSaveButton.setSelected(!mSaved);
    } else {
      // The host did not start the request, so the icon stays as it was and becomes tappable
      // again.
      setFavoriteIconEnabled(true);
    }
  }

  /** Hides the listing on screen from the member's searches, or shows it again. */
  private void onHideClicked() {
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    if (container == null || propertyIndex == null) {
      return;
    }
    if (container.isHiddenListing(propertyIndex)) {
      container.unHideListing(propertyIndex);
    } else {
      container.hideListing(propertyIndex);
    }
    // Reads the state back from the host, so the label follows whatever the host now reports.
    refreshHiddenState();
  }

  /**
   * With no host or listing, the label falls back to the hide text.
   */
  private void refreshHiddenState() {
    LdpContract.Container container = getContainer();
    PropertyIndex propertyIndex = getCurrentPropertyIndex();
    boolean hidden = container != null && propertyIndex != null && container.isHiddenListing(propertyIndex);
    mHideButton.setText(hidden ? R.string.ldp_unhide_listing : R.string.ldp_hide_listing);
  }

  /**
   * A floor plan's "check availability" asks about the listing: by the rentals sheet where the
   * rental takes tour requests, else by the lead form for that plan, its fees opening on the row's
   * tab; its fees link shows the fees card.
   */
  private final BaseFloorPlanRow.IFloorPlanRowCallback mFloorPlanRowCallback =
      new BaseFloorPlanRow.IFloorPlanRowCallback() {
        @Override
        public void onSeeFeesTermsClick(@Nullable PropertyIndex propertyIndex) {
          scrollToRentalsZillowFeesAndTermsCard();
        }

        @Override
        public void checkAvailability(@Nullable PropertyIndex propertyIndex,
            @Nullable String floorPlanId, @Nullable Integer tabIndex, boolean isFromThumbnail) {
          // Rentals that take tour requests get the rentals sheet; for other listings the lead
          // form carries the floor plan id and the fees tab index.
          if (mListingDetail != null && mListingDetail.isRentalScheduleATour()) {
            showRentalsSheet(new LexParams(), null);
          } else if (getContainer() != null && getCurrentPropertyIndex() != null) {
            getContainer().showModularLeadForm(null, new LexParams(), null,
                getCurrentPropertyIndex(), floorPlanId, null, false, mAgentProfile, tabIndex);
          }
        }
      };

  /** The hero card's photo opens the gallery, and its tour buttons the listing's tours. */
  private final TourButtonAndHeroImageCard.Listener mHeroListener =
      new TourButtonAndHeroImageCard.Listener() {
        @Override
        public void onHeroPhotosClick() {
          showPhotoGallery();
        }

        @Override
        public void on3DToursClick(@NonNull PropertyIndex propertyIndex) {
          LdpContract.Container container = getContainer();
          if (container != null) {
            container.show3DTourSelectionScreen(propertyIndex);
          }
        }

        @Override
        public void onVirtualTourClick() {
          LdpContract.Container container = getContainer();
          if (container != null && mListingDetail != null) {
            container.showVirtualTour(mListingDetail);
          }
        }
      };

  /**
   * A community page lists the community's homes; a listing inside a community lists its
   * community's homes when the experiment is on. Both cards stay hidden until the homes arrive.
   */
  private void bindCommunityHomes(final ListingDetailModel listingDetail) {
    mCommunityHomesAvailableCard.setVisibility(GONE);
    mHomesInCommunityCard.setVisibility(GONE);
    // Null when the constructor skipped injection, and then neither card can be filled.
    if (getCommunityHomesAvailableCardModelUseCase == null) {
      return;
    }
    // A community uses its own property id; a listing inside a community uses its community's id,
    // and only when that id is not empty and the experiment is on.
    if (listingDetail.isCommunity()) {
      PropertyIndex propertyIndex = listingDetail.getPropertyIndex();
      if (propertyIndex != null && propertyIndex.getPropertyId() != null) {
        fetchCommunityHomes(listingDetail, propertyIndex.getPropertyId(), mCommunityHomesAvailableCard);
      }
    } else if (!listingDetail.getCommunityPropertyId().isEmpty()
        && getCommunityHomesInLdpExperimentEnabledUseCase != null
        && getCommunityHomesInLdpExperimentEnabledUseCase.invoke()) {
      fetchCommunityHomes(listingDetail, listingDetail.getCommunityPropertyId(), mHomesInCommunityCard);
    }
  }

  /**
   * Fills the given card with a community's homes, from the cache when it has them, otherwise from
   * the use case.
   */
  private void fetchCommunityHomes(final ListingDetailModel listingDetail,
      final String communityPropertyId,
      final AbstractModelView<CommunityHomesAvailableSectionCardModel> card) {
    // A cache hit fills the card at once, without a fetch.
    if (mCommunityHomesCache.containsKey(communityPropertyId)) {
      showCommunityHomes(listingDetail, card, mCommunityHomesCache.get(communityPropertyId));
      return;
    }
    // The community id is passed both as the first and as the third argument, with the community
    // name between them.
    getCommunityHomesAvailableCardModelUseCase.fetchHomesAvailableCardModel(
        communityPropertyId, listingDetail.getCommunityName(), communityPropertyId,
        sectionCardModel -> {
          // A null result is not cached, so the community is fetched again the next time it is
          // shown.
          if (sectionCardModel != null) {
            mCommunityHomesCache.put(communityPropertyId, sectionCardModel);
          }
          // The page may have moved on to another listing while the homes were fetched.
          if (mListingDetail == listingDetail) {
            showCommunityHomes(listingDetail, card, sectionCardModel);
          }
          // The callback is a Kotlin function, so it returns Unit.
          return Unit.INSTANCE;
        });
  }

  /**
   * A null model hides the card; only the homes-in-community card, when it has homes and the
   * tracker was injected, reports an exposure.
   */
  private void showCommunityHomes(ListingDetailModel listingDetail,
      AbstractModelView<CommunityHomesAvailableSectionCardModel> card,
      @Nullable CommunityHomesAvailableSectionCardModel sectionCardModel) {
    card.setModel(sectionCardModel);
    // The cards skip binding a model they already show, so the visibility reset when the listing
    // was bound is undone here.
    card.setVisibility(sectionCardModel != null ? VISIBLE : GONE);
    if (sectionCardModel != null && card == mHomesInCommunityCard
        && trackNewHomesCdpOnLdpExposureEventUseCase != null) {
      trackNewHomesCdpOnLdpExposureEventUseCase.trackCdpOnLdpExposure(listingDetail);
    }
  }

  /**
   * A new list on each call, holding the adapter's views that are model cards, whether attached or
   * not.
   */
  private List<AbstractModelCardView<?>> getCards() {
    List<AbstractModelCardView<?>> cards = new ArrayList<>();
    for (View child : mCardsAdapter.getCardViews()) {
      if (child instanceof AbstractModelCardView) {
        cards.add((AbstractModelCardView<?>) child);
      }
    }
    return cards;
  }

  @Nullable
  private LdpContract.Container getContainer() {
    Activity activity = findActivity(getContext());
    return activity instanceof LdpContract.Container ? (LdpContract.Container) activity : null;
  }

  @Nullable
  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
