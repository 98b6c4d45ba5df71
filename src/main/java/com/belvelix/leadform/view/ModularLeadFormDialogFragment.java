/*
 * Shows a full-screen lead form dialog that hosts a LeadFormCard and wires it to the listing
 * model, injected services, tracking view models and the toolbar. The host must call
 * setListingExtraInfo, and optionally setTextFieldValues, before the view is created, because
 * onCreateView dereferences mViewModel and pushes every stored field into the card. onCreate
 * obtains activity-scoped tracking view models, and onCreateView restores saved state, configures
 * the card, picks the toolbar title and top section, and sends impression events.
 * onSaveInstanceState writes the same bundle keys that restoreState reads, and a global layout
 * listener scrolls the focused field into view while the keyboard is open.
 */
package com.belvelix.leadform.view;

import static com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileTrackingHelperKt.xGetDynamicModules;
import static com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileTrackingHelperKt.xGetLeadFormModalImpressionModelName;
import static com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileTrackingHelperKt.xGetModalCloseLinkName;
import static com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileTrackingHelperKt.xGetViewProposalClickLinkName;
import static com.belvelix.realtor_core.utils.Strings.isNonEmpty;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.model.ModularLeadFormDialogFragmentModel;
import com.belvelix.leadform.IDismissListener;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.R_2;
import com.belvelix.leadform.floorplans.LeadFormFloorPlansController;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.jepsen.presentation.viewmodel.FSLeadFormConsentingPartiesViewModel;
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
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import kotlin.Unit;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

public class ModularLeadFormDialogFragment extends Hilt_ModularLeadFormDialogFragment {

    /**
     * Tag under which show() adds this fragment, so a host can find the dialog again with
     * findFragmentByTag.
     */
    public static final String MODULAR_LEAD_FRAGMENT_TAG = "SrpLeadDialogFragment";
    /**
     * Bundle key for the serializable listing model; it is written in onSaveInstanceState and read
     * back in restoreState.
     */
    private static final String MODULAR_MODEL_TAG = "ModularLeadFormDialogFragmentModel";
    private static final String ORIGIN_ID_TAG = "OriginId";
    /**
     * The card receives these Lazy wrappers as they are, so the user history and the repository
     * are only built when the card first asks for them.
     */
    @Inject
    Lazy<ISmarterLeadUserHistory> mLeadUserHistory;
    @Inject
    Lazy<ListingDetailRepository> mListingDetailRepository;
    @Inject
    ISettings mSettings;
    @Inject
    IUserStore mUserStore;
    @Inject
    ExperimentationManager experimentationManager;
    @Inject
    RDCTrackerManager rdcTrackerManager;
    @Inject
    LeadFormTcpaCheckboxMapper tcpaCheckboxMapper;
    private ILeadFormCallback mILeadFormCallback;
    /**
     * Listing model from setListingExtraInfo or the saved bundle; onCreateView and setupToolbar
     * dereference it without a null check, so it must be set before the view is created.
     */
    private ModularLeadFormDialogFragmentModel mViewModel;
    private LeadFormCard mLeadFormCard;
    private IDismissListener mDismissListener;
    private String mOriginId;
    private ScrollView mScrollView;
    /**
     * Prefilled values from setTextFieldValues or the saved bundle, not the text the user is
     * typing; live input is saved separately by mLeadFormCard.saveState.
     */
    private String mRestoredName;
    private String mRestoredEmail;
    private String mRestoredPhone;
    private String mRestoredComment;
    private String mRestoredMoveInDate;

    private ActivityResultLauncher<Intent> rcsWebViewActivityLauncher;
    private Toolbar mToolbar;
    private PageName mPageName;
    private String mFormName;
    private LexParams mLexParams;
    private AeParams mAeParams;
    private String floorPlanId;
    private AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData;
    private AgentProfileOnPdpModel agentProfileOnPdpModel;
    /**
     * Boxed, and both setListingExtraInfo and the bundle can replace it; setupToolbar and
     * onCreateView unbox it, so a null value would throw there.
     */
    private Boolean applyForBuilderPromotion = false;
    private boolean isMyHomeRcs = false;
    private RCSTrackingEventViewModel rcsTrackingEventViewModel;
    private SellersVeteransUnitedViewModel sellersVeteransUnitedViewModel;
    /**
     * Selects the sellers VU variant: a blank toolbar title, the VU card instead of the blue top
     * section, and VU tracking events.
     */
    private Boolean isSellersVeteransUnitedLeadForm;
    private FSLeadFormConsentingPartiesViewModel consentingPartiesViewModel;
    private SellersVuTrackingViewModel sellersVUTrackingViewModel;
    private SellersVeteransUnitedCardContainer mSellersVeteransUnitedCard;
    private Boolean hasRentalPromotedListing = false;
    private ComposeView mLeadFormTopSectionCard;

    /**
     * Fragments are recreated through this no-argument constructor, so after recreation only the
     * values in the saved bundle come back; the callback, page name, LEX/AE params, launcher, PDP
     * agent model and rental flag hold only what the host sets again.
     */
    public ModularLeadFormDialogFragment() {
    }

    public void setListingExtraInfo(final ModularLeadFormDialogFragmentModel viewModel,
                                    final ILeadFormCallback leadFormCallback,
                                    final String originId,
                                    final PageName pageName,
                                    final String formName,
                                    final LexParams lexParams,
                                    final AeParams aeParams) {
        // Short form for a plain listing lead: no floor plan, no agent profile data, no PDP agent
        // model, no launcher, and every flag false.
        setListingExtraInfo(
                viewModel,
                leadFormCallback,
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
                false);
    }

    /**
     * Stores the configuration only; nothing reaches the card until onCreateView runs. isMyHomeRcs
     * must be non-null because it is unboxed into a primitive field.
     */
    public void setListingExtraInfo(final ModularLeadFormDialogFragmentModel viewModel,
                                    final ILeadFormCallback leadFormCallback,
                                    final String originId,
                                    final PageName pageName,
                                    final String formName,
                                    final LexParams lexParams,
                                    final AeParams aeParams,
                                    final String floorPlanId,
                                    final AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData,
                                    final Boolean applyForBuilderPromotion,
                                    final AgentProfileOnPdpModel agentProfileOnPdpModel,
                                    final ActivityResultLauncher<Intent> rcsWebViewActivityLauncher,
                                    final Boolean isMyHomeRcs,
                                    final boolean isSellersVeteransUnitedLeadForm,
                                    final boolean hasRentalPromotedListing) {
        mILeadFormCallback = leadFormCallback;
        mViewModel = viewModel;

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
        this.isMyHomeRcs = isMyHomeRcs;
        this.isSellersVeteransUnitedLeadForm = isSellersVeteransUnitedLeadForm;
        this.hasRentalPromotedListing = hasRentalPromotedListing;
    }

    /**
     * Set global layout listener for keyboard with 15% of the screen height
     *
     * @param view - parent view we'll use for keyboard height
     */
    private void createGlobalLayoutListener(final View view) {
        // Runs on every global layout pass and treats the gap below the visible frame as the
        // keyboard height. With a root height of 2000 and r.bottom at 1200 the gap is 800, which
        // is more than 300 (15%), so the focused field is scrolled into view. With r.bottom at
        // 1950 the gap is 50, so the keyboard counts as closed and any open card popup is
        // dismissed.
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int screenHeight = view.getRootView().getHeight();

            int keyboardHeight = screenHeight - r.bottom;
            if (keyboardHeight > screenHeight * .15) {
                // Posted so the scroll runs after the current layout pass, once the scroll view
                // has its new size.
                mScrollView.post(() -> focusOnLeadForm(mLeadFormCard.getEditTextParentInFocus()));
            } else {
                // The listener may fire before mLeadFormCard is assigned later in onCreateView,
                // hence the null check on this branch.
                if (mLeadFormCard != null) {
                    mLeadFormCard.dismissLeadFormPopup();
                }
            }
        };
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Scrolls so the focused field sits just below the status bar and the toolbar; it does nothing
     * when no field has focus. For example, with scrollY 300, the field at screen y 900, a status
     * bar of 60 and a toolbar of 150, the target is 300 + 900 - 210 = 990.
     */
    private void focusOnLeadForm(View inFocus) {
        if (inFocus == null) {
            return;
        }

        int[] inputViewLocation = new int[]
                {
                        0, 0
                };

        // Screen coordinates include the status bar and toolbar above the scroll view, which is
        // why that offset is subtracted below.
        inFocus.getLocationOnScreen(inputViewLocation);

        int inputViewYLocation = inputViewLocation[1];

        int offset = ViewUtil.getStatusBarHeight(getContext()) + mToolbar.getHeight();
        int scrollTo = mScrollView.getScrollY() + inputViewYLocation - offset;
        mScrollView.smoothScrollTo(0, scrollTo);
    }

    /**
     * Called only when the unit lead form is not shown, so the initial name focus and the keyboard
     * listener go together.
     */
    private void focusOnNameField() {
        // Only scroll down and focus the name field while some text input is still invalid
        if (!mLeadFormCard.areAllTextLeadFormInputsValid()) {
            // Asks for the full child height; ScrollView clamps this to its maximum scroll, which
            // brings the bottom of the form into view.
            mScrollView.scrollTo(0, mScrollView.getChildAt(0).getHeight());
            mLeadFormCard.requestNameFieldFocus();
        }
    }

    /**
     * @param toolbar The toolbar used in all different styled lead forms
     */
    private void handleCommonToolbarSetup(final Toolbar toolbar) {
        // The dialog is dismissed first and the events are sent after. Outside MyHomeRcs with
        // agent data, only the agent-profile close event is sent and the method returns. Outside
        // MyHomeRcs without agent data, the generic close and abandonment events are sent. In
        // MyHomeRcs the RCS close event is sent when allowed, followed by the generic close and
        // abandonment events.
        toolbar.setNavigationOnClickListener(v -> {
            dismiss();
            if (!isMyHomeRcs) {
                if (agentProfileLeadAndTrackingData != null) {
                    new AnalyticEventBuilder()
                            .setAction(Action.AGENT_PROFILE_LEAD_FORM_MODAL_CLOSE)
                            .setDynamicModules(xGetDynamicModules(agentProfileLeadAndTrackingData))
                            .setLinkName(xGetModalCloseLinkName(agentProfileLeadAndTrackingData))
                            .setSourceType(mOriginId)
                            .send();
                    return;
                }
            } else {
                sendOnUserCloseModal();
            }
            new AnalyticEventBuilder().setAction(Action.SRP_LEAD_FORM_CLOSE_BUTTON_CLICK).send();
            new AnalyticEventBuilder()
                    .setAction(Action.LEAD_ABANDONMENT)
                    .setSourceType(mOriginId)
                    .send();
        });
    }

    /**
     * rcsTrackingEventViewModel is set in onCreate, so in practice this gates every RCS event on
     * agent profile data being present.
     */
    private Boolean isAbleToShowTrackingInMyHome() {
        return rcsTrackingEventViewModel != null && agentProfileLeadAndTrackingData != null;
    }

    private boolean isAgentProfileNameAvailable() {
        return agentProfileLeadAndTrackingData != null && isNonEmpty(agentProfileLeadAndTrackingData.getAgentName());
    }

    private void onFocused(final View view) {
        // Ensure that the view repositions itself after any changes in layout parameter if focused
        mScrollView.post(view::requestLayout);
    }

    /**
     * Restore fields of lead form if they were specified
     */
    private void restoreEnteredText() {
        // Only non-empty values are applied, so a missing key never clears what the card already
        // shows.
        if (isNonEmpty(mRestoredName)) {
            mLeadFormCard.setFromName(mRestoredName);
        }

        if (isNonEmpty(mRestoredEmail)) {
            mLeadFormCard.setFromEmail(mRestoredEmail);
        }

        if (isNonEmpty(mRestoredPhone)) {
            mLeadFormCard.setFromPhone(mRestoredPhone);
        }

        if (isNonEmpty(mRestoredMoveInDate)) {
            mLeadFormCard.setMovingDate(mRestoredMoveInDate);
        }

        // The comment is skipped for the open house email lead unless flip the market is enabled
        if (isNonEmpty(mRestoredComment)
                && (null == mViewModel || mViewModel.isFlipTheMarketEnabled()
                || !"ldp:open-house-info-section:lead-cta-email".equals(mOriginId))) {
            // When settings hold a floor plan name and the model has an address, the comment
            // becomes the value mViewModel.c returns for that name. The name is then cleared from
            // settings so it is applied only once.
            String restoredComment = mRestoredComment;
            if(isNonEmpty(mSettings.getFloorPlanName())
                    && isNonEmpty(mViewModel.getAddressLine())){
                restoredComment=mViewModel.c(mSettings.getFloorPlanName());
                mSettings.setFloorPlanName(null);
            }
            mLeadFormCard.setComment(restoredComment);
        }
    }

    /**
     * Most keys overwrite a field only when present, so values from setListingExtraInfo survive a
     * bundle that lacks them. The sellers VU flag is the exception: it is read unconditionally and
     * falls back to false.
     */
    private void restoreState(final Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey(MODULAR_MODEL_TAG)) {
                // Replaces the model given by the host with the copy serialized in
                // onSaveInstanceState.
                mViewModel = (ModularLeadFormDialogFragmentModel) bundle.getSerializable(MODULAR_MODEL_TAG);
            }

            if (bundle.containsKey(ORIGIN_ID_TAG)) {
                mOriginId = bundle.getString(ORIGIN_ID_TAG);
            }

            if (bundle.containsKey("LEAD_FORM_NAME_KEY")) {
                mRestoredName = bundle.getString("LEAD_FORM_NAME_KEY");
            }

            if (bundle.containsKey("LEAD_FORM_EMAIL_KEY")) {
                mRestoredEmail = bundle.getString("LEAD_FORM_EMAIL_KEY");
            }

            if (bundle.containsKey("LEAD_FORM_PHONE_KEY")) {
                mRestoredPhone = bundle.getString("LEAD_FORM_PHONE_KEY");
            }

            if (bundle.containsKey("LEAD_FORM_NOTE_KEY")) {
                mRestoredComment = bundle.getString("LEAD_FORM_NOTE_KEY");
            }

            if (bundle.containsKey("LEAD_MOVING_DATE")) {
                mRestoredMoveInDate = bundle.getString("LEAD_MOVING_DATE");
            }

            if (bundle.containsKey("APPLY_FOR_BUILDER_PROMOTIONS")) {
                applyForBuilderPromotion = bundle.getBoolean("APPLY_FOR_BUILDER_PROMOTIONS");
            }

            if (bundle.containsKey("KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA")) {
                agentProfileLeadAndTrackingData = bundle.getParcelable("KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA");
            }
            if (bundle.containsKey("FLOOR_PLAN_ID")) {
                floorPlanId = bundle.getString("FLOOR_PLAN_ID");
            }
            if (bundle.containsKey("KEY_IS_MY_HOME_RCS")) {
                isMyHomeRcs = bundle.getBoolean("KEY_IS_MY_HOME_RCS");
            }
            // onCreate has already read this key, because it needs the flag before this method
            // runs.
            isSellersVeteransUnitedLeadForm = bundle.getBoolean("KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM");
        }
    }

    /**
     * The next four helpers send RCS events only when isAbleToShowTrackingInMyHome holds;
     * otherwise they do nothing.
     */
    private void sendOnConnectButtonClick() {
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnConnectButtonClick(
                    agentProfileLeadAndTrackingData,
                    isMyHomeRcs
            );
        }
    }

    private void sendOnContactFormModalAppears() {
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnContactFormModalAppears(
                    agentProfileLeadAndTrackingData,
                    isMyHomeRcs
            );
        }
    }

    private void sendOnLeadFormSubmits(RCSTrackingEventModelLead rcsTrackingEventModelLead) {
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnLeadFormSubmits(rcsTrackingEventModelLead);
        }
    }

    private void sendOnUserCloseModal() {
        if (isAbleToShowTrackingInMyHome()) {
            rcsTrackingEventViewModel.sendOnUserCloseModal(
                    agentProfileLeadAndTrackingData,
                    isMyHomeRcs
            );
        }
    }

    /**
     * No flag check here; the only caller is the checkbox branch of the VU tracking listener.
     */
    private void sendSellersVULeadFormCheckClick(SellersVUAnalyticsEvent anlyticsEvent) {
        sellersVUTrackingViewModel.sendOnVUCheckBoxLeadFormClick(anlyticsEvent);
    }

    private void sendSellersVULeadFormModalImpression() {
        if (isSellersVeteransUnitedLeadForm) {
            sellersVUTrackingViewModel.sendOnVULeadFormModalImpression(mPageName);
        }
    }

    /**
     * The listener is a Kotlin function type and has to return Unit.INSTANCE. Connect clicks and
     * sent forms are forwarded to the RCS tracker, and any other event type is ignored.
     */
    private void setRealChoiceSellingTrackingListener() {
        mLeadFormCard.setRealChoiceSellingTrackingListener(
                realChoiceSellingTrackingEvent -> {
                    if (realChoiceSellingTrackingEvent instanceof RealChoiceSellingTrackingEvent.ConnectButton) {
                        sendOnConnectButtonClick();
                    } else if (realChoiceSellingTrackingEvent instanceof RealChoiceSellingTrackingEvent.LeadFormSent) {
                        sendOnLeadFormSubmits(((RealChoiceSellingTrackingEvent.LeadFormSent)
                                realChoiceSellingTrackingEvent).getRcsTrackingEventModelLead());
                    } else {
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * A checkbox event is turned into a SellersVuLeadFormCheckboxClick from its modal name,
     * trigger and link name and is always sent. A continue click is forwarded with its lead GUID
     * and page name only when the sellers VU flag is set.
     */
    private void setSellersVUTrackingEventListener() {
        mLeadFormCard.setSellersVUTrackingEventListener(
                anlyticsEvent -> {
                    if (anlyticsEvent instanceof SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox) {
                        SellersVUTrackingEventModel trackingEventModel = ((SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox) anlyticsEvent).getProperties();
                        SellersVuLeadFormCheckboxClick checkboxClickProperties = new SellersVuLeadFormCheckboxClick(
                                trackingEventModel.getModalName(),
                                trackingEventModel.getModalTrigger(),
                                trackingEventModel.getLinkName());
                        sendSellersVULeadFormCheckClick(checkboxClickProperties);
                    } else if (anlyticsEvent instanceof SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick) {
                        SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick continueClick = ((SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick) anlyticsEvent);
                        if (isSellersVeteransUnitedLeadForm) {
                            sellersVUTrackingViewModel.sendOnVULeadFormNotForSaleLead(continueClick.getLeadGuid(), continueClick.getPageName());
                        }
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * The title is chosen by priority: blank for sellers VU, then the agent name, then the floor
     * plan title when the unit lead form applies, then the builder promotion label, and otherwise
     * mViewModel.e().
     */
    private void setupToolbar(final Toolbar toolbar) {
        if (isSellersVeteransUnitedLeadForm) {
            toolbar.setTitle("");
            return;
        }
        // Read only after the VU early return; the same list and floorPlanId also decide
        // shouldShowUnitLeadForm in onCreateView.
        List floorPlans = mViewModel.d().m();

        if(isAgentProfileNameAvailable()) {
            toolbar.setTitle(agentProfileLeadAndTrackingData.getAgentName());
        } else if (floorPlans != null && LeadFormFloorPlansController.shouldShowUnitLeadForm(floorPlans, floorPlanId)) {
            LeadFormFloorPlansController.setFloorPlanToolbarTitle(toolbar, floorPlans, floorPlanId);
        } else if (applyForBuilderPromotion) {
            toolbar.setTitle(getString(R_2.string.builder_promotion_tag));
        } else {
            toolbar.setTitle(mViewModel.e());
        }
    }

    /**
     * Used when LTK branding applies: the card's own top section is hidden and the Compose card
     * takes its place.
     */
    private void showTopSectionCard() {
        mLeadFormCard.showHideTopSection(false); // Hides the topSection BLUE CONTAINER
        mLeadFormTopSectionCard.setVisibility(View.VISIBLE);
    }

    /**
     * status is null when there is no model. Outside MyHomeRcs, agent data selects the
     * agent-profile impression; otherwise the generic impression is sent. For origin
     * "floorplan-details-view:lead-cta-units" the placement is "floorplan_lead_form"; for a null
     * origin it is "email_lead" and the trigger falls back to "ldp:inline-lead-form:send-request".
     * In MyHomeRcs the RCS modal event is sent instead.
     */
    private void trackingModularLeadFormDisplay() {
        String status = mViewModel != null ? mViewModel.getPropertyStatus().name() : null;

        if (!isMyHomeRcs) {
            if (agentProfileLeadAndTrackingData != null) {
                new AnalyticEventBuilder()
                        .setAction(Action.AGENT_PROFILE_EMAIL_LEAD_MODAL_IMPRESSION)
                        .setSiteSection(status)
                        .setModalName(xGetLeadFormModalImpressionModelName(agentProfileLeadAndTrackingData, isMyHomeRcs, false))
                        .setModalTrigger(xGetViewProposalClickLinkName(agentProfileLeadAndTrackingData, isMyHomeRcs))
                        .setDynamicModules(xGetDynamicModules(agentProfileLeadAndTrackingData))
                        .send();
            } else {
                Action impressionAction = Action.EMAIL_LEAD_MODAL_IMPRESSION;
                String linkPlacement = !"floorplan-details-view:lead-cta-images".equals(mOriginId) &&
                        !"floorplan-details-view:lead-cta-units".equals(mOriginId) ?
                        "email_lead" :
                        "floorplan_lead_form";
                new AnalyticEventBuilder()
                        .setAction(impressionAction)
                        .setSiteSection(status)
                        .setModalTrigger(mOriginId == null ?
                                "ldp:inline-lead-form:send-request" : mOriginId)
                        .setLinkPlacement(linkPlacement)
                        .setIsUnity(mViewModel != null && mViewModel.d().z())
                        .send();
            }
        } else {
            sendOnContactFormModalAppears();
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    public LeadFormCard getLeadFormCard() {
        return mLeadFormCard;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R_2.style.RealtorCustomThemeLight);
        // Scoped to the activity, so these view models are shared with the host activity and
        // outlive this dialog.
        rcsTrackingEventViewModel = new ViewModelProvider(requireActivity()).get(RCSTrackingEventViewModel.class);
        sellersVUTrackingViewModel = new ViewModelProvider(requireActivity()).get(SellersVuTrackingViewModel.class);
        consentingPartiesViewModel = new ViewModelProvider(requireActivity()).get(FSLeadFormConsentingPartiesViewModel.class);

        // The saved flag is read this early because it decides below whether the VU view model is
        // fetched, and onCreateView's VU branch uses that view model.
        if (savedInstanceState != null) {
            isSellersVeteransUnitedLeadForm = savedInstanceState.getBoolean("KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM");
        }

        if (isSellersVeteransUnitedLeadForm) {
            sellersVeteransUnitedViewModel = new ViewModelProvider(requireActivity()).get(SellersVeteransUnitedViewModel.class);
        }

    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Must run first, because every later step reads the restored model, origin id and flags.
        restoreState(savedInstanceState);

        // Inflate the custom layout to display as the lead form
        final LayoutInflater inflater = LayoutInflater.from(requireActivity());
        final View view = inflater.inflate(R_2.layout.modular_lead_form_dialog, container, false);

        // For a unit lead form the keyboard listener and the initial name focus are both skipped.
        boolean shouldShowUnitLeadForm = LeadFormFloorPlansController.shouldShowUnitLeadForm(mViewModel.d().m(), floorPlanId);
        if (!shouldShowUnitLeadForm) {
            createGlobalLayoutListener(view);
        }

        // Each setting is copied into the card here, so fields changed afterwards do not reach it;
        // the callback is the exception and goes through updateLeadFormCallback.
        mLeadFormCard = view.findViewById(R_2.id.modular_lead_form_card);
        mLeadFormCard.setAgentsInPdp(agentProfileOnPdpModel);
        mLeadFormCard.setDependencies(mLeadUserHistory, mListingDetailRepository);
        mLeadFormCard.setExperimentationManager(experimentationManager);
        mLeadFormCard.setRdcTrackerManager(rdcTrackerManager);
        mLeadFormCard.setUserStore(mUserStore);
        mLeadFormCard.setSettings(mSettings);
        mLeadFormCard.setBuilderPromotionFlag(applyForBuilderPromotion);
        mLeadFormCard.setMyHomeRcs(isMyHomeRcs);
        mLeadFormCard.setFloorPlanId(floorPlanId);
        mLeadFormCard.setAgentProfileLeadAndTrackingData(agentProfileLeadAndTrackingData);
        mLeadFormCard.setIsSellersVeteransUnitedLeadForm(isSellersVeteransUnitedLeadForm);
        mLeadFormCard.setModular(true);
        mLeadFormCard.setModel(mViewModel.d());
        mLeadFormCard.setOriginId(mOriginId);
        mLeadFormCard.setHasRentalPromotedListing(hasRentalPromotedListing);
        mLeadFormCard.setPageName(mPageName);
        mLeadFormCard.setLexTrackingData(mFormName, mLexParams, mAeParams);
        mLeadFormCard.setCallbackListener(mILeadFormCallback);
        mLeadFormCard.setVisibility(View.VISIBLE);

        mToolbar = view.findViewById(R_2.id.modular_lead_form_card_toolbar);
        // The shared close handling is attached first, then the title is chosen for this variant.
        handleCommonToolbarSetup(mToolbar);
        setupToolbar(mToolbar);

        mScrollView = view.findViewById(R_2.id.modular_lead_form_scroll_view);

        // Re-layout the focused view when it reports focus
        mLeadFormCard.setFocusCallbackListener(this::onFocused);

        if (!shouldShowUnitLeadForm) {
            focusOnNameField();
        }

        // Prefilled values are applied first. The card's own saved state is restored after them
        // only when mViewModel.d().e() holds, so whatever the card restores is applied last.
        restoreEnteredText();
        if (savedInstanceState != null && mViewModel.d().e()) {
            mLeadFormCard.restoreState(savedInstanceState);
        }
        // Runs on every view creation, so the impression is also sent again after recreation.
        trackingModularLeadFormDisplay();

        // The top area has three layouts. LTK branding shows the Compose card and hides the blue
        // section. Sellers VU hides the blue section and shows the VU card. Otherwise the blue
        // section is shown and the Compose card is hidden.
        mLeadFormTopSectionCard = view.findViewById(R_2.id.lead_form_top_section_card);
        if (mLeadFormCard.getShouldIncludeLtkBranding()) {
            showTopSectionCard();
            LtkBranding ltkBranding = new LtkBranding();
            ltkBranding.setLTKAgentCard(
                    mLeadFormTopSectionCard,
                    agentProfileLeadAndTrackingData,
                    Objects.requireNonNull(mViewModel.getAddressLine())
            );
        } else {
            if (isSellersVeteransUnitedLeadForm) {
                // Do not show the Blue top section for sellers veteran united lead form.
                mLeadFormCard.showHideTopSection(false);
                mSellersVeteransUnitedCard = view.findViewById(R_2.id.lead_form_sellers_veterans_united_card);
                // Relies on sellersVeteransUnitedViewModel, which onCreate fetches only when the
                // same flag is set.
                mSellersVeteransUnitedCard.setVeteransUnitedCardModel(sellersVeteransUnitedViewModel.getSellersVeteransUnitedCardModel());
                mSellersVeteransUnitedCard.setVisibility(View.VISIBLE);
            } else {
                mLeadFormCard.showHideTopSection(true);
                mLeadFormTopSectionCard.setVisibility(View.GONE);
            }
        }
        // The tracking listeners and the launcher are attached after the card is fully configured.
        mLeadFormCard.setSendButtonEnabled(true);
        setRealChoiceSellingTrackingListener();
        mLeadFormCard.setRcsWebViewActivityLauncher(rcsWebViewActivityLauncher);
        setSellersVUTrackingEventListener();
        // Sent only for the sellers VU form.
        sendSellersVULeadFormModalImpression();

        return view;
    }

    @Override
    public void onDestroyView() {
        final Dialog dialog = getDialog();
        // Clear the dismiss message of a retained dialog before its view is destroyed
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal during an activity configuration change does not notify the listener; only
        // dismissals that really close the form do.
        if (!requireActivity().isChangingConfigurations() &&
                mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys mirror restoreState. The card writes its own state into the same bundle, and
        // that state is read back only when mViewModel.d().e() holds.
        super.onSaveInstanceState(outState);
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

        if (mLeadFormCard != null) {
            mLeadFormCard.saveState(outState);
        }
    }

    /**
     * Only updates the field. Once the view exists the card keeps the old callback, so use
     * updateLeadFormCallback then.
     */
    public void setLeadFormCallback(ILeadFormCallback leadFormCallback) {
        mILeadFormCallback = leadFormCallback;
    }

    public void setOnDismissListener(IDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    /**
     * Allow caller to specify pre-entered text for name, email, etc fields.
     */
    public void setTextFieldValues(@NonNull final Map<String, String> fieldValueMap) {
        // All five fields are overwritten, so a key absent from the map sets its field to null,
        // which restoreEnteredText skips. It takes effect only if called before onCreateView.
        mRestoredName = fieldValueMap.get("LEAD_FORM_NAME_KEY");
        mRestoredEmail = fieldValueMap.get("LEAD_FORM_EMAIL_KEY");
        mRestoredPhone = fieldValueMap.get("LEAD_FORM_PHONE_KEY");
        mRestoredComment = fieldValueMap.get("LEAD_FORM_NOTE_KEY");
        mRestoredMoveInDate = fieldValueMap.get("LEAD_MOVING_DATE");
    }

    /**
     * An IllegalStateException, for example from showing after the host saved its state, is
     * wrapped and reported as a non-fatal error instead of crashing. Any failure of the reporter
     * itself is only logged.
     */
    public void show(FragmentManager fragmentManager) {
        try {
            super.show(fragmentManager, MODULAR_LEAD_FRAGMENT_TAG);
            fragmentManager.j0();
        } catch (IllegalStateException ex) {
            try {
                FirebaseNonFatalErrorHandler.onError.accept(
                        new RuntimeException("Exception ", ex)
                );
            } catch (Throwable e) {
                RealtorLog.e(e);
            }
        }
    }

    /**
     * Updates both the field and the live card, so it must not be called before onCreateView has
     * assigned mLeadFormCard.
     */
    public void updateLeadFormCallback(ILeadFormCallback leadFormCallback) {
        mILeadFormCallback = leadFormCallback;
        mLeadFormCard.setCallbackListener(leadFormCallback);
    }
}
