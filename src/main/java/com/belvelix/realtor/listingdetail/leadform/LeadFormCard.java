/*
 * Drives the lead contact card on a listing detail screen, switching one shared view tree between
 * two forms. initViews binds the views and wires their listeners once. populate then picks the
 * next-gen form when the model's lead features flag it, and otherwise the classic form. Each form
 * decides which fields, buttons, business cards and hints are visible, and which click listener
 * sends the lead. Both forms share the subject spinner, whose selection rewrites the comment, and
 * fieldEnabler, which tracks whether the required text fields are filled. buildLeadEvent copies
 * the current field values into a LeadEvent, and the three success callbacks reset the subject
 * after a send.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.javalib.model.ListingDetail;
import com.belvelix.javalib.model.domain.RentalFloorPlan;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.javalib.model.domain.agent.BusinessCardData;
import com.belvelix.javalib.model.domain.agent.LocalAgent;
import com.belvelix.javalib.model.domain.property.IdItem;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.config.ServerConfig;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.dialog.MovingQuoteDialog;
import com.belvelix.realtor.listingdetail.listener.DialPhoneClickListener;
import com.belvelix.realtor.model.NextGenBusinessCardData;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.service.LeadEvent;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.Phones;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.ViewAdvertiserProfile;
import com.belvelix.realtor.view.WebViewActivity;
import com.obdato.android.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the three send-success listener interfaces so the card itself can be registered for
 * the results of agent, cobroker and next-gen sends.
 */
public class LeadFormCard extends AbstractModelCardView<RealtyEntityDetail> implements
    AgentLeadSendSuccess.AgentLeadSendSuccessListener, CobrokerEmailSuccess.CobrokerEmailSuccessListener,
    NextGenLeadSendSuccess.NextGenLeadSendSuccessListener
{
    /**
     * Token that setCommentTextBasedOnSelectedSubject replaces with the selected floor plan's name
     * inside the server's floor plan message. For example, "Is <<FLOORPLAN>> open?" with plan
     * "2BR" becomes "Is 2BR open?".
     */
    public static String FLOORPLAN_PLACEHOLDER = "<<FLOORPLAN>>";
    private static final String TAG = LeadFormCard.class.getSimpleName();

    /**
     * Screen density, read when the card is constructed. It converts the 10dp top padding in
     * setupNextGenLeadForm to pixels.
     */
    private final float density = getContext().getResources().getDisplayMetrics().density;
    TextView cardTitle;
    Spinner subjectDropDown;
    ArrayAdapter<CharSequence> subjectAdapter;
    EditText commentEditText;
    EditText emailEditText;
    EditText nameEditText;
    EditText phoneEditText;
    Button sendButton;
    Button callButton;
    Button requestDetailsButton;
    View orText;
    CheckBox lenderCheckBox;
    CheckBox veteranCheckBox;
    Spinner creditRangeDropDown;
    ArrayAdapter<CharSequence> creditRangeAdapter;

    TextView tcpaLanguageText;

    /**
     * Server values for the credit range, indexed by the credit range spinner's position.
     * buildLeadEvent relies on the spinner items being in this same order. The listeners hide the
     * veteran box for positions 2 and up, which are fair and poor.
     */
    private String[] creditRangeValues = {
        "excellent", "good", "fair", "poor"
    };

    LinearLayout businessCardsContainer;
    TextView advertiserProfileLink;
    LinearLayout emailContent;
    View businessCardRule;

    TextView subjectTitle;
    View subjectContainer;
    View nameLabel;
    View emailLabel;
    View phoneLabel;
    View nameContainer;
    View emailCallButtonContainer;
    TextView privacyPolicyText;

    View movingDateLayout;
    View movingDateTappableArea;
    ImageView movingDateIcon;
    TextView movingDateText;
    /**
     * Formats and parses moving dates as yyyy-MM-dd in US locale. showMovingDatePicker splits the
     * shown text on that same pattern.
     */
    private SimpleDateFormat dateFormat;
    /**
     * selectedMovingDate is the chosen date. minMovingDate is tomorrow and maxMovingDate is six
     * months ahead, both fixed when initViews runs rather than when the form is shown.
     */
    private Calendar selectedMovingDate;
    private Calendar minMovingDate;
    private Calendar maxMovingDate;

    /**
     * Views built by setupNextGenBusinessCard, each tagged with its NextGenBusinessCardData. The
     * field stays null until a next-gen form has been set up.
     */
    private List<View> nextGenBusinessCards;

    /**
     * Makes trackViewIfVisible send the viewed event at most once per populate. populate resets
     * it.
     */
    private boolean analyticsSent = false;
    /**
     * Format strings indexed by subject position. Each one takes the address text first and the
     * price second.
     */
    private String[] commentTemplates;

    /**
     * Card advertisers, assigned only by setupClassicLeadForm. populateBusinessCards and
     * isListingWithoutAdvertisers read this list, so the classic form must have run before either
     * is used.
     */
    List<Advertiser> advertisers;

    /**
     * Optional host callback. Every use in this class checks it for null first.
     */
    LeadFormCardListener listener;

    /**
     * Replaced each time a form is set up. The phone field's send action asks it whether every
     * required field has text and which field is empty first.
     */
    ViewEnabler.EnableWhenAllHaveTextWatcher fieldEnabler;


    /** The default lead comment */
    String defaultComment;

    /** Constructor */
    public LeadFormCard(Context context)
    {
        super(context);
    }

    /** Constructor */
    public LeadFormCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ldp_lead_form_section;
    }

    @Override
    protected void initViews()
    {
        // Must run first, because every setup call below dereferences the bound view fields.
        ButterKnife.inject(this);
        // These labels are only defaults. setupClassicLeadForm and setupCallButton may overwrite
        // sendButton's text later.
        if (!SettingStore.getInstance().useContactAgentLabels())
        {
            requestDetailsButton.setText(R.string.request_more_details);
            sendButton.setText(R.string.email);
        }
        else
        {
            requestDetailsButton.setText(R.string.contact_agent);
            sendButton.setText(R.string.contact_agent);
        }
        // Templates must be loaded before any subject selection, because
        // setCommentTextBasedOnSelectedSubject indexes into them.
        loadCommentTemplates();
        setupSubjectListeners();
        setupPhoneListeners();
        setupLenderListener();
        setupCreditRangeListener();
        setupVeteranListener();
        // Fixes the valid moving-date range and the default date once, here, rather than on each
        // populate.
        setupMovingDate();
    }

    @Override
    protected RealtyEntityDetail getMockObject()
    {
        return null;
    }

    @Override
    protected void clear()
    {
        // Hides the card and drops any business card views, so a later populate starts from an
        // empty container.
        setVisibility(GONE);
        businessCardsContainer.removeAllViews();
    }

    @Override
    protected void populate()
    {
        // Reset so a newly populated listing can send its own viewed event.
        analyticsSent = false;
        setVisibility(VISIBLE);
        // The title, the credit range adapter and the veteran text are set for both forms before
        // the branch.
        updateContactLabel();
        setupCreditRangeSpinner();
        setupVeteranText();
        // isCobrokerListing tests the model's next-gen lead form flag, not the isCobroke flag that
        // setupClassicLeadForm uses to choose its send listener.
        if (isCobrokerListing())
        {
            setupNextGenLeadForm();
        }
        else
        {
            setupClassicLeadForm();
        }
    }

    @Override
    public void onNextGenLeadSent()
    {
        // Marks the model as contacted and shows the thank-you toast. It then puts subject and
        // comment back to the first default and enables requestDetailsButton.
        getModel().markLeadSent();
        ViewUtil.makeIconToast(getContext(), R.string.thanks_for_contacting_the_advertiser, Font.getIcon(getContext(),
            MaterialIcons.md_done, R.color.white)).show();
        selectSubject(0);
        requestDetailsButton.setEnabled(true);
    }

    @Override
    public void onEmailSent()
    {
        // Only the subject and comment are reset here. Unlike the other two callbacks, the model
        // is not marked and no toast is shown.
        selectSubject(0);
    }

    @Override
    public void onAgentLeadSent()
    {
        getModel().markLeadSent();
        selectSubject(0);
        setSendEnabled(true);
        // A no-agent listing with no card advertisers, and none of the excluded listing kinds,
        // gets the moving quote prompt in place of the thank-you toast.
        if (isListingWithoutAdvertisers())
        {
            showMovingPrompt();
        }
        else
        {
            ViewUtil.makeIconToast(getContext(), R.string.thanks_for_contacting_the_advertiser, Font.getIcon(getContext(),
                MaterialIcons.md_done, R.color.white)).show();
        }
    }

    public void setSendEnabled(boolean enabled)
    {
        sendButton.setEnabled(enabled);
    }

    public void setListener(LeadFormCardListener listener)
    {
        this.listener = listener;
    }

    public String getFromEmail()
    {
        return emailEditText.getText().toString();
    }

    public String getFromPhone()
    {
        return phoneEditText.getText().toString();
    }

    public List<View> getNextGenBusinessCardList()
    {
        return nextGenBusinessCards;
    }

    public boolean isSendingRestricted()
    {
        boolean sendingRestricted;
        // A flag supplied by the server wins when present. Otherwise the listing is restricted
        // when it is cobroke and server config does not disable cobroke restriction, or when it is
        // a builder master listing and builder restriction is not disabled. For example, a cobroke
        // listing with no server flag and restriction enabled yields true.
        if (getModel().getSendingRestricted() != null)
        {
            sendingRestricted = getModel().getSendingRestricted();
        }
        else
        {
            IdItem.Type listingIdType = getModel().getIdItem().getType();
            sendingRestricted =
                (getModel().isCobroke() && !ServerConfig.getInstance().isCobrokeRestrictionDisabled())
                    || (listingIdType == IdItem.Type.MASTER_LISTING && getModel().isBuilderListing() &&
                    !ServerConfig.getInstance().isBuilderRestrictionDisabled());
        }
        return sendingRestricted;
    }

    public void hideKeyboard(View v)
    {
        // Uses the given view's window token, so v must be attached to a window for the keyboard
        // to close.
        InputMethodManager inputManager =
            (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Shows a prompt offering moving quotes
     */
    public void showMovingPrompt()
    {
        // Clears the host's activity flag before the prompt opens. The call button's listener sets
        // the same flag to true after dialing for this kind of listing.
        if (listener != null)
        {
            listener.setActivityFlag(false);
        }

        final AlertDialog alert = new AlertDialog.Builder(getContext())
            .setView(getLayoutInflater().inflate(R.layout.ldp_moving_prompt, null))
            .create();
        Dialogs.applyStyle(alert);
        // The buttons are looked up only after show, because an AlertDialog creates its content
        // views when it is first shown.
        alert.show();

        ((Button) alert.findViewById(R.id.skip)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alert.dismiss();
            }
        });

        ((Button) alert.findViewById(R.id.get_quotes)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // If the model has no moving lead form, the tap does nothing and the prompt stays
                // open.
                LeadFormsData.LeadForm moving = getModel().getLeadForm(LeadFormsData.LeadFormType.MOVING);

                if (moving != null)
                {
                    openMovingQuoteDialog(moving);
                    alert.dismiss();
                }
            }
        });
    }

    public boolean validateForm()
    {
        boolean isValid = true;

        // Every check runs, so several toasts can queue. A name needs at least two space-separated
        // parts: "Ana Lima" passes and "Ana" fails.
        String[] names = nameEditText.getText().toString().trim().split(" ");
        if (names.length < 2)
        {
            showToast(getResources().getString(R.string.invalid_first_and_last_name));
            nameEditText.requestFocus();
            isValid = false;
        }

        // Both bounds come from setupMovingDate: tomorrow and six months ahead, measured from
        // setup time. A stored moving date outside that range makes the form invalid.
        if (selectedMovingDate.getTimeInMillis() < minMovingDate.getTimeInMillis())
        {
            showToast(getResources().getString(R.string.moving_date_before_valid_range));
            isValid = false;
        }

        if (selectedMovingDate.getTimeInMillis() > maxMovingDate.getTimeInMillis())
        {
            showToast(getResources().getString(R.string.moving_date_after_valid_range));
            isValid = false;
        }
        return isValid;
    }

    public TextView getTcpaLanguageView()
    {
        return tcpaLanguageText;
    }

    public LeadEvent getCoBrokeEvent()
    {
        // An email-category event with no advertiser.
        return buildLeadEvent(null, LeadEvent.LeadCategory.EMAIL);
    }

    public LeadEvent buildLeadEvent(Advertiser advertiser, LeadEvent.LeadCategory category)
    {
        LeadEvent event = new LeadEvent(getModel(), advertiser, category);

        // The next-gen form hides the subject row, so it sends a fixed rental-interest subject.
        // The classic form sends the selected spinner text.
        if (isCobrokerListing())
        {
            event.payload.lead_data.message_subject = getContext().getString(R.string.interested_in_this_rental);
        }
        else
        {
            event.payload.lead_data.message_subject = subjectDropDown.getSelectedItem().toString();
        }
        event.payload.lead_data.message_body = commentEditText.getText().toString();
        // message_modified is the string "false" only when the comment still equals the last
        // default written from the subject. Changing a single character makes it "true".
        event.payload.lead_data.message_modified = event.payload.lead_data.message_body.equals(defaultComment)
                                                       ? "false" : "true";
        event.payload.lead_data.from_name = nameEditText.getText().toString();
        event.payload.lead_data.from_email = emailEditText.getText().toString();

        // contact_lender is null when the lender box is hidden, and is_veteran is then left unset.
        event.payload.lead_data.contact_lender = getContactALender();

        if (event.payload.lead_data.contact_lender != null)
        {
            event.payload.lead_data.is_veteran = isVeteranChecked();
        }

        // Sends the shown date text in yyyy-MM-dd form, only when both server config and the model
        // allow move-in dates.
        if (ServerConfig.getInstance().isMoveInDateEnabled() && getModel().supportsMoveInDate())
        {
            event.payload.lead_data.move_in_date = movingDateText.getText().toString();
        }

        // credit_range is sent only when the lender box is shown and checked, by mapping the
        // spinner position into creditRangeValues. The default position 1 gives "good".
        event.payload.lead_data.credit_range = (event.payload.lead_data.contact_lender != null &&
            event.payload.lead_data.contact_lender) ?
                                               creditRangeValues[creditRangeDropDown.getSelectedItemPosition()] : null;

        String phone = phoneEditText.getText().toString();
        // An empty phone field is sent as null rather than as an empty string.
        event.payload.lead_data.from_phone = Strings.isNotEmpty(phone) ? Strings.digitsOnly(phone) : null;

        if (getModel().isRental() &&
            (category == LeadEvent.LeadCategory.EMAIL || category == LeadEvent.LeadCategory.COSTAR_LEAD))
        {
            // For rental email and CoStar leads, the subject position doubles as a floor plan
            // index. A negative position, or one past the end of the list, falls back to the "any"
            // string. That covers the single "Any" item shown when there are no floor plans:
            // position 0 against a size of 0.
            int selectedPosition = subjectDropDown.getSelectedItemPosition();
            String selectedFloorPlanName;
            if (selectedPosition < 0 || getModel().getFloorPlans() == null ||
                getModel().getFloorPlans().size() <= selectedPosition)
            {
                selectedFloorPlanName = getContext().getString(R.string.any);
            }
            else
            {
                RentalFloorPlan selectedFloorPlan = getModel().getFloorPlans().get(selectedPosition);
                selectedFloorPlanName = selectedFloorPlan.name;
            }

            event.payload.floor_plan = selectedFloorPlanName;
        }

        // The event is also stored as a view tag under testing_tag, so each build replaces the tag
        // from the previous one.
        setTag(R.id.testing_tag, event);
        return event;

    }

    public boolean isVeteranChecked()
    {
        // A checked but hidden box counts as unchecked, so hiding the veteran option drops its
        // value without clearing the check.
        return veteranCheckBox.getVisibility() == View.VISIBLE && veteranCheckBox.isChecked();
    }

    /**
     * Attempts to prefill the phone from the device
     */
    public void prefillPhone()
    {
        // The device number is saved to the user store whenever one is found, but it fills the
        // field only when the field is empty, so typed input is kept.
        String phone = Phones.getDevicePhoneNumber(getContext());

        if (Strings.isNotEmpty(phone))
        {
            CurrentUserStore.getInstance().setPhone(phone);
        }

        if (Strings.isEmpty(phoneEditText.getText().toString()))
        {
            phoneEditText.setText(phone);
        }
    }

    /**
     * Populates the email advertiser cards
     */
    private void populateBusinessCards()
    {
        // Resets the container, the rule and the profile link first, so the visibility left after
        // the loop reflects only this model.
        businessCardsContainer.removeAllViews();
        businessCardRule.setVisibility(GONE);
        advertiserProfileLink.setVisibility(GONE);

        // When the advertiser display is hidden, no cards are added, but the move-in rule below
        // can still be appended.
        if (!getModel().getAdvertiserDisplay().isHidden())
        {
            // The rule appears only with two or more advertisers.
            if (advertisers.size() > 1)
            {
                businessCardRule.setVisibility(VISIBLE);
            }

            for (Advertiser advertiser : advertisers)
            {
                BusinessCardData data = new BusinessCardData(advertiser.name, advertiser.getPhone(true),
                    advertiser.getPhotoUrl(), advertiser.client_display_card_text, advertiser);
                BusinessCardView businessCardView = new BusinessCardView(getContext());
                businessCardView.setModel(data);
                // Dial listeners are attached only on devices that can place calls. On other
                // devices the cards have no tap action.
                if (AndroidPhoneInfo.canMakeCalls(getContext()))
                {
                    businessCardView.setDialPhoneClickListener(new DialPhoneClickListener(getModel(), advertiser, false));
                }

                businessCardsContainer.addView(businessCardView);
                // Each agent-type advertiser replaces the link's click listener, so the link ends
                // up on the last agent in the loop. Because setupClassicLeadForm reversed the
                // list, that is the first agent in the helper's original order.
                if (getModel().showsAdvertiserProfile() && advertiser.getType() == AdvertiserType.AGENT)
                {
                    advertiserProfileLink.setVisibility(View.VISIBLE);
                    advertiserProfileLink.setOnClickListener(new ViewAdvertiserProfile(getContext(), advertiser, getModel()));
                }
                if (getModel().showsAdvertiserProfile() && advertiser.getType() == AdvertiserType.AGENT)
                {
                    advertiserProfileLink.setVisibility(View.VISIBLE);
                    advertiserProfileLink.setOnClickListener(new ViewAdvertiserProfile(getContext(), advertiser, getModel()));
                }
            }
        }

        // When move-in dates apply, a horizontal rule is appended after the cards.
        if (ServerConfig.getInstance().isMoveInDateEnabled() && getModel().supportsMoveInDate())
        {
            View horizontalRule = getLayoutInflater().inflate(R.layout.ldp_tcpa_horizontal_rule,
                businessCardsContainer, false);
            businessCardsContainer.addView(horizontalRule);
        }
    }

    /**
     * Sets the comment text to a default value based off of the selected item
     * in the Subject spinner
     */
    private void setCommentTextBasedOnSelectedSubject(int position)
    {
        // No-agent listings use the server's lead messages. A rental with a named floor plan at
        // this position gets the floor plan message with the placeholder replaced, and every other
        // case gets the default message. For a rental with floor plans, the spinner has one item
        // per plan, so position is a valid index into the list.
        if (getModel().isNoAgentListing())
        {
            if (getModel().isRental() && getModel().hasFloorPlans() &&
                getModel().getFloorPlans().get(position) != null &&
                Strings.isNotEmpty(getModel().getFloorPlans().get(position).name))
            {
                defaultComment =
                    getModel().getLeadMessages().getFloorPlanMessage().replace(FLOORPLAN_PLACEHOLDER,
                        getModel().getFloorPlans().get(position).name);
            }
            else
            {
                defaultComment = getModel().getLeadMessages().getDefaultMessage();
            }
        }
        else if (getModel().isCcs())
        {
            // CCS listings pass "community,address" as the first format argument, for example "Oak
            // Park,12 Elm St", and the price as the second. position must be a valid index into
            // commentTemplates.
            defaultComment = String.format(commentTemplates[position],
                getModel().getLeadMessages().getCommunityName() + "," + getModel().getDisplayAddress(),
                getModel().getDisplayPrice());
        }
        else
        {
            defaultComment = String.format(commentTemplates[position], getModel().getDisplayAddress(),
                getModel().getDisplayPrice());
        }
        // The default is kept in defaultComment before it is written, so buildLeadEvent can tell
        // whether the user edited it.
        commentEditText.setText(defaultComment);
    }

    /**
     * Displays TCPA / Veteran United text depending on what is checked. TCPA
     * replaces the veteran united text unless veteran united is checked
     */
    private void updateTcpaText()
    {
        // Veteran TCPA text replaces the general TCPA text only when the lender box is checked and
        // the veteran box is visible and checked. With the lender box unchecked, or an empty
        // server text, the view is hidden.
        String languageText = "";
        if (lenderCheckBox.isChecked())
        {
            languageText = ServerConfig.getInstance().getTcpaText();
            if (isVeteranChecked())
            {
                languageText = ServerConfig.getInstance().getVeteranTcpaText();
            }
        }

        if (Strings.isNotEmpty(languageText))
        {
            tcpaLanguageText.setVisibility(VISIBLE);
            // Rendered as HTML, with LinkMovementMethod so that links in the server text can be
            // tapped.
            tcpaLanguageText.setText(Html.fromHtml(languageText));
            tcpaLanguageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else
        {
            tcpaLanguageText.setVisibility(GONE);
        }
    }

    /**
     * Returns an appropriate spinner adapter item based on the current contact source
     */
    private ArrayAdapter<CharSequence> getSubjectSpinnerItem()
    {
        ArrayAdapter adapter;


        if (getModel().isRental())
        {
            List<String> floorPlans = new ArrayList<>();
            // If there are floorPlans, we want a special spinner with the available floorplans.
            // Otherwise, the default rental spinner displays "Any" for the subject
            if (getModel().hasFloorPlans())
            {
                for (RentalFloorPlan fp : getModel().getFloorPlans())
                {
                    // Labels follow the order of getFloorPlans, so a spinner position equals a
                    // floor plan index. Each label reads name, colon, price, a bar and the size
                    // summary, for example "Plan A: $1,200 | 800 sqft".
                    floorPlans.add(labelWithColon(fp.name) + fp.clientDisplayText.price + " | " +
                        fp.clientDisplayText.sqftBedsBaths);
                }
            }
            else
            {
                floorPlans.add(getContext().getResources().getString(R.string.any));
            }
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, floorPlans);
        }
        else if (getModel().isCcs())
        {
            adapter = ArrayAdapter.createFromResource(getContext(), R.array.ccs_lead_subjects,
                android.R.layout.simple_spinner_item);
        }
        else
        {
            adapter = ArrayAdapter.createFromResource(getContext(), R.array.default_lead_subjects,
                android.R.layout.simple_spinner_item);
        }

        return adapter;
    }

    private String labelWithColon(String label)
    {
        return label + ": ";
    }


    private void setupNextGenLeadForm()
    {
        // SHOWCASE_SELECT is preferred over CHOICE. With neither, or with a disabled form, setup
        // returns before changing any view.
        LeadFormsData.LeadForm lead = getModel().getLeadForm(LeadFormsData.LeadFormType.SHOWCASE_SELECT);

        if (lead == null)
        {
            lead = getModel().getLeadForm(LeadFormsData.LeadFormType.CHOICE);
        }

        if (lead == null || !lead.isEnabled())
        {
            return;
        }

        List<LeadFormsData.LeadForm.Agent> agents = lead.getAgents();
        List<LocalAgent> localAgents = getModel().getLocalAgents();
        // Local agents are keyed by their advertiser id as a string, so NextGenBusinessCardData
        // can match each form agent to its local agent.
        Map<String, LocalAgent> localAgentMap = new HashMap<>();
        if (localAgents != null)
        {
            for (LocalAgent localAgent : localAgents)
            {
                localAgentMap.put(String.valueOf(localAgent.advertiserId), localAgent);
            }
        }

        List<NextGenBusinessCardData> businessCards = new ArrayList<>();

        if (agents != null && agents.size() > 0)
        {
            for (LeadFormsData.LeadForm.Agent agent : agents)
            {
                NextGenBusinessCardData data = new NextGenBusinessCardData(getModel(), agent, localAgentMap);
                businessCards.add(data);
            }
        }
        // Converts 10dp to pixels with rounding. At density 2.625, 10 × 2.625 + 0.5 = 26.75, which
        // truncates to 26px.
        nameContainer.setPadding(0, (int) (10 * density + 0.5f), 0, 0);
        nameEditText.setHint(lead.getNameField().required ? R.string.full_name : R.string.optional_name);
        emailEditText.setHint(lead.getEmailField().required ? R.string.email : R.string.optional_email);
        phoneEditText.setHint(lead.getPhoneField().required ? R.string.phone_mandatory : R.string.phone_optional);
        nameLabel.setVisibility(GONE);
        emailLabel.setVisibility(GONE);
        phoneLabel.setVisibility(GONE);
        emailCallButtonContainer.setVisibility(GONE);
        requestDetailsButton.setVisibility(VISIBLE);
        subjectContainer.setVisibility(GONE);
        advertiserProfileLink.setVisibility(GONE);
        privacyPolicyText.setVisibility(VISIBLE);
        setupPrivacyPolicyLink();

        // Only the fields the server marks as required are handed to the enabler, so only they
        // gate requestDetailsButton.
        List<EditText> editTexts = new ArrayList<>();

        if (lead.getNameField().required)
        {
            editTexts.add(nameEditText);
        }
        if (lead.getEmailField().required)
        {
            editTexts.add(emailEditText);
        }
        if (lead.getPhoneField().required)
        {
            editTexts.add(phoneEditText);
        }
        if (lead.getCommentField().required)
        {
            editTexts.add(commentEditText);
        }

        fieldEnabler = ViewEnabler.enableWhenAllHaveText(requestDetailsButton,
            editTexts.toArray(new EditText[editTexts.size()])).attach();
        // Selecting subject 0 also writes the default comment. After that, prefillFromUser
        // overwrites name and email and fills phone when the store has one.
        selectSubject(0);
        requestDetailsButton.setOnClickListener(new SendNextGenLeadClickListener(this, lead));
        prefillFromUser();
        // Unchecks the lender and veteran boxes and refreshes the TCPA text for this listing.
        updateLenderOptions();

        setupNextGenBusinessCard(businessCards);
    }

    private void setupNextGenBusinessCard(List<NextGenBusinessCardData> businessCards)
    {
        businessCardsContainer.removeAllViews();
        businessCardRule.setVisibility(GONE);

        // Once-only flag. The first non-listing agent gets a divider and a company header, and
        // later non-listing agents get no header. Every listing-agent card gets its own header.
        // For agents [listing, A, B], the result is header, card, divider, header, A, B.
        int headerAdded = 0;
        nextGenBusinessCards = new ArrayList<>();
        for (NextGenBusinessCardData data : businessCards)
        {
            TextView header = (TextView) getLayoutInflater().inflate(R.layout.ldp_recipient_layout, businessCardsContainer, false);
            if (data.isListingAgent())
            {
                header.setText(getResources().getString(R.string.listing_agent));
                businessCardsContainer.addView(header);
            }
            else if (headerAdded == 0)
            {
                View divider = getLayoutInflater().inflate(R.layout.ldp_horizontal_rules, businessCardsContainer, false);
                businessCardsContainer.addView(divider);
                // An empty company name shows the add_business_name string. Otherwise the header
                // is the company name followed by the listing_agent_s string.
                String text = Strings.isEmpty(data.getCompanyName())
                    ? getContext().getResources().getString(R.string.add_business_name)
                    : data.getCompanyName() + getResources().getString(R.string.listing_agent_s);
                header.setText(text);
                businessCardsContainer.addView(header);
                headerAdded = 1;
            }

            NextGenBusinessCardView bcView = new NextGenBusinessCardView(getContext());
            bcView.setModel(data);
            // Tagging the view with its data lets code that reads getNextGenBusinessCardList
            // recover the data from each view.
            bcView.setTag(data);
            nextGenBusinessCards.add(bcView);
            businessCardsContainer.addView(bcView);
        }
    }

    /**
     * Colors the footer text and makes part of it a clickable link.
     */
    private void setupPrivacyPolicyLink()
    {
        privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        String fullMessage = getResources().getString(R.string.by_sending_request_you_agree);
        SpannableString spannableMessage = new SpannableString(fullMessage);

        // set individual span colors
        spannableMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.secondary)), 0, 37, 0);
        spannableMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text)), 38, 52, 0);

        ClickableSpan termsOfUseSpan = new ClickableSpan()
        {
            @Override
            public void onClick(View view)
            {
                // Resolves the terms-of-use address for the current environment and opens it in
                // WebViewActivity.
                String termsOfUseUrl = EnvironmentStore.getInstance().getForEnvironment(2131558441);
                getContext().startActivity(WebViewActivity.createIntent(termsOfUseUrl));
            }

            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                // Keeps the link color but drops the default underline.
                ds.setUnderlineText(false);
            }

        };
        spannableMessage.setSpan(termsOfUseSpan, 38, 52, 0);

        privacyPolicyText.setLinkTextColor(ContextCompat.getColor(getContext(),
            R.color.ldp_link_text));

        privacyPolicyText.setText(spannableMessage);
    }

    private void setupCallButton(boolean hasSendAction, final Advertiser primaryAdvertiser)
    {
        if (hasSendAction)
        {
            // The "or" text shows only when an email action exists as well.
            orText.setVisibility(VISIBLE);
        }
        else
        {
            orText.setVisibility(GONE);
        }

        // When both actions show and contact-agent labels are on, the send button is relabeled as
        // email, so the two buttons read differently.
        if (orText.getVisibility() == VISIBLE && SettingStore.getInstance().useContactAgentLabels())
        {
            sendButton.setText(getResources().getString(R.string.email));
        }

        callButton.setVisibility(VISIBLE);
        callButton.setOnClickListener(new DialPhoneClickListener(getModel(), primaryAdvertiser, false)
        {
            @Override
            public void onClick(View v)
            {
                // The dial listener's own click runs first. For a listing without advertisers, the
                // host is then told the flag is true.
                super.onClick(v);
                if (isListingWithoutAdvertisers() && listener != null)
                {
                    listener.setActivityFlag(true);
                }
            }
        });
    }

    /**
     * @return whether the listing has no advertisers and none of the listing
     * kinds checked below apply
     */
    private boolean isListingWithoutAdvertisers()
    {
        // Reads advertisers, so it needs setupClassicLeadForm to have run for the current model.
        return getModel().isNoAgentListing() && advertisers.size() == 0 &&
            !getModel().isCcs() && !getModel().isRental() &&
            !getModel().isCommercial() && !getModel().isBuilderListing();
    }

    /**
     * Gets the value of contact a lender. Returns null if the lender checkbox isn't
     * shown
     */
    private Boolean getContactALender()
    {
        return lenderCheckBox.getVisibility() == View.VISIBLE ? lenderCheckBox.isChecked() : null;
    }

    /**
     * Displays a date picker limited to the valid moving date range
     */
    private void showMovingDatePicker()
    {

        // set initially selected date
        Calendar c = Calendar.getInstance();
        // The starting date is parsed from the shown yyyy-MM-dd text. Calendar months start at 0,
        // so month "03" becomes index 2.
        String[] ymd = movingDateText.getText().toString().split("-");
        c.set(Calendar.YEAR, Integer.parseInt(ymd[0]));
        c.set(Calendar.MONTH, Integer.parseInt(ymd[1]) - 1);
        c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(ymd[2]));


        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // The picker already reports a 0-based month, so it is stored as is. Only
                // selectedMovingDate and the shown text change; the user store is not updated.
                selectedMovingDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                selectedMovingDate.set(Calendar.MONTH, monthOfYear);
                selectedMovingDate.set(Calendar.YEAR, year);
                movingDateText.setText(dateFormat.format(selectedMovingDate.getTime()));
            }
        };


        DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener, c.get(Calendar.YEAR),
            c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        DatePicker datePicker = dialog.getDatePicker();
        // Limits the picker to the same bounds that validateForm checks.
        datePicker.setMinDate(minMovingDate.getTimeInMillis());
        datePicker.setMaxDate(maxMovingDate.getTimeInMillis());

        hideKeyboard(movingDateText);
        dialog.show();
    }

    private void selectSubject(int position)
    {
        // Spinner does not notify its listener when the position is unchanged, so the comment is
        // also written directly. That way the default is restored even when position 0 was already
        // selected.
        subjectDropDown.setSelection(position);
        setCommentTextBasedOnSelectedSubject(position);
    }

    private void prefillFromUser()
    {
        CurrentUserStore currentUser = CurrentUserStore.getInstance();
        // Name and email are overwritten from the user store even when the store has none. Phone
        // is written only when the store has one, which keeps a typed phone.
        nameEditText.setText(currentUser.getName());
        emailEditText.setText(currentUser.getEmail());

        String userPhone = currentUser.getPhone(getContext());
        if (Strings.isNotEmpty(userPhone))
        {
            phoneEditText.setText(userPhone);
        }
    }

    private void updateLenderOptions()
    {
        boolean getALenderShown = getModel().showsGetALender();
        lenderCheckBox.setVisibility(getALenderShown ? View.VISIBLE : View.GONE);
        // Unchecking fires a box's listener only if it was checked. The veteran box is hidden here
        // only when the feature is off; otherwise the lender and credit listeners control its
        // visibility.
        lenderCheckBox.setChecked(false);

        veteranCheckBox.setChecked(false);
        if (getModel().getLeadFeatures() == null || !getModel().getLeadFeatures().isVeteranUnitedEnabled())
        {
            veteranCheckBox.setVisibility(GONE);
        }

        // Called last, so the TCPA text matches the reset boxes even when no listener fired.
        updateTcpaText();
    }

    private void openMovingQuoteDialog(LeadFormsData.LeadForm lead)
    {
        // Seeds the moving quote dialog with whatever phone, name and email are currently in the
        // fields.
        MovingQuoteDialog dialog = new MovingQuoteDialog(getContext(), getModel(),
            phoneEditText.getText().toString(), nameEditText.getText().toString(),
            emailEditText.getText().toString(), lead);
        Dialogs.applyStyle(dialog);
        dialog.show();
    }

    private void showToast(String toastText)
    {
        Toast toast = Toast.makeText(getContext(), toastText, Toast.LENGTH_LONG);
        // Centered on screen and shown for the long duration, so validation messages stay readable
        // over the form.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void loadCommentTemplates()
    {
        commentTemplates = getResources().getStringArray(R.array.comment_templates);
    }

    private void setupSubjectListeners()
    {
        subjectDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Any new selection rewrites the comment, which discards text the user typed.
                setCommentTextBasedOnSelectedSubject(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        subjectContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap anywhere on the subject row opens the spinner.
                subjectDropDown.performClick();
            }
        });
    }

    /**
     * Sets up listeners for the phone field
     */
    private void setupPhoneListeners()
    {
        phoneEditText.addTextChangedListener(new RealtorPhoneNumberFormattingTextWatcher());
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View view, boolean hasFocus)
            {
                // Each time the phone field gains focus, the host is asked for phone permission
                // with the field's current text.
                if (hasFocus && listener != null)
                {
                    listener.requestPhonePermission(phoneEditText.getText().toString());
                }
            }
        });
        phoneEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent)
            {
                boolean handled = false;
                // The keyboard's send action clicks sendButton when every required field has text,
                // and otherwise moves focus to the first empty one. Other actions return false and
                // fall through to the default handling.
                if (i == EditorInfo.IME_ACTION_SEND)
                {
                    if (fieldEnabler.allHaveText())
                    {
                        sendButton.performClick();
                    }
                    else
                    {
                        fieldEnabler.getFirstEmptyField().requestFocus();
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setupLenderListener()
    {
        lenderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // show or hide credit range dropdown
                int creditRangeVisibility = isChecked ? View.VISIBLE : View.GONE;
                ((View) creditRangeDropDown.getParent()).setVisibility(creditRangeVisibility);

                if (getModel() != null && getModel().getLeadFeatures() != null)
                {
                    // The veteran box shows only when the lender box is checked, the feature is
                    // enabled, and the credit range is excellent or good, at positions 0 or 1.
                    int showVeteran = View.VISIBLE;
                    if (!isChecked || !getModel().getLeadFeatures().isVeteranUnitedEnabled() ||
                        creditRangeDropDown.getSelectedItemPosition() >= 2)
                    {
                        showVeteran = View.GONE;
                    }
                    veteranCheckBox.setVisibility(showVeteran);
                }

                updateTcpaText();
            }
        });
    }

    private void setupCreditRangeListener()
    {
        creditRangeDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                int showVeteran = View.VISIBLE;
                // Hidden when veteran united is disabled or the position is 2 or above.
                if (!getModel().getLeadFeatures().isVeteranUnitedEnabled() || position >= 2)
                {
                    showVeteran = View.GONE;
                }

                veteranCheckBox.setVisibility(showVeteran);

                updateTcpaText();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    private void setupVeteranListener()
    {
        veteranCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checking or unchecking the veteran box swaps between the general and veteran
                // TCPA text.
                updateTcpaText();
            }
        });
    }

    private void setupMovingDate()
    {
        movingDateTappableArea.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMovingDatePicker();
            }
        });

        // isInEditMode is true inside the layout editor. There the icon is skipped and today's
        // date becomes the default.
        if (!isInEditMode())
        {
            movingDateIcon.setImageDrawable(Font.getSizedIcon(getContext(),
                MaterialIcons.md_event, R.color.black, R.dimen.text_size_tiny));
        }

        // set min/max dates
        minMovingDate = Calendar.getInstance();
        maxMovingDate = Calendar.getInstance();
        // The bounds are relative to now: tomorrow and six months ahead, at the time of setup.
        minMovingDate.add(Calendar.DATE, 1);
        maxMovingDate.add(Calendar.MONTH, 6);

        // init date format
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // set default date
        Calendar c = Calendar.getInstance();
        String defaultDateString;
        if (isInEditMode())
        {
            defaultDateString = dateFormat.format(new Date());
        }
        else
        {
            defaultDateString = CurrentUserStore.getInstance().getMovingDate();
        }
        // With no stored date, or one that does not parse as yyyy-MM-dd, the default is 14 days
        // from now. A stored value of "soon" falls back that way.
        if (defaultDateString == null || !Strings.isNotEmpty(defaultDateString))
        {
            c.add(Calendar.DATE, 14);
        }
        else
        {
            try
            {
                // A parsed date carries the time of midnight on that day.
                c.setTime(dateFormat.parse(defaultDateString));
            }
            catch (ParseException e)
            {
                c.add(Calendar.DATE, 14);
            }
        }
        selectedMovingDate = c;
        movingDateText.setText(dateFormat.format(c.getTime()));
    }

    private void updateContactLabel()
    {
        if (isCobrokerListing())
        {
            cardTitle.setText(getResources().getString(R.string.tell_me_more_about_this_property));
        }
        else
        {
            cardTitle.setText(getResources().getString(R.string.contact_for_more_info));
        }
    }

    private void setupCreditRangeSpinner()
    {
        // Rebuilt on every populate. Selecting position 1 fires the credit range listener, which
        // sets veteran visibility from the model's features.
        creditRangeAdapter = ArrayAdapter.createFromResource(getContext(),
            R.array.credit_range_spinner_items, android.R.layout.simple_spinner_item);
        creditRangeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        creditRangeDropDown.setAdapter(creditRangeAdapter);
        creditRangeDropDown.setSelection(1); // default to "good"
    }

    private void setupVeteranText()
    {
        // The veteran label comes from server config, so it can change without a layout change.
        veteranCheckBox.setText(ServerConfig.getInstance().getVeteranUnitedText());
    }

    private boolean isCobrokerListing()
    {
        // Null lead features mean the classic form is used.
        return getModel().getLeadFeatures() != null && getModel().getLeadFeatures().isNextGenLeadForm();
    }

    private void setupClassicLeadForm()
    {
        // A missing classic lead form counts as disabled.
        LeadFormsData.LeadForm lead = getModel().getLeadForm(LeadFormsData.LeadFormType.CLASSIC);
        boolean showClassicLeadForm = false;
        if (lead != null)
        {

            showClassicLeadForm = lead.isEnabled();
        }

        // Next-gen-only views are hidden and the classic containers shown before deciding whether
        // the card shows at all.
        requestDetailsButton.setVisibility(GONE);
        privacyPolicyText.setVisibility(GONE);
        emailCallButtonContainer.setVisibility(VISIBLE);
        advertiserProfileLink.setVisibility(VISIBLE);

        boolean showCobrokerLeadForm = getModel().isCobroke();
        List<Advertiser> premium = RealtyEntityDetailHelper.getPremiumAdvertisers(getModel());
        List<Advertiser> advertiser = RealtyEntityDetailHelper.getEmailAdvertisers(getModel());
        advertisers = RealtyEntityDetailHelper.getCardAdvertisers(getModel());
        // Reverses the returned list in place, so card order and the profile link target follow
        // the reversed order.
        Collections.reverse(advertisers);

        // The card shows when any advertiser list is non-empty or a cobroke or classic form
        // applies, unless the model hides the lead form.
        boolean hasLeadFormAction = advertiser.size() > 0 || premium.size() > 0 || advertisers.size() > 0 ||
            showCobrokerLeadForm || showClassicLeadForm;

        if (getModel().isLeadFormHidden() || !hasLeadFormAction)
        {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // the email option is shown for cobroke listings, classic lead forms and listings with email advertisers
        boolean hasSendAction = showCobrokerLeadForm || showClassicLeadForm || advertiser.size() > 0;
        if (!hasSendAction)
        {
            emailContent.setVisibility(GONE);
            sendButton.setVisibility(GONE);
        }
        else
        {
            emailContent.setVisibility(VISIBLE);
            sendButton.setVisibility(VISIBLE);
            if (!SettingStore.getInstance().useContactAgentLabels())
            {
                sendButton.setText(getResources().getString(R.string.email));
            }
            else
            {
                // No-agent listings label the button as getting quotes; all others say contact
                // agent.
                sendButton.setText(getModel().isNoAgentListing() ?
                                       getResources().getString(R.string.get_quotes) :
                                       getResources().getString(R.string.contact_agent));
            }

            if (getModel().isRental() && getModel().hasFloorPlans())
            {
                subjectTitle.setText(getResources().getString(R.string.floorplan));
            }
            else
            {
                subjectTitle.setText(getResources().getString(R.string.subject));
            }

            subjectAdapter = getSubjectSpinnerItem();
            subjectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subjectDropDown.setAdapter(subjectAdapter);
            // Selected after the adapter is set, so that position 0 exists. This also writes the
            // default comment.
            selectSubject(0);

            // The subject row is hidden for next-gen forms, listings that hide the subject, and
            // commercial listings. The spinner still supplies the subject text in buildLeadEvent.
            subjectContainer.setVisibility(isCobrokerListing() || getModel().hidesLeadSubject() || getModel().isCommercial()
                                               ? GONE : VISIBLE);

            prefillFromUser();
            // Restricted listings get no phone hint. The others are told the phone is optional.
            if (isSendingRestricted())
            {
                phoneEditText.setHint(null);
            }
            else
            {
                phoneEditText.setHint(R.string.optional);
            }

            nameContainer.setPadding(0, 0, 0, 0);
            emailEditText.setHint(R.string.email_required);
            nameEditText.setHint(R.string.name_required);
            nameLabel.setVisibility(VISIBLE);
            emailLabel.setVisibility(VISIBLE);
            phoneLabel.setVisibility(VISIBLE);
            // The classic form always requires comment, name and email to have text. Phone never
            // gates the button.
            fieldEnabler =
                ViewEnabler.enableWhenAllHaveText(
                    sendButton,
                    commentEditText, nameEditText, emailEditText)
                    .attach();
            updateLenderOptions();

            // The move-in date row shows only when both server config and the model allow it,
            // matching the check in buildLeadEvent.
            movingDateLayout.setVisibility(
                ServerConfig.getInstance().isMoveInDateEnabled() && getModel().supportsMoveInDate() ? VISIBLE : GONE);
            if (ServerConfig.getInstance().isMoveInDateEnabled() && getModel().supportsMoveInDate())
            {
                nameEditText.setHint(R.string.name_required);
            }

            // if its a cobroke listing, we should email coBroker advertiser
            sendButton.setOnClickListener(showCobrokerLeadForm
                                              ? new SendLeadToCobrokerClickListener(this)
                                              : new SendLeadToEmailAdvertiserClickListener(this));
        }

        /* check for premium advertisers with phone number */
        if (premium.size() > 0 && AndroidPhoneInfo.canMakeCalls(getContext()))
        {
            // Walks all advertisers, not only the premium ones, and wires the call button to the
            // first with a phone number. If none has one, the call button and the "or" text keep
            // the state they had before.
            for (Advertiser premiumAdvertiser : ((RealtyEntityDetail) getModel()).getAllAdvertisers())
            {
                if (Strings.isNotEmpty(premiumAdvertiser.getPhone(true)))
                {
                    setupCallButton(hasSendAction, premiumAdvertiser);
                    break;
                }
            }
        }
        else
        {
            orText.setVisibility(GONE);
            callButton.setVisibility(GONE);
        }

        // Runs for every classic card that is shown, whether or not the email branch ran.
        populateBusinessCards();
    }

    public void trackViewIfVisible()
    {
        int[] location = new int[2];
        getLocationInWindow(location);
        int scrollY = location[1]; // scroll position of view in the window
        // The card counts as visible when its top edge in window coordinates lies between 0 and
        // its own height, both exclusive. With height 400, a top at 250 sends the event; a top at
        // 0 or 500 does not.
        boolean visible = scrollY < getHeight() && scrollY > 0;
        if (visible && !analyticsSent)
        {
            trackLeadFormViewed(getModel());
            analyticsSent = true;
        }
    }

    private void trackLeadFormViewed(ListingDetail listingDetail)
    {
        // Adds two tracking items, this card's mapiTrackingItem and the listing's own, along with
        // the source, page number, rank and turbo campaign id. None of these tracking fields is
        // declared in this class.
        new AnalyticEventBuilder()
            .setAction(Action.LDP_LEAD_FORM_VIEWED)
            .addMapiTrackingListItem(mapiTrackingItem)
            .addMapiTrackingListItem(listingDetail.getMapiTrackingItem())
            .setSource(trackingSource)
            .setPageNumber(trackingPageNumber)
            .setRank(trackingRank)
            .setTurboCampaignId(getModel().getTurboCampaignId())
            .send();
    }
}
