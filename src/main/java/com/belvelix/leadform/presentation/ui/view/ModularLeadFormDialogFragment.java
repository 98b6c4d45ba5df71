/*
 * Shows a full-screen lead form inside a dialog fragment. The caller passes in the listing model,
 * callbacks and tracking context through setListingExtraInfo, and optionally prefilled field
 * values through setTextFieldValues, before calling show. onCreateView hands all of that to the
 * inflated LeadFormCard, picks a toolbar title and a top section, and sends a display tracking
 * event. onSaveInstanceState writes the same fields to the Bundle, and restoreState reads them
 * back at the start of onCreateView, so a recreated instance drives the card exactly as the
 * caller's values did. The card reports real choice selling and sellers VU events back through
 * listeners that are wired at the end of onCreateView and forwarded to activity-scoped tracking
 * view models.
 */
package com.belvelix.leadform.presentation.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel;
import com.belvelix.leadform.IDismissListener;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.R;
import com.belvelix.leadform.floorplans.LeadFormFloorPlansController;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel;
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead;
import com.belvelix.leadform.realchoiceselling.presentation.models.RealChoiceSellingTrackingEvent;
import com.belvelix.leadform.realchoiceselling.presentation.viewmodel.RCSTrackingEventViewModel;
import com.belvelix.leadform.sellers.veteransunited.data.SellersVUTrackingEventModel;
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVUAnalyticsEvent;
import com.belvelix.leadform.sellers.veteransunited.domain.model.SellersVuLeadFormCheckboxClick;
import com.belvelix.leadform.sellers.veteransunited.presentation.model.SellersVeteranUnitedTrackingEvent;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedCardContainer;
import com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVeteransUnitedViewModel;
import com.belvelix.leadform.sellers.veteransunited.presentation.viewmodel.SellersVuTrackingViewModel;
import com.belvelix.leadform.ui.LtkBranding;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData;
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileTrackingHelperKt;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.utils.Strings;

import dagger.Lazy;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

public class ModularLeadFormDialogFragment extends Hilt_ModularLeadFormDialogFragment {

    /**
     * Tag used by show(FragmentManager) when adding the dialog, so the host can find the shown
     * instance by this tag.
     */
    public static final String MODULAR_LEAD_FRAGMENT_TAG = "SrpLeadDialogFragment";
    /**
     * Bundle key for the serialized model. onSaveInstanceState and restoreState must use the same
     * key.
     */
    private static final String MODULAR_MODEL_TAG = "ModularLeadFormDialogFragmentModel";
    private static final String ORIGIN_ID_TAG = "OriginId";

    private LeadFormCard mLeadFormCard;
    /**
     * Text values pushed into the card by restoreEnteredText. In this class they are set only by
     * setTextFieldValues and restoreState, and onSaveInstanceState writes them out again
     * unchanged.
     */
    private String mRestoredName, mRestoredEmail, mRestoredPhone, mRestoredComment, mRestoredMoveInDate;
    /**
     * Despite the name, this is the caller's serializable model and not an androidx ViewModel. It
     * is saved whole into the Bundle and read back in restoreState.
     */
    private ModularLeadFormDialogFragmentModel mViewModel;

    private String mOriginId;
    @Inject
    LeadFormDataMapper mLeadFormDataMapper;
    @Inject
    Lazy<ListingDetailRepository> mListingDetailRepository;
    @Inject
    Lazy<ISmarterLeadUserHistory> mLeadUserHistory; // for SmarterLead
    @Inject
    IUserStore mUserStore;
    @Inject
    ISettings mSettings;
    @Inject
    RDCTrackerManager rdcTrackerManager;
    @Inject
    ExperimentationManager experimentationManager;
    @Inject
    LeadFormTcpaCheckboxMapper tcpaCheckboxMapper;

    /**
     * Boxed flag that defaults to false. setListingExtraInfo overwrites it with the caller's
     * value, and restoreState overwrites it with the saved value.
     */
    private Boolean applyForBuilderPromotion = false;

    private IDismissListener mDismissListener;
    private ILeadFormCallback mILeadFormCallback;
    /**
     * Makes onStart apply the edge-to-edge and keyboard handling only once per instance, because
     * onStart runs again every time the dialog returns to the foreground.
     */
    private boolean hasAppliedEdgeToEdge = false;
    private String mFormName;
    private LexParams mLexParams;
    private AeParams mAeParams;
    private PageName mPageName;

    private ScrollView mScrollView;
    private ComposeView mLeadFormTopSectionCard;
    private String floorPlanId;
    private AgentProfileOnPdpModel agentProfileOnPdpModel;
    private AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData;
    private Toolbar mToolbar;

    private SellersVeteransUnitedCardContainer mSellersVeteransUnitedCard;

    /**
     * Boxed flag set by setListingExtraInfo, or read from the Bundle in onCreate and again in
     * restoreState. It is unboxed wherever it is tested.
     */
    private Boolean isSellersVeteransUnitedLeadForm;

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with the host activity and
     * with other fragments of that activity.
     */
    private RCSTrackingEventViewModel rcsTrackingEventViewModel;
    private ActivityResultLauncher<Intent> rcsWebViewActivityLauncher;

    /**
     * flag to be used to validate all real choice selling events. We want to send tracking event if this activity is
     * opened from My Home.
     */
    private boolean isMyHomeRcs;

    /**
     * Scoped to this fragment, unlike the tracking view models, so a new dialog instance gets its
     * own card state.
     */
    private LeadFormCardViewModel leadFormCardViewModel;

    private SellersVuTrackingViewModel sellersVUTrackingViewModel;

    private SellersVeteransUnitedViewModel sellersVeteransUnitedViewModel;
    private Boolean hasRentalPromotedListing = false;
    /**
     * Passed to the card as setTfnLeadFormDisabled. It is not written to the Bundle, so after
     * recreation it keeps its field default of false.
     */
    private boolean disableTfnLeadForm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. The light theme gives the dialog its look.
        setStyle(0, R.style.RealtorCustomThemeLight);
        // The two tracking view models are scoped to the activity, and the card view model to this
        // fragment.
        rcsTrackingEventViewModel = new ViewModelProvider(requireActivity()).get(RCSTrackingEventViewModel.class);
        sellersVUTrackingViewModel = new ViewModelProvider(requireActivity()).get(SellersVuTrackingViewModel.class);
        leadFormCardViewModel = new ViewModelProvider(this).get(LeadFormCardViewModel.class);
        // The flag is read here, before any view exists, because it decides whether the sellers VU
        // view model is fetched. restoreState reads the same key again in onCreateView.
        if (savedInstanceState != null) {
            isSellersVeteransUnitedLeadForm = savedInstanceState.getBoolean("KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM");
        }

        // The sellers VU view model is only created for that form type. Other code paths that use
        // it are guarded by the same flag.
        if (isSellersVeteransUnitedLeadForm) {
            sellersVeteransUnitedViewModel = new ViewModelProvider(requireActivity()).get(SellersVeteransUnitedViewModel.class);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run first: mViewModel, floorPlanId and the other fields read below come only from
        // the Bundle when the fragment has been recreated.
        restoreState(savedInstanceState);

        // Inflates with the activity's LayoutInflater rather than the inflater passed in.
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.modular_lead_form_dialog, container, false);

        // Computed once up front. It only controls whether the name field gets focus further down.
        boolean shouldShowUnitLeadForm = LeadFormFloorPlansController.shouldShowUnitLeadForm(
                mViewModel.getLeadFormCardModel().getFloorPlanModels(), floorPlanId);

        mLeadFormCard = view.findViewById(R.id.modular_lead_form_card);

        // Every dependency and flag is handed to the card before setModel and setCallbackListener
        // are called.
        mLeadFormCard.setAgentsInPdp(agentProfileOnPdpModel);
        mLeadFormCard.setDependencies(mLeadUserHistory, mListingDetailRepository, mLeadFormDataMapper);
        mLeadFormCard.setExperimentationManager(experimentationManager);
        mLeadFormCard.setRdcTrackerManager(rdcTrackerManager);
        mLeadFormCard.setUserStore(mUserStore);
        mLeadFormCard.setSettings(mSettings);
        mLeadFormCard.setBuilderPromotionFlag(applyForBuilderPromotion);
        mLeadFormCard.setMyHomeRcs(isMyHomeRcs);
        mLeadFormCard.setLeadFormCardViewModel(leadFormCardViewModel);
        mLeadFormCard.setPropertyStatus(mViewModel.getPropertyStatus());
        mLeadFormCard.setFloorPlanId(floorPlanId);
        mLeadFormCard.setAgentProfileLeadAndTrackingData(agentProfileLeadAndTrackingData);
        mLeadFormCard.setIsSellersVeteransUnitedLeadForm(isSellersVeteransUnitedLeadForm);
        mLeadFormCard.setModular(true);
        mLeadFormCard.setTfnLeadFormDisabled(disableTfnLeadForm);
        mLeadFormCard.setModel(mViewModel.getLeadFormCardModel());
        mLeadFormCard.setOriginId(mOriginId);
        mLeadFormCard.setPageName(mPageName);
        mLeadFormCard.setLexTrackingData(mFormName, mLexParams, mAeParams);
        mLeadFormCard.setCallbackListener(mILeadFormCallback);
        mLeadFormCard.setVisibility(View.VISIBLE);
        // The card's own saved state, written by saveState in onSaveInstanceState, is applied only
        // when the model has selected units.
        if (savedInstanceState != null && mViewModel.getLeadFormCardModel().hasSelectedUnits())
            mLeadFormCard.restoreState(savedInstanceState);

        mToolbar = view.findViewById(R.id.modular_lead_form_card_toolbar);
        // Installs the close-button handler with its tracking. setupToolbar then chooses the
        // title.
        handleCommonToolbarSetup(mToolbar);
        setupToolbar(mToolbar);

        mScrollView = view.findViewById(R.id.modular_lead_form_scroll_view);

        // When a card field gains focus, onFocused schedules a relayout of that field on the
        // scroll view.
        mLeadFormCard.setFocusCallbackListener(this::onFocused);

        // When the unit lead form is shown, the name field is not focused automatically.
        if (!shouldShowUnitLeadForm)
            focusOnNameField();

        // Applies the values from setTextFieldValues or the Bundle once the card has its model.
        restoreEnteredText();

        // The null checks let the display event fall back to a null status and false eligibility
        // when no model is set.
        PropertyStatus propertyStatus = mViewModel != null ? mViewModel.getPropertyStatus() : null;

        boolean isNativeLtkEligible = (mViewModel != null && mViewModel.getLeadFormCardModel().getShouldApplyUnityChange());
        // Outside My Home, the generic display event goes through the card view model. Inside My
        // Home, the real choice selling modal-appears event is sent instead.
        if (!isMyHomeRcs) {
            leadFormCardViewModel.trackModularLeadFormDisplay(
                    propertyStatus,
                    mOriginId,
                    isMyHomeRcs,
                    isNativeLtkEligible,
                    agentProfileLeadAndTrackingData);
        } else {
            sendOnContactFormModalAppears();
        }

        // Exactly one top section is chosen. LTK branding takes priority, then the sellers VU
        // card, and otherwise the card shows its own top section while the compose card is hidden.
        mLeadFormTopSectionCard = view.findViewById(R.id.lead_form_top_section_card);
        if (mLeadFormCard.getShouldIncludeLtkBranding()) {
            showTopSectionCard();
            LtkBranding ltkBranding = new LtkBranding();
            // requireNonNull throws if the model has no address line when LTK branding is
            // included.
            ltkBranding.setLTKAgentCard(mLeadFormTopSectionCard, agentProfileLeadAndTrackingData,
                    Objects.requireNonNull(mViewModel.getAddressLine()));
        } else if (isSellersVeteransUnitedLeadForm) {
            mLeadFormCard.showHideTopSection(false);
            mSellersVeteransUnitedCard = view.findViewById(R.id.lead_form_sellers_veterans_united_card);
            mSellersVeteransUnitedCard.setVeteransUnitedCardModel(sellersVeteransUnitedViewModel.getSellersVeteransUnitedCardModel());
            mSellersVeteransUnitedCard.setVisibility(View.VISIBLE);
        } else {
            mLeadFormCard.showHideTopSection(true);
            mLeadFormTopSectionCard.setVisibility(View.GONE);
        }

        // The tracking listeners and the launcher are attached last, after the card has its model
        // and callback.
        mLeadFormCard.setSendButtonEnabled(true);
        setRealChoiceSellingTrackingListener();
        mLeadFormCard.setRcsWebViewActivityLauncher(rcsWebViewActivityLauncher);

        setSellersVUTrackingEventListener();
        sendSellersVULeadFormModalImpression();

        return view;
    }

    public LeadFormCard getLeadFormCard() {
        return mLeadFormCard;
    }

    @Override
    public void onDestroyView() {
        // In a retained instance, clearing the dismiss message stops the dialog from sending its
        // dismiss event while the view is destroyed for recreation.
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The dismiss listener fires only on a real close. A dismiss caused by a configuration
        // change is ignored.
        if (!requireActivity().isChangingConfigurations() && mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each value written here has a matching read in restoreState, except disableTfnLeadForm
        // and hasRentalPromotedListing, which are not saved.
        outState.putSerializable(MODULAR_MODEL_TAG, mViewModel);
        outState.putString(ORIGIN_ID_TAG, mOriginId);
        outState.putString("LEAD_FORM_NAME_KEY", mRestoredName);
        outState.putString("LEAD_FORM_EMAIL_KEY", mRestoredEmail);
        outState.putString("LEAD_FORM_PHONE_KEY", mRestoredPhone);
        outState.putString("LEAD_FORM_NOTE_KEY", mRestoredComment);
        outState.putString("LEAD_MOVING_DATE", mRestoredMoveInDate);
        outState.putBoolean("APPLY_FOR_BUILDER_PROMOTIONS", applyForBuilderPromotion);
        outState.putParcelable("KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA", agentProfileLeadAndTrackingData);
        outState.putString("FLOOR_PLAN_ID", floorPlanId);
        outState.putBoolean("KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM", isSellersVeteransUnitedLeadForm);
        outState.putBoolean("KEY_IS_MY_HOME_RCS", isMyHomeRcs);

        // The card is null if the view was never created. Its saved state is only read back when
        // the model has selected units.
        if (mLeadFormCard != null)
            mLeadFormCard.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is null until onCreateView has returned. In that case the flag stays false and
        // the setup is retried on the next onStart.
        if (!hasAppliedEdgeToEdge) {
            View decorView = getView();
            if (decorView != null) {
                EdgeToEdgeHelper.INSTANCE
                        .applyWithImeHandlingToDialogFragment(
                                this,
                                decorView,
                                R.color.white,
                                isKeyboardVisible -> {
                                    // When the keyboard hides, any popup open on the card is
                                    // dismissed. The local copy guards against the card being null
                                    // when the callback runs.
                                    if (!isKeyboardVisible) {
                                        LeadFormCard leadFormCard = mLeadFormCard;
                                        if (leadFormCard != null) {
                                            leadFormCard.dismissLeadFormPopup();
                                        }
                                    }
                                    // The callback is a Kotlin function type, so it has to return
                                    // Unit.
                                    return Unit.INSTANCE;
                                }
                        );
                hasAppliedEdgeToEdge = true;
            }
        }
    }

    /**
     * Only stores the callback. onCreateView passes it to the card, so to change it after the view
     * exists use updateLeadFormCallback.
     */
    public void setLeadFormCallback(ILeadFormCallback callback) {
        mILeadFormCallback = callback;
    }

    /**
     * Short form of the full setter. It passes no floor plan id, no agent data, no agent-on-PDP
     * model and no launcher, and sets builder promotion, My Home, sellers VU, rental promoted and
     * TFN-disabled all to false.
     */
    public void setListingExtraInfo(
            ModularLeadFormDialogFragmentModel model,
            ILeadFormCallback callback,
            String originId,
            PageName pageName,
            String formName,
            LexParams lexParams,
            AeParams aeParams) {
        setListingExtraInfo(
                model,
                callback,
                originId,
                pageName,
                formName,
                lexParams,
                aeParams,
                null,
                null,
                false,
                null,
                null,
                false,
                false,
                false,
                false
        );
    }

    public void setOnDismissListener(IDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * The map keys are the same strings used as Bundle keys. A missing key leaves null, which
     * restoreEnteredText skips.
     */
    public void setTextFieldValues(@NonNull Map<String, String> restoredFields) {
        // save current restored values so they can be set if user updates the lead form
        mRestoredName = restoredFields.get("LEAD_FORM_NAME_KEY");
        mRestoredEmail = restoredFields.get("LEAD_FORM_EMAIL_KEY");
        mRestoredPhone = restoredFields.get("LEAD_FORM_PHONE_KEY");
        mRestoredComment = restoredFields.get("LEAD_FORM_NOTE_KEY");
        mRestoredMoveInDate = restoredFields.get("LEAD_MOVING_DATE");
    }

    /**
     * executePendingTransactions runs the show transaction now instead of later. An
     * IllegalStateException, for example when the state is already saved, is logged instead of
     * crashing.
     */
    public void show(FragmentManager fm) {
        try {
            show(fm, MODULAR_LEAD_FRAGMENT_TAG);
            fm.executePendingTransactions();
        } catch (IllegalStateException ex) {
            RealtorLog.e(new RuntimeException("Exception ", ex));
        }
    }

    /**
     * mLeadFormCard is only set in onCreateView, so this must be called after the view exists.
     */
    public void updateLeadFormCallback(ILeadFormCallback callback) {
        mILeadFormCallback = callback;
        //If lead form is being updated after fragment creation, we need to pass callback again to mLeadFormCard:
        mLeadFormCard.setCallbackListener(callback);
    }


    /**
     * Must be called before the dialog is shown, because onCreate and onCreateView read these
     * fields. Nothing here touches the card directly.
     */
    public void setListingExtraInfo(
            @NonNull ModularLeadFormDialogFragmentModel listingLeadModel,
            ILeadFormCallback callback,
            String originId,
            PageName pageName,
            String formName,
            LexParams lexParams,
            AeParams aeParams,
            String floorPlanId,
            AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
            Boolean applyForBuilderPromotion,
            AgentProfileOnPdpModel agentProfileOnPdpModel,
            ActivityResultLauncher<Intent> rcsWebViewActivityLauncher,
            Boolean isMyHomeRcs,
            boolean isSellersVeteransUnitedLeadForm,
            boolean hasRentalPromotedListing,
            boolean disableTfnLeadForm
    ) {
        mILeadFormCallback = callback;
        mViewModel = listingLeadModel;
        mOriginId = originId;
        mPageName = pageName;
        mFormName = formName;
        mLexParams = lexParams;
        mAeParams = aeParams;
        this.floorPlanId = floorPlanId;
        this.agentProfileLeadAndTrackingData = agentProfileLeadAndTrackingData;
        this.applyForBuilderPromotion = applyForBuilderPromotion;
        this.agentProfileOnPdpModel = agentProfileOnPdpModel;
        this.rcsWebViewActivityLauncher = rcsWebViewActivityLauncher;
        // The boxed Boolean parameter is unboxed into the primitive field.
        this.isMyHomeRcs = isMyHomeRcs;
        this.isSellersVeteransUnitedLeadForm = isSellersVeteransUnitedLeadForm;
        this.hasRentalPromotedListing = hasRentalPromotedListing;
        this.disableTfnLeadForm = disableTfnLeadForm;
    }

    /**
     * If every text input already passes validation, focus is left where it is.
     */
    private void focusOnNameField() {
        // focus the name field only when some text input is not valid yet
        if (!mLeadFormCard.areAllTextLeadFormInputsValid())
            mLeadFormCard.requestNameFieldFocus();
    }

    /**
     * The dialog is dismissed before any tracking is sent. For an agent profile outside My Home,
     * only the agent close event is sent and the generic events are skipped. Inside My Home, the
     * real choice selling close event is sent and then both generic events.
     */
    private void handleCommonToolbarSetup(@NonNull Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();

            if (!isMyHomeRcs) {
                if (agentProfileLeadAndTrackingData != null) {
                    new AnalyticEventBuilder()
                            .setAction(Action.AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE)
                            .setDynamicModules(AgentProfileTrackingHelperKt.xGetDynamicModules(agentProfileLeadAndTrackingData))
                            .setLinkName(AgentProfileTrackingHelperKt.xGetModalCloseLinkName(agentProfileLeadAndTrackingData))
                            .setSourceType(mOriginId)
                            .send();
                    return;
                }
            } else {
                sendOnUserCloseModal();
            }

            new AnalyticEventBuilder()
                    .setAction(Action.SRP_LEAD_FORM_CLOSE_BUTTON_CLICK)
                    .send();

            new AnalyticEventBuilder()
                    .setAction(Action.LEAD_ABANDONMENT)
                    .setSourceType(mOriginId)
                    .send();
        });
    }

    /**
     * @return true, if the tracking view model and the agent profile tracking data are available
     */
    private Boolean isAbleToShowTrackingInMyHome() {
        // Shared guard for the four real choice selling tracking methods. When agent data is
        // missing, those calls are silently skipped.
        return rcsTrackingEventViewModel != null && agentProfileLeadAndTrackingData != null;
    }

    /**
     * Gives the toolbar the agent name only when agent data exists and the name is non-empty.
     */
    private boolean isAgentProfileNameAvailable() {
        return agentProfileLeadAndTrackingData != null &&
                Strings.isNonEmpty(agentProfileLeadAndTrackingData.getAgentName());
    }

    private void onFocused(View focusedView) {
        // Posting defers requestLayout until after the current layout pass, when the scroll view
        // can bring the focused field into view.
        mScrollView.post(focusedView::requestLayout);
    }

    // Apply the restored values to the lead form fields
    private void restoreEnteredText() {
        // Empty or null values are skipped, so any text the card already holds is kept.
        if (Strings.isNonEmpty(mRestoredName))
            mLeadFormCard.setFromName(mRestoredName);

        if (Strings.isNonEmpty(mRestoredEmail))
            mLeadFormCard.setFromEmail(mRestoredEmail);

        if (Strings.isNonEmpty(mRestoredPhone))
            mLeadFormCard.setFromPhone(mRestoredPhone);

        if (Strings.isNonEmpty(mRestoredMoveInDate))
            mLeadFormCard.setMovingDate(mRestoredMoveInDate);

        // The comment is skipped only when a model exists, flip the market is off, and the origin
        // is the open house email CTA. Any other origin, or flip the market on, restores it.
        if (Strings.isNonEmpty(mRestoredComment)) {
            // The comment is not restored for the open house email CTA unless flip the market is enabled
            if (mViewModel == null ||
                    mViewModel.isFlipTheMarketEnabled() || !"ldp:open-house-info-section:lead-cta-email".equals(mOriginId)
            ) {
                String comment = mRestoredComment;

                // A floor plan name stored in settings replaces the restored comment with one
                // built from that name. It is then cleared, so the replacement happens only once.
                if (Strings.isNonEmpty(mSettings.getFloorPlanName()) && Strings.isNonEmpty(mViewModel.getAddressLine())) {
                    // Validation to show the floor plan name on the comment section
                    comment = mViewModel.buildFloorPlanComment(mSettings.getFloorPlanName());
                    mSettings.setFloorPlanName(null);
                }
                mLeadFormCard.setComment(comment);
            }
        }
    }

    private void restoreState(Bundle savedInstanceState) {
        // On a first creation there is no Bundle, so the caller's values from setListingExtraInfo
        // are kept.
        if (savedInstanceState == null) return;

        // Each read is guarded by containsKey, so a key that is absent leaves the field as it was.
        if (savedInstanceState.containsKey(MODULAR_MODEL_TAG)) {
            mViewModel = (ModularLeadFormDialogFragmentModel) savedInstanceState.getSerializable(MODULAR_MODEL_TAG);
        }

        if (savedInstanceState.containsKey(ORIGIN_ID_TAG)) {
            mOriginId = savedInstanceState.getString(ORIGIN_ID_TAG);
        }

        if (savedInstanceState.containsKey("LEAD_FORM_NAME_KEY")) {
            mRestoredName = savedInstanceState.getString("LEAD_FORM_NAME_KEY");
        }

        if (savedInstanceState.containsKey("LEAD_FORM_EMAIL_KEY")) {
            mRestoredEmail = savedInstanceState.getString("LEAD_FORM_EMAIL_KEY");
        }

        if (savedInstanceState.containsKey("LEAD_FORM_PHONE_KEY")) {
            mRestoredPhone = savedInstanceState.getString("LEAD_FORM_PHONE_KEY");
        }

        if (savedInstanceState.containsKey("LEAD_FORM_NOTE_KEY")) {
            mRestoredComment = savedInstanceState.getString("LEAD_FORM_NOTE_KEY");
        }

        if (savedInstanceState.containsKey("LEAD_MOVING_DATE")) {
            mRestoredMoveInDate = savedInstanceState.getString("LEAD_MOVING_DATE");
        }

        if (savedInstanceState.containsKey("APPLY_FOR_BUILDER_PROMOTIONS")) {
            applyForBuilderPromotion = savedInstanceState.getBoolean("APPLY_FOR_BUILDER_PROMOTIONS");
        }

        if (savedInstanceState.containsKey("KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA")) {
            agentProfileLeadAndTrackingData = savedInstanceState.getParcelable("KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA");
        }

        if (savedInstanceState.containsKey("FLOOR_PLAN_ID")) {
            floorPlanId = savedInstanceState.getString("FLOOR_PLAN_ID");
        }

        if (savedInstanceState.containsKey("KEY_IS_MY_HOME_RCS")) {
            isMyHomeRcs = savedInstanceState.getBoolean("KEY_IS_MY_HOME_RCS");
        }

        // Read without a containsKey guard, so a missing key yields false.
        isSellersVeteransUnitedLeadForm = savedInstanceState.getBoolean("KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM");
    }

    /**
     * Tracks a click on the connect button.
     */
    private void sendOnConnectButtonClick() {
        // send tracking call only when the tracking data is available
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnConnectButtonClick(agentProfileLeadAndTrackingData, isMyHomeRcs);
        }
    }

    /**
     * Sent instead of the generic display event when the form is opened from My Home.
     */
    private void sendOnContactFormModalAppears() {
        // send tracking call only when the tracking data is available
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnContactFormModalAppears(agentProfileLeadAndTrackingData, isMyHomeRcs);
        }
    }

    /**
     * The model comes from the card's LeadFormSent event and may be null.
     */
    private void sendOnLeadFormSubmits(@Nullable RCSTrackingEventModelLead model) {
        // send tracking call only when the tracking data is available
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnLeadFormSubmits(model);
        }
    }

    private void sendOnUserCloseModal() {
        // send tracking call only when the tracking data is available
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnUserCloseModal(agentProfileLeadAndTrackingData, isMyHomeRcs);
        }
    }


    /**
     * Hides the card's built-in top section and shows the compose card, which setLTKAgentCard then
     * fills.
     */
    private void showTopSectionCard() {
        mLeadFormCard.showHideTopSection(false);
        mLeadFormTopSectionCard.setVisibility(View.VISIBLE);
    }

    private void setRealChoiceSellingTrackingListener() {
        // Of the real choice selling events the card reports, only ConnectButton and LeadFormSent
        // are forwarded. Any other event type is ignored.
        mLeadFormCard.setRealChoiceSellingTrackingListener(event -> {
            if (event instanceof RealChoiceSellingTrackingEvent.ConnectButton) {
                sendOnConnectButtonClick();
            } else if (event instanceof RealChoiceSellingTrackingEvent.LeadFormSent) {
                RealChoiceSellingTrackingEvent.LeadFormSent leadFormSent =
                        (RealChoiceSellingTrackingEvent.LeadFormSent) event;
                sendOnLeadFormSubmits(leadFormSent.getRcsTrackingEventModelLead());
            }
        });
    }

    private void sendSellersVULeadFormCheckClick(SellersVUAnalyticsEvent sellersVUAnalyticsEvent) {
        sellersVUTrackingViewModel.sendOnVUCheckBoxLeadFormClick(sellersVUAnalyticsEvent);
    }

    private void setupToolbar(Toolbar toolbar) {
        // The sellers VU form always gets an empty title.
        if (isSellersVeteransUnitedLeadForm) {
            toolbar.setTitle("");
            return;
        }

        // Raw list of floor plan models. A null list skips the floor plan branch.
        List leadFormCardModelList = mViewModel.getLeadFormCardModel().getFloorPlanModels();

        // Title priority is agent name, then floor plan title, then builder promotion tag, then
        // the model's own title.
        if (isAgentProfileNameAvailable()) {
            toolbar.setTitle(agentProfileLeadAndTrackingData.getAgentName());
        } else if (leadFormCardModelList != null
                && LeadFormFloorPlansController.shouldShowUnitLeadForm(leadFormCardModelList, floorPlanId)) {
            LeadFormFloorPlansController.setFloorPlanToolbarTitle(toolbar, leadFormCardModelList, floorPlanId);
        } else if (applyForBuilderPromotion) {
            toolbar.setTitle(getString(R.string.builder_promotion_tag));
        } else {
            toolbar.setTitle(mViewModel.getToolbarTitle());
        }
    }

    /**
     * The impression is sent only for the sellers VU form, tagged with the page name the caller
     * passed in.
     */
    private void sendSellersVULeadFormModalImpression() {
        if (isSellersVeteransUnitedLeadForm)
            sellersVUTrackingViewModel.sendOnVULeadFormModalImpression(mPageName);
    }

    private void setSellersVUTrackingEventListener() {
        // Checkbox clicks are forwarded for any form type. The not-for-sale lead on continue is
        // sent only when this is a sellers VU form.
        mLeadFormCard.setSellersVUTrackingEventListener(event -> {
            if (event instanceof SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox) {
                SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox sellersLeadFormCheckBoxEvent =
                        (SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox) event;

                // The checkbox event's properties are repacked into the analytics event that the
                // tracking view model expects.
                final SellersVUTrackingEventModel model = sellersLeadFormCheckBoxEvent.getProperties();

                sendSellersVULeadFormCheckClick(
                        new SellersVuLeadFormCheckboxClick(
                                model.getModalName(),
                                model.getModalTrigger(),
                                model.getLinkName()
                        )
                );
            } else if (event instanceof SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick) {
                SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick sellersLeadFormContinueClickEvent =
                        (SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick) event;

                if (isSellersVeteransUnitedLeadForm)
                    sellersVUTrackingViewModel.sendOnVULeadFormNotForSaleLead(
                            sellersLeadFormContinueClickEvent.getLeadGuid(),
                            sellersLeadFormContinueClickEvent.getPageName());
            }
        });
    }
}
