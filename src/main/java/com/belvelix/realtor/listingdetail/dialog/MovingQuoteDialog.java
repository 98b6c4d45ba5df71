/*
 * Collects a moving-quote request for a listing in a full-screen dialog (origin zip, move size,
 * move date, name, email, phone) and sends it as a lead. The constructor inflates the layout,
 * computes the allowed date window, builds the toolbar and binds views. bindViews prefills fields
 * from the constructor arguments and the user store, picks the required fields from the LeadForm
 * and wires the submit button. On submit, validateForm checks every visible field and the date
 * window; then the keyboard is hidden, dismissal is posted and submitLead builds, saves and sends
 * a LeadEvent. showDatePicker and dateSetListener share selectedDate and the yyyy-MM-dd text in
 * movingDate.
 */
package com.belvelix.realtor.listingdetail.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.javalib.model.LeadFormsData;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.service.LeadEvent;
import com.belvelix.realtor.service.LeadService;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.view.CustomToolbar;
import com.belvelix.realtor_core.utils.DateUtils;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MovingQuoteDialog extends Dialog {

    private final Context context;
    /**
     * Filled in setUpMovingSizeSpinner, from the form's options when there are any and otherwise
     * from a string-array resource.
     */
    ArrayAdapter<CharSequence> sizeAdapter;
    //STATE args
    private DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);
    private CurrentUserStore userStore = CurrentUserStore.getInstance();

    RealtyEntityDetail realtyEntity;
    private TextView movingDate;
    private LeadFormsData.LeadForm leadForm;
    /**
     * Starts as the constructor's phone, is overwritten with the field's current text by
     * validateForm when the phone field is visible, and is the fallback submitLead sends when that
     * field is hidden.
     */
    private String phoneNumberInitial;
    private String initialFirstName,
                   initialEmail;
    /**
     * Read from the user store in bindViews, then used both to prefill the last-name field and as
     * the last-name fallback in submitLead.
     */
    private String userLastName;
    private EditText movingFrom,
                     firstName,
                     lastName,
                     email,
                     phoneNumber;
    private View phoneNumberLayout,
                 movingFromLayout,
                 movingSizeLayout,
                 movingDateLayout,
                 firstNameLayout,
                 lastNameLayout,
                 emailLayout,
                 movingDateTappableArea,
                 getQuotesButton;

    private ImageView movingDateIcon;

    /**
     * Enables getQuotesButton only while every required field has text; the IME send handler asks
     * it the same question before submitting.
     */
    private ViewEnabler.EnableWhenAllHaveTextWatcher enableWatcher;

    private Spinner movingSize;
    /**
     * Locale.US keeps the digits ASCII, and showDatePicker splits this text on "-", so both depend
     * on this exact pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The date validateForm checks. bindViews replaces it with the default or stored date, and
     * dateSetListener changes its fields in place.
     */
    private Calendar selectedDate = Calendar.getInstance();

    private Calendar minDate, maxDate;

    /**
     * setContentView must run before setUpToolbar and bindViews, because both look up views in the
     * inflated layout.
     */
    public MovingQuoteDialog(Context context, RealtyEntityDetail realtyEntity, String phoneNumber, String firstName, String email, LeadFormsData.LeadForm leadForm) {
        super(context, R.style.Theme_Realtor_Light_NoActionBar_TranslucentDecor);
        this.realtyEntity = realtyEntity;
        this.leadForm = leadForm;
        this.phoneNumberInitial = phoneNumber;
        this.initialFirstName = firstName;
        this.initialEmail = email;
        this.context = context;
        this.setContentView(R.layout.agent_offline_quote);
        // minDate is the start of tomorrow and maxDate is six months from now, keeping the current
        // time of day. The picker bounds and validateForm use the same two values.
        minDate=Calendar.getInstance();
        minDate.add(Calendar.DATE,1);
        minDate=DateUtils.CreateDate.convertYearMonthDayOnly(minDate.getTime());
        // Calendar.add with MONTH clamps the day, so a call on the last day of August gives a
        // maxDate on the last day of February, keeping the current time of day.
        maxDate=Calendar.getInstance();
        maxDate.add(Calendar.MONTH,6);
        setUpToolbar();
        bindViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Forwarded after the superclass call so the handler sees the dialog already created;
        // onStop forwards in the same way.
        lifecycleHandler.onCreate();
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleHandler.onStop();
    }

    private void setUpToolbar() {

        CustomToolbar customToolbar = (CustomToolbar) findViewById(R.id.custom_toolbar);

        customToolbar.setTitle(R.string.react_mortgage_value_request);

        IconDrawable iconDrawable = new IconDrawable(this.context, MaterialIcons.md_close).e(2131624230);

        // The close glyph becomes the navigation icon, and the toolbar gets the same lifecycle
        // handler that onCreate and onStop feed.
        customToolbar.setNavigationIcon(iconDrawable.a());

        customToolbar.setDialogLifecycleHandler(lifecycleHandler);
    }

    private void bindViews() {

        movingFromLayout = findViewById(R.id.moving_from_layout);
        movingSizeLayout = findViewById(R.id.moving_size_layout);
        movingDateLayout = findViewById(R.id.moving_date_layout);
        movingDateTappableArea = findViewById(R.id.moving_date_tappable_area);
        
        firstNameLayout = findViewById(R.id.first_name_layout);
        lastNameLayout = findViewById(R.id.last_name_layout);
        emailLayout = findViewById(R.id.email_layout);

        phoneNumberLayout = findViewById(R.id.phone_number_layout);

        // Read before the prefill block below, which copies it into the last-name field when it is
        // not blank.
        userLastName = userStore.getLastName();

        movingFrom = (EditText) findViewById(R.id.moving_from);
        movingDate = (TextView) findViewById(R.id.moving_date);

        // The whole tappable area, not only the date text, opens the picker.
        movingDateTappableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        movingDateIcon = (ImageView) findViewById(R.id.moving_date_icon);

        movingDateIcon.setImageDrawable(Font.createIconDrawable(context, MaterialIcons.md_event, R.color.black, R.dimen.font_size_display_1));


        firstName = (EditText) findViewById(R.id.first_name);
        lastName = (EditText) findViewById(R.id.last_name);
        // This field is looked up by the Play services R id, not by this module's R class.
        email = (EditText) findViewById(com.google.android.gms.R.id.email);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        // Attached before the prefill below, so a phone number passed to the constructor is
        // formatted as soon as it is set.
        phoneNumber.addTextChangedListener(new RealtorPhoneNumberFormattingTextWatcher());
        movingSize = (Spinner) findViewById(R.id.moving_size);

        getQuotesButton = findViewById(R.id.get_quotes);

        getQuotesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens unless all checks pass. dismissDelayed only posts the dismiss,
                // so submitLead still runs while the dialog is showing.
                if(validateForm()) {
                    hideKeyboard(v);
                    dismissDelayed();
                    submitLead();
                }
            }
        });


        // Each prefill is skipped for a blank value, leaving the field's empty text so the enable
        // watcher keeps treating it as missing.
        if(!Strings.isBlank(initialFirstName)){
            firstName.setText(initialFirstName);
        }
        if(!Strings.isBlank(userLastName)){
            lastName.setText(userLastName);
        }
        if(!Strings.isBlank(initialEmail)){
            email.setText(initialEmail);
        }
        if(!Strings.isBlank(phoneNumberInitial)){
            phoneNumber.setText(phoneNumberInitial);
        }

        // Fields are added in screen order, so the last entry is the last required field. For
        // example, if only first name and email are required, email is last.
        List<EditText> requiredEditTexts = new ArrayList<>();

        if(leadForm.getMovingFrom().required){
            requiredEditTexts.add(movingFrom);
        }
        if(leadForm.getFirstName().required){
            requiredEditTexts.add(firstName);
        }
        if(leadForm.getLastName().required){
            requiredEditTexts.add(lastName);
        }
        if(leadForm.getEmail().required){
            requiredEditTexts.add(email);
        }
        if(leadForm.getPhone().required){
            requiredEditTexts.add(phoneNumber);
        }

        // With no required fields, the watcher gets an empty array.
        enableWatcher = ViewEnabler.enableWhenAllHaveText(getQuotesButton, requiredEditTexts.toArray(new EditText[requiredEditTexts.size()])).attach();

        // The spinner is filled only when the layout shows it; a hidden spinner keeps no adapter.
        if(movingSize.getVisibility() == View.VISIBLE)
        setUpMovingSizeSpinner();

        if(!requiredEditTexts.isEmpty()) {
            // Only the last required field gets the send action, so the keyboard shows Send at the
            // end of the required inputs.
            requiredEditTexts.get(requiredEditTexts.size() - 1).setImeOptions(EditorInfo.IME_ACTION_SEND);
            requiredEditTexts.get(requiredEditTexts.size() - 1).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        // A full form goes through the button's click, so the same validation
                        // runs. Otherwise focus jumps to the first empty required field. Returning
                        // true consumes the action.
                        if (enableWatcher.allHaveText()) {
                            getQuotesButton.performClick();
                        } else {
                            enableWatcher.getFirstEmptyView().requestFocus();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }


        // The default date is 14 days from now, with the current time of day. It is used when no
        // date is stored or the stored text does not parse as yyyy-MM-dd.
        if(movingDate.getVisibility() == View.VISIBLE){

            Calendar calendar = Calendar.getInstance();

            // This local hides the movingDate view field, which is why the text is set through
            // this.movingDate below.
            String movingDate = CurrentUserStore.getInstance().getMovingDate();

            if(movingDate!=null && Strings.isNotBlank(movingDate)){
                try{
                    calendar.setTime(dateFormat.parse(movingDate));
                }catch (ParseException e){
                    calendar.add(Calendar.DATE,14);
                }
            }else{
                calendar.add(Calendar.DATE, 14);
            }

            // selectedDate must match the shown text, because validateForm checks selectedDate and
            // never the text.
            selectedDate = calendar;

            this.movingDate.setText(dateFormat.format(calendar.getTime()));
        }
    }

    private void setUpMovingSizeSpinner() {

        List<String> sizeStrings = new ArrayList<>();

        // The option text is what the user sees. submitLead later maps the selected position back
        // to the option's value.
        for(LeadFormsData.LeadForm.MovingSize.MovingOption option: leadForm.getMovingSize().options){
            sizeStrings.add(option.text);
        }

        // An empty options list falls back to the resource array, whose entries have no matching
        // options for submitLead.
        if(leadForm.getMovingSize().options.size() > 0){
            sizeAdapter =
                    new ArrayAdapter<>(context, R.layout.spinner_reverse_text_item, sizeStrings);
        }else{
            sizeAdapter = ArrayAdapter.createFromResource(context,
                    R.array.realtor_moving_size_options,
                    R.layout.spinner_reverse_text_item);
        }
        sizeAdapter.setDropDownViewResource(R.layout.spinner_reverse_text_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        movingSize.setAdapter(sizeAdapter);

        // Preselects the entry at index 3, the fourth in the list, and animates the change.
        movingSize.setSelection(3, true);
    }

    /**
     * Every check runs even after one fails, so each invalid field shows its error at once. Date
     * problems are reported as toasts because the date is shown as a TextView.
     */
    private boolean validateForm() {

        boolean passed = true;

        if (movingFrom.getVisibility() == View.VISIBLE) {
            String from = movingFrom.getText().toString();
            // Only digits are counted. For example, "12345-6789" counts 9 and must fall within the
            // form's minimum and maximum.
            if (Strings.digitsOnly(from).length() < leadForm.getMovingFrom().minimumCharacterCount ||
                    Strings.digitsOnly(from).length() > leadForm.getMovingFrom().maximumCharacterCount) {
                movingFrom.setError(context.getString(R.string.react_invalid_zip));
                passed = false;
            }
        }

        // Names are checked against a minimum length only, counting every character, spaces
        // included.
        if (firstName.getVisibility() == View.VISIBLE && firstName.getText().toString().length() < leadForm.getFirstName().minimumCharacterCount) {
            firstName.setError(context.getString(R.string.react_please_enter_first_name));
            passed = false;
        }

        if (lastName.getVisibility() == View.VISIBLE && lastName.getText().toString().length() < leadForm.getLastName().minimumCharacterCount) {
            lastName.setError(context.getString(R.string.react_please_enter_last_name));
            passed = false;
        }

        if (email.getVisibility() == View.VISIBLE) {
            String emailString = email.getText().toString();
            // The address must pass both the email check and the form's minimum length.
            if (!Strings.isEmailAddress(emailString) || emailString.length() < leadForm.getEmail().minimumCharacterCount) {
                email.setError(context.getString(R.string.react_please_enter_valid_email_address));
                passed = false;
            }
        }

        if (phoneNumber.getVisibility() == View.VISIBLE) {
            phoneNumberInitial = phoneNumber.getText().toString();
            // The formatted text is counted as digits. For example, "(555) 123-4567" counts 10.
            if (Strings.digitsOnly(phoneNumberInitial).length() < leadForm.getPhone().minimumCharacterCount ||
                    Strings.digitsOnly(phoneNumberInitial).length() > leadForm.getPhone().maximumCharacterCount) {
                phoneNumber.setError(context.getString(R.string.react_invalid_phone_number));
                passed = false;
            }
        }

        // minDate is midnight tomorrow, so any time on tomorrow's date passes, and any time today
        // fails.
        if (selectedDate.getTimeInMillis() < minDate.getTimeInMillis()) {
            Toast.makeText(context, context.getString(R.string.react_moving_date_min_error), Toast.LENGTH_LONG).show();
            passed = false;
        }

        // maxDate keeps the time of day it was built with, so the comparison includes the time on
        // the last allowed day.
        if (selectedDate.getTimeInMillis() > maxDate.getTimeInMillis()) {
            Toast.makeText(context, context.getString(R.string.react_moving_date_max_error), Toast.LENGTH_LONG).show();
            passed = false;
        }

        return passed;
    }

    /**
     * Posting to the main looper defers dismiss() until the current click handler returns, after
     * submitLead has built and sent the lead.
     */
    void dismissDelayed() {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });

    }

    private void hideKeyboard(View v) {
        // The soft keyboard is hidden using the given view's window token.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void submitLead() {

        // The lead is tagged as a moving lead; its second argument is null here.
        LeadEvent leadEvent = new LeadEvent(realtyEntity, null, LeadEvent.LeadCategory.MOVING_LEAD);

        // move_size is set only when the position is inside the form's options list. With the
        // resource fallback that list is empty, so move_size stays unset.
        int sizePosition = movingSize.getSelectedItemPosition();
        if (sizePosition >= 0 && sizePosition < leadForm.getMovingSize().options.size()) {
            LeadFormsData.LeadForm.MovingSize.MovingOption option = leadForm.getMovingSize().options.get(sizePosition);
            leadEvent.payload.lead_data.move_size = option.value;
        }
        // The date is sent as the yyyy-MM-dd text shown in the dialog.
        leadEvent.payload.lead_data.move_date = movingDate.getText().toString();
        leadEvent.payload.lead_data.from_zip = movingFrom.getText().toString();
        // The destination zip is the listing's postal code, not user input.
        leadEvent.payload.lead_data.to_zip = realtyEntity.getPostalCode();
        // A hidden field sends the value from the constructor or the user store instead of the
        // field's text.
        leadEvent.payload.lead_data.from_email = email.getVisibility() == View.VISIBLE ? email.getText().toString() : initialEmail;
        leadEvent.payload.lead_data.first_name = firstName.getVisibility() == View.VISIBLE ? firstName.getText().toString() : initialFirstName;
        leadEvent.payload.lead_data.last_name = lastName.getVisibility() == View.VISIBLE ? lastName.getText().toString() : userLastName;
        leadEvent.payload.lead_data.from_phone = phoneNumber.getVisibility() == View.VISIBLE ? phoneNumber.getText().toString() : phoneNumberInitial;
        leadEvent.payload.lead_data.page_section = null;

        ResponseCallbacks failureCallbacks = new AlertOnFailure(context);

        // The lead is saved in the user store before it is sent, even when the send below is
        // skipped.
        CurrentUserStore.getInstance().saveLead(leadEvent);

        // A toast callback for the confirmation is chained with AlertOnFailure into one wrapper
        // for LeadService.
        ResponseCallbacks.VoidCallbacksWrapper wrapper
                = new ResponseCallbacks.VoidCallbacksWrapper(
                new Callbacks.ResponseWrapper<>(new ToastResponseCallbacks(getContext(), R.string.services_lead_comfirmation))
                        .chain(new Callbacks.ResponseWrapper<>(failureCallbacks)));

        // The lead is sent only when the dialog was opened from ListingDetailActivity; from any
        // other context it is only saved.
        if(context instanceof ListingDetailActivity)
            LeadService.getInstance().sendLead(realtyEntity, leadEvent, wrapper);
    }

    /**
     * Holds the context through a WeakReference, so a pending request does not keep that context
     * from being garbage-collected.
     */
    private class AlertOnFailure extends ResponseCallbacks {
        private final WeakReference<Context> contextRef;

        public AlertOnFailure(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public void onFailure(ApiResponse response) {

            // If the context has been collected, the failure is dropped without an alert.
            Context contextHard = contextRef.get();

            if (contextHard != null) {
                // A message from the response is preferred. A null response or a missing message
                // shows the generic failure alert.
                ApiResponse.UiMessage errorMessage = response == null ? null : response.getUiMessage();

                if (errorMessage != null) {
                    Dialogs.showAlert(contextHard, errorMessage.messageTitle, errorMessage.description, new EmptyOnClickListener());
                }
                else {
                    Dialogs.showAlertRes(contextHard, R.string.react_lead_forms_failure_title, R.string.react_something_went_wrong, new EmptyOnClickListener());
                }
            }
        }
    }

    /**
     * The picker opens on the date currently shown. The text is split into year, month and day,
     * and month "07" becomes index 6 because Calendar months start at zero.
     */
    private void showDatePicker() {

        Calendar calendar = Calendar.getInstance();

        String[] tempDate = movingDate.getText().toString().split("-");

        calendar.set(Calendar.YEAR, Integer.parseInt(tempDate[0]));
        calendar.set(Calendar.MONTH, Integer.parseInt(tempDate[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(tempDate[2]));

        DatePickerDialog dialog = new DatePickerDialog(
                context, dateSetListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        DatePicker picker = dialog.getDatePicker();
        // The same minDate and maxDate that validateForm enforces, so the picker cannot offer a
        // date that fails validation.
        picker.setMinDate(minDate.getTimeInMillis());
        picker.setMaxDate(maxDate.getTimeInMillis());

        hideKeyboard(movingDate);

        dialog.show();
    }

    /**
     * The picked values are written into selectedDate in place, keeping its time of day.
     * monthOfYear is already zero-based, like Calendar.MONTH.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.YEAR, year);

            movingDate.setText(dateFormat.format(selectedDate.getTime()));
        }
    };

    /**
     * Rewrites the phone field as "(AAA) BBB-CCCC" while the user types, keeping at most ten
     * digits after a leading 1.
     */
    private static class RealtorPhoneNumberFormattingTextWatcher implements TextWatcher {
        /**
         * s.replace in afterTextChanged fires this watcher again. The flag makes that nested call
         * return without reformatting.
         */
        private boolean reformatting;

        public RealtorPhoneNumberFormattingTextWatcher() {
        }

        /**
         * For example, "15551234567" loses its leading 1 to give "5551234567", then "(555)
         * 123-4567". "55512" gives "(555) 12". Digits past the tenth are dropped.
         */
        private static String formatPhoneNumber(String number) {
            String digits = Strings.digitsOnly(number);
            int len = digits.length();
            // Only a single leading 1 is removed; the remaining digits are grouped as-is.
            if (len > 0 && digits.charAt(0) == '1') {
                digits = digits.substring(1);
                len = digits.length();
            }
            String part1 = digits.substring(0, Math.min(len, 3));
            String part2 = len > 3 ? digits.substring(3, Math.min(len, 6)) : null;
            String part3 = len > 6 ? digits.substring(6, Math.min(len, 10)) : null;
            // The branches follow the digit count: 0 gives an empty string, 1–3 an open
            // parenthesis, 4–6 adds the second group, and 7 or more adds the hyphenated third
            // group.
            if (len == 0) {
                return "";
            }
            else if (len < 4) {
                return String.format("(%s", part1);
            }
            else if (len < 7) {
                return String.format("(%s) %s", part1, part2);
            }
            else {
                return String.format("(%s) %s-%s", part1, part2, part3);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!reformatting) {
                reformatting = true;
                // The whole text is replaced, so any non-digit the user types is dropped and the
                // layout is rebuilt from the digits.
                s.replace(0, s.length(), formatPhoneNumber(s.toString()));
                reformatting = false;
            }
        }
    }
}
