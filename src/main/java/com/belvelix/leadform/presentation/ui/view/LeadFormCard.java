/*
 * Shows a contact form for one listing and submits the lead for it. When a model is bound,
 * bindDataToViews picks one of three layouts: a Compose-hosted TFN form, a builder-promotion form
 * or the standard form. The setup methods fill fields from the user store and set up the veteran
 * checkboxes, consent/TCPA text, consumer-intent dropdowns and moving date. The send button
 * validates fields and dropdowns, builds lead state through the view model, and submits through a
 * LeadManager with either an email-lead or an upnest-lead callback. Hosts inject dependencies,
 * callbacks and flags through setters that setup reads, so those need to be set before binding.
 */
package com.belvelix.leadform.presentation.ui.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.text.AnnotatedString;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import java.util.Collections;

import com.quararo.rentalmovinglead.presentation.ui.screen.RentalMovingLeadDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.model.ConsumerIntentFormDropdownModel;
import com.belvelix.ldplib.domain.model.ConsumerIntentFormModel;
import com.belvelix.ldplib.domain.model.LeadFormCardModel;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.leadform.HestiaEmailLeadSubmission;
import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.ILeadFormFieldFocusCallback;
import com.belvelix.leadform.R;
import com.belvelix.leadform.UpnestLeadSubmission;
import com.belvelix.leadform.UpnestLeadSubmissionModel;
import com.belvelix.leadform.di.TfnLeadFormEntryPoint;
import com.belvelix.leadform.dialog.MovingQuoteDialog;
import com.belvelix.leadform.dialog.MovingQuoteDialogKt;
import com.belvelix.leadform.floorplans.LeadFormFloorPlansController;
import com.belvelix.leadform.helper.LeadFormCardSellersHelperKt;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapper;
import com.belvelix.leadform.jepsen.presentation.mapper.LeadFormTcpaCheckboxMapperImpl;
import com.belvelix.leadform.jepsen.presentation.utils.ProductType;
import com.belvelix.leadform.jepsen.presentation.utils.TCPATexts;
import com.belvelix.leadform.jepsen.presentation.utils.TCPAUtils;
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager;
import com.belvelix.leadform.onetap.OneTapLeadFormDialogFragment;
import com.belvelix.leadform.onetap.OneTapScreenSource;
import com.belvelix.leadform.presentation.ui.provider.TfnLeadFormContentProvider;
import com.belvelix.leadform.presentation.viewmodel.HestiaLeadStateInput;
import com.belvelix.leadform.presentation.viewmodel.LeadFormCardViewModel;
import com.belvelix.leadform.realchoiceselling.data.model.RCSTrackingEventModelLead;
import com.belvelix.leadform.realchoiceselling.presentation.models.RealChoiceSellingTrackingEvent;
import com.belvelix.leadform.realchoiceselling.utils.RealChoiceSellingTrackingListener;
import com.belvelix.leadform.sellers.veteransunited.data.SellersVUTrackingEventModel;
import com.belvelix.leadform.sellers.veteransunited.presentation.model.SellersVeteranUnitedTrackingEvent;
import com.belvelix.leadform.sellers.veteransunited.presentation.ui.SellersVeteransUnitedContainer;
import com.belvelix.leadform.sellers.veteransunited.utils.SellersVUTrackingListenerEvent;
import com.belvelix.leadform.ui.LeadFormTcpaCheckboxesContainer;
import com.belvelix.leadform.ui.RentalDisclaimer;
import com.belvelix.leadform.util.LeadFormDataMapper;
import com.belvelix.leadform.util.PhoneNumberFormattingTextWatcher;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileLeadAndTrackingData;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormCheckBoxUiModel;
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel;
import com.belvelix.realtor_core.javalib.messages.VeteranCheckedMessage;
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory;
import com.belvelix.realtor_core.javalib.model.LeadFormPropertiesViewModel;
import com.belvelix.realtor_core.javalib.model.domain.ConsentingParty;
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel;
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.SellerIntentType;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor_core.utils.Strings;
import com.obdato.designsystems.ui.BuilderPromotionLeadFormTopSection;
import com.obdato.designsystems.ui.LeadFormTopSection;
import com.obdato.designsystems.ui.dropdown.DropDownAutoCompleteTextView;
import com.obdato.designsystems.ui.dropdown.DropDownFieldView;

import dagger.Lazy;
import dagger.hilt.android.EntryPointAccessors;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

/**
 * A class which implements a lead form which can be submitted by the consumer.
 */
public class LeadFormCard extends AbstractModelCardView<LeadFormCardModel> {


    /**
     * Bundle keys. saveState and restoreState use the name, email, phone, note and moving-date
     * keys plus KEY_SHOW_MOVING_QUOTE_ALERT_AFTER_PHONE_CALL; the other public keys are left to
     * callers.
     */
    public static final String KEY_LEAD_FORM_NAME = "LEAD_FORM_NAME_KEY";
    public static final String KEY_LEAD_FORM_EMAIL = "LEAD_FORM_EMAIL_KEY";
    public static final String KEY_LEAD_FORM_PHONE = "LEAD_FORM_PHONE_KEY";
    public static final String KEY_LEAD_FORM_NOTE = "LEAD_FORM_NOTE_KEY";
    public static final String KEY_LEAD_MOVING_DATE = "LEAD_MOVING_DATE";
    public static final String KEY_SHOW_MOVING_QUOTE_ALERT_AFTER_PHONE_CALL = "ShowMovingQuoteAlertAfterPhoneCall";
    public static final String KEY_FLOOR_PLAN_ID = "FLOOR_PLAN_ID";
    public static final String KEY_APPLY_FOR_BUILDER_PROMOTIONS = "APPLY_FOR_BUILDER_PROMOTIONS";
    public static final String KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM = "KEY_IS_SELLERS_VETERAN_UNITED_LEAD_FORM";
    /**
     * Lead options for the sellers-veteran analytics link name: dropdown index 0 maps to
     * SELLING_LEAD_OPTION and any other index to SELLING_AND_BUYING_LEAD_OPTION.
     */
    private static final String SELLING_LEAD_OPTION = "selling";
    private static final String SELLING_AND_BUYING_LEAD_OPTION = "selling_and_buying";
    public static final String KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA = "KEY_AGENT_PROFILE_LEAD_AND_TRACKING_DATA";

    public static final String TAG = "LeadFormCard";
    /**
     * Format used both to display and to parse the moving date. showDatePickerDialog splits the
     * displayed text on '-' and expects year, month and day in that order, so changing this
     * pattern breaks the picker.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Substrings looked for in intercepted URLs so the matching TCPA tracking link name is sent
     * before the link opens.
     */
    private static final String PRIVACY_POLICY = "privacy-policy";
    private static final String TERMS_OF_SERVICE = "terms-of-service";
    /**
     * MSG_DATA marks where handleExpandableTcpaText cuts the collapsed text. MORE and LESS are the
     * labels whose offsets are searched to place the toggle spans.
     */
    private static final String MSG_DATA = "Msg/data";
    private static final String MORE = "More";
    private static final String LESS = "Less";
    /**
     * Tracking link names sent through trackTCPALinkClick for privacy, terms, the "More..." toggle
     * and the "others" tooltip.
     */
    private static final String TCPA_PRIVACY_POLICY_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:tcpa_privacy_policy";
    private static final String TCPA_TERMS_OF_USE_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:tcpa_terms_of_use";
    private static final String TCPA_MORE_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:tcpa_more";
    private static final String TCPA_OTHERS_LINK_NAME = "for_sale:ldp:primary_top:contact_agent:tcpa_others";
    /**
     * Modal name attached to every sellers-veteran checkbox analytics event.
     */
    private static final String MODAL_NAME = "just_taken_off_market:email_lead";
    private TextView mCardTitle;
    private TextView mLeadInfoNotice;
    private TextView mLeadTopDisclaimerText;
    private EditText mNameTextEditText;
    private EditText mEmailAddressEditText;
    private EditText mPhoneNumberEditText;
    private EditText mCommentEditText;
    private TextView mNameLabelText;
    private TextView mEmailLabelText;
    private TextView mPhoneLabelText;
    private View mMovingDateLayout;
    private View mMovingDateTappableArea;
    private Button mSendButton;
    private ProgressBar mSendButtonProgress;
    private CheckBox mVeteranUnitedCheckBox;
    private CheckBox mNewVeteranUnitedCheckbox;
    private TextView mPrivacyNotice;

    private ConstraintLayout legacyLeadFormContainer;
    private RentalDisclaimer mRentalDisclaimer;
    private TextWatcher mPhoneNumberWatcher;
    private TextWatcher mFieldErrorWatcher;
    private TextView mMovingDateText;
    /**
     * The date the user picked or the default. The picker listener mutates this Calendar in place
     * rather than replacing it.
     */
    private Calendar mSelectedMovingDate;
    private TextInputLayout mNameFieldLayout;
    private TextInputLayout mEmailFieldLayout;
    private TextInputLayout mPhoneFieldLayout;
    private TextInputLayout mCommentFieldLayout;
    /**
     * Bounds of the picker window, computed in initializeMovingDate: tomorrow at the current time
     * of day, and six months from now.
     */
    private Calendar mMinimumMovingDate;
    private Calendar mMaximumMovingDate;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Button label captured the first time the loading state replaces it with empty text, so
     * hideSubmissionLoadingState can put it back.
     */
    private String mOriginalSendButtonText;
    /**
     * Prefilled comment from the model, passed to lead state so the entered text can be compared
     * with it.
     */
    private String mOriginalCommentText;
    private Lazy<ISmarterLeadUserHistory> mLeadUserHistory;
    public Lazy<ListingDetailRepository> mListingDetailRepository;
    /**
     * Tooltip popup for the "others" link. It is built on the first displayTooltip call and reused
     * after that.
     */
    private PopupWindow mLeadFormPrivacyTooltipPopup;
    private ILeadFormCallback mLeadFormCardCallback;
    private ILeadFormFieldFocusCallback mLeadFormFieldFocusCallback;
    private View mLeadFormNameContainer;
    private View mLeadFormEmailContainer;
    private View mLeadFormPhoneNumberContainer;
    private LeadManager mLeadManager;
    private LexParams mLexParams;
    private AeParams mAeParams;
    private String mFormName;

    /**
     * The model last rendered. bindDataToViews compares it by reference and skips all setup when
     * the same instance comes back.
     */
    private LeadFormCardModel mModelRenderedWith;

    private ViewGroup floorPlansLayout;
    private LeadFormTopSection mLeadFormTopSectionUplift;
    private BuilderPromotionLeadFormTopSection mBuilderPromotionLeadFormTopSectionUplift;
    private DropDownFieldView sellOrBuyDropdown;
    private DropDownFieldView lookingToSellOrBuyDropdown;
    private TextView commentLabel;
    private LeadFormTcpaCheckboxesContainer leadFormTcpaCheckboxesComponent;
    private SellersVeteransUnitedContainer sellersVeteransUnitedContainer;
    private SellersVUTrackingListenerEvent sellersVuTrackingListenerEvent;
    private boolean isSellersVeteransUnitedLeadForm;
    /**
     * Index last picked in the first consumer-intent dropdown, or -1 before any pick. It drives
     * the veteran container visibility, the analytics option and validation.
     */
    private int selectedIndexInDropdownMenu = -1;
    private String floorPlanId;
    private PageName mPageName;
    /**
     * When true, populateDataFromUserStore fills only fields that are still empty instead of
     * overwriting them with stored values.
     */
    private boolean mModular = false;
    private boolean mSuppressImage;
    /**
     * Set when a moving-quote prompt is pending. onResume shows the dialog while it is set, and it
     * survives saveState/restoreState.
     */
    private boolean mShowMovingQuoteAlertAfterPhoneCall;
    private String mOriginId;
    private RVLeadFormInteractor leadFormCardRecyclerViewInteractor;
    private LeadFormInputValidators leadFormInputValidators;
    private LeadFormTcpaCheckboxMapper leadFormTcpaCheckboxMapper;
    private boolean mEventViewedSent;
    /**
     * Tracks window attachment for isAttached; it is flipped in onAttachedToWindow and
     * onDetachedFromWindow.
     */
    private boolean mAttached;
    private LeadFormCardViewModel mLeadFormCardViewModel;
    private LeadFormDataMapper mLeadFormDataMapper;
    private Boolean isFromAgentProfile = false;
    private AgentProfileOnPdpModel agentProfileOnPdpModel;
    private ActivityResultLauncher<Intent> rcsWebViewActivityLauncher;
    private RealChoiceSellingTrackingListener realChoiceSellingTrackingListener;
    /**
     * Index last picked in the second dropdown, or -1 before any pick. It is used to preselect
     * that item when the second dropdown is rebuilt, and by validation.
     */
    private int lastSelectedIndex = -1;
    private PropertyStatus propertyStatus = null;
    private AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData;
    private Boolean isInlineLeadForm = false;
    private boolean isMyHomeRcs;
    private Boolean isLeadFormCard;

    // TFN Lead form experiment
    private boolean mIsTfnExperimentEnabled = false;
    /**
     * Once true, the TFN experiment is not queried again. This happens either after the first
     * lookup or when setTfnLeadFormDisabled forces it off.
     */
    private boolean mIsTfnExperimentResolved = false;
    private ComposeView mNhTfnLeadFormComposeView;

    public LeadFormCard(Context context) {
        super(context);
    }

    public LeadFormCard(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Returns the activity behind the context, unwrapping at most one ContextWrapper. Callers rely
     * on the context being a FragmentActivity or wrapping one directly, otherwise the cast throws
     * ClassCastException.
     */
    private static FragmentActivity unwrap(Context context) {
        boolean unwrap = !(context instanceof FragmentActivity);
        if (unwrap && context instanceof ContextWrapper) {
            // Assume only one level of wrapping
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    // Builds the TCPA UI model for the off-market lead form
    private LeadFormTcpaUiModel buildLeadFormTcpaUiModel() {
        ProductType product = ProductType.OFFMARKET_DEFAULT;
        // The mapper starts from an empty list for the off-market product. The checkbox count
        // passed below is the size of whatever the mapper returns.
        List<LeadFormCheckBoxUiModel> checkboxList =
            leadFormTcpaCheckboxMapper.toPresentation(new ArrayList<>(), product.getProduct());
        TCPATexts tcpaTexts = TCPAUtils.INSTANCE.getTCPATexts(product, null);

        return new LeadFormTcpaUiModel(
            product.getProduct(),
            checkboxList,
            tcpaTexts.getFullText(),
            tcpaTexts.getAbbreviated(),
            "Tag",
            checkboxList.size(),
            false
        );
    }

    /**
     * Gives the name field focus if it has been inflated. Before initializeViews the field is null
     * and the call does nothing.
     */
    public void requestNameFieldFocus() {
        withOptionalView(mNameTextEditText, View::requestFocus);
    }

    /**
     * Runs the consumer only for a non-null view, so callers can invoke view helpers before
     * inflation without guarding.
     */
    private <T> void withOptionalView(T view, Consumer<T> consumer) {
        if (view != null) {
            consumer.accept(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_lead_form_card;
    }

    @Override
    protected boolean isExpandable() {
        return false;
    }

    protected void onCardCollapsed() {
    }

    protected void onCardExpanded() {
    }


    /**
     * Looks up every child view once and wires listeners. The validators and the TCPA mapper are
     * created here, so nothing that uses them may run before this method.
     */
    @Override
    protected void initializeViews() {
        mCardTitle = findViewById(R.id.lead_form_title);
        mLeadInfoNotice = findViewById(R.id.lead_form_info_notice);
        mLeadTopDisclaimerText = findViewById(R.id.ldp_lead_form_top_disclaimer_text);
        legacyLeadFormContainer = findViewById(R.id.legacy_lead_form_container);


        mNameTextEditText = findViewById(R.id.name_field);
        mNameTextEditText = findViewById(R.id.name_field);
        mNameFieldLayout = findViewById(R.id.name_field_layout);
        mNameLabelText = findViewById(R.id.lead_form_name_input_hint);
        mEmailAddressEditText = findViewById(R.id.email_address_field);
        mEmailFieldLayout = findViewById(R.id.email_field_layout);
        mEmailLabelText = findViewById(R.id.lead_form_email_input_hint);
        mPhoneNumberEditText = findViewById(R.id.phone_number);
        mPhoneNumberEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mPhoneFieldLayout = findViewById(R.id.phone_field_layout);
        mPhoneLabelText = findViewById(R.id.lead_form_phone_input_hint);
        mMovingDateText = findViewById(R.id.moving_date);
        mMovingDateLayout = findViewById(R.id.moving_date_layout);
        mMovingDateTappableArea = findViewById(R.id.moving_date_tappable_area);
        mCommentEditText = findViewById(R.id.comment_field);
        mCommentFieldLayout = findViewById(R.id.comment_field_layout);
        commentLabel = findViewById(R.id.lead_form_message_input_hint);
        sellOrBuyDropdown = findViewById(R.id.sell_or_buy_dropdown);
        lookingToSellOrBuyDropdown = findViewById(R.id.looking_to_sell_or_buy_dropdown);

        mVeteranUnitedCheckBox = findViewById(R.id.veteran_united_checkbox);
        // Keeps the TCPA component's veteran flag in step with the box. The choice is saved to
        // settings and posted as a sticky event only on the LDP page, so later subscribers still
        // get the last value.
        mVeteranUnitedCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            leadFormTcpaCheckboxesComponent.setVeteranChecked(isChecked);
            // Only persist the veteran setting when shown on the LDP
            if (mPageName != null && mPageName == PageName.LDP) {
                mSettings.setIsVeteran(isChecked);
                EventBus.getDefault().postSticky(new VeteranCheckedMessage(isChecked));
            }
        });

        mNewVeteranUnitedCheckbox = findViewById(R.id.new_veteran_united_checkbox);
        // Same handling as the older checkbox. Whichever variant setUpVeteransCheckboxes shows
        // forwards its state the same way.
        mNewVeteranUnitedCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            leadFormTcpaCheckboxesComponent.setVeteranChecked(isChecked);
            // Only persist the veteran setting when shown on the LDP
            if (mPageName != null && mPageName == PageName.LDP) {
                mSettings.setIsVeteran(isChecked);
                EventBus.getDefault().postSticky(new VeteranCheckedMessage(isChecked));
            }
        });


        mSendButton = findViewById(R.id.advertiser_lead_send_button);
        mSendButtonProgress = findViewById(R.id.send_button_progress);
        mPrivacyNotice = findViewById(R.id.privacy_notice_text);
        mRentalDisclaimer = findViewById(R.id.rental_contact_lead_form_tcpa);
        leadFormTcpaCheckboxesComponent = findViewById(R.id.lead_form_tcpa_checkboxes_view);
        sellersVeteransUnitedContainer = findViewById(R.id.sellers_veterans_united_view);
        mLeadFormTopSectionUplift = findViewById(R.id.lead_form_top_section);
        mBuilderPromotionLeadFormTopSectionUplift = findViewById(R.id.builder_promotion_lead_form_top_section);
        floorPlansLayout = findViewById(R.id.ldp_lead_form_floor_plans);
        mNhTfnLeadFormComposeView = findViewById(R.id.nh_tfn_lead_form_compose_view);
        mLeadFormNameContainer = mNameFieldLayout;
        mLeadFormEmailContainer = mEmailFieldLayout;
        mLeadFormPhoneNumberContainer = mPhoneFieldLayout;
        // The validators get getModel as a supplier rather than a model, so they read whatever
        // model is bound at validation time.
        leadFormInputValidators = new LeadFormInputValidators(
            mNameTextEditText, mEmailAddressEditText, mPhoneNumberEditText, mCommentEditText,
            mNameFieldLayout, mEmailFieldLayout, mPhoneFieldLayout, mCommentFieldLayout, this::getModel
        );
        // Each field reports its container on focus so hosts can scroll it into view. The comment
        // field reports its TextInputLayout directly.
        setOnFocusChangedListener(mNameTextEditText, mLeadFormNameContainer);
        setOnFocusChangedListener(mEmailAddressEditText, mLeadFormEmailContainer);
        setOnFocusChangedListener(mPhoneNumberEditText, mLeadFormPhoneNumberContainer);
        setOnFocusChangedListener(mCommentEditText, mCommentFieldLayout);
        // A tap on an already focused field would not fire a focus change. These listeners
        // re-trigger focus so the scroll callback runs again.
        setOnClickListener(mNameTextEditText);
        setOnClickListener(mEmailAddressEditText);
        setOnClickListener(mPhoneNumberEditText);
        setOnClickListener(mCommentEditText);
        setOnOffMarketVeteransUnitedCheckboxClickListener(sellersVeteransUnitedContainer);
        // Created last. buildLeadFormTcpaUiModel depends on this mapper and only runs later, from
        // updateTCPASellerComponent.
        leadFormTcpaCheckboxMapper = new LeadFormTcpaCheckboxMapperImpl();
    }

    /**
     * Clearing and re-requesting focus on a focused field makes the focus listener fire again with
     * hasFocus true.
     */
    private void setOnClickListener(EditText editText) {
        editText.setOnClickListener(v -> {
            if (editText.isFocused()) {
                reFocusEditText(editText);
            }
        });
    }

    private void reFocusEditText(EditText editText) {
        editText.clearFocus();
        editText.requestFocus();
    }

    private void setOnFocusChangedListener(EditText editText, View container) {
        // The focus callback takes precedence. The RecyclerView interactor is told only when no
        // focus callback is set, and losing focus notifies neither.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mLeadFormFieldFocusCallback != null) {
                mLeadFormFieldFocusCallback.onFocused(container);
            } else if (hasFocus && leadFormCardRecyclerViewInteractor != null) {
                leadFormCardRecyclerViewInteractor.onEditTextInlineLeadFormFocus();
            }
        });
    }

    private void setOnOffMarketVeteransUnitedCheckboxClickListener(
        SellersVeteransUnitedContainer sellersVeteransUnitedContainer) {

        // Each toggle of the sellers-veteran checkbox sends analytics. Dropdown index 0 produces
        // the selling option and anything else, including -1 before a pick, produces
        // selling_and_buying.
        sellersVeteransUnitedContainer.setSellersVeteransUnitedUiTriggerHelper(isChecked -> {
            String leadOption =
                (selectedIndexInDropdownMenu == 0) ? SELLING_LEAD_OPTION : SELLING_AND_BUYING_LEAD_OPTION;
            String linkName = getVuLinkName(isChecked, leadOption);
            sendSellersVUAnalytics(
                new SellersVeteranUnitedTrackingEvent.SellersLeadFormCheckBox(
                    new SellersVUTrackingEventModel(linkName, MODAL_NAME, mOriginId)
                )
            );
        });
    }

    /**
     * For example, checked with the "selling" option yields "not_for_sale:ldp:vu_select:selling",
     * and unchecked with it yields the vu_unselect variant.
     */
    private static String getVuLinkName(boolean isChecked, String leadOption) {
        if (isChecked) {
            return "not_for_sale:ldp:vu_select:" + leadOption;
        } else {
            return "not_for_sale:ldp:vu_unselect:" + leadOption;
        }
    }

    /**
     * The event is dropped silently when no listener has been set through
     * setSellersVUTrackingEventListener.
     */
    private void sendSellersVUAnalytics(SellersVeteranUnitedTrackingEvent sellersVeteranUnitedTrackingEvent) {
        if(sellersVuTrackingListenerEvent != null) {
            sellersVuTrackingListenerEvent.onEvent(sellersVeteranUnitedTrackingEvent);
        }
    }


    /**
     * Picks one consent presentation in priority order. For-sale listings get expandable terms.
     * The TCPA message flag gives rental or send-button text. Rental Jepsen gives the disclaimer
     * view. Off-market listings hide the text and disable sending. Everything else gets the
     * centered default notice.
     */
    private void setupPrivacyAndTcpaTexts(@NonNull LeadFormCardModel model) {
        if (model.isForSale()) {
            // The value is null when blue links are off. Null keeps the default link color
            // everywhere below.
            Integer linkColor = model.isBlueLinksEnabled() ?
                ContextCompat.getColor(
                    getContext(), R.color.link_blue_tcpa
                ) : null;
            // The terms string must contain "You also agree", because setUpExpandablePrivacy cuts
            // the collapsed text right before that phrase.
            setUpExpandablePrivacy(getPrivacyPolicyLeadFormTerms(), "You also agree", linkColor);
        } else if (model.isTcpaMessageEnabled()) {
            if (model.isRental()) {
                setPrivacyNoticeText(Html.fromHtml(getResources().getString(R.string.privacy_notice_text)));
            } else {
                setPrivacyNoticeText(Html.fromHtml(getContext()
                    .getString(R.string.privacy_policy_expandable_text, mSendButton.getText())));
            }
            handleExpandableTcpaText();
        } else if (model.isRental() && model.isRentalJepsenEnabled()) {
            setRentalDisclaimer(model.getDisclaimerName());
        } else {
            // Off-market forms start with sending disabled and no consent UI. setUpSellerViews,
            // which runs later in setupLeadForm, turns the TCPA checkboxes back on.
            if (isOffMarketLeadForm()) {
                setSendButtonEnabled(false);
                mPrivacyNotice.setVisibility(GONE);
                leadFormTcpaCheckboxesComponent.setVisibility(GONE);
            } else {
                setPrivacyNoticeText(Html.fromHtml(getResources().getString(R.string.privacy_notice_text)));
                handleExpandableTcpaText();
                mPrivacyNotice.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Swaps the plain privacy notice for the rental disclaimer component. Its two actions open the
     * privacy and terms links from the shared lead-form resources.
     */
    private void setRentalDisclaimer(String disclaimerName) {
        mPrivacyNotice.setVisibility(GONE);
        mRentalDisclaimer.setVisibility(VISIBLE);
        mRentalDisclaimer.setLeadValueAndActionClickListener(disclaimerName, new RentalDisclaimer.OnActionListener() {
            @Override
            public void onPrivacyPolicyClicked() {
                WebLink.openWebLink(getContext(),
                    getContext().getString(com.melrirex.leadforms.ui.R.string.privacy_policy_link), null);
            }

            @Override
            public void onTermsOfUseClicked() {
                WebLink.openWebLink(getContext(),
                    getContext().getString(com.melrirex.leadforms.ui.R.string.terms_of_use_link), null);
            }
        });
    }

    /**
     * Both variants fill the same placeholder. The shorter wording is chosen only for for-sale
     * listings that are not new-plan or spec homes.
     */
    private String getPrivacyPolicyLeadFormTerms() {
        LeadFormCardModel model = getModel();
        LeadSubmissionModel submissionModel = model.getLeadSubmissionModel();
        String privacyPolicyLeadFormTerms = getContext().getString(R.string.privacy_policy_lead_form_terms,
            getContext().getString(R.string.realtor_com_and_others));
        if (model.isForSale() && !model.isNewPlanOrSpecHome()) {
            privacyPolicyLeadFormTerms = getContext().getString(R.string.shorter_privacy_policy_lead_form_terms,
                getContext().getString(R.string.realtor_com_and_others));
        }

        return privacyPolicyLeadFormTerms;
    }


    @Override
    protected String getKeyName() {
        return null;
    }


    /**
     * Three cases for the agent-profile title. LTK branding shows the proposal text, an empty
     * agent name shows the generic title, and otherwise "connect with" is followed by the agent
     * name. The caller guarantees agentProfileLeadAndTrackingData is non-null.
     */
    private void setUpTitleForAgentProfile(){
        if(getShouldIncludeLtkBranding()){
            mCardTitle.setText(getContext().getString(R.string.complete_to_view_proposal));
        }else{
            if(!Strings.isNonEmpty(agentProfileLeadAndTrackingData.getAgentName())) {
                mCardTitle.setText(R.string.connect_with_an_agent);
            }else {
                String connectWithAgentTitleText = getContext().getString(R.string.connect_with) + " " + agentProfileLeadAndTrackingData.getAgentName();
                mCardTitle.setText(connectWithAgentTitleText);
            }
        }
    }


    /**
     * The null check keeps repeated binds from stacking formatting watchers on the phone field.
     * The editor action listener is simply replaced each time.
     */
    private void initializePhoneNumber() {
        if (mPhoneNumberWatcher == null) {
            mPhoneNumberWatcher = new PhoneNumberFormattingTextWatcher();
            mPhoneNumberEditText.addTextChangedListener(mPhoneNumberWatcher);
        }
        // The keyboard's send action goes through performClick, so it runs the same validation and
        // submission as tapping the button.
        mPhoneNumberEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mSendButton.performClick();
                return true;
            }

            return false;
        });

    }

    /**
     * Sets the moving date window and the displayed default. A stored date is used if it parses
     * and is not before the minimum; otherwise the date becomes fourteen days from now.
     */
    private void initializeMovingDate() {
        mMovingDateTappableArea.setOnClickListener(v -> showDatePickerDialog());

        mMinimumMovingDate = Calendar.getInstance();
        mMaximumMovingDate = Calendar.getInstance();
        mMinimumMovingDate.add(Calendar.DATE, 1);    // Tomorrow
        mMaximumMovingDate.add(Calendar.MONTH, 6);   // Six month from today
        mSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        Calendar calendar = Calendar.getInstance();
        // In the layout editor there is no user store, so today's date is formatted instead. That
        // date falls before the minimum and ends up at the fourteen-day default.
        String movingDateText =
            isInEditMode() ? mSimpleDateFormat.format(new Date()) : mUserStore.getMovingDate();
        if (Strings.isNonEmpty(movingDateText)) {
            try {
                calendar.setTime(mSimpleDateFormat.parse(movingDateText));
            } catch (ParseException e) {
                // An unparseable stored value falls back to fourteen days after now.
                calendar.add(Calendar.DATE, 14);
            }
        } else {
            calendar.add(Calendar.DATE, 14);
        }

        // Verify if the selected date is over the minimum, if it is not, set default
        if (calendar.getTimeInMillis() < mMinimumMovingDate.getTimeInMillis()) {
            // Parsed dates are at midnight while the minimum is tomorrow at the current time. A
            // stored date equal to tomorrow is therefore still below the minimum and gets reset to
            // fourteen days ahead.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.DATE, 14);
        }

        mSelectedMovingDate = calendar;
        mMovingDateText.setText(mSimpleDateFormat.format(calendar.getTime()));
    }

    /**
     * Opens a date picker seeded from the displayed text, not from mSelectedMovingDate. Both
     * values stay in step because each path that changes the date updates the text.
     */
    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        // The text is expected in yyyy-MM-dd form. The middle part is 1-based, so text month 03
        // becomes Calendar index 2.
        String[] dateParts = mMovingDateText.getText().toString().split("-");
        calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);   // calendar index starts from 0
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));


        // Store the picked date in mSelectedMovingDate
        DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is already 0-based, so it is stored without adjustment. The text
            // is then reformatted from the updated Calendar.
            mSelectedMovingDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mSelectedMovingDate.set(Calendar.MONTH, monthOfYear);
            mSelectedMovingDate.set(Calendar.YEAR, year);

            mMovingDateText.setText(mSimpleDateFormat.format(mSelectedMovingDate.getTime()));

        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), dateSetListener,
            // open the dialog on the currently displayed moving date
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));

        // limit the selectable dates to the allowed moving window
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Restricts the picker to the window computed in initializeMovingDate.
        datePicker.setMinDate(mMinimumMovingDate.getTimeInMillis());
        datePicker.setMaxDate(mMaximumMovingDate.getTimeInMillis());
        hideKeyboard(mMovingDateText);
        datePickerDialog.show();
    }

    @Override
    protected LeadFormCardModel getMockObject() {
        return null;
    }

    /**
     * Chooses the layout for the bound model. TFN takes precedence, then the inherited
     * builder-promotion flag, then the standard form when the model is applicable; otherwise the
     * card is hidden.
     */
    @Override
    protected void bindDataToViews() {
        final LeadFormCardModel model = getModel();

        // avoid doing a lot of work for the same model
        if (model == mModelRenderedWith) {
            return;
        }

        // A new model means a new viewing, so the viewed event may be sent again on the next
        // qualifying scroll.
        mModelRenderedWith = model;
        mEventViewedSent = false;

        // Evaluating this may resolve the TFN experiment through Hilt on the first bind.
        if (shouldShowTfnLeadForm(model)) {
            setupTfnLeadForm(model);
            setVisibility(View.VISIBLE);
        } else {
            hideTfnLeadForm();
            if (applyForBuilderPromotion) {
                setupLeadFormForBuilderPromotion(model);
                setVisibility(VISIBLE);
            } else if (model.getApplicable() && !applyForBuilderPromotion) {
                setupLeadForm(model);
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * Order matters because later steps override earlier ones. The unity and sellers-veteran steps
     * replace titles, labels and the button text set before them, and setUpSellerViews re-enables
     * the consent UI the privacy setup hid for off-market forms.
     */
    private void setupLeadForm(@NonNull LeadFormCardModel model) {
        mLeadFormTopSectionUplift.setVisibility(VISIBLE);
        performCommonLeadFormSetup(model);
        setUpLeadFormViews(model);
        setupUnityViews();
        assignConsentingPartiesForRental(model);
        setUpSellerViews();
        setupSellersVeteransUnitedViews();
    }

    /**
     * Shared first step of the standard form: title, notice, veteran text, hero image, phone
     * field, moving date and consent text. Each bind re-runs initializeMovingDate, which resets
     * the displayed date.
     */
    private void performCommonLeadFormSetup(@NonNull LeadFormCardModel model) {
        mCardTitle.setText(model.getCardTitleText());
        if (Strings.isNonEmpty(model.getLeadformNotice())) {
            mLeadInfoNotice.setText(model.getLeadformNotice());
        } else {
            mLeadInfoNotice.setVisibility(GONE);
        }
        // The new checkbox's text depends on the flip-the-market flag. The older checkbox always
        // gets the choice-market text.
        if (model.getShowNewVeteranCheckbox()) {
            String veteranCheckboxText = getResources().getString(model.isFlipTheMarketEnabled()
                ? R.string.veterans_checkbox_pure_market_text
                : R.string.veterans_checkbox_choice_market_text);
            mNewVeteranUnitedCheckbox.setText(veteranCheckboxText);
        } else {
            mVeteranUnitedCheckBox.setText(getResources().getString(R.string.veterans_checkbox_choice_market_text));
        }
        populateHeroImage();
        initializePhoneNumber();
        initializeMovingDate();
        setupPrivacyAndTcpaTexts(model);
    }

    /**
     * For rental Jepsen forms with a disclaimer name, records one consenting party whose text is
     * the full disclaimer with that name inserted. A null name leaves the submission model as it
     * was.
     */
    private void assignConsentingPartiesForRental(@NonNull LeadFormCardModel model) {
        if (model.getShouldApplyForRentalJepsenChanges()) {
            LeadSubmissionModel leadSubmissionModel = model.getLeadSubmissionModel();
            String disclaimerName = model.getDisclaimerName();
            if (disclaimerName != null) {
                String disclaimerText = getContext().getString(R.string.rental_tcpa_disclaimer_full_text, disclaimerName);
                leadSubmissionModel.setConsentingParties(
                    Collections.singletonList(new ConsentingParty("", model.getDisclaimerName(), disclaimerText)));
            }
        }
    }

    /**
     * The builder-promotion path skips performCommonLeadFormSetup. Its own setup calls the few
     * shared steps it needs.
     */
    private void setupLeadFormForBuilderPromotion(@NonNull LeadFormCardModel model) {
        setUpLeadFormViewsForBuilderPromotion(model);
    }

    /**
     * The image shows only when suppressImage has not been called and the model has a non-empty
     * URL; otherwise the whole top section is hidden.
     */
    private void populateHeroImage() {
        String heroImageUrl = getModel().getHeroImageUrl();
        if (!mSuppressImage && !Strings.isNullOrEmpty(heroImageUrl)) {
            showHeroImage(heroImageUrl);
        } else {
            hideHeroImage();
        }
    }

    private void showHeroImage(String heroImageUrl) {
        mLeadFormTopSectionUplift.loadImage(heroImageUrl);
    }

    /**
     * Hides the entire top section, not only the image, so price and address go with it.
     */
    public void hideHeroImage() {
        withOptionalView(mLeadFormTopSectionUplift, section -> section.setVisibility(GONE));
    }


    /**
     * A null model hides the whole card.
     */
    @Override
    protected void bindNullDataToViews() {
        setVisibility(GONE);
    }


    /**
     * Returns the moving date as displayed in the moving date field.
     */
    public String getMovingDate() {
        return mMovingDateText.getText().toString();
    }

    /**
     * Clears the loading state first. Veteran-product leads get the post-submission dialog, which
     * closes the form on dismiss; other leads close right away and show a confirmation toast.
     */
    public void onLeadSubmittedSuccess() {
        hideSubmissionLoadingState();
        if (isVUProduct()) {
            showVeteransUnitedPostSubmissionDialog();
        } else {
            closeModularLeadForm();
            displayToast(getResources().getString(R.string.you_will_receive_a_cobroker_email));
        }
    }

    /**
     * Decides from the product of the TCPA checkbox model, not from the listing model. It returns
     * false until that component has a model.
     */
    public boolean isVUProduct() {
        LeadFormTcpaUiModel model = leadFormTcpaCheckboxesComponent.getModel();
        if(model!=null) {
            return model.getProduct().equals(ProductType.VETERANS_UNITED.getProduct());
        }
        return false;
    }

    public void clickPhoneLeadButton() {
    }

    /**
     * The title only matters for its emptiness. The given message is shown only when both title
     * and message are non-empty; otherwise the connection-error text is shown.
     */
    public void displayErrorAlert(String title, String message) {
        Resources res = getContext().getResources();
        final String defaultMessage = res.getString(R.string.connection_error_message);
        displayToast(Strings.isNullOrEmpty(message) || Strings.isNullOrEmpty(title)
            ? defaultMessage
            : message);
    }

    /**
     * Skips the toast while the activity is finishing. It posts to the UI thread so callers on
     * background threads can use it.
     */
    private void displayToast(String message) {
        final Activity activity = unwrap(getContext());
        if (activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(() -> {
            Toast.makeText(getContext(), message, 0).show();
        });
    }

    public void dismissLeadFormPopup() {
    }

    /**
     * Opens the one-tap dialog with the current field values and moving date. It returns without
     * showing when the activity is finishing or its state is already saved.
     */
    public void displayOneTapLeadForm() {
        LeadFormCardModel model = getModel();
        OneTapLeadFormDialogFragment.OneTapLeadFormArgs args = new OneTapLeadFormDialogFragment.OneTapLeadFormArgs(
            getModel(),
            getFromPhone(),
            getFromName(),
            getFromEmail(),
            getMovingDate(),
            OneTapScreenSource.LeadForm,
            null
        );
        OneTapLeadFormDialogFragment oneTapLeadFormDialogFragment = OneTapLeadFormDialogFragment.newInstance(args);
        oneTapLeadFormDialogFragment.configureOneTapData(model);

        final FragmentActivity activity = unwrap(getContext());
        if (activity.isFinishing()) {
            return;
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // FragmentManager refuses a transaction after state is saved, so the dialog is skipped
        // rather than shown.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        oneTapLeadFormDialogFragment.show(fragmentManager, oneTapLeadFormDialogFragment.getTag());
        // Runs the show transaction immediately instead of waiting for the next frame.
        fragmentManager.executePendingTransactions();

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mAttached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        mAttached = false;
    }

    /**
     * Installs one shared watcher on name, phone and email, guarded so repeated binds add it only
     * once. It only clears errors when a field becomes valid and never sets them.
     */
    private void setupTextWatchers() {
        if (mFieldErrorWatcher != null) {
            return;
        }
        TextWatcher textWatcher = new StubTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The edited field is identified by comparing its Editable's hashCode with that of
                // each field's current text. The first match that passes its check clears that
                // layout's error and returns.
                if (mNameFieldLayout.getEditText().getText().hashCode() == s.hashCode()
                        && !TextUtils.isEmpty(s.toString())) {
                    mNameFieldLayout.setErrorEnabled(false);
                    return;
                }

                // Phone counts as valid with exactly ten digits after removing everything else, so
                // formatting characters added by the phone watcher do not matter.
                if (mPhoneFieldLayout.getEditText().getText().hashCode() == s.hashCode()
                        && !Strings.isNullOrEmpty(s.toString()) &&
                        (Strings.digitsOnly(s.toString()).length() == 10)) {
                    mPhoneFieldLayout.setErrorEnabled(false);
                    return;
                }

                if (mEmailFieldLayout.getEditText().getText().hashCode() == s.hashCode()
                        && !TextUtils.isEmpty(s.toString()) && Strings.isEmailAddress(s.toString())) {
                    mEmailFieldLayout.setErrorEnabled(false);
                }
            }
        };

        mFieldErrorWatcher = textWatcher;
        mNameFieldLayout.getEditText().addTextChangedListener(textWatcher);
        mPhoneFieldLayout.getEditText().addTextChangedListener(textWatcher);
        mEmailFieldLayout.getEditText().addTextChangedListener(textWatcher);


    }

    /**
     * Shows the Compose host and hides the legacy container. hideTfnLeadForm below does the
     * reverse.
     */
    private void hideLegacyLeadFormViews() {
        if (mNhTfnLeadFormComposeView != null) {
            mNhTfnLeadFormComposeView.setVisibility(VISIBLE);
        }
        if (legacyLeadFormContainer != null) {
            legacyLeadFormContainer.setVisibility(GONE);
        }
    }

    private void hideTfnLeadForm() {
        if (mNhTfnLeadFormComposeView != null) {
            mNhTfnLeadFormComposeView.setVisibility(GONE);
        }
        if (legacyLeadFormContainer != null) {
            legacyLeadFormContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Switches to the Compose TFN form. The displayed-phone tracking is sent even when the Compose
     * host or the content provider is missing and the method returns early.
     */
    private void setupTfnLeadForm(@Nullable LeadFormCardModel model) {
        hideLegacyLeadFormViews();

        if (mLeadFormCardViewModel != null) {
            final String communityOfficePhoneNumber = (model != null)
                ? model.getCommunityOfficePhoneNumber()
                : "";
            mLeadFormCardViewModel.sendTrackTfnPhoneDisplayed(
                communityOfficePhoneNumber,
                mIsTfnExperimentEnabled
            );
        }

        if (mNhTfnLeadFormComposeView == null || mTfnLeadFormContentProvider == null) {
            return;
        }

        mNhTfnLeadFormComposeView.setVisibility(VISIBLE);
        // Compose content needs a ViewModelStoreOwner from the view tree, which is only found once
        // the card is attached.
        ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(this);

        if (viewModelStoreOwner != null) {
            mTfnLeadFormContentProvider.setupContent(mNhTfnLeadFormComposeView, model, viewModelStoreOwner);
        } else {
            // Not attached yet, so content setup waits for attachment. The listener removes itself
            // on attach or detach, so it runs at most once.
            addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(@NonNull View v) {
                    removeOnAttachStateChangeListener(this);

                    ViewModelStoreOwner viewModelStoreOwner = ViewTreeViewModelStoreOwner.get(v);
                    if (viewModelStoreOwner != null && mTfnLeadFormContentProvider != null) {
                        mTfnLeadFormContentProvider.setupContent(
                            mNhTfnLeadFormComposeView,
                            model,
                            viewModelStoreOwner
                        );
                    }
                }

                @Override
                public void onViewDetachedFromWindow(@NonNull View v) {
                    removeOnAttachStateChangeListener(this);
                }
            });
        }
    }

    /**
     * Resolves the experiment once. The TFN form needs the flag on, a new-plan/spec or
     * new-homes-community model, and an inflated Compose host.
     */
    private boolean shouldShowTfnLeadForm(@Nullable LeadFormCardModel model) {
        if (!mIsTfnExperimentResolved) {
            setupTfnLeadFormExperiment();
        }

        return mIsTfnExperimentEnabled &&
            model != null &&
            (model.isNewPlanOrSpecHome() || model.isNewHomesCommunity()) &&
            mNhTfnLeadFormComposeView != null;
    }

    private TfnLeadFormContentProvider mTfnLeadFormContentProvider;

    /**
     * Marked resolved before the lookup, so a failing lookup is not retried on later binds. The
     * content provider is fetched only when the experiment is on.
     */
    private void setupTfnLeadFormExperiment() {
        mIsTfnExperimentResolved = true;
        try {
            TfnLeadFormEntryPoint tryEntry = EntryPointAccessors.fromApplication(getContext().getApplicationContext(), TfnLeadFormEntryPoint.class);
            mIsTfnExperimentEnabled = tryEntry.getTFNExperimentEnabledUseCase().invoke();
            if (mIsTfnExperimentEnabled) {
                mTfnLeadFormContentProvider = tryEntry.getTfnLeadFormContentProvider();
            }

        } catch (Exception e) {
            // Any failure, such as a missing Hilt entry point, keeps the legacy form.
            mIsTfnExperimentEnabled = false;
        }
    }

    /**
     * Resets field errors and wires the send button. It is called on every bind, and each call
     * replaces the button's click listener.
     */
    private void setupCommonEmailFormLayouts() {
        setupTextWatchers();
        mNameFieldLayout.setErrorEnabled(false);
        mPhoneFieldLayout.setErrorEnabled(false);
        mEmailFieldLayout.setErrorEnabled(false);
        mCommentFieldLayout.setErrorEnabled(false);
        // The LeadManager is created once, with the submission model of the model bound at that
        // time. Later binds reuse it, so the RCS flag and tracker must be set before the first
        // bind.
        if (mLeadManager == null) {
            mLeadManager = new LeadManager(
                mUserStore, mListingDetailRepository.get(), mLeadUserHistory.get(), getContext(), mSettings, getModel().getLeadSubmissionModel(), getModel()
            );
            mLeadManager.setRcs(isMyHomeRcs);
            if (rdcTrackerManager != null) {
                mLeadManager.setRdcTrackerManager(rdcTrackerManager);
            }
        }

        // Click order: show loading, send connect and click tracking, then validate. Tracking
        // fires even when validation fails.
        mSendButton.setOnClickListener(v -> {
            showSubmissionLoadingState();
            onConnectButtonClick();
            sendClickEvent();

            // Text fields are validated first. Each dropdown shows or clears its own error, but
            // dropdown errors are displayed only when consumer intent is enabled.
            boolean areAllInputsValid = leadFormInputValidators.validateInput();
            String sellOrBuyDropdownError = getSellOrBuyDropdownValidationError();
            if (getModel().isConsumerIntentEnabled() && sellOrBuyDropdownError != null) {
                sellOrBuyDropdown.showError(sellOrBuyDropdownError);
            } else {
                sellOrBuyDropdown.showError(null);
            }

            String lookingToSellOrBuyDropdownError = getLookingToSellOrBuyDropdownValidationError();
            if (getModel().isConsumerIntentEnabled() && lookingToSellOrBuyDropdownError != null) {
                lookingToSellOrBuyDropdown.showError(lookingToSellOrBuyDropdownError);
            } else {
                lookingToSellOrBuyDropdown.showError(null);
            }

            // Any failing check, including a dropdown error computed while consumer intent is off,
            // restores the button and stops the submission.
            if (!areAllInputsValid || sellOrBuyDropdownError != null || lookingToSellOrBuyDropdownError != null) {
                hideSubmissionLoadingState();
            } else {
                getModel().getLeadSubmissionModel().getLeadDataState().setLeadCategory(LeadDataModel.LeadCategory.EMAIL);
                hideKeyboard(v);
                setUpHestiaLeadState();
                if (mLeadManager != null && mLeadManager.getLeadSubmissionInput() != null) {
                    assignIsMilitaryAgentToLeadDataModel();
                    // Because && binds tighter than ||, this takes the upnest path when consumer
                    // intent and upnest are both on and the first dropdown is not index 1. It also
                    // takes it whenever agent-profile data is set, whatever the dropdown state.
                    if (getModel().isConsumerIntentEnabled()
                        && mListingDetailRepository.get().isUpnestEnabled()
                        && !(sellOrBuyDropdown.getItemSelectedIndex() == 1)
                        || agentProfileLeadAndTrackingData != null
                    ) {
                        SellerIntentType sellersIntentType = LeadFormCardSellersHelperKt.getSellersIntentType(
                            sellOrBuyDropdown.getItemSelectedIndex()
                        );
                        this.submitUpnestLead(sellersIntentType);
                    } else {
                        sendLeadRequest();
                    }
                } else {
                    hideSubmissionLoadingState();
                }
            }
        });
    }

    /**
     * Builds the upnest submission from the repository, seller intent, eligibility, agent data,
     * TCPA checkboxes and military flag. It reads leadFormTcpaCheckboxesComponent.getModel(), so
     * the TCPA component needs a model before this runs.
     */
    private void submitUpnestLead(SellerIntentType sellerIntentType) {
        UpnestLeadSubmissionModel upnestLeadSubmissionModel = new UpnestLeadSubmissionModel(
            mListingDetailRepository.get(),
            "sell.listings.example",
            new Uri.Builder(),
            this,
            sellerIntentType,
            isUpnestEligible(),
            agentProfileOnPdpModel,
            leadFormTcpaCheckboxesComponent.getModel().getCheckboxesList(),
            getLeadDataModel().isMilitaryAgent()
        );
        UpnestLeadSubmission upnestLeadSubmission = new UpnestLeadSubmission(getContext(), mSettings,
            upnestLeadSubmissionModel, isMyHomeRcs, isSellersVeteransUnitedLeadForm);
        if (rcsWebViewActivityLauncher != null) {
            upnestLeadSubmission.setRCSWebViewActivityLauncher(rcsWebViewActivityLauncher);
        }
        mLeadManager.onSubmit(mLeadFormCardCallback, upnestLeadSubmission.getLeadSubmissionCallBack());
    }

    /**
     * Sets the military-agent flag only for eligible forms. The dedicated sellers-veteran form
     * always sets true; otherwise it uses the checkbox state, or null when the first dropdown is
     * at index 1.
     */
    private void assignIsMilitaryAgentToLeadDataModel() {
        if (isSellersVeteransUnitedEligible()) {
            if (isSellersVeteransUnitedLeadForm) {
                getLeadDataModel().setMilitaryAgent(true);
            } else {

                getLeadDataModel().setMilitaryAgent(
                    (sellOrBuyDropdown.getItemSelectedIndex() != 1) ? getIsSellersVeteransUnitedCheckboxCheckedState() : null);
            }
        }
    }

    private void onConnectButtonClick() {
        if (realChoiceSellingTrackingListener != null) {
            realChoiceSellingTrackingListener.onEvent(RealChoiceSellingTrackingEvent.ConnectButton.INSTANCE);
        }

    }

    @NonNull
    private String getHint(@NonNull ConsumerIntentFormModel model) {
        return model.getSellOrBuyDropDownModel().getHint();
    }

    /**
     * Only for off-market forms: enables sending, hides the privacy notice and shows the TCPA
     * checkboxes with a freshly built off-market model.
     */
    private void updateTCPASellerComponent() {

        if (!isOffMarketLeadForm()) {
            return;
        }
        setSendButtonEnabled(true);
        mPrivacyNotice.setVisibility(View.GONE);
        leadFormTcpaCheckboxesComponent.setModel(buildLeadFormTcpaUiModel());
        leadFormTcpaCheckboxesComponent.setVisibility(View.VISIBLE);
    }


    /**
     * Called by the TCPA component with its submit-enabled state. The checkbox list is ignored,
     * and for off-market forms setSendButtonEnabled ignores the flag as well.
     */
    Function2<? super Boolean, ? super List<LeadFormCheckBoxUiModel>, Unit> isSubmitEnabledLambda = (isSubmitEnabled, allCheckboxes) -> {
        setSendButtonEnabled(isSubmitEnabled);
        return null;
    };

    /**
     * Maps the item of a tapped annotated range to a link. Two labels each open terms and privacy,
     * a domain label opens the site, and unknown items do nothing.
     */
    Function1<AnnotatedString.Range<String>, Unit> tcpaLambda = range -> {
        switch (range.getItem()) {
            case "terms-of-service":
            case "Terms of Use":
                WebLink.openWebLink(getContext(), getContext().getString(com.melrirex.leadforms.ui.R.string.terms_of_use_link), null);
                break;
            case "Privacy Notice":
            case "privacy-policy":
                WebLink.openWebLink(getContext(), getContext().getString(com.melrirex.leadforms.ui.R.string.privacy_policy_link), null);
                break;

            case "obdato.com":
                WebLink.openWebLink(getContext(), "https://www.listings.example", null);
                break;
            default:
                break;
        }
        return null;
    };

    /**
     * Adjusts title, notice and comment for the origin in priority order. New-homes MLS-link
     * products are left alone, and the CRMLS text wins over the agent-profile and tour variants.
     */
    private void changeTextForOrigin() {

        if(getModel() == null || getModel().isNewHomesMlsLinkProduct()){
            return;
        }

        if(getModel().isCrmlsEnabled()){
            mCardTitle.setText(R.string.ask_a_local_buyer_agent);
            mLeadInfoNotice.setText(R.string.your_info_will_go_to_local_agents_who_can_answer_your_questions);
            return;
        }

        if(isFromAgentProfile && agentProfileLeadAndTrackingData != null){
            setUpTitleForAgentProfile();
            mLeadInfoNotice.setVisibility(GONE);
        }else{
            // The open-house origin gets tour wording only when flip-the-market is off, but the
            // schedule-tour footer origin always gets it. The comment is prefilled with the
            // address when one exists.
            if ((!getModel().isFlipTheMarketEnabled() && "ldp:open-house-info-section:lead-cta-email".equals(mOriginId))
                || "ldp:persistent_footer:contact_agent_schedule_tour".equals(mOriginId)) {

                mCardTitle.setText(R.string.request_a_private_tour);
                mLeadInfoNotice.setText(R.string.lead_form_user_info_request_tour);

                if (Strings.isNonEmpty(getModel().getAddressLong())) {
                    mCommentEditText.setText(String.format(getResources()
                        .getString(R.string.lead_form_comment_request_tour), getModel().getAddressLong()));
                } else {
                    mCommentEditText.setText(String.format(getResources()
                        .getString(R.string.lead_form_comment_request_tour_null)));
                }
            }else if (isRentalUnitLeadForm(getModel())) {
                LeadFormFloorPlansController.setFloorPlanCardTitle(mCardTitle);
            }
        }
    }

    /**
     * True when the floor-plan controller decides this model and floorPlanId call for a unit form.
     * That choice hides the top section and shows floor-plan units.
     */
    private boolean isRentalUnitLeadForm(LeadFormCardModel model) {
        return model != null && LeadFormFloorPlansController.shouldShowUnitLeadForm(model.getFloorPlanModels(), floorPlanId);
    }


    private LeadDataModel getLeadDataModel() {
        return getModel().getLeadSubmissionModel().getLeadDataState();
    }

    /**
     * Checked state counts only while the first dropdown is not at index 1, the index that also
     * hides the veteran container.
     */
    private boolean getIsSellersVeteransUnitedCheckboxCheckedState() {
        return sellersVeteransUnitedContainer.isVeteransUnitedCheckboxChecked() && selectedIndexInDropdownMenu != 1;
    }


    /**
     * All of these are required: a model, the sellers-veteran flag on it, upnest enabled in the
     * repository and the model's own eligibility.
     */
    private boolean isSellersVeteransUnitedEligible() {
        return getModel() != null && getModel().isSellersVeteransUnitedLeadFormEnabled() && isUpnestEligible() && getModel().isSellersVeteransUnitedEligible();
    }

    /**
     * A null repository counts as not eligible. The Lazy itself must have been set through
     * setDependencies.
     */
    private boolean isUpnestEligible() {
        return mListingDetailRepository.get() == null ? false : mListingDetailRepository.get().isUpnestEnabled();
    }


    /**
     * Replaces the comment field with the first intent dropdown, which starts empty. Picking an
     * item sets up the second dropdown and then sends tracking with a link name derived from the
     * origin and the picked index.
     */
    private void setUpConsumerIntentForm(@NonNull ConsumerIntentFormModel model) {
        sellOrBuyDropdown.setVisibility(View.VISIBLE);
        mCommentFieldLayout.setVisibility(View.GONE);
        commentLabel.setVisibility(View.GONE);
        DropDownFieldView.Config config = new DropDownFieldView.Config.Builder()
            .setDropDownList(model.getSellOrBuyDropDownModel().getDropdownList())
            .setDropDownLabel(null)
            .setDefaultValueState(getDefaultValueDropDownState())
            .setHint(getHint(model))
            .setItemClickedCallBack(selectedIndex -> {
                String linkName = mOriginId;
                onFirstDropDownSelected(selectedIndex);
                linkName = LeadFormCardSellersHelperKt.getLinkNameBasedOnSellersIntent(selectedIndex, linkName);
                if (mLeadFormCardViewModel != null) {
                    mLeadFormCardViewModel.sendBuyAndSellDropdownClickEvent(linkName, isInlineLeadForm, mOriginId, propertyStatus);
                }
            })
            .build();
        sellOrBuyDropdown.setConfig(config);
        sellOrBuyDropdown.showError(null);
    }

    /**
     * Handles a pick in the first dropdown. It gives the repository the current device and session
     * ids, records the index, rebuilds the second dropdown for that index, refreshes the
     * off-market TCPA component and re-evaluates the send button.
     */
    private void onFirstDropDownSelected(int selectedIndex) {
        String sessionId = Edw.getSessionId(getContext(), mSettings);
        String deviceId = mSettings.getDeviceId() != null ? mSettings.getDeviceId() : "";
        mListingDetailRepository.get().setTrackingIds(deviceId, sessionId);
        sellOrBuyDropdown.showError(null);
        selectedIndexInDropdownMenu = selectedIndex;
        ConsumerIntentFormDropdownModel secondDropdownModel =
            ConsumerIntentFormModel.Companion.getDropdownModel(selectedIndexInDropdownMenu, getContext());
        setUpConsumerIntentSecondaryDropdown(secondDropdownModel);
        updateTCPASellerComponent();
        setSendButtonEnabled(true);
    }


    /**
     * The veteran container is shown or hidden by the first dropdown's index only for eligible
     * forms. A null model hides the second dropdown, otherwise it is rebuilt with the last
     * second-level pick preselected.
     */
    private void setUpConsumerIntentSecondaryDropdown(@Nullable ConsumerIntentFormDropdownModel model) {
        if (isSellersVeteransUnitedEligible()) {
            sellersVeteransUnitedContainer.setVisibility(selectedIndexInDropdownMenu == 1 ? View.GONE : View.VISIBLE);
        }
        if (model != null) {
            lookingToSellOrBuyDropdown.setVisibility(View.VISIBLE);
            lookingToSellOrBuyDropdown.showError(null);
            DropDownAutoCompleteTextView.DefaultValueDropDownState valueState =
                getDefaultDropDownState(model.getDropdownList(), lastSelectedIndex);
            DropDownFieldView.Config config = new DropDownFieldView.Config.Builder()
                .setDropDownList(model.getDropdownList())
                .setDropDownLabel(null)
                .setDefaultValueState(valueState)
                .setHint(model.getHint())
                .setItemClickedCallBack(selectedIndex -> {
                    sellOrBuyDropdown.showError(null);
                    setSendButtonEnabled(true);
                    lastSelectedIndex = selectedIndex;
                })
                .build();
            lookingToSellOrBuyDropdown.setConfig(config);
        } else {
            lookingToSellOrBuyDropdown.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the text and adds a color span over each URL span with the same flags. The URL spans
     * stay, and interceptUrlClicks later reads the color back from these spans.
     */
    private Spanned applyColorToLinks(Spanned spanned, int color) {
        Spannable result = new SpannableStringBuilder(spanned);

        URLSpan[] spans = result.getSpans(0, result.length(), URLSpan.class);
        for (URLSpan span : spans) {

            int start = result.getSpanStart(span);
            int end = result.getSpanEnd(span);
            int flags = result.getSpanFlags(span);

            result.setSpan(new ForegroundColorSpan(color), start, end, flags);
        }
        return (Spanned) result;
    }

    /**
     * Sets up the builder-promotion variant: promotion section, dialable office phone, promotion
     * flags on the submission model, fixed title, hidden extras, then the shared field and submit
     * setup.
     */
    private void setUpLeadFormViewsForBuilderPromotion(@NonNull LeadFormCardModel model) {
        mBuilderPromotionLeadFormTopSectionUplift.setVisibility(VISIBLE);
        if (model.isBuilderPromotionForDaysOfDealEnabled()) {
            mBuilderPromotionLeadFormTopSectionUplift.showDaysOfDealPromotion(model.getBuilderPromotionUiModel().getDescription());
        } else {
            mBuilderPromotionLeadFormTopSectionUplift.showPromotion(model.getBuilderPromotionUiModel().getDescription(),
                model.getHeroImageUrl());
        }
        mBuilderPromotionLeadFormTopSectionUplift.setupPhoneNumber(
            model.getCommunityOfficePhoneNumber(),
            model.isNewHomesTfnEnabled(),
            phoneNumber -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                getContext().startActivity(intent);
                return Unit.INSTANCE;
            }
        );

        // The promotion type is recorded only when the promotion comes from granular promotions;
        // otherwise only the v2 flag is set to false.
        if (model.getBuilderPromotionUiModel() != null) {
            model.getLeadSubmissionModel().setBuilderPromotionV2(
                model.getBuilderPromotionUiModel().isPromotionFromGranularPromotions()
            );
            if (model.getLeadSubmissionModel().isBuilderPromotionV2()) {
                model.getLeadSubmissionModel()
                    .setGranularPromotionType(model.getBuilderPromotionUiModel().getPromotionType());
            }
        }

        mCardTitle.setText(getContext().getString(R.string.builder_promotion_lead_subheader));
        mCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        floorPlansLayout.setVisibility(GONE);
        mVeteranUnitedCheckBox.setVisibility(GONE);
        mNewVeteranUnitedCheckbox.setVisibility(GONE);
        mLeadInfoNotice.setVisibility(GONE);

        initializePhoneNumber();
        setupPrivacyAndTcpaTexts(model);
        populateDataFromUserStore();
        setUpVeteransCheckboxes();
        showMovingDatePickerIfApplicable();
        setCommentTextBasedOnSelectedSubject();
        setupCommonEmailFormLayouts();

        mSendButton.setText(model.getPrimaryLeadButtonText());
    }

    /**
     * The standard form's body. The consumer-intent dropdown is set up only when isSellersLeadForm
     * is false, and that check itself hides the dropdown and comment for agent-profile and
     * sellers-veteran forms.
     */
    private void setUpLeadFormViews(@NonNull LeadFormCardModel model) {
        setTopSection(model);
        setFloorPlans(model);
        setCommentTextBasedOnSelectedSubject();
        mSendButton.setText(model.getPrimaryLeadButtonText());
        populateDataFromUserStore();
        setUpVeteransCheckboxes();
        showMovingDatePickerIfApplicable();
        setupCommonEmailFormLayouts();
        if (!isSellersLeadForm()) {
            if (model.getConsumerIntentFormModel() != null && model.isConsumerIntentEnabled()) {
                setUpConsumerIntentForm(model.getConsumerIntentFormModel());
            }
        }
    }

    /**
     * The older checkbox is always hidden here, so only the new one can appear. Both start from
     * the stored veteran setting, and setChecked fires their listeners.
     */
    private void setUpVeteransCheckboxes() {
        mVeteranUnitedCheckBox.setVisibility(GONE);
        mVeteranUnitedCheckBox.setChecked(mSettings.isVeteran());
        boolean showVeteranCheckbox = getShowVeteranCheckbox();
        mNewVeteranUnitedCheckbox.setVisibility(showVeteranCheckbox ? VISIBLE : GONE);
        mNewVeteranUnitedCheckbox.setChecked(mSettings.isVeteran());
    }

    private void showMovingDatePickerIfApplicable() {
        mMovingDateLayout.setVisibility(canShowMovingDatePicker() ? VISIBLE : GONE);
    }

    /**
     * Returns Empty only for index -1. Any other index gives PreSelectedItem, with an empty value
     * when the index is outside the list; for example, index 5 in a three-item list preselects "".
     */
    private DropDownAutoCompleteTextView.DefaultValueDropDownState getDefaultDropDownState(List<String> strList, int selectedIndex) {
        String default_Value = "";
        if (selectedIndex >= 0 && selectedIndex < strList.size()) {
            default_Value = strList.get(selectedIndex);
        }
        if (selectedIndex != -1) {
            return new DropDownAutoCompleteTextView.DefaultValueDropDownState.PreSelectedItem(
                default_Value
            );
        } else {
            return DropDownAutoCompleteTextView.DefaultValueDropDownState.Empty.INSTANCE;
        }
    }

    private DropDownAutoCompleteTextView.DefaultValueDropDownState getDefaultValueDropDownState() {
        return DropDownAutoCompleteTextView.DefaultValueDropDownState.Empty.INSTANCE;
    }

    /**
     * Non-modular forms overwrite each field with the stored value when one exists. Modular forms
     * fill only fields that are still empty, which keeps values the host already set.
     */
    public void populateDataFromUserStore() {
        if (!mModular || Strings.isNullOrEmpty(getFromName())) {
            String name = mUserStore.getLeadFormName();
            if (Strings.isNonEmpty(name)) {
                mNameTextEditText.setText(name);
            }
        }

        if (!mModular || Strings.isNullOrEmpty(getFromEmail())) {
            String email = mUserStore.getLeadFormEmail();
            if (Strings.isNonEmpty(email)) {
                mEmailAddressEditText.setText(email);
            }
        }

        if (!mModular || Strings.isNullOrEmpty(getFromPhone())) {
            String phoneNo = mUserStore.getPhoneNumberFromLeadForm();
            if (Strings.isNonEmpty(phoneNo)) {
                mPhoneNumberEditText.setText(phoneNo);
            }
        }
    }

    /**
     * The unity variant replaces title, labels, button text and veteran text, and hides the
     * notice. The top disclaimer is shown only when CRMLS is also enabled.
     */
    private void setupUnityViews() {
        if (getModel().getShouldApplyUnityChange()) {
            mLeadInfoNotice.setVisibility(GONE);
            mCardTitle.setText(getContext().getString(R.string.ldp_lead_form_unity_contact_agent_title));
            mPhoneLabelText.setText(getContext().getString(R.string.ldp_lead_form_unity_contact_agent_phone_hint));
            mNameLabelText.setText(getContext().getString(R.string.ldp_lead_form_unity_contact_agent_full_name_hint));
            mEmailLabelText.setText(getContext().getString(R.string.ldp_lead_form_unity_contact_agent_email_hint));
            commentLabel.setText(getContext().getString(R.string.ldp_lead_form_unity_contact_agent_message_hint));
            mSendButton.setText(getContext().getString(R.string.submit));
            mNewVeteranUnitedCheckbox.setText(R.string.ldp_lead_form_unity_contact_agent_veteran_checkbox);
            if (getModel().isCrmlsEnabled()) {
                mLeadTopDisclaimerText.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Unit forms hide the top section. Otherwise price and address are set, and an empty address
     * leaves the previous text in place.
     */
    private void setTopSection(@Nullable LeadFormCardModel model) {
        if (model == null) {
            return;
        }
        if (isRentalUnitLeadForm(model)) {
            mLeadFormTopSectionUplift.setVisibility(GONE);
        } else {
            mLeadFormTopSectionUplift.setPriceText(model.getPriceText());
            final String address = model.getAddressLong();
            if (Strings.isNonEmpty(address)) {
                mLeadFormTopSectionUplift.setAddressText(address);
            }
        }
    }

    /**
     * Unit forms get floor-plan units built from the model and the floor plan id; every other form
     * hides the floor-plan area.
     */
    private void setFloorPlans(@Nullable LeadFormCardModel model) {

        if (isRentalUnitLeadForm(model)) {
            LeadFormFloorPlansController.setFloorPlanUnits(floorPlansLayout,
                new LeadFormFloorPlansController.FloorPlanUnitsModel(
                    model.getFloorPlanModels(), floorPlanId, model.getMlsId(), model.getPropertyIndex(),
                    model.isRentalsFeesAndTermsEnabled(), model.getFloorPlanTabIndex())
            );
        } else {
            floorPlansLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Has side effects: for agent-profile or sellers-veteran forms it hides the intent dropdown
     * and the comment field before returning true.
     */
    private boolean isSellersLeadForm() {
        if (agentProfileLeadAndTrackingData != null || isSellersVeteransUnitedLeadForm) {
            sellOrBuyDropdown.setVisibility(View.GONE);
            mCommentFieldLayout.setVisibility(View.GONE);
            commentLabel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Without agent-profile data there is no LTK branding.
     */
    public boolean getShouldIncludeLtkBranding() {
        if (agentProfileLeadAndTrackingData == null) {
            return false;
        }
        return agentProfileLeadAndTrackingData.getShouldIncludeLtkBranding();
    }

    /**
     * An empty original comment leaves both mOriginalCommentText and the field unchanged.
     */
    private void setCommentTextBasedOnSelectedSubject() {
        if (Strings.isNonEmpty(getModel().getOriginalCommentText())) {
            mOriginalCommentText = getModel().getOriginalCommentText();
            mCommentEditText.setText(getModel().getOriginalCommentText());
        }
    }

    /**
     * This method expands privacy notice label by adding a MORE link which on clicking,
     * expands to show total privacy notice text
     */
    private void setUpExpandablePrivacy(String privacyPolicy, String lastMoreLink, Integer linkColor) {
        // The collapsed text is the policy up to "You also agree" followed by a bold "More...".
        // Tapping it swaps in the full policy with a bold "Less", and tapping that restores the
        // collapsed version.
        String substringTillLastLink = privacyPolicy.substring(0, privacyPolicy.indexOf(lastMoreLink));

        String concatText = substringTillLastLink + "<b>" + "More..." + "</b>";

        Spanned ssb = Html.fromHtml(concatText);
        if (linkColor != null) {
            ssb = applyColorToLinks(ssb, linkColor);
        }
        SpannableString spannableStringMore = new SpannableString(ssb);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                // Tracking applies only to the expand tap; collapsing is not tracked.
                trackTCPALinkClick(TCPA_MORE_LINK_NAME);
                String setLess = privacyPolicy + " " + "<b>" + "Less" + "</b>";
                Spanned ssbLess = Html.fromHtml(setLess);
                if (linkColor != null) {
                    ssbLess = applyColorToLinks(ssbLess, linkColor);
                }
                SpannableString spannableStringLess = new SpannableString(ssbLess);
                // The offset is taken from the plain text after HTML parsing. The span then covers
                // exactly the four letters of LESS.
                int startIndexOfLink = spannableStringLess.toString().indexOf(LESS);
                spannableStringLess.setSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View textView) {
                                                    setPrivacyNoticeText(spannableStringMore);
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {// override updateDrawState
                                                    super.updateDrawState(ds);
                                                    ds.setUnderlineText(true); // set to false to remove underline
                                                    if (linkColor != null) {
                                                        ds.setColor(linkColor);
                                                    }
                                                }
                                            },
                    startIndexOfLink,
                    startIndexOfLink + LESS.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                // In the expanded text the "others" link opens the tooltip without sending the
                // tracking that the collapsed text's link sends.
                ClickableSpan others = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        displayTooltip(mPrivacyNotice);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {// override updateDrawState
                        super.updateDrawState(ds);
                        if (linkColor != null) {
                            ds.setColor(linkColor);
                        }
                    }
                };


                // Offsets come from the text currently shown, which is the collapsed version, and
                // are applied to the expanded string. This relies on both texts sharing the same
                // leading part.
                if (mPrivacyNotice.getText().toString().contains(" others ")) {
                    int startIndexOfLink1 = mPrivacyNotice.getText().toString().indexOf(" others ");
                    spannableStringLess.setSpan(others,
                        startIndexOfLink1 + " ".length(),
                        startIndexOfLink1 + " others".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                }

                setPrivacyNoticeText(spannableStringLess);
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                if (linkColor != null) {
                    ds.setColor(linkColor);
                }
            }
        };
        // The span covers MORE plus "...", seven characters starting where "More..." first
        // appears.
        int startIndexOfLink = spannableStringMore.toString().indexOf(MORE+"...");
        spannableStringMore.setSpan(clickableSpan,
            startIndexOfLink,
            startIndexOfLink + MORE.length()+"...".length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // Only the word is linked. If " others " starts at index 40, the span runs from 41 to 47,
        // leaving out both spaces.
        if (spannableStringMore.toString().contains(" others ")) {
            ClickableSpan others = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    trackTCPALinkClick(TCPA_OTHERS_LINK_NAME);
                    displayTooltip(mPrivacyNotice);
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    if (linkColor != null) {
                        ds.setColor(linkColor);
                    }
                }
            };
            int startIndexOfLink1 = spannableStringMore.toString().indexOf(" others ");
            spannableStringMore.setSpan(others,
                startIndexOfLink1 + " ".length(),
                startIndexOfLink1 + " others".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );

        }

        // Setting the text also replaces URL spans, so links inside the terms open through the
        // tracked handler.
        setPrivacyNoticeText(spannableStringMore);
    }

    /**
     * TCPA link tracking applies only to for-sale listings that are neither new-homes MLS-link
     * products nor new-plan or spec homes, and needs a view model.
     */
    private void trackTCPALinkClick(String linkName) {
        LeadFormCardModel model = getModel();
        if (mLeadFormCardViewModel != null && model != null && model.isForSale()
            && !model.isNewHomesMlsLinkProduct() && !model.isNewPlanOrSpecHome()) {
            mLeadFormCardViewModel.sendTcpaLinkClickTracking(linkName);
        }
    }

    /**
     * Places the tooltip centered above the " others " word of the given TextView. The text must
     * contain that word and already be laid out.
     */
    private void displayTooltip(View textView) {
        if (mLeadFormPrivacyTooltipPopup == null) {
            View textViewLayout = getLayoutInflater().inflate(R.layout.ldp_lead_form_privacy_others_tooltip, null);
            // Measuring with zero specs, which means unspecified, gives the content a measured
            // size before it is shown, so the offsets below can use it.
            textViewLayout.measure(0, 0);
            mLeadFormPrivacyTooltipPopup =
                new PopupWindow(textViewLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                );
            mLeadFormPrivacyTooltipPopup.setOutsideTouchable(true);
            // Any touch on the tooltip content dismisses it.
            textViewLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    mLeadFormPrivacyTooltipPopup.dismiss();
                    return true;
                }
            });
        }

        int[] position = new int[2];
        textView.getLocationOnScreen(position);

        TextView textViewStatic = ((TextView) textView);
        int stringStart = textViewStatic.getText().toString().indexOf(" others ");
        int startIndexOfLink = stringStart + " ".length();
        // Line on which the 'others' link sits
        int indexOfstartCharacterOfTooltipText =
            textViewStatic.getLayout().getLineForOffset(startIndexOfLink);

        // Horizontal start and end of the 'others' link
        int startXCoordinatesOfTooltipText =
            (int) textViewStatic.getLayout().getPrimaryHorizontal(startIndexOfLink);
        int endXCoordinatesOfTooltipText =
            (int) textViewStatic.getLayout().getPrimaryHorizontal(stringStart + " others".length());

        // Screen x of the word's midpoint. For example, with the view at x 40 and the word
        // spanning 100 to 160, the midpoint is 40 + 130 = 170.
        int xCoordinatesOfNoticeText =
            position[0] + ((startXCoordinatesOfTooltipText + endXCoordinatesOfTooltipText) / 2);
        // Puts the tooltip's bottom edge at the top of the line holding the word: the view's
        // screen y, plus that line's top, minus the tooltip height.
        int deviceYCoordinate =
            position[1] - mLeadFormPrivacyTooltipPopup.getContentView().getMeasuredHeight() +
                textViewStatic.getLayout().getLineTop(indexOfstartCharacterOfTooltipText);
        // Shifts left by half the tooltip width to center it. With a midpoint of 170 and a width
        // of 80, the tooltip starts at 130.
        int xCoordinate =
            xCoordinatesOfNoticeText - mLeadFormPrivacyTooltipPopup.getContentView().getMeasuredWidth() / 2;
        mLeadFormPrivacyTooltipPopup.showAtLocation(textView, Gravity.NO_GRAVITY, xCoordinate,
            deviceYCoordinate
        );
    }


    /**
     * All privacy text passes through here so its URL spans are turned into tracked clickable
     * spans.
     */
    private void setPrivacyNoticeText(CharSequence privacyNoticeText) {
        setTextAndInterceptLinks(mPrivacyNotice, privacyNoticeText);
    }


    /**
     * Only for for-sale listings. It builds the collapsed text up to "Msg/data" with a trailing
     * "More" and toggles to the full text with "Less", without link colors or tracking.
     */
    private void handleExpandableTcpaText() {
        LeadFormCardModel model = getModel();
        PropertyStatus propertyStatus = model.getPropertyStatus();
        if (propertyStatus == PropertyStatus.for_sale) {

            String privacyPolicy = getResources().getString(R.string.privacy_policy_expandable_text,
                mSendButton.getText()
            );
            // The expandable text must contain "Msg/data", because everything from that marker on
            // is hidden until expanded.
            String substringTillMsgData =
                privacyPolicy.substring(0, privacyPolicy.indexOf(MSG_DATA));
            String concatText = substringTillMsgData + MORE;
            SpannableString spannableStringMore = new SpannableString(Html.fromHtml(concatText));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    String setLess = privacyPolicy + " " + "<b>" + LESS + "</b>";
                    SpannableString spannableStringLess = new SpannableString(Html.fromHtml(setLess));
                    int startIndexOfLink = spannableStringLess.toString().indexOf(LESS);
                    spannableStringLess.setSpan(new ClickableSpan() {
                                                    @Override
                                                    public void onClick(View textView) {
                                                        setPrivacyNoticeText(spannableStringMore);
                                                    }

                                                    @Override
                                                    public void updateDrawState(TextPaint ds) {// override updateDrawState
                                                        super.updateDrawState(ds);
                                                        ds.setUnderlineText(true); // set to false to remove underline
                                                    }
                                                },
                        startIndexOfLink,
                        startIndexOfLink + LESS.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    setPrivacyNoticeText(spannableStringLess);
                }

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true); // set to false to remove underline
                }
            };
            int startIndexOfLink = spannableStringMore.toString().indexOf(MORE);
            spannableStringMore.setSpan(clickableSpan,
                startIndexOfLink,
                startIndexOfLink + MORE.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            setPrivacyNoticeText(spannableStringMore);
        }
    }

    /**
     * Replaces each URL span with a clickable span over the same range that hands its URL to the
     * consumer. Link clicks then go through custom handling instead of a direct browser launch.
     */
    private static void interceptUrlClicks(TextView textView, Consumer<String> consumer) {
        final SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(textView.getText());
        final URLSpan[] spans = stringBuilder.getSpans(0, stringBuilder.length(), URLSpan.class);

        for (final URLSpan span : spans) {
            // Retrieve values from url span that we need to persist after span was removed
            final int spanStart = stringBuilder.getSpanStart(span);
            final int spanEnd = stringBuilder.getSpanEnd(span);
            final String url = span.getURL();

            // Find first color span that matches link position and persist color if it exists
            final ForegroundColorSpan[] colorSpans = stringBuilder.getSpans(spanStart, spanEnd, ForegroundColorSpan.class);
            // Keeps the first foreground color over the link range, such as one added by
            // applyColorToLinks, so the new span is drawn in the same color.
            final Integer linkColor = (colorSpans != null && colorSpans.length > 0) ? colorSpans[0].getForegroundColor() :
                null;

            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    consumer.accept(url);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Persist color if it was set for the original web link.
                    if (linkColor != null) {
                        ds.setColor(linkColor);
                    }
                }
            };

            // Apply new span at the same position and remove original url span
            final int spanFlags = stringBuilder.getSpanFlags(span);
            // The new span is added before the old one is removed, using the saved range and
            // flags, so the range stays linked.
            stringBuilder.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
            stringBuilder.removeSpan(span);
        }

        textView.setText(stringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Terms URLs are checked before privacy URLs, so a URL containing both substrings is tracked
     * as terms.
     */
    private void setTextAndInterceptLinks(TextView textView, CharSequence text) {
        textView.setText(text);
        interceptUrlClicks(textView, url -> {
            if (url.contains(TERMS_OF_SERVICE)) {
                trackTCPALinkClick(TCPA_TERMS_OF_USE_LINK_NAME);
            } else if (url.contains(PRIVACY_POLICY)) {
                trackTCPALinkClick(TCPA_PRIVACY_POLICY_LINK_NAME);
            }
            WebLink.openWebLink(getContext(), url, null);
        });
    }

    /**
     * Collects everything the lead needs into HestiaLeadStateInput and lets the view model write
     * it onto the submission model. Without a view model only the rental promoted-listing flag is
     * updated.
     */
    private void setUpHestiaLeadState() {
        if (getModel() == null || getModel().getLeadSubmissionModel() == null) {
            return;
        }
        getModel().getLeadSubmissionModel().setHasRentalPromotedListing(mUserStore.isRentalPromotedListingTrackingEnabled());
        String messageText = mCommentEditText.getText().toString();
        if(mLeadFormCardViewModel != null) {
            HestiaLeadStateInput hestiaLeadInput =
                new HestiaLeadStateInput(
                    mNameTextEditText.getText().toString(),
                    mEmailAddressEditText.getText().toString(),
                    getFromPhone(),
                    messageText,
                    mOriginalCommentText,
                    mMovingDateText.getText() != null ? mMovingDateText.getText().toString() : null,
                    isVeteran(),
                    getModel().getShowNewVeteranCheckbox(),
                    canShowMovingDatePicker(),
                    getModel().isFlipTheMarketEnabled(),
                    mOriginId,
                    mPageName,
                    mFormName,
                    getModel().isConsumerIntentEnabled(),
                    sellOrBuyDropdown.getItemSelectedIndex(),
                    lookingToSellOrBuyDropdown.getItemSelectedIndex(),
                    lookingToSellOrBuyDropdown.getVisibility() == VISIBLE,
                    getModel().getSellerByValues(),
                    mListingDetailRepository.get().isUpnestEnabled(),
                    isLeadFormCard,
                    isOffMarketLeadForm(),
                    lastSelectedIndex,
                    selectedIndexInDropdownMenu,
                    mLexParams,
                    mAeParams,
                    agentProfileLeadAndTrackingData,
                    getMessageBody(messageText)
                );
            mLeadFormCardViewModel.setUpHestiaLeadState(hestiaLeadInput, getModel().getLeadSubmissionModel(),
                getContext().getString(R.string.lead_form_subject)
            );
        }
    }

    /**
     * Appends the local-expert attribution sentence only when the LEX params carry both a cid and
     * a lex id; otherwise the entered text is returned unchanged.
     */
    private String getMessageBody(String mEnteredText) {
        String body = mEnteredText;
        if (mLexParams != null) {
            String cid = mLexParams.getCid();
            String lexId = mLexParams.getLexId();
            if (cid != null && lexId != null) {
                body += "  This customer inquiry was generated from your listings.example Local Expert advertising.";
            }
        }
        return body;
    }
    /**
     * Sends the submit-click event with property status, origin and unity flag. It runs on every
     * tap, before validation.
     */
    private void sendClickEvent() {
        if (mLeadFormCardViewModel != null && getModel() != null) {
            mLeadFormCardViewModel
                .sendEmailSubmitButtonClick(
                    getModel().getPropertyStatus(),
                    mOriginId,
                    getModel().getShouldApplyUnityChange()
                );
        }
    }

    /**
     * Submits the lead through the {@code LeadManager}.
     */
    private void sendLeadRequest() {
        // Uses the email-lead callback. The send button picks this path whenever the upnest
        // conditions do not hold.
        mLeadManager.onSubmit(mLeadFormCardCallback, getHestiaLeadSubmissionCallback());
    }

    /**
     * Each call builds a new callback bound to this card and the current tracker manager.
     */
    public HestiaEmailLeadSubmission getHestiaLeadSubmissionCallback() {
        return new HestiaEmailLeadSubmission(this, rdcTrackerManager);
    }

    public String getFromName() {
        return mNameTextEditText.getText().toString();
    }

    public String getFromEmail() {
        return mEmailAddressEditText.getText().toString();
    }

    public String getFromPhone() {
        return mPhoneNumberEditText.getText().toString();
    }

    public String getComment() {
        return mCommentEditText.getText().toString();
    }

    /**
     * Reads whichever checkbox variant the model uses. A hidden checkbox counts as not a veteran
     * even if it is checked.
     */
    public boolean isVeteran() {
        if (getModel().getShowNewVeteranCheckbox())
            return mNewVeteranUnitedCheckbox.getVisibility() == View.VISIBLE
                && mNewVeteranUnitedCheckbox.isChecked();
        else {
            return mVeteranUnitedCheckBox != null
                && mVeteranUnitedCheckBox.getVisibility() == View.VISIBLE
                && mVeteranUnitedCheckBox.isChecked();
        }
    }


    /**
     * @param name String presented in the name field in the lead form.
     */
    protected void setFromName(String name) {
        mNameTextEditText.setText(name);
    }

    /**
     * @param email String presented in the email field in the lead form.
     */
    protected void setFromEmail(String email) {
        mEmailAddressEditText.setText(email);
    }

    /**
     * @param phone String presented in the phone field in the lead form.
     */
    protected void setFromPhone(String phone) {
        mPhoneNumberEditText.setText(phone);
    }

    /**
     * @param comment String presented in the comment field in the lead form.
     */
    protected void setComment(String comment) {
        mCommentEditText.setText(comment);
    }

    public void setMovingDate(String movingDate) {
        mMovingDateText.setText(movingDate);
    }

    /**
     * Updates only visible checkboxes, and only when the state differs, so their listeners fire
     * only for a real change.
     */
    public void setVeteran(boolean isVeteran) {
        if ((mVeteranUnitedCheckBox != null)
            && (mVeteranUnitedCheckBox.getVisibility() == View.VISIBLE)) {
            if (mVeteranUnitedCheckBox.isChecked() != isVeteran) {
                mVeteranUnitedCheckBox.setChecked(isVeteran);
            }
        }
        if ((mNewVeteranUnitedCheckbox != null)
            && (mNewVeteranUnitedCheckbox.getVisibility() == View.VISIBLE)) {
            if (mNewVeteranUnitedCheckbox.isChecked() != isVeteran) {
                mNewVeteranUnitedCheckbox.setChecked(isVeteran);
            }
        }
    }

    /**
     * A TRUE argument hides the card and collapses its height to zero; false or null leaves the
     * card as it is.
     */
    public void updateLeadFormRMNVisibility(@Nullable Boolean canShowLeadForm) {
        if (Boolean.TRUE.equals(canShowLeadForm)) {
            setVisibility(View.GONE);
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = 0;
                setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Notifies the callback that the lead was submitted.
     */
    public void closeModularLeadForm() {
        if (mLeadFormCardCallback != null) {
            mLeadFormCardCallback.onLeadSubmit();
        }
    }

    public void setCallbackListener(ILeadFormCallback leadFormCallback) {
        mLeadFormCardCallback = leadFormCallback;
    }

    public void setFocusCallbackListener(ILeadFormFieldFocusCallback leadFormFieldFocusCallback) {
        mLeadFormFieldFocusCallback = leadFormFieldFocusCallback;
    }

    /**
     * Clears the pending flag before showing, so onResume shows the prompt only once. Accepting
     * opens the moving form when the model has a moving view model; declining notifies the dismiss
     * callback.
     */
    public void displayMovingQuoteDialog() {
        mShowMovingQuoteAlertAfterPhoneCall = false;
        MovingQuoteDialogKt.xShowMovingQuoteDialog(
            getContext(),
            (dialog, which) -> {
                LeadFormPropertiesViewModel viewModel = getModel().getMovingLeadViewModel();
                if (viewModel == null) {
                    return;
                }

                showMovingForm(viewModel);
            },
            (dialog, which) -> {
                if (mLeadFormCardCallback != null) {
                    mLeadFormCardCallback.onMovingQuoteDismiss();
                }
            }
        );
    }

    /**
     * Rental-migration models use the new moving-lead dialog. Otherwise the full name is split for
     * the older dialog, whose dismissal notifies the callback.
     */
    private void showMovingForm(LeadFormPropertiesViewModel viewModel) {
        if (getModel().isRentalsMovingLeadMigrationEnabled()) {
            RentalMovingLeadDialogFragment.show(
                unwrap(getContext()),
                LeadDataModel.MovingLeadSource.LEAD_FORM,
                getMovingDate()
            );
            return;
        }

        final String fullname = this.mNameTextEditText.getText().toString();
        final String firstName;
        final String lastName;
        int lastIndex = fullname.lastIndexOf(' ');
        // Splitting on word runs leaves only the separators, so there is more than one piece only
        // when the name has at least two words. For "A B C" the first name is "A B" and the last
        // name "C"; a single word becomes the first name with an empty last name.
        if (fullname.split("\\w+").length > 1 && lastIndex >= 0) {
            firstName = fullname.substring(0, lastIndex).trim();
            lastName = fullname.substring(lastIndex).trim();
        } else {
            firstName = fullname.trim();
            lastName = "";
        }
        final Dialog dialog = new MovingQuoteDialog(
            getContext(),
            getModel(),
            getFromPhone(),
            firstName,
            lastName,
            getFromEmail(),
            viewModel, getMovingDate(),
            mUserStore,
            mSettings,
            this.mPageName,
            mListingDetailRepository.get(),
            LeadDataModel.MovingLeadSource.LEAD_FORM,
            getModel() != null && getModel().isRentalsMovingLeadHideInputsEnabled()
        );
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            if (mLeadFormCardCallback != null) {
                mLeadFormCardCallback.onMovingQuoteDismiss();
            }
        });
    }

    /**
     * Hosts call this on resume so a prompt that was pending, possibly restored from saved state,
     * is shown then.
     */
    public void onResume() {
        if (mShowMovingQuoteAlertAfterPhoneCall) {
            displayMovingQuoteDialog();
        }
    }

    protected boolean areAllTextLeadFormInputsValid() {
        return leadFormInputValidators.areAllTextLeadFormInputsValid();
    }

    public void suppressImage() {
        mSuppressImage = true;
    }

    /**
     * Saves the visible field values and the pending prompt flag under the keys that restoreState
     * reads.
     */
    public void saveState(Bundle outState) {
        outState.putString(KEY_LEAD_FORM_EMAIL, getFromEmail());
        outState.putString(KEY_LEAD_FORM_PHONE, getFromPhone());
        outState.putString(KEY_LEAD_FORM_NOTE, getComment());
        outState.putString(KEY_LEAD_FORM_NAME, getFromName());
        outState.putString(KEY_LEAD_MOVING_DATE, getMovingDate());
        outState.putBoolean(KEY_SHOW_MOVING_QUOTE_ALERT_AFTER_PHONE_CALL, mShowMovingQuoteAlertAfterPhoneCall);
    }

    /**
     * Missing keys give null strings and a false flag, so restoring from an empty bundle clears
     * the fields and cancels any pending prompt.
     */
    public void restoreState(Bundle state) {
        setComment(state.getString(KEY_LEAD_FORM_NOTE));
        setFromEmail(state.getString(KEY_LEAD_FORM_EMAIL));
        setFromPhone(state.getString(KEY_LEAD_FORM_PHONE));
        setFromName(state.getString(KEY_LEAD_FORM_NAME));
        setMovingDate(state.getString(KEY_LEAD_MOVING_DATE));
        mShowMovingQuoteAlertAfterPhoneCall = state.getBoolean(KEY_SHOW_MOVING_QUOTE_ALERT_AFTER_PHONE_CALL);
    }

    /**
     * The moving date applies only to rental listings; it sets the picker visibility and is passed
     * into lead state.
     */
    private boolean canShowMovingDatePicker() {
        return getModel().isRental();
    }

    /**
     * Builder direct-feed listings never show the new veteran checkbox, whatever the model's own
     * flag says.
     */
    private boolean getShowVeteranCheckbox() {
        if (getModel().isFromBuilderDirectFeed()) {
            return false;
        } else {
            return getModel().getShowNewVeteranCheckbox();
        }
    }

    /**
     * Shows the veteran follow-up dialog for the submitted lead, passing "" when no lead guid was
     * recorded. Dismissing it closes the modular form.
     */
    private void showVeteransUnitedPostSubmissionDialog() {
        final Activity activity = LeadFormCard.unwrap(getContext());
        if (activity.isFinishing()) {
            return;
        }
        final String leadGuid = getModel().getLeadSubmissionModel().getLeadDataState().getLeadGuid();
        final String safeLeadGuid = (leadGuid == null) ? "" : leadGuid;
        activity.runOnUiThread(() -> {
            LeadFormVeteransDialog leadFormVeteransDialog = LeadFormVeteransDialog.Companion.newInstance(safeLeadGuid);
            leadFormVeteransDialog.setOnDismissListener(() -> {
                closeModularLeadForm();
                return null;
            });

            leadFormVeteransDialog.show(getContext());
        });

    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * The loading state applies only to for-sale listings. The label comes back from the captured
     * original, or from the model's primary button text if none was captured.
     */
    public void hideSubmissionLoadingState() {
        if (mSendButton != null && !isNotForSaleProperty()) {
            if (mSendButtonProgress != null) {
                mSendButtonProgress.setVisibility(GONE);
            }
            mSendButton.setClickable(true);
            if (mOriginalSendButtonText != null) {
                mSendButton.setText(mOriginalSendButtonText);
            } else if (getModel() != null) {
                mSendButton.setText(getModel().getPrimaryLeadButtonText());
            }
        }
    }

    /**
     * A missing model counts as not for sale, which also turns off the loading state.
     */
    private boolean isNotForSaleProperty() {
        return (getModel() == null || getModel().getPropertyStatus() != PropertyStatus.for_sale);
    }

    /**
     * The original label is captured only once, so repeated taps during loading do not overwrite
     * it with the empty text.
     */
    private void showSubmissionLoadingState() {
        if (mSendButton != null && !isNotForSaleProperty()) {
            if (mOriginalSendButtonText == null) {
                mOriginalSendButtonText = mSendButton.getText().toString();
            }
            mSendButton.setClickable(false);
            mSendButton.setText("");
            if (mSendButtonProgress != null) {
                mSendButtonProgress.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Sent to the LeadManager only when it is created, and read by each upnest submission.
     */
    public void setMyHomeRcs(boolean rcs) {
        isMyHomeRcs = rcs;
    }

    public void setIsLeadFormCard(boolean leadFormCard) {
        isLeadFormCard = leadFormCard;
    }

    /**
     * Form name and LEX/AE params are stored for lead state; a LEX cid and id also change the
     * message body.
     */
    public void setLexTrackingData(String formName, LexParams lexParams, AeParams aeParams) {
        mFormName = formName;
        mLexParams = lexParams;
        mAeParams = aeParams;
    }

    public void sendLeadSubmittedTracking(RCSTrackingEventModelLead rcsTrackingEventModelLead) {
        if (realChoiceSellingTrackingListener != null) {
            realChoiceSellingTrackingListener.onEvent(new RealChoiceSellingTrackingEvent.LeadFormSent(rcsTrackingEventModelLead));
        }
    }


    public void setRealChoiceSellingTrackingListener(RealChoiceSellingTrackingListener realChoiceSellingTrackingListener) {
        this.realChoiceSellingTrackingListener = realChoiceSellingTrackingListener;
    }

    public void setRcsWebViewActivityLauncher(ActivityResultLauncher<Intent> rcsWebViewActivityLauncher) {
        this.rcsWebViewActivityLauncher = rcsWebViewActivityLauncher;
    }


    /**
     * Errors only when the first dropdown is visible and neither the widget nor the remembered
     * index has a selection; it uses the first entry of the error array.
     */
    private String getSellOrBuyDropdownValidationError() {
        String[] errors = getContext().getResources()
            .getStringArray(R.array.consumer_intent_dropdown_error);
        if (sellOrBuyDropdown.getVisibility() == VISIBLE && sellOrBuyDropdown.getItemSelectedIndex() < 0
            && selectedIndexInDropdownMenu < 0) {
            return errors[0];
        }

        return null;
    }

    /**
     * Errors only when the second dropdown is visible with nothing picked and no remembered pick.
     * The message is chosen by the first dropdown's index plus one, so index 0 uses the second
     * array entry.
     */
    private String getLookingToSellOrBuyDropdownValidationError() {
        String[] errors = getContext().getResources()
            .getStringArray(R.array.consumer_intent_dropdown_error);
        if (lookingToSellOrBuyDropdown.getVisibility() == VISIBLE && lookingToSellOrBuyDropdown.getItemSelectedIndex() < 0
            && lastSelectedIndex == -1) {
            return errors[sellOrBuyDropdown.getItemSelectedIndex() + 1];
        }
        return null;
    }


    /**
     * Hosts call this while scrolling, and it sends the viewed event at most once per bound model.
     */
    public void onScroll() {
        // Once the top of the card is inside the window and above the card's own height,
        // the lead form counts as viewed and the viewed event is sent once.
        int[] location = new int[2];
        this.getLocationInWindow(location);
        // For example, with a card height of 600, a window top of 300 qualifies, while 0 or
        // anything from 600 up does not.
        boolean shouldSendTrackingData = (location[1] < this.getHeight()) &&
            location[1] > 0 && !mEventViewedSent;
        if (shouldSendTrackingData) {
            sendTrackingEventViewed();
            mEventViewedSent = true;
        }
    }

    private void sendTrackingEventViewed() {
        if (mLeadFormCardViewModel != null) {
            mLeadFormCardViewModel
                .sendLeadFormViewedTracking(
                    mLDPLaunchSource,
                    mSrpPage,
                    mSrpRank
                );
        }
    }

    public String getOriginId() {
        return mOriginId;
    }

    public void setLeadFormCardViewModel(LeadFormCardViewModel leadFormCardViewModel) {
        this.mLeadFormCardViewModel = leadFormCardViewModel;
    }


    /**
     * A null origin falls back to the inline-form default without changing text. A non-null origin
     * needs a bound model, because the unity flag is read from it.
     */
    public void setOriginId(String originId) {
        mOriginId = originId != null ? originId : "ldp:inline-lead-form:send-request";

        if (originId != null && !getModel().getShouldApplyUnityChange())
            changeTextForOrigin();
    }

    public void setPageName(@NonNull PageName pageName) {
        this.mPageName = pageName;
    }

    public PageName getPageName() {
        return mPageName;
    }


    /**
     * Must be set before the first bind, because submit setup calls get on the repository and user
     * history while creating the LeadManager.
     */
    public void setDependencies(
        @Nullable Lazy<ISmarterLeadUserHistory> leadUserHistory,
        Lazy<ListingDetailRepository> listingDetailRepository,
        LeadFormDataMapper leadFormDataMapper
    ) {
        this.mLeadUserHistory = leadUserHistory;
        this.mListingDetailRepository = listingDetailRepository;
        this.mLeadFormDataMapper = leadFormDataMapper;
    }

    public boolean isAttached() {
        return mAttached;
    }

    /**
     * No model counts as not off-market.
     */
    private boolean isOffMarketLeadForm() {
        return getModel() == null ? false : getModel().isNotForSale();
    }

    public LeadManager getHestiaLeadManager() {
        return this.mLeadManager;
    }

    public void setPropertyStatus(PropertyStatus propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    public void setIsInlineLeadForm(Boolean inlineLeadForm) {
        isInlineLeadForm = inlineLeadForm;
    }

    /**
     * Off-market forms ignore the argument and recompute the state from dropdowns and fields. The
     * agent-profile proposal view leaves the button as it is.
     */
    public void setSendButtonEnabled(boolean isEnabled) {
        if (isOffMarketLeadForm()) {
            enableOffMarketButton();
        } else {
            if (!isViewProposalView()) {
                mSendButton.setEnabled(isEnabled);
            }
        }
    }

    /**
     * With the dropdowns not settled, and outside the proposal and sellers-veteran forms, the
     * field listeners are turned off and sending is disabled. Otherwise the listeners are turned
     * on and sending needs every off-market text field filled.
     */
    private void enableOffMarketButton() {


        if (
            sellOrBuyDropdown.getItemSelectedIndex() != 1
                && lookingToSellOrBuyDropdown.getItemSelectedIndex() < 0
                && !isViewProposalView()
                && !isSellersVeteransUnitedLeadForm
                && lastSelectedIndex == -1
        ) {
            leadFormInputValidators.setOffMarketLeadFormListenersOff();
            mSendButton.setEnabled(false);
        } else {
            leadFormInputValidators.setOffMarketLeadFormListenersOn(
                mSendButton,
                isViewProposalView(),
                isSellersVeteransUnitedLeadForm
            );
            mSendButton.setEnabled(leadFormInputValidators.areAllOffMarketTextLeadFormInputsNotEmpty());
        }
    }

    public View getEmailCallButtonContainer() {
        return mSendButton;
    }

    /**
     * The proposal view means an agent-profile form with agent data that has a non-empty agent
     * name.
     */
    private Boolean isViewProposalView() {
        return isFromAgentProfile &&
            agentProfileLeadAndTrackingData != null &&
            !Strings.isEmpty(agentProfileLeadAndTrackingData.getAgentName());
    }

    public AgentProfileOnPdpModel getAgentsInPdp() {
        return agentProfileOnPdpModel;
    }

    /**
     * Rebuilding the seller views re-creates the TCPA model, so an off-market form picks up the
     * new agents.
     */
    public void setAgentsInPdp(AgentProfileOnPdpModel agentProfileOnPdpModel) {
        this.agentProfileOnPdpModel = agentProfileOnPdpModel;
        setUpSellerViews();
    }

    /**
     * Only for off-market forms: hides the TCPA component, wires its link handler, then lets
     * updateTCPASellerComponent rebuild it and show it again.
     */
    private void setUpSellerViews() {
        if (!isOffMarketLeadForm()) {
            return;
        }
        leadFormTcpaCheckboxesComponent.setVisibility(GONE);
        leadFormTcpaCheckboxesComponent.setOnTCPAAction(tcpaLambda);
        updateTCPASellerComponent();
    }

    /**
     * Non-null data marks the form as coming from an agent profile, which changes the title, the
     * dropdown visibility and the submission path.
     */
    public void setAgentProfileLeadAndTrackingData(AgentProfileLeadAndTrackingData agentProfileLeadAndTrackingData) {
        this.agentProfileLeadAndTrackingData = agentProfileLeadAndTrackingData;
        isFromAgentProfile = agentProfileLeadAndTrackingData != null;
    }

    @Nullable
    public ILeadFormCallback getLeadFormCallback() {
        return mLeadFormCardCallback;
    }

    public void setLeadFormCardRecyclerViewInteractor(RVLeadFormInteractor leadFormCardRecyclerViewInteractor) {
        this.leadFormCardRecyclerViewInteractor = leadFormCardRecyclerViewInteractor;
    }


    public void setModular(boolean isModular) {
        this.mModular = isModular;
    }


    /**
     * Returns the container reported to focus callbacks for the focused field, or null when no
     * form field has focus.
     */
    public View getEditTextParentInFocus() {
        if (mNameTextEditText.isFocused()) {
            return mLeadFormNameContainer;
        } else if (mEmailAddressEditText.isFocused()) {
            return mLeadFormEmailContainer;
        } else if (mPhoneNumberEditText.isFocused()) {
            return mLeadFormPhoneNumberContainer;
        } else if (mCommentEditText.isFocused()) {
            return mCommentFieldLayout;
        } else {
            return null;
        }
    }

    public void setFloorPlanId(String floorPlanId) {
        this.floorPlanId = floorPlanId;
    }

    /**
     * Passing true resolves the experiment as off, so the entry point is never queried; false
     * leaves the current state unchanged.
     */
    public void setTfnLeadFormDisabled(boolean tfnLeadFormDisabled) {
        if (tfnLeadFormDisabled) {
            mIsTfnExperimentResolved = true;
            mIsTfnExperimentEnabled = false;
        }
    }

    /**
     * Forwards the continue-click with the current page name to the listener set through
     * setSellersVUTrackingEventListener.
     */
    public void sendSellersVeteransUnitedContinueClickTracking(String linkName) {
        sellersVuTrackingListenerEvent.onEvent(new SellersVeteranUnitedTrackingEvent.SellersLeadFormContinueClick(linkName, getPageName()));
    }

    /**
     * Null counts as false.
     */
    public void setIsSellersVeteransUnitedLeadForm(@Nullable Boolean isSellersVeteransUnitedLeadForm) {
        this.isSellersVeteransUnitedLeadForm = Boolean.TRUE.equals(isSellersVeteransUnitedLeadForm);
    }


    public void setSellersVUTrackingEventListener(SellersVUTrackingListenerEvent sellerVudListener) {
        this.sellersVuTrackingListenerEvent = sellerVudListener;
    }


    /**
     * The sellers-veteran form drops the title and notice and uses compact labels, hints and a
     * continue button. It runs last in setupLeadForm so these texts win.
     */
    private void setupSellersVeteransUnitedViews() {
        if (isSellersVeteransUnitedLeadForm) {
            mCardTitle.setVisibility(GONE);
            mLeadInfoNotice.setVisibility(GONE);
            // With the title gone, the name label's top margin is removed so the fields start at
            // the top.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mNameLabelText.getLayoutParams();
            layoutParams.topMargin = 0;
            mNameLabelText.setLayoutParams(layoutParams);
            mNameLabelText.setText(R.string.unity_full_name);
            mEmailLabelText.setText(R.string.unity_email);
            mPhoneLabelText.setText(R.string.unity_phone_number);
            mSendButton.setText(R.string.continue_text);
            mNameTextEditText.setHint(R.string.full_name);
            mEmailAddressEditText.setHint(R.string.email_hint);
            mPhoneNumberEditText.setHint(R.string.phone_hint);
        }

    }

    /**
     * The top section shows only for a multiple-property or agent deeplink, and never while the
     * builder-promotion layout is active.
     */
    public void showHideTopSection(boolean isMultiplePropertyOrAgentDeeplink) {
        boolean shouldShowTopSection = isMultiplePropertyOrAgentDeeplink && !applyForBuilderPromotion;
        mLeadFormTopSectionUplift.setVisibility(shouldShowTopSection ? VISIBLE : GONE);
    }

    /**
     * Implemented by RecyclerView hosts. This card calls onEditTextInlineLeadFormFocus when a
     * field gains focus and no focus callback is set.
     */
    public interface RVLeadFormInteractor {
        void onEditTextInlineLeadFormFocus();

        void onKeyboardVisibilityChange();
    }


}
