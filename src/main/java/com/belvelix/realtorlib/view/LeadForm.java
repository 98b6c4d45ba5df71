/*
 * LeadForm is a contact form placed on a listing detail screen: populate decides from the listing
 * and its advertiser whether the form shows at all, fills the subject spinner and a templated
 * comment, pre-fills name, email and phone from the stored user, and wires the send, call and
 * profile controls. A send click validates the fields, saves them back to CurrentUserStore, and
 * hands the lead to one LeadService method chosen by the kind of listing, with callbacks that
 * toast or alert and then reset the form. initialize binds the child views lazily on the first
 * populate, so populate must run before any click handler can work. mListingDetail,
 * mTargetAdvertiser and mOriginalCommentText are shared by the inner listeners and callbacks.
 * Choosing a subject rewrites the comment through UpdateCommentField, and a successful send resets
 * both to the first subject.
 */
package com.belvelix.realtorlib.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.app.ServerConfig;
import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.command.ViewDisablerResponseCallbacks;
import com.belvelix.realtorlib.listing.LdpDescriptionEntry;
import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.listing.ListingDetailActivity;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.model.PlanDetail;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.model.RentalFloorPlan;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.prefs.RecentListingsStore;
import com.belvelix.realtorlib.prefs.RecentSearches;
import com.belvelix.realtorlib.search.DialPhoneClickListener;
import com.belvelix.realtorlib.search.SearchCriteria;
import com.belvelix.realtorlib.service.LeadService;
import com.belvelix.realtorlib.service.SmarterLeadUserHistory;
import com.belvelix.realtorlib.tracking.AskQuestionLeadTrackingEvent;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.EdwPatternId;
import com.belvelix.realtorlib.tracking.TrackingEvent;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.IdItem;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The LeadForm displays when someone wants to contact the agent of a property via email.
 * One can contact an agent via Email, or Phone.
 */
public class LeadForm extends LinearLayout {

    /**
     * Placeholder in the advertiser's floor-plan email template;
     * setCommentTextBasedOnSelectedSubject replaces it with the selected floor plan's name.
     */
    public static String TOKEN_FLOORPLAN = "<<FLOORPLAN>>";

    ListingDetail mListingDetail;

    EditText mEmailAddressEditText;

    EditText mNameTextEditText;

    EditText mPhoneNumberEditText;

    EditText mCommentEditText;

    private LinearLayout mEmailContent;

    private View mBusinessCardHr;

    private View mLeadFormSubjectContainer;

    CheckBox mGetALender;

    LdpDescriptionEntry mTcpaLanguage;

    /**
     * Indexed by the credit range spinner's selected position, so that spinner must hold at most
     * five entries; position 0 maps to null, which sends no credit range.
     */
    private final String[] mCreditRangeValues = {
            null,
            "excellent",
            "good",
            "fair",
            "poor" };

    Spinner mCreditRangeDropDown;

    private BusinessCard mTargetAdvertiserBusinessCard;

    private TextView mSubjectTitle;

    Spinner mSubjectDropDown;

    ArrayAdapter<CharSequence> mSubjectDropDownAdapter;

    /**
     * Template comment last placed in the comment field; the send listeners compare the field
     * against it to report whether the user edited the comment.
     */
    String mOriginalCommentText;

    /**
     * Assigned only when the advertiser accepts email, so otherwise it keeps its earlier value,
     * which is 0 before any such populate.
     */
    private int mTitleResId;

    Advertiser mTargetAdvertiser;

    Button mSendButton;

    Button mCallButton;

    private TextView mAdvertiserProfile;

    View mOrText;

    /**
     * Watcher over the send button and the comment, name and email fields; the phone field's IME
     * send action asks it whether sending is allowed.
     */
    ViewEnabler.EnableWhenAllHaveTextWatcher mViewEnabler;

    AskQuestionLeadTrackingEvent mAskQuestionLeadTrackingEvent;

    private String[] mForSaleComments;

    public LeadForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false, without touching visibility, for a valid find member or a listing with no
     * advertiser; returns false after hiding the form when nothing should show; returns true
     * otherwise.
     */
    public boolean populate(ListingDetail listingDetail, final ListingDetailActivity lda) {
        boolean success = false;

        initialize();
        mListingDetail = listingDetail;

        // For a new-home plan the lead goes to the subdivision's builder, otherwise to the
        // listing's agent.
        if (listingDetail instanceof PlanDetail) {
            mTargetAdvertiser = ((PlanDetail) listingDetail).getSubDivision().getBuilderAsAdvertiser();
        } else {
            mTargetAdvertiser = mListingDetail.getAgent();
        }
        if (CurrentUserStore.getInstance().isValidFindMember() || mTargetAdvertiser == null) {
            return false;
        }

        // A listing with property data, or a plan, always shows; otherwise it shows only if unsold
        // and either cobrokered or a showcase whose advertiser is displayed, so a sold listing
        // without property data stays hidden.
        boolean show = false;
        final boolean isCobrokered = listingDetail.isCobrokered();

        if (listingDetail.hasProperty() || listingDetail instanceof PlanDetail) {
            show = true;
        } else if (!listingDetail.isSold()) {

            if ((listingDetail.isShowcase() && mTargetAdvertiser.isDisplayed()) || isCobrokered) {
                show = true;
            }

        }

        if (!show) {
            setVisibility(GONE);
            return false;
        }

        setVisibility(VISIBLE);

        // Without email the whole email section is hidden, but the business card and profile link
        // below are still set up.
        if (!mTargetAdvertiser.isEmailEnabled()) {
            mEmailContent.setVisibility(GONE);
        } else {

            LeadFormRenderStrategy leadFormRenderStrategy =
                    LeadFormRenderStrategy.get(listingDetail);

            mEmailContent.setVisibility(VISIBLE);

            mTitleResId = leadFormRenderStrategy.getLeadFormSectionTitleTextId();

            setBackgroundResource(leadFormRenderStrategy.getBackgroundResId());

            mSubjectTitle.setText(leadFormRenderStrategy.getSubjectTextId());

            // The adapter is rebuilt on every populate because the subject list depends on the
            // listing kind.
            mSubjectDropDownAdapter = getSubjectSpinnerItem(
                    lda, listingDetail);
            mSubjectDropDownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSubjectDropDown.setAdapter(mSubjectDropDownAdapter);

            // Must follow setAdapter: it selects the first subject and writes its template
            // comment, which needs mListingDetail assigned above.
            resetSubjectAndComment(0);

            // Rentals hide the subject row, but the spinner still supplies the subject text and
            // floor plan position used when sending.
            mLeadFormSubjectContainer.setVisibility(listingDetail.isMlsRental() || listingDetail.isUnitRental() ? GONE : VISIBLE);

            CurrentUserStore cus = CurrentUserStore.getInstance();
            mNameTextEditText.setText(cus.getLeadFormName());
            mEmailAddressEditText.setText(cus.getLeadFormEmail());
            mPhoneNumberEditText.setText(cus.getLeadFormPhone(lda));
            // A mandatory phone loses the "optional" hint; the validator is told the same rule at
            // send time.
            if (isPhoneNumberMandatory(mListingDetail)) {
                mPhoneNumberEditText.setHint(null);
            } else {
                mPhoneNumberEditText.setHint(R.string.optional);
            }

            if (listingDetail.needContactALender()) {
                mGetALender.setVisibility(VISIBLE);
            } else {
                mGetALender.setVisibility(GONE);
            }

            // The TCPA text is only overwritten when the server sends non-empty text; it shows
            // only while the lender box is checked.
            if (listingDetail.getClientDisplayText() != null
                    && Strings.isNonEmpty(listingDetail.getClientDisplayText().calTcpaText)) {
                mTcpaLanguage.setHtml(listingDetail.getClientDisplayText().calTcpaText);
            }

            // The call button appears only for listings with property data whose advertiser has a
            // phone and only on a device that can place calls; the email button is then
            // relabelled.
            boolean showPhone = listingDetail.hasProperty()
                    && Strings.isNonEmpty(mTargetAdvertiser.getPhone(true))
                    && AndroidPhoneInfo.isPhoneSupportAvailable(lda);
            if (showPhone) {
                // detail pages with a mail and call button
                mOrText.setVisibility(VISIBLE);
                mCallButton.setVisibility(VISIBLE);

                mCallButton.setOnClickListener(DialPhoneClickListener.make(listingDetail, mTargetAdvertiser));
                mSendButton.setText(getResources().getString(R.string.email));
            }

            // Cobrokered listings send through the cobroker path, which also attaches the user's
            // browsing history.
            mSendButton.setOnClickListener(
                isCobrokered ? new SendLeadToCobrokerClickListener(lda) : new SendLeadToAgentClickListener(lda));
        }

        // Cobrokered listings and unit rentals show no business card.
        setupBusinessCard(!isCobrokered && !listingDetail.isUnitRental());

        setupVisitAdvertiserActions();

        success = true;

        return success;
    }

    /**
     * Reformats the phone field on each edit into a "(XXX) XXX-XXXX" mask built from its digits.
     */
    private static class RealtorPhoneNumberFormattingTextWatcher implements TextWatcher {
        private boolean isInAfterTextChanged;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // replace() changes the Editable and fires afterTextChanged again; the flag stops that
            // nested call from formatting a second time.
            if (!isInAfterTextChanged) {
                isInAfterTextChanged = true;
                editable.replace(0, editable.length(), formatPhoneNumber(editable.toString()));
                isInAfterTextChanged = false;
            }
        }

        /**
         * Keeps digits only, drops a single leading 1, then groups at most ten digits:
         * "15551234567" becomes "5551234567" and then "(555) 123-4567", while "55512" gives "(555)
         * 12"; digits past the tenth are dropped.
         */
        private static String formatPhoneNumber(String phoneNumberAsTyped) {
            String digits = Strings.digitsOnly(phoneNumberAsTyped);
            int len = digits.length();

            // Only one leading 1 is removed, so "11555" becomes "(155) 5".
            if (len > 0 && digits.charAt(0) == '1') {
                digits = digits.substring(1);
                len = digits.length();
            }

            String part1 = digits.substring(0, Math.min(len, 3));
            String part2 = len > 3 ? digits.substring(3, Math.min(len, 6)) : null;
            String part3 = len > 6 ? digits.substring(6, Math.min(len, 10)) : null;

            // One to three digits show only the opening parenthesis, so the user sees the mask
            // start as they type.
            if (len == 0) {
                return "";
            } else if (len < 4) {
                return String.format("(%s", part1);
            } else if (len < 7) {
                return String.format("(%s) %s", part1, part2);
            } else {
                return String.format("(%s) %s-%s", part1, part2, part3);
            }
        }
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public ListingDetail getListingDetail() {

        return mListingDetail;
    }

    /**
     * Runs on user picks and also when setSelection changes the position, rewriting the comment
     * for that subject.
     */
    private class UpdateCommentField implements Spinner.OnItemSelectedListener {
        public UpdateCommentField() {
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            setCommentTextBasedOnSelectedSubject(i);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

    }

    /**
     * Returns null when the lender box is hidden, so the request can tell "not offered" from
     * "unchecked" (false).
     */
    private Boolean getContactALender() {
        Boolean contact = null;
        if (mGetALender.getVisibility() == VISIBLE) {
            contact = mGetALender.isChecked();
        }
        return contact;
    }



    /**
     * An explicit server flag on the listing wins. Otherwise the phone is required when the
     * listing is cobrokered and the config does not make cobroker phones optional, or when it is a
     * showcase listing or master listing and the config does not make showcase phones optional; &&
     * binds tighter than ||, so these are two separate conditions.
     */
    public static boolean isPhoneNumberMandatory(ListingDetail mListingDetail) {
        if (mListingDetail.isPhoneRequired4LeadForm() != null) {
            return mListingDetail.isPhoneRequired4LeadForm();
        } else {
            final IdItem.Type idItemType = mListingDetail.getIdItem().getType();

            return mListingDetail.isCobrokered() && !ServerConfig.getInstance().getCobrokerLeadPhoneNumberOptional() ||
                    (idItemType == IdItem.Type.LISTING || idItemType == IdItem.Type.MASTER_LISTING) &&
                            mListingDetail.isShowcase() && !ServerConfig.getInstance().getForsaleShowcaseLeadPhoneNumberOptional();
        }

    }

    /**
     * The profile link shows only for listings with social bios that are not cobrokered; its click
     * listener is attached only in that case.
     */
    private void setupVisitAdvertiserActions() {
        boolean visible = mListingDetail.hasSocialBios()
                && !mListingDetail.isCobrokered();

        if (visible) {
            mAdvertiserProfile.setOnClickListener(new ViewAdvertiserProfile(getContext(), mTargetAdvertiser, mListingDetail));
        }

        ViewUtil.setVisibility(visible, mAdvertiserProfile);
    }

    private void setupBusinessCard(boolean show) {
        ViewUtil.setVisibility(show, mTargetAdvertiserBusinessCard, mBusinessCardHr);

        if (show) {
            final Advertiser a = mTargetAdvertiser;
            // Data is an inner class of BusinessCard, so it is created through the card instance
            // it will populate.
            BusinessCard.Data businessCardData = mTargetAdvertiserBusinessCard.new Data(a.getName(), a.getSlogan(),
                    a.getPhone(true), a.getImageUrl(), a.getClientDisplayCardText(), mTargetAdvertiser);

            mTargetAdvertiserBusinessCard.populate(businessCardData, mListingDetail);
        }
    }

    /**
     * The null check on the subject spinner makes the view lookups and listener registration
     * happen once, so repeated populate calls do not stack a second phone formatter or listener.
     */
    private void initialize() {
        if (mSubjectDropDown == null) {
            mTargetAdvertiserBusinessCard = (BusinessCard) findViewById(R.id.lead_form_business_card);
            mBusinessCardHr = findViewById(R.id.business_card_horizontal_rule);

            // Comment templates indexed by subject position; setCommentTextBasedOnSelectedSubject
            // formats them with address and city.
            mForSaleComments = getContext().getResources().getStringArray(R.array.lead_form_comment);

            mEmailContent = (LinearLayout) findViewById(R.id.lead_form_email_content);
            mSubjectTitle = (TextView) findViewById(R.id.lead_form_subject_text);

            mSubjectDropDown = (Spinner) findViewById(R.id.lead_form_subject_spinner);
            mSubjectDropDown.setOnItemSelectedListener(new UpdateCommentField());
            mCommentEditText = (EditText) findViewById(R.id.comment_field);
            mEmailAddressEditText = (EditText) findViewById(R.id.email_address_field);
            mNameTextEditText = (EditText) findViewById(R.id.name_field);
            mPhoneNumberEditText = (EditText) findViewById(R.id.phone_number);

            mPhoneNumberEditText.addTextChangedListener(new RealtorPhoneNumberFormattingTextWatcher());

            mPhoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    boolean result = false;
                    // The keyboard's send action clicks the send button when the watcher allows
                    // it, otherwise moves focus to the first empty required field; either way the
                    // event is consumed.
                    if (i == EditorInfo.IME_ACTION_SEND) {
                        if (mViewEnabler.isEnabled()) {
                            mSendButton.performClick();
                        } else {
                            mViewEnabler.getFirstEmptyEditTextView().requestFocus();
                        }
                        result = true;
                    }

                    return result;
                }
            });

            mGetALender = (CheckBox) findViewById(R.id.get_a_lender);
            // The credit range spinner and TCPA text are looked up below; the listener only reads
            // them when the user toggles the box, by which time both are assigned.
            mGetALender.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int visibility = isChecked ? VISIBLE : GONE;
                    mCreditRangeDropDown.setVisibility(visibility);
                    mTcpaLanguage.setVisibility(visibility);
                }
            });

            mCreditRangeDropDown = (Spinner) findViewById(R.id.select_credit_range);

            mTcpaLanguage = (LdpDescriptionEntry) findViewById(R.id.tcpa_language);
            mTcpaLanguage.setMaxLines(2);

            mSendButton = (Button) findViewById(R.id.advertiser_lead_send_button);
            mCallButton = (Button) findViewById(R.id.advertiser_lead_call_button);
            mOrText = findViewById(R.id.advertiser_lead_or_text);
            mAdvertiserProfile = (TextView) findViewById(R.id.visit_advertiser_profile);

            mViewEnabler = ViewEnabler.enableWhenAllHaveText(mSendButton, mCommentEditText, mNameTextEditText,
                    mEmailAddressEditText).getEnableWhenAllHaveTextWatcher();


            mLeadFormSubjectContainer = findViewById(R.id.lead_form_subject_container);
            // Tapping anywhere on the subject row opens the spinner's picker.
            mLeadFormSubjectContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSubjectDropDown.performClick();
                }
            });

        }
    }

    static ApiGateway getApiGateway() {
        return ApiGateway.getInstance(ApiGateway.Type.COMMAND);
    }

    /**
     * After a successful agent lead the first subject and its template comment are restored and
     * the send button enabled again.
     */
    private class AgentLeadSendSuccess extends ResponseCallbacks {

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            resetSubjectAndComment(0);
            mSendButton.setEnabled(true);
        }
    }

    /**
     * Builds an EDW key/value string describing the email lead and fires a high-priority click
     * event only when the tracking label is the footer ask-a-question label; skipped entirely when
     * skipEdw is set.
     */
    public class SendEdwLeadTrackingEventOnSuccess extends ResponseCallbacks {
        private final String          subject;
        private final boolean mSkipEdw;

        public SendEdwLeadTrackingEventOnSuccess(final String subject, final boolean skipEdw) {
            this.subject = subject;
            mSkipEdw = skipEdw;
        }

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            if (!mSkipEdw) {
                String kvString;

                kvString = Edw.genListingIdKV(mListingDetail)
                        + Edw.genKV(Edw.Parameter.AD_TYPE,
                        Edw.AdType.getAdType(mListingDetail.isShowcase(), mListingDetail.isCobrokered(), false, false))
                        + Edw.genKV(Edw.Parameter.AGENT_ID, mTargetAdvertiser.getAdvertiserId())
                        + Edw.genKV(Edw.Parameter.LEAD_ID, mListingDetail.getLeadGuid())
                        + Edw.genKV(Edw.Parameter.EMAIL_SENDER, mEmailAddressEditText.getText().toString())
                        + Edw.genKV(Edw.Parameter.EMAIL_RECIPIENT, mTargetAdvertiser.getEmail())
                        + Edw.genKV(Edw.Parameter.LEAD_TYPE, Edw.LeadType.EMAIL)
                        + Edw.genKV(Edw.Parameter.SOURCE_WIGT, Edw.WigtType.EDW_WIGT_ASK_A_QUESTION)
                        + Edw.genKV(Edw.Parameter.EMAIL_SUBJECT, subject);

                String labelName = mAskQuestionLeadTrackingEvent.getLabelName();

                if (TrackingEvent.Label.ASK_QUESTION_FOOTER.toString().equals(labelName)) {
                    String eventString = Edw.makeEdwEvent(Edw.PageName.LDP, Edw.Action.AGENT_BROKER_CONTACT, Edw.LinkElement.ASK_A_QUESTION_MODAL,
                                                          EdwPatternId.ASK_QUESTION_TOP, kvString);
                    Edw.getInstance().clickEvent(eventString, Edw.EventPriority.HIGH);
                }
            }
            // Runs whether or not tracking was skipped, so every successful send resets the
            // listing's lead GUID.
            mListingDetail.resetLeadGuid();
        }
    }

    private class SendLeadToAgentClickListener implements OnClickListener {
        private final ListingDetailActivity lda;

        public SendLeadToAgentClickListener(ListingDetailActivity lda) {
            this.lda = lda;
        }

        private TrackingEvent.Label getOrigin() {
            return TrackingEvent.Label.ASK_QUESTION_INLINE;
        }

        /**
         * getOrigin is fixed, so the result depends only on that label's string: "Top" or
         * "PhotoGallery" on a case-insensitive match of those two names, "Bottom" otherwise.
         */
        private String getAgentLeadPageSection() {
            String pageSection;
            TrackingEvent.Label trackingEvent = getOrigin();
            if (trackingEvent.toString().equalsIgnoreCase("AskQuestionTop")) {
                pageSection = "Top";
            } else if (trackingEvent.toString().equalsIgnoreCase("AskQuestionPhotoInline")) {
                pageSection = "PhotoGallery";
            } else {
                pageSection = "Bottom";
            }
            return pageSection;
        }

        @Override
        public void onClick(View view) {
            // Reads the form, validates email and phone, and on failure of validation sends
            // nothing; otherwise hides the keyboard, saves the contact info and sends the lead.
            LeadService.Submitter submitter = new LeadService.Submitter();
            submitter.fullName = mNameTextEditText.getText().toString();
            submitter.email = mEmailAddressEditText.getText().toString();
            final String number = mPhoneNumberEditText.getText().toString();
            submitter.submitter_type = "agent";

            LeadFormValidator leadFormValidator = new LeadFormValidator(getContext(),
                    submitter.email, number);
            leadFormValidator.setPhoneNumberMandatory(isPhoneNumberMandatory(mListingDetail));

            if (leadFormValidator.valid()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                CurrentUserStore.getInstance().updateLeadFormInfo(submitter.fullName, submitter.email, number);

                String comment = mCommentEditText.getText().toString();
                // Tells the server whether the user edited the template comment.
                boolean commentModified = !comment.equals(mOriginalCommentText);

                final String emailSubject = mSubjectDropDown.getSelectedItem().toString();
                ToastResponseCallbacks
                        toastOnSuccess = new ToastResponseCallbacks(getContext(), R.string.email_was_sent);

                // The same test picks the chained branch below, where tracking is skipped for
                // listings with property data and for plans.
                final boolean skipEdwForLeadTracking = mListingDetail.hasProperty() || mListingDetail instanceof PlanDetail;
                SendEdwLeadTrackingEventOnSuccess trackEventOnSuccess = new SendEdwLeadTrackingEventOnSuccess(emailSubject, skipEdwForLeadTracking);

                AlertOnFailureCallbacks alertOnFailure = new AlertOnFailureCallbacks(getContext());

                AgentLeadSendSuccess resetOnSuccess = new AgentLeadSendSuccess();

                ViewDisablerResponseCallbacks
                        viewDisableResponseCallbacks = new ViewDisablerResponseCallbacks(mSendButton);

                if (mListingDetail.hasProperty() || mListingDetail instanceof PlanDetail) {
                    // This branch sends the phone as digits only, or null when empty; the other
                    // branch sends the formatted text.
                    submitter.phone = Strings.isNonEmpty(number) ? Strings.digitsOnly(number) : null;

                    // Callbacks run in this order: button handler, success toast, tracking,
                    // failure alert, then the form reset.
                    Callbacks<Void, ApiResponse> thenDoList = new Callbacks.ResponseWrapper<Void, ApiResponse>(viewDisableResponseCallbacks)
                            .andThenCall(new Callbacks.ResponseWrapper<>(toastOnSuccess))
                            .andThenCall(new Callbacks.ResponseWrapper<>(trackEventOnSuccess))
                            .andThenCall(new Callbacks.ResponseWrapper<>(alertOnFailure))
                            .andThenCall(new Callbacks.ResponseWrapper<>(resetOnSuccess));

                    try {
                        // beginControl and the endControl in finally bracket the request so it is
                        // registered with the activity's request controller even if the call
                        // throws.
                        RequestController.beginControl(lda.getRequestController());
                        if (mListingDetail instanceof PlanDetail) {
                            PlanDetail planDetail = (PlanDetail) mListingDetail;
                            LeadService.getInstance().emaiNewHomePlan(planDetail, submitter, emailSubject, comment, commentModified, thenDoList);
                        } else if (mListingDetail.isCommunityRental()) {
                            // Subject positions line up with floorPlans because
                            // getSubjectSpinnerItem adds one label per plan in list order;
                            // position 2 with three plans sends the third plan's name, and a
                            // position with no plan sends the "any" text.
                            int selectedSubjectPosition = mSubjectDropDown.getSelectedItemPosition();
                            PropertyDetail propertyDetail = mListingDetail.getPropertyDetail();
                            String floorPlanName;

                            if (selectedSubjectPosition >= 0 && propertyDetail.floorPlans != null && propertyDetail.floorPlans.size() > selectedSubjectPosition) {
                                floorPlanName = propertyDetail.floorPlans.get(selectedSubjectPosition).name;
                            } else {
                                floorPlanName = getContext().getString(R.string.any);
                            }
                            LeadService.getInstance().emailCommunity(mListingDetail, submitter, comment, commentModified, floorPlanName, thenDoList);
                        } else if (mListingDetail.isUnitRental()) {
                            LeadService.getInstance().emailUnit(mListingDetail, mTargetAdvertiser, submitter, comment, commentModified, thenDoList);
                        } else {
                            LeadService.getInstance().emailMlsShowcase(mListingDetail, submitter, comment, commentModified, thenDoList);
                        }
                    } finally {
                        RequestController.endControl();
                    }
                } else {
                    try {
                        RequestController.beginControl(lda.getRequestController());
                        // The for-sale path re-reads the fields and adds a page section; the phone
                        // here keeps its formatting.
                        submitter.fullName = mNameTextEditText.getText().toString();
                        submitter.email = mEmailAddressEditText.getText().toString();
                        submitter.phone = mPhoneNumberEditText.getText().toString();
                        submitter.submitter_type = "agent";
                        submitter.pageSection = getAgentLeadPageSection();
                        // A missing agent gives an empty recipient address rather than null.
                        String toEmail = mListingDetail.getAgent() == null ? "" : mListingDetail.getAgent().email;
                        // The button is disabled before the request; both callbacks below enable
                        // it again.
                        mSendButton.setEnabled(false);
                        Boolean contact = getContactALender();

                        // A credit range is sent only when the lender box is visible and checked;
                        // otherwise null, alongside contact being null or false.
                        final String creditRange = (contact != null && contact) ? mCreditRangeValues[mCreditRangeDropDown.getSelectedItemPosition()] : null;

                        LeadService.getInstance().forsaleLead(mListingDetail, submitter, emailSubject, comment, commentModified,
                                toEmail, "showcase_agent_email_lead", contact, creditRange, new ResponseCallbacks() {
                                    @Override
                                    public void onSuccess(ApiResponse responseObject) throws Exception {
                                        new ViewDisablerResponseCallbacks(mSendButton).onSuccess(responseObject);
                                        new ToastResponseCallbacks(getContext(), R.string.email_was_sent)
                                                .onSuccess(responseObject);
                                        new AgentLeadSendSuccess().onSuccess(responseObject);
                                    }

                                    @Override
                                    public void onFailure(ApiResponse responseObject) {
                                        new AlertOnFailureCallbacks(getContext()).onFailure(responseObject);
                                        mSendButton.setEnabled(true);
                                    }

                                }
                        );
                    } finally {
                        RequestController.endControl();
                    }
                }
            }
        }
    }

    /**
     * Cobroker success shows a registered confirmation dialog instead of a toast, then restores
     * the first subject and its comment.
     */
    private class CobrokerEmailSuccess extends ResponseCallbacks {
        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {

            AlertDialog alert = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.email_was_sent)
                    .setMessage(R.string.you_will_receive_a_cobroker_email)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            Dialogs.registerDialog(alert);
            alert.show();

            resetSubjectAndComment(0);
        }
    }

    private class SendLeadToCobrokerClickListener implements OnClickListener {
        private final ListingDetailActivity lda;

        public SendLeadToCobrokerClickListener(ListingDetailActivity lda) {
            this.lda = lda;
        }

        private TrackingEvent.Label getOrigin() {
            return TrackingEvent.Label.ASK_QUESTION_INLINE;
        }


        private String getPageSection() {
            String pageSection;
            TrackingEvent.Label trackingEvent = getOrigin();
            if (trackingEvent.toString().equalsIgnoreCase("AskQuestionTop")) {
                pageSection = "Top";
            } else if (trackingEvent.toString().equalsIgnoreCase("AskQuestionPhotoInline")) {
                pageSection = "PhotoGallery";
            } else {
                pageSection = "Bottom";
            }
            return pageSection;
        }

        @Override
        public void onClick(View view) {
            // Unlike the agent path, the recipient, email and phone are read before validation,
            // and the request always goes through forsaleLead.
            String toEmail = mListingDetail.getAgent() == null ? "" : mListingDetail.getAgent().email;
            String email = mEmailAddressEditText.getText().toString();

            final String phoneNumber = mPhoneNumberEditText.getText().toString();
            LeadFormValidator leadFormValidator = new LeadFormValidator(getContext(),
                    email, phoneNumber);
            leadFormValidator.setPhoneNumberMandatory(isPhoneNumberMandatory(mListingDetail));


            if (leadFormValidator.valid()) {

                try {
                    RequestController.beginControl(lda.getRequestController());
                    String emailSubject = mSubjectDropDown.getSelectedItem().toString();
                    String comment = mCommentEditText.getText().toString();
                    boolean commentModified = !comment.equals(mOriginalCommentText);

                    LeadService.Submitter submitter = new LeadService.Submitter();
                    submitter.fullName = mNameTextEditText.getText().toString();
                    submitter.email = mEmailAddressEditText.getText().toString();
                    // Marks the lead as cobroke and sends the phone in its formatted form.
                    submitter.submitter_type = "cobroke";
                    submitter.phone = phoneNumber;
                    submitter.pageSection = getPageSection();

                    RecentListingsStore recentListingsStore = RecentListingsStore.getInstance();
                    Map<IdItem, RecentListingsStore.ViewStatistics> lstIds =
                            recentListingsStore.getRecentViewedEntries();

                    RecentSearches recentSearches = RecentSearches.getInstance();
                    SearchCriteria[] allsearches = recentSearches.getAllCriteria();

                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    CurrentUserStore.getInstance().updateLeadFormInfo(submitter.fullName, submitter.email, submitter.phone);

                    submitter.user_history = new SmarterLeadUserHistory();

                    // recent_views stays null when nothing was viewed; plain listings with a
                    // master listing id of 0 are left out, other id types are kept.
                    for (Map.Entry<IdItem, RecentListingsStore.ViewStatistics> idViewStatisticsPair : lstIds.entrySet()) {
                        if (submitter.user_history.recent_views == null) {
                            submitter.user_history.recent_views = new ArrayList<>();
                        }

                        IdItem idItem = idViewStatisticsPair.getKey();

                        if (idItem.getType()==IdItem.Type.LISTING && idItem.getMasterListingId()==0){
                            // skip listings without a master listing id
                            continue;
                        }

                        RecentListingsStore.ViewStatistics viewStatistics = idViewStatisticsPair.getValue();
                        submitter.user_history.recent_views.add(new SmarterLeadUserHistory.RecentView(idItem, viewStatistics));
                    }

                    // The search array is created on the first iteration, sized to all saved
                    // criteria, so it stays null when there are none; i tracks the slot, and each
                    // slot is filled in order.
                    int i = 0;
                    for (SearchCriteria searchCriteria : allsearches) {
                        if (submitter.user_history.recent_searches == null) {
                            submitter.user_history.recent_searches = new SmarterLeadUserHistory.RecentSearch[allsearches.length];
                        }

                        if (submitter.user_history.recent_searches[i] == null) {
                            submitter.user_history.recent_searches[i] = new SmarterLeadUserHistory.RecentSearch(searchCriteria);
                        }
                        i++;
                    }

                    // Disabled until the request answers; both success and failure enable it
                    // again.
                    mSendButton.setEnabled(false);
                    Boolean contact = getContactALender();

                    final String creditRange = (contact != null && contact) ? mCreditRangeValues[mCreditRangeDropDown.getSelectedItemPosition()] : null;
                    LeadService.getInstance().forsaleLead(mListingDetail, submitter, emailSubject, comment, commentModified,
                            toEmail, "co_broke_email_lead", contact, creditRange, new ResponseCallbacks() {
                                @Override
                                public void onSuccess(ApiResponse responseObject) throws Exception {
                                    new CobrokerEmailSuccess().onSuccess(responseObject);
                                    mSendButton.setEnabled(true);
                                }

                                @Override
                                public void onFailure(ApiResponse responseObject) {
                                    new AlertOnFailureCallbacks(getContext()).onFailure(responseObject);
                                    mSendButton.setEnabled(true);
                                }
                            }
                    );

                } finally {
                    RequestController.endControl();
                }

            }
        }
    }


    /**
     * Sets the comment directly as well as selecting the position, so the comment is correct
     * before the spinner's listener runs.
     */
    void resetSubjectAndComment(int position) {
        mSubjectDropDown.setSelection(position);
        setCommentTextBasedOnSelectedSubject(position);
    }

    /**
     * Matches by the "name: " prefix used in the labels, so "A1" selects "A1: ..." but not "A10:
     * ..."; the first match wins. Nothing happens when populate has not built an adapter or the
     * name is blank.
     */
    public void setFloorPlanSubject(String floorPlanName) {
        if (mSubjectDropDownAdapter != null && !Strings.isEmptyOrWhiteSpace(floorPlanName) ) {
            String floorPlanNamePrefix = formatFloorPlanLabel(floorPlanName);

            int size = mSubjectDropDownAdapter.getCount();
            for (int i = 0; i < size; i++) {
                CharSequence subject = mSubjectDropDownAdapter.getItem(i);
                if (subject.toString().startsWith(floorPlanNamePrefix)) {
                    resetSubjectAndComment(i);
                    return;
                }
            }
        }
    }

    /**
     * position must be a valid index into floorPlans for community rentals and into
     * mForSaleComments for other listings.
     */
    void setCommentTextBasedOnSelectedSubject(int position) {

        if (mListingDetail.hasProperty()) {
            PropertyDetail propertyDetail = mListingDetail.getPropertyDetail();

            // A community rental whose selected floor plan has a name gets the floor-plan template
            // with the token replaced; other property listings get the plain advertiser template.
            if (mListingDetail.isCommunityRental() &&
                    propertyDetail.hasFloorPlanData()
                    && propertyDetail.floorPlans.get(position) != null
                    && Strings.isNonEmpty(propertyDetail.floorPlans.get(position).name)) {

                mOriginalCommentText = propertyDetail.clientDetailDisplayText.advertiserEmailFormTextWithFloorplan
                        .replace(TOKEN_FLOORPLAN, propertyDetail.floorPlans.get(position).name);
            } else {
                mOriginalCommentText = propertyDetail.clientDetailDisplayText.advertiserEmailFormText;
            }
        } else if (mListingDetail instanceof PlanDetail) {
            PlanDetail planDetail = ((PlanDetail) mListingDetail);
            // For plans the first format argument is the plan name and address joined by a comma;
            // the second is the city.
            mOriginalCommentText = String.format(mForSaleComments[position],
                    planDetail.name + "," + mListingDetail.getAddress(),
                    mListingDetail.getCity());
        } else {
            mOriginalCommentText = String.format(mForSaleComments[position],
                    mListingDetail.getAddress(),
                    mListingDetail.getCity());
        }

        mCommentEditText.setText(mOriginalCommentText);
    }

    /**
     * Community rentals get one label per floor plan, "name: price | sqftBedsBaths", or a single
     * "any" entry without floor plan data; plans and other listings use fixed subject arrays.
     */
    private static ArrayAdapter<CharSequence> getSubjectSpinnerItem(Context context, ListingDetail listingDetail) {
        ArrayAdapter<CharSequence> adapter;
        if (listingDetail.isCommunityRental()) {
            List<CharSequence> floorplanLabels = new ArrayList<>();
            PropertyDetail propertyDetail = listingDetail.getPropertyDetail();

            if (propertyDetail.hasFloorPlanData()) {
                for (RentalFloorPlan floorPlan : propertyDetail.floorPlans) {
                    floorplanLabels.add(formatFloorPlanLabel(floorPlan.name)
                            + floorPlan.clientDisplayText.price
                            + " | " + floorPlan.clientDisplayText.sqftBedsBaths);
                }
            } else {
                floorplanLabels.add(context.getResources().getString(R.string.any));
            }

            adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, floorplanLabels);
        } else {
            if (listingDetail instanceof PlanDetail) {
                adapter = ArrayAdapter.createFromResource(context, R.array.new_home_plan_form_subject,
                        android.R.layout.simple_spinner_item);
            } else {
                adapter = ArrayAdapter.createFromResource(context, R.array.lead_form_subject,
                        android.R.layout.simple_spinner_item);
            }
        }
        return adapter;
    }

    /**
     * The trailing ": " ends the name in each label, so setFloorPlanSubject's prefix match cannot
     * hit a longer name.
     */
    private static String formatFloorPlanLabel(String floorPlanName) {
        return floorPlanName + ": ";
    }

}
