/*
 * Runs the monthly mortgage cost calculator screen. It fills its input fields from intent extras,
 * saved state and stored calculator settings, fetches average rates for a zip code, and sends the
 * inputs to the listing repository, which returns a payment breakdown shown as text and as a pie
 * chart. One shared focus listener drives editing: gaining focus strips the formatting and
 * installs input filters, while losing focus removes the filters, reformats the text, stores down
 * payment choices and calls recalculate. recalculate reads every field back into member values
 * through readInputs, so the fields are the source the calculation is built from. A veterans
 * switch puts the screen into a zero-down VA mode, and switch changes made by code set
 * skipToggleAction so the toggle handler skips analytics and recalculation.
 */
package com.belvelix.mortgagecalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.belvelix.androidlib.util.NoNetworkSnackBar;
import com.belvelix.androidlib.util.RealtorInfoButton;
import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.domain.model.CalculationResponseDomainModel;
import com.belvelix.ldplib.domain.model.EstimateModel;
import com.belvelix.ldplib.domain.model.IMortgageCalculationCallBack;
import com.belvelix.ldplib.domain.model.IMortgageRateCallBack;
import com.belvelix.ldplib.domain.model.RateResponseDomainModel;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.mortgagecalculator.model.MortgagePieChartValues;
import com.belvelix.mortgagecalculator.util.MortgagePieChartValuesExtensionsKt;
import com.belvelix.mortgagecalculator.view.MortgagePieChart;
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.obdato.designsystems.InfoBottomSheetDialogFragment;
import com.obdato.designsystems.UpliftAlertDialogBuilder;

import dagger.Lazy;
import dagger.hilt.android.AndroidEntryPoint;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Mortgage calculator screen.
 */
@AndroidEntryPoint
public class MortgageCalculatorActivity extends Hilt_MortgageCalculatorActivity {
   /**
    * Public request code taken from the shared activity request enum for the monthly cost
    * calculator.
    */
   public static final int monthlyCostRequestCode = ActivityRequestEnum.MONTHLY_COST_CALCULATOR_ACTIVITY.getCode();

   /**
    * Tag for the log of failed calculations; the other log calls pass a literal name.
    */
   private static final String logTag = MortgageCalculatorActivity.class.getSimpleName();

   /**
    * Used only to get the session id that goes into pre-approval links.
    */
   @Inject
   ISettings settings;

   /**
    * Stored calculator preferences: the veterans flag, the down payment amount or percent, the
    * interest rate, the loan type and the term. The loaders treat a rate of -1 and a down payment
    * amount of -1 as markers for values that are not set.
    */
   @Inject
   MortgageCalculatorSettings calculatorSettings;

   /**
    * Views hidden when the rmn intent extra is true; ids with no view are skipped.
    */
   private final List<Integer> hiddenViewIds = Arrays.asList(R.id.rmn_hidden_section, R.id.veterans_switch, R.id.veterans_info_button, R.id.pre_approved_button);
   /**
    * Paused and resumed together with the activity in onPause and onResume.
    */
   private final NoNetworkSnackBar noNetworkSnackBar = new NoNetworkSnackBar(this);

   private TextView headerPriceView;
   private TextView principalInterestView;
   private EditText homePriceField;
   private EditText downPaymentField;
   private EditText downPaymentPercentField;
   private TextView loanTypeView;
   private EditText interestRateField;
   private RealtorInfoButton veteransInfoButton;
   private RealtorInfoButton rateInfoButton;
   private RealtorInfoButton taxInfoButton;
   private SwitchCompat veteransSwitch;
   private EditText propertyTaxField;
   private EditText propertyTaxRateField;
   private EditText homeInsuranceField;
   private EditText hoaFeeField;
   private TextView hoaLabelView;
   private EditText mortgageInsuranceField;
   private ImageView pieChartImage;
   private TextView downPaymentLabel;
   private Toolbar toolbar;
   private Button preApprovedButton;

   /**
    * Down payment share in percent; stays 20 until settings or the fields replace it.
    */
   private float downPaymentPercent = 20f;
   /**
    * Loan term in years; -1 means unknown and makes recalculate reset the loan type text.
    */
   private double loanTermYears = -1;
   /**
    * Average rates from the rate service or from saved state; null until they arrive, and
    * applyLoanType does nothing while this is null.
    */
   private RateResponseDomainModel rates;
   private Long downPaymentAmount;
   private float interestRate;
   private String[] loanTypes;
   private DownPaymentType downPaymentMode;
   /**
    * Set once the user commits an edit. While it is false, readInputs does not store settings, and
    * a focus loss sends the one-time edit analytics event.
    */
   private boolean userEdited;
   private EstimateModel estimate;
   private CalculationResponseDomainModel calculation;
   private Long homePrice;
   private Double propertyTaxRate;
   /**
    * Maintenance fee text from the intent. When it is non-empty it replaces both the HOA label and
    * the HOA value, and the value NA is shown as it is.
    */
   private String nyMaintenanceFee;
   private Double homeInsurance;
   private Double hoaFee;
   private String zipCode;
   /**
    * Set by setVeteransChecked just before a switch change made by code, and cleared at the end of
    * onVeteransToggled.
    */
   private boolean skipToggleAction;
   private boolean fromListingDetail;
   private boolean rmnEnabled;
   /**
    * previousPercent and previousPrice hold the down payment percent and home price read at the
    * latest focus change. The baselines hold the values from the focus change before it, and
    * syncDownPaymentFields recomputes the amount only when the two differ. Null baselines turn
    * that percent-driven update off.
    */
   private Float previousPercent;
   private long previousPrice;
   private Float percentBaseline;
   private long priceBaseline;
   /**
    * Link opened by the quote button in veterans mode; a non-empty intent extra replaces it in
    * onCreate.
    */
   private String editUrl = "https://pubads.g.doubleclick.net/gampad/clk?id=YOUR_CLICK_ID&iu=YOUR_AD_UNIT_PATH";

   @Inject
   GetRMNFlagUseCase rmnFlagUseCase;

   /**
    * Resolved on the first get(); it serves both the rate lookup and the payment calculation.
    */
   @Inject
   Lazy<ListingDetailRepository> listingRepositoryLazy;

   /**
    * One instance of each listener is shared by all seven editable fields in bindListeners.
    */
   private final ClearableTouchListener clearTouchListener = new ClearableTouchListener();
   private final FocusChangeListener focusListener = new FocusChangeListener();
   private final EditorActionListener editorListener = new EditorActionListener();

   /**
    * Clears a field when a tap ends over the clear icon at its end.
    */
   private class ClearableTouchListener implements OnTouchListener {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
         final EditText editText = (EditText) v;
         // The tag written by the focus listener says which end icon is shown; only the clear icon
         // clears the text, the edit icon does not.
         Integer clearButtonId = (Integer) v.getTag(R.id.tag_end_drawable);
         if (event.getAction() == MotionEvent.ACTION_UP && clearButtonId != null && clearButtonId == R.drawable.ic_clear) {
            // A tap counts as on the icon when its x position is at or past the view's right edge
            // minus the icon width. For example, a right edge of 900 and an icon width of 48
            // accept x from 852 upward.
            if (editText.getCompoundDrawables()[2] != null && event.getRawX() >= (editText.getRight() - editText
                  .getCompoundDrawables()[2].getBounds().width())) {
               editText.getText().clear();
            }
         }
         // Returning false lets the EditText handle the same touch normally, so focus and the
         // cursor still move.
         return false;
      }
   }

   /**
    * Drives the editing cycle of every input. Gaining focus prepares raw text for typing; losing
    * focus checks, formats and stores the value, then recalculates.
    */
   private class FocusChangeListener implements OnFocusChangeListener {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
         EditText textBox = (EditText) v;

         // Read on both gain and loss, so on loss these hold the values just edited, which
         // syncDownPaymentFields compares with the baselines.
         previousPercent = parseFloatValue(downPaymentPercentField);
         previousPrice = parseLongValue(homePriceField);

         if (hasFocus) {
            // Saves the contents of the field
            SpannableStringBuilder contentBefore = new SpannableStringBuilder(textBox.getText());
            // Kept so that a field left empty gets its old text back on focus loss.
            v.setTag(R.id.tag_saved_text, contentBefore);

            // Shows a "clear" drawable at the end of the input field
            textBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear, 0);
            v.setTag(R.id.tag_end_drawable, R.drawable.ic_clear);

            // Starts out with currency and % symbol stripped
            String fieldContentAtFocus = stripNonNumeric(textBox.getText().toString());
            textBox.setText(fieldContentAtFocus);
            // Places the cursor at the end of text in input field
            textBox.setSelection(textBox.getText().toString().length());

            // Filters go on only after the stripped text is set, because setText runs them too and
            // they would reject currency or percent symbols.
            applyInputFilters();

            // Shows the keyboard to make changes to input field
            InputMethodManager imm = (InputMethodManager) MortgageCalculatorActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(textBox, InputMethodManager.SHOW_IMPLICIT);
         } else {
            // Filters are removed first so the formatted text set below, with its symbols, is not
            // rejected.
            clearInputFilters();
            // Restores the box to previous contents if it was left empty
            if (textBox.getText().length() == 0) {
               Editable editable = (Editable) v.getTag(R.id.tag_saved_text);
               textBox.setText(editable);
            }

            // Adds the % or currency symbol and formatting as needed
            if (textBox == downPaymentPercentField || textBox == interestRateField || textBox == propertyTaxRateField) {
               // A property tax rate that parses to 0 falls back to the value in propertyTaxRate
               // rather than showing 0%. The scale here is always 3, since this field is never the
               // down payment percent.
               if (textBox == propertyTaxRateField && parseMoney(propertyTaxRateField) == 0) {
                  setPercentText(textBox, propertyTaxRate, textBox == downPaymentPercentField ? 2 : 3);
               } else {
                  // The down payment percent keeps 2 decimals and the two rates keep 3. For
                  // example, 20.00 in the percent field shows as 20% because trailing zeros are
                  // stripped.
                  setPercentFromField(textBox, textBox == downPaymentPercentField ? 2 : 3);
               }
            }

            if (textBox == homePriceField || textBox == downPaymentField || textBox == homeInsuranceField || textBox == hoaFeeField
                || textBox == mortgageInsuranceField) {
               formatAsCurrency(textBox);
            }

            // These three fields keep an edit icon while unfocused, and the tag change makes the
            // touch listener ignore taps on it.
            if (textBox == propertyTaxRateField || textBox == homeInsuranceField || textBox == hoaFeeField) {
               textBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit, 0);
               v.setTag(R.id.tag_end_drawable, R.drawable.ic_edit);
            } else {
               // The other fields lose their end icon. Their tag still names the clear icon, but
               // the touch listener needs an end drawable to be present before it clears anything.
               textBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Sent only for the first committed edit, because userEdited is set further down.
            if (!userEdited) {
               new AnalyticEventBuilder().setAction(Action.LDP_EDIT_MORTGAGE_RATES_ONCE).send();
            }
            // Typing an amount stores that amount. Typing a percent stores the percent and resets
            // the stored amount to 0, which loadDownPaymentSettings reads as "use the percent".
            if (textBox == downPaymentField && calculatorSettings.getDownPaymentAmount() != parseLongValue(textBox)) {
               calculatorSettings.setDownPaymentAmount((int) parseLongValue(textBox));
            } else if (textBox == downPaymentPercentField && calculatorSettings.getDownPaymentPercent() != parseFloatValue(textBox)) {
               calculatorSettings.setDownPaymentAmount(0);
               calculatorSettings.setDownPaymentPercent(parseFloatValue(textBox));
            }

            // Runs before recalculate so that the amount and percent fields agree when readInputs
            // reads them.
            syncDownPaymentFields(v);
            userEdited = true;
            recalculate();
         }

         // The percent field records the baselines when it gains focus. Any other field records
         // the values read at the top of this call, on both gain and loss.
         if (textBox == downPaymentPercentField) {
            if (hasFocus) {
               percentBaseline = parseFloatValue(downPaymentPercentField);
               previousPercent = parseFloatValue(downPaymentPercentField);
            }
         } else {
            // Example: focusing the home price field at 450000 sets priceBaseline to 450000. After
            // typing 500000 and leaving, previousPrice is 500000, so the update sees a change and
            // sets the down payment from the percent: 20% of 500000 gives 100000.
            priceBaseline = previousPrice;
            percentBaseline = previousPercent;
         }
      }
   }

   /**
    * Limits the input to a min and max value.
    */
   private class InputFilterMinMax implements InputFilter {
      private double min;
      private double max;

      public InputFilterMinMax(double min, double max) {
         this.min = min;
         this.max = max;
      }

      private boolean isInRange(double min, double max, double value) {
         return value >= min && value <= max;
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
         try {
            double value = Double.parseDouble(dest.toString() + source.toString());
            if (isInRange(min, max, value)) {
               return null;
            }
         } catch (NumberFormatException nfe) {
            // Not a number; the input is rejected below
         }

         return "";
      }
   }

   /**
    * Records whether the last down payment edit was an amount or a percent; set by
    * syncDownPaymentFields.
    */
   enum DownPaymentType {
      PAYMENT, PERCENTAGE
   }

   /**
    * Handles the keyboard Done action by committing the field in the same way as a focus loss,
    * then recalculating.
    */
   private class EditorActionListener implements OnEditorActionListener {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
         boolean handled = false;
         if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Clearing focus runs the focus listener's loss path, which formats the field, stores
            // it and recalculates.
            v.clearFocus();
            showKeyboard();

            userEdited = true;
            recalculate();
            handled = true;
         }
         return handled;
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Loan type labels from resources. The code relies on fixed positions: index 0 is the
      // default type and index 2 is the VA type.
      loanTypes = getResources().getStringArray(R.array.mortgage_loan_types);

      setContentView(R.layout.activity_mortgage_calculator);
      View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
      EdgeToEdgeHelper.INSTANCE.applyWithImeHandlingToActivity(this, rootView, R.color.mortgage_calculator_background, null);
      bindViews();
      // The property tax amount is read-only; only code sets its value.
      disablePropertyTaxField();
      // With no saved state, the same keys are read from the intent extras.
      restoreState(savedInstanceState);

      // A prior calculation result, when given, takes priority over the estimate for the first pie
      // chart.
      estimate = (EstimateModel) getIntent().getSerializableExtra("mortgage.calculator.activity.extra.estimate");
      calculation = (CalculationResponseDomainModel) getIntent().getSerializableExtra("mortgage.calculator.activity.extra.estimate.result");
      zipCode = getIntent().getStringExtra("mortgage.calculator.activity.extra.zip.code");

      // A missing or empty extra keeps the default value of editUrl.
      if (getIntent().hasExtra("mortgage.calculator.activity.extra.vu.cost.cal.edit.url")) {
         String url = getIntent().getStringExtra("mortgage.calculator.activity.extra.vu.cost.cal.edit.url");
         if (!TextUtils.isEmpty(url)) {
            editUrl = url;
         }
      }
      fromListingDetail = getIntent().getBooleanExtra("mortgage.calculator.activity.extra.is.from.listing.detail", false);
      rmnEnabled = getIntent().getBooleanExtra("mortgage.calculator.activity.extra.is.rmn.enabled", false);
      // The price arrives as an int extra and defaults to 0.
      homePrice = (long) getIntent().getIntExtra("mortgage.calculator.activity.extra.price", 0);
      nyMaintenanceFee = getIntent().getStringExtra("mortgage.calculator.activity.extra.ny.maintenance.fee");
      propertyTaxRate = (double) getIntent().getFloatExtra("mortgage.calculator.activity.extra.property.tax.rate", 0);

      // In veterans mode the down payment starts at 0, so the update baselines start there too.
      if (calculatorSettings.isVeteransBenefitsEnabled()) {
         previousPercent = 0f;
         percentBaseline = 0f;
      }

      // VA mode leaves mortgage insurance out of the chart.
      if (calculation != null) {
         drawPieChart(new MortgagePieChartValues(
            calculation.getPrincipalAndInterest(),
            calculation.getMonthlyPropertyTaxes(),
            calculation.getMonthlyHomeInsurance(),
            calculation.getHoaFees(),
            calculatorSettings.isVeteransBenefitsEnabled() ? 0 : calculation.getMonthlyMortgageInsurance()
         ));
      } else if (estimate != null) {
         drawPieChart(new MortgagePieChartValues(
            estimate.getPrincipalInterest().floatValue(),
            estimate.getMonthlyPropertyTaxes().floatValue(),
            estimate.getMonthlyHomeInsurance().floatValue(),
            estimate.getHoaFees().floatValue(),
            calculatorSettings.isVeteransBenefitsEnabled() ? 0 : estimate.getMonthlyMortgageInsurance().floatValue()
         ));
      }

      principalInterestView.setTextSize(48);
      // Back navigation returns the latest calculation through finishWithResult.
      getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            finishWithResult();
         }
      });
      // Attached after restoreState, so setChecked in restoreFields does not reach
      // onVeteransToggled.
      bindListeners();

      if (savedInstanceState == null) {
         // After recreation, rates come from the saved bundle instead.
         fetchMortgageRates(zipCode);
      }

      // Starts from the stored term; loadRateSettings and readInputs later derive it from the loan
      // type label.
      loanTermYears = calculatorSettings.getLoanTermYears();
      hideRmnViews();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar up arrow returns the result in the same way as back.
      if (item.getItemId() == android.R.id.home) {
         finishWithResult();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   protected void onPause() {
      super.onPause();
      noNetworkSnackBar.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
      noNetworkSnackBar.onResume();
   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Saves the displayed text of every field, so a restore brings back the formatted values;
      // rates are saved only once they have been fetched.
      super.onSaveInstanceState(outState);
      if (rates != null) {
         outState.putSerializable("RATES", rates);
      }
      outState.putString("HEADER_PRICE", headerPriceView.getText().toString());
      outState.putString("PRINCIPAL_INTEREST", principalInterestView.getText().toString());
      outState.putString("HOME_PRICE", homePriceField.getText().toString());
      outState.putString("DOWN_PAYMENT", downPaymentField.getText().toString());
      outState.putString("DOWN_PAYMENT_PERCENT", downPaymentPercentField.getText().toString());
      outState.putString("MORTGAGE_LOAN_TYPE", loanTypeView.getText().toString());
      outState.putString("INTEREST_RATE", interestRateField.getText().toString());
      outState.putString("PROPERTY_TAX_RATE", propertyTaxRateField.getText().toString());
      outState.putString("HOME_INSURANCE", homeInsuranceField.getText().toString());
      outState.putString("HOA_FEE", hoaFeeField.getText().toString());
      outState.putString("MORTGAGE_INSURANCE", mortgageInsuranceField.getText().toString());
      outState.putBoolean("APPLY_VETERAN_BENEFITS", veteransSwitch.isChecked());
   }

   private void bindViews() {
      headerPriceView = (TextView) findViewById(R.id.header_price);
      principalInterestView = (TextView) findViewById(R.id.principal_interest);
      homePriceField = (EditText) findViewById(R.id.home_price);
      downPaymentField = (EditText) findViewById(R.id.down_payment);
      downPaymentPercentField = (EditText) findViewById(R.id.down_payment_percent);
      loanTypeView = (TextView) findViewById(R.id.loan_type);
      interestRateField = (EditText) findViewById(R.id.interest_rate);
      veteransInfoButton = (RealtorInfoButton) findViewById(R.id.veterans_info_button);
      veteransSwitch = (SwitchCompat) findViewById(R.id.veterans_switch);
      propertyTaxField = (EditText) findViewById(R.id.property_tax);
      propertyTaxRateField = (EditText) findViewById(R.id.property_tax_rate);
      homeInsuranceField = (EditText) findViewById(R.id.home_insurance);
      hoaLabelView = (TextView) findViewById(R.id.hoa_label);
      hoaFeeField = (EditText) findViewById(R.id.hoa_fee);
      mortgageInsuranceField = (EditText) findViewById(R.id.mortgage_insurance);
      // Display only: this field cannot take focus and gets none of the editing listeners.
      mortgageInsuranceField.setFocusable(false);
      mortgageInsuranceField.setFocusableInTouchMode(false);
      pieChartImage = (ImageView) findViewById(R.id.pie_chart);
      downPaymentLabel = (TextView) findViewById(R.id.down_payment_label);
      toolbar = (Toolbar) findViewById(R.id.toolbar);
      rateInfoButton = (RealtorInfoButton) findViewById(R.id.rate_info_button);
      taxInfoButton = (RealtorInfoButton) findViewById(R.id.tax_info_button);
      preApprovedButton = (Button) findViewById(R.id.pre_approved_button);
   }

   private void bindListeners() {

      // Set listeners for input fields
      homePriceField.setOnTouchListener(clearTouchListener);
      downPaymentField.setOnTouchListener(clearTouchListener);
      downPaymentPercentField.setOnTouchListener(clearTouchListener);
      interestRateField.setOnTouchListener(clearTouchListener);
      propertyTaxRateField.setOnTouchListener(clearTouchListener);
      homeInsuranceField.setOnTouchListener(clearTouchListener);
      hoaFeeField.setOnTouchListener(clearTouchListener);

      homePriceField.setOnFocusChangeListener(focusListener);
      downPaymentField.setOnFocusChangeListener(focusListener);
      downPaymentPercentField.setOnFocusChangeListener(focusListener);
      interestRateField.setOnFocusChangeListener(focusListener);
      propertyTaxRateField.setOnFocusChangeListener(focusListener);
      homeInsuranceField.setOnFocusChangeListener(focusListener);
      hoaFeeField.setOnFocusChangeListener(focusListener);

      homePriceField.setOnEditorActionListener(editorListener);
      downPaymentField.setOnEditorActionListener(editorListener);
      downPaymentPercentField.setOnEditorActionListener(editorListener);
      interestRateField.setOnEditorActionListener(editorListener);
      propertyTaxRateField.setOnEditorActionListener(editorListener);
      homeInsuranceField.setOnEditorActionListener(editorListener);
      hoaFeeField.setOnEditorActionListener(editorListener);

      // Toolbar with a white-tinted navigation icon
      Drawable d = getResources().getDrawable(R.drawable.ic_navigation_back);
      d.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      toolbar.setNavigationIcon(d);
      toolbar.setNavigationContentDescription(getString(R.string.navigate_up));

      // Shows the intent price and replaces any restored home price text.
      setCurrencyText(homePriceField, homePrice);

      // Fires on user taps and on setChecked calls from code; setVeteransChecked marks the latter
      // with skipToggleAction.
      veteransSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onVeteransToggled(isChecked));
      loanTypeView.setOnClickListener(v -> showLoanTypeDialog());

      veteransInfoButton.setOnClickListener(this::showVeteransInfoSheet);
      rateInfoButton.setOnClickListener(this::showRateInfoSheet);
      taxInfoButton.setOnClickListener(this::showInfoSheet);

      preApprovedButton.setOnClickListener(this::openPreApprovalLink);
   }

   private void restoreState(Bundle savedInstanceState) {
      if (savedInstanceState != null) {
         restoreFields(savedInstanceState);
      } else {
         restoreFields(getIntent().getExtras());
      }
   }

   /**
    * Fills the fields from intent extras, stored settings and the fetched rates. Only the rate
    * callback calls it, so rates are available to both settings loaders.
    */
   private void loadInitialValues() {
      setPercentText(propertyTaxRateField, propertyTaxRate, 3);

      int propertyTax = getIntent().getIntExtra("mortgage.calculator.activity.extra.property.tax.amount", 0);
      setCurrencyText(propertyTaxField, propertyTax);

      // If the stored flag differs from the switch, the toggle handler runs with skipToggleAction
      // set.
      setVeteransChecked(calculatorSettings.isVeteransBenefitsEnabled());

      // Values read from the fields are kept only when neither a calculation nor an estimate was
      // passed in.
      homeInsurance = parseMoney(homeInsuranceField);
      hoaFee = parseMoney(hoaFeeField);

      loadDownPaymentSettings();
      loadRateSettings();


      if (calculation != null) {
         hoaFee = calculation.getHoaFees().doubleValue();
         homeInsurance = calculation.getMonthlyHomeInsurance().doubleValue();
      } else if (estimate != null) {
         hoaFee = estimate.getHoaFees().doubleValue();
         homeInsurance = estimate.getMonthlyHomeInsurance().doubleValue();
      }

      setCurrencyText(homePriceField, homePrice);
      setCurrencyText(downPaymentField, downPaymentAmount);
      setPercentText(downPaymentPercentField, downPaymentPercent, 2);
      setCurrencyText(homeInsuranceField, homeInsurance);

      applyHoaFee();
   }

   /**
    * Picks the down payment from settings in one of three cases. Veterans mode forces 0, with the
    * VA loan type and rate. A stored non-zero amount is used as it is, where -1 means 20% of the
    * price (450000 / 5 = 90000), capped at one below the price. Otherwise the stored percent gives
    * the amount: 450000 * 20 / 100 = 90000.
    */
   private void loadDownPaymentSettings() {
      long amount = calculatorSettings.getDownPaymentAmount();
      if (calculatorSettings.isVeteransBenefitsEnabled()) {
         downPaymentAmount = 0L;
         downPaymentPercent = 0;
         loanTypeView.setText(loanTypes[2]);
         float rate = calculatorSettings.getInterestRate();
         // A stored rate of -1 means none was saved, so the VA average is used when rates are
         // loaded.
         if (rate == -1.0f && rates != null) {
            rate = rates.getAverageRate30YearVa();
         }
         if (rate != -1f) {
            interestRate = rate;
            setPercentText(interestRateField, rate, 3);
         }
      } else if (amount != 0) {
         downPaymentAmount = amount;
         if (downPaymentAmount == -1) {
            downPaymentAmount = homePrice / 5;
         }
         if (downPaymentAmount > homePrice) {
            downPaymentAmount = homePrice - 1;
         }
         if (downPaymentAmount == 0) {
            downPaymentPercent = 20f;
         } else {
            // The product is taken in long before the float division, so 90000 * 100 / 450000
            // gives 20.0 percent.
            downPaymentPercent = (float) (downPaymentAmount * 100) / (float) homePrice;
         }
      } else {
         downPaymentPercent = calculatorSettings.getDownPaymentPercent();
         downPaymentAmount = (long) (homePrice * downPaymentPercent / 100f);
      }
      // Baseline percent used to detect edits to the down payment fields
      percentBaseline = downPaymentPercent;
   }

   /**
    * Outside veterans mode, restores the loan type, fills in its average rate and derives the
    * term, then prefers a stored interest rate over that average.
    */
   private void loadRateSettings() {
      if (!calculatorSettings.isVeteransBenefitsEnabled()) {
         String type = calculatorSettings.getLoanType();
         applyLoanType(TextUtils.isEmpty(type) ? loanTypes[0] : type);

         if (loanTypeView.length() > 0) {
            // The term comes from the label's first two characters with non-numeric ones removed,
            // so a label starting with 15 gives 15.
            loanTermYears = Double.valueOf(stripNonNumeric(loanTypeView.getText().toString().substring(0, 2)));
         }
         // ARM labels are calculated as 30-year loans, whatever their leading digits.
         if (loanTypeView.getText().toString().contains("ARM")) {
            loanTermYears = 30;
         }
         interestRate = calculatorSettings.getInterestRate();
         // -1 means no stored rate, so the average just written by applyLoanType is read back from
         // the field.
         if (interestRate == -1) {
            interestRate = parseFloatValue(interestRateField);
         }
         setPercentText(interestRateField, interestRate, 3);
      }
   }

   // Fills the interest rate with the rate for the given loan type
   @SuppressLint("SetTextI18n")
   private void applyLoanType(String type) {
      if (rates == null) {
         return;
      }

      // Any type other than VA turns the switch off, and setVeteransChecked marks this so the
      // toggle handler neither logs nor recalculates.
      if (!type.equals(loanTypes[2])) {
         setVeteransChecked(false);
      }

      if (type.equals(loanTypes[0])) {
         loanTypeView.setText(loanTypes[0]);
         setPercentText(interestRateField, rates.getAverageRate30Year(), 3);
      } else if (type.equals(loanTypes[1])) {
         loanTypeView.setText(loanTypes[1]);
         setPercentText(interestRateField, rates.getAverageRate30YearFha(), 3);
      } else if (type.equals(loanTypes[2])) {
         loanTypeView.setText(loanTypes[2]);
         setVeteransChecked(true);
         setPercentText(interestRateField, rates.getAverageRate30YearVa(), 3);
      } else if (type.equals(loanTypes[3])) {
         loanTypeView.setText(loanTypes[3]);
         setPercentText(interestRateField, rates.getAverageRate20Year(), 3);
      } else if (type.equals(loanTypes[4])) {
         loanTypeView.setText(loanTypes[4]);
         setPercentText(interestRateField, rates.getAverageRate15Year(), 3);
      } else if (type.equals(loanTypes[5])) {
         loanTypeView.setText(loanTypes[5]);
         setPercentText(interestRateField, rates.getAverageRate10Year(), 3);
      } else if (type.equals(loanTypes[6])) {
         loanTypeView.setText(loanTypes[6]);
         setPercentText(interestRateField, rates.getAverageRate71Arm(), 3);
      } else if (type.equals(loanTypes[7])) {
         loanTypeView.setText(loanTypes[7]);
         setPercentText(interestRateField, rates.getAverageRate51Arm(), 3);
      } else {
         loanTypeView.setText(loanTypes[0]);

         setPercentText(interestRateField, rates.getAverageRate30Year(), 3);
      }
   }

   /**
    * Stores the term, rate and loan type. It stores nothing while the percent is 0 or the amount
    * is missing, which includes veterans mode with its zero down payment.
    */
   private void saveLoanSettings() {
      if (downPaymentPercent == 0 || downPaymentAmount == null) {
         return;
      }

      if (loanTermYears != -1) {
         // The term is rounded to whole years, so 30.0 is stored as 30.
         calculatorSettings.setLoanTermYears((int) Math.round(loanTermYears));
      }
      calculatorSettings.setInterestRate(interestRate);
      if (!calculatorSettings.isVeteransBenefitsEnabled() && loanTypeView.getText() != null) {
         calculatorSettings.setLoanType(loanTypeView.getText().toString());
      }
   }

   /**
    * The flag is stored first, so the mode methods and recalculate read the new state from
    * settings.
    */
   private void onVeteransToggled(boolean isChecked) {
      calculatorSettings.setVeteransBenefitsEnabled(isChecked);

      // Clearing focus runs the loss path for any open edit; afterwards the three fields are
      // rewritten from the member values.
      if (downPaymentField.isFocused() || downPaymentPercentField.isFocused() || interestRateField.isFocused()) {
         downPaymentField.clearFocus();
         downPaymentPercentField.clearFocus();
         interestRateField.clearFocus();
         MortgageCalculatorActivity.this.showKeyboard();

         setCurrencyText(downPaymentField, downPaymentAmount);
         setPercentText(downPaymentPercentField, downPaymentPercent, 2);
         setPercentText(interestRateField, interestRate, 3);
      }

      AnalyticEventBuilder builder = new AnalyticEventBuilder();

      if (isChecked) {
         applyVeteransMode(builder);
      } else {
         applyConventionalMode(builder);
      }

      // Changes made by code stop here: no analytics, no recalculation, and userEdited keeps its
      // value.
      if (!skipToggleAction) {
         builder.send();
         userEdited = true;
         recalculate();
      }

      // Reset in every case so the next user toggle is handled in full.
      skipToggleAction = false;
   }

   /**
    * Returns to a conventional loan: restores the stored percent and the first loan type with its
    * rate, then derives the amount, so 20% of 450000 gives 90000.
    */
   private void applyConventionalMode(AnalyticEventBuilder builder) {
      // Read from settings; this local hides the member of the same name.
      double downPaymentPercent = calculatorSettings.getDownPaymentPercent();

      if (!skipToggleAction) {
         builder.setAction(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_OFF)
            .setPosition(ClickPosition.MONTHLY_COST_CALCULATOR.getValue())
            .setClickAction(ClickAction.VETERANS_TOGGLE_OFF.getValue());
      }

      // Re-enables the mortgage insurance field
      mortgageInsuranceField.setEnabled(true);
      downPaymentLabel.setTextColor(getResources().getColor(R.color.text_enabled));
      setPercentText(downPaymentPercentField, downPaymentPercent, 2);
      // applyLoanType does nothing while rates are not loaded, and the rate text then stays
      // unchanged.
      applyLoanType(loanTypes[0]);
      // Uses the percent just written to the field and the current home price text.
      setCurrencyText(downPaymentField, (parseMoney(downPaymentPercentField) / 100) * parseLongValue(homePriceField));
      // Clearing the stored type makes loadRateSettings fall back to the first type next time.
      calculatorSettings.setLoanType(null);

      // Passing the percent field lets the update recompute the amount from the percent if the
      // baselines changed.
      syncDownPaymentFields(downPaymentPercentField);
      preApprovedButton.setText(getString(R.string.get_pre_approved));
   }

   @SuppressLint("SetTextI18n")
   private void applyVeteransMode(AnalyticEventBuilder builder) {
      if (!skipToggleAction) {
         builder.setAction(Action.MONTHLY_COST_CALCULATOR_VETERANS_TOGGLE_ON)
            .setPosition(ClickPosition.MONTHLY_COST_CALCULATOR.getValue())
            .setClickAction(ClickAction.VETERANS_TOGGLE_ON.getValue());
      }
      setPercentText(downPaymentPercentField, 0, 2);
      setCurrencyText(downPaymentField, 0);
      loanTypeView.setText(loanTypes[2]);
      // Only a user toggle replaces the rate with the VA average. Switch changes made by code come
      // from applyLoanType or from loading, and both set that rate themselves.
      if (!skipToggleAction && rates != null) {
         float rate = rates.getAverageRate30YearVa();
         setPercentText(interestRateField, rate, 3);
      }
      setCurrencyText(mortgageInsuranceField, 0);
      mortgageInsuranceField.setEnabled(false);
      downPaymentLabel.setTextColor(getResources().getColor(R.color.text_disabled));
      preApprovedButton.setText(getString(R.string.get_a_quote));
   }

   /**
    * Re-renders a percent field from its own text once symbols are stripped.
    */
   private void setPercentFromField(EditText v, int scale) {
      double cent = parseMoney(v);
      setPercentText(v, cent, scale);
   }

   /**
    * Clamps to [0, 100], rounds half up to the given scale and strips trailing zeros. For example,
    * 6.1255 at scale 3 gives 6.126% and 20.0 at scale 2 gives 20%.
    */
   private void setPercentText(EditText v, double rate, int scale) {
      if (rate > 100f) {
         rate = 100f;
      }
      if (rate < 0) {
         rate = 0.0f;
      }
      // toPlainString avoids exponent output after stripping; 20 would otherwise print as 2E+1.
      String roundedOffValue = BigDecimal.valueOf(rate)
         .setScale(scale, RoundingMode.HALF_UP)
         .stripTrailingZeros()
         .toPlainString();
      v.setText(roundedOffValue + "%");
   }

   /**
    * A non-empty maintenance fee replaces both the label and the value. NA is shown as it is, and
    * any other text is parsed as a whole-number amount.
    */
   private void applyHoaFee() {
      if (Strings.isNonEmpty(nyMaintenanceFee)) {
         hoaLabelView.setText(R.string.maintenance_fee);
         if (nyMaintenanceFee.equals("NA")) {
            hoaFeeField.setText(nyMaintenanceFee);
         } else {
            // Any value other than NA must be an integer string here, because Integer.valueOf
            // throws otherwise.
            int fee = Integer.valueOf(nyMaintenanceFee);
            setCurrencyText(hoaFeeField, fee);
         }
      } else {
         setCurrencyText(hoaFeeField, hoaFee);
      }
   }

   private void formatAsCurrency(TextView v) {
      double amount = parseMoney(v);
      setCurrencyText(v, amount);
   }

   /**
    * Formats with grouping and no decimals, so 1234.6 shows as $1,235.
    */
   private void setCurrencyText(TextView v, double amount) {
      DecimalFormat formatter = new DecimalFormat("$###,###,###");
      v.setText(formatter.format(amount));
   }

   /**
    * Keeps only digits and dots, so "$1,250.50" gives "1250.50". A minus sign is dropped as well,
    * so negative text parses as positive.
    */
   public static String stripNonNumeric(String payment) {
      return payment.replaceAll("[^0-9.]", "");
   }

   /**
    * Empty filter arrays remove every limit while a field shows formatted text.
    */
   private void clearInputFilters() {
      interestRateField.setFilters(new InputFilter[0]);
      downPaymentPercentField.setFilters(new InputFilter[0]);
      propertyTaxRateField.setFilters(new InputFilter[0]);
      downPaymentField.setFilters(new InputFilter[0]);
      hoaFeeField.setFilters(new InputFilter[0]);
      homeInsuranceField.setFilters(new InputFilter[0]);
   }

   /**
    * Limits per field: the two rates allow 2 integer and 3 decimal digits; the down payment
    * percent allows 0 to 100 with 3 and 2 digits; the amount allows 0 up to the price; HOA and
    * insurance allow 0 up to one below the price. The bounds use homePrice as it was last read.
    */
   private void applyInputFilters() {
      interestRateField.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 3)});
      downPaymentPercentField.setFilters(new InputFilter[]{new DecimalDigitsMinMaxInputFilter(0f, 100f, 3, 2)});
      propertyTaxRateField.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2, 3)});
      downPaymentField.setFilters(new InputFilter[]{new InputFilterMinMax(0f, homePrice.intValue())});
      hoaFeeField.setFilters(new InputFilter[]{new InputFilterMinMax(0f, homePrice.intValue() - 1)});
      homeInsuranceField.setFilters(new InputFilter[]{new InputFilterMinMax(0f, homePrice.intValue() - 1)});
   }

   /**
    * Accepts input only when the existing text followed by the new characters matches the digit
    * pattern.
    */
   @Instrumented
   private class DecimalDigitsInputFilter implements InputFilter {
      Pattern mPattern;

      public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
         // Example for (2, 3): "6", "12." and "6.125" match, while "123" has too many integer
         // digits and "6.1255" has too many decimals.
         mPattern = Pattern.compile("^\\d{1," + digitsBeforeZero + "}+\\.?(\\.\\d{1," + digitsAfterZero + "})?$");
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
         String textToCheck = dest.toString() + source.toString();
         LogInstrumentation.v("String being compared", textToCheck);
         Matcher matcher = mPattern.matcher(textToCheck);
         if (!matcher.matches()) {
            return "";
         }
         return null;
      }
   }

   /**
    * Works like DecimalDigitsInputFilter, but the text must also parse as a float within [min,
    * max].
    */
   private class DecimalDigitsMinMaxInputFilter implements InputFilter {

      Pattern mPattern;
      private float min;
      private float max;

      DecimalDigitsMinMaxInputFilter(float min, float max, int digitsBeforeZero, int digitsAfterZero) {


         this.min = min;
         this.max = max;

         mPattern = Pattern.compile("^\\d{1," + digitsBeforeZero + "}+\\.?(\\.\\d{1," + digitsAfterZero + "})?$");
      }

      private boolean isInRange(float min, float max, float value) {
         return value >= min && value <= max;
      }

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
         try {
            String textToCheck = dest.toString() + source.toString();
            // Text that does not parse, such as a lone dot, throws and is rejected below.
            float value = Float.parseFloat(textToCheck);

            Matcher matcher = mPattern.matcher(textToCheck);

            // With (0, 100, 3, 2), "100" passes, "101" fails the range and "12.345" fails the
            // pattern.
            if (isInRange(min, max, value)) {
               if (!matcher.matches()) {
                  return "";
               }
               return null;
            }
         } catch (NumberFormatException nfe) {
            // Not a number; the input is rejected below
         }
         return "";
      }
   }


   /**
    * Reads all fields into the members, rounds the rate and asks the repository for a payment
    * breakdown; the result is applied on the main thread.
    */
   private void recalculate() {
      readInputs();

      // With no known term, the loan type label and rate text are reset to the default or VA type.
      // The values sent below were already read, so the reset text takes effect on the next
      // recalculation.
      if (loanTermYears == -1) {
         RealtorLog.e("MortgageCalculatorActivity", "MortgageCalcActivityUplift: mTermLength is -1. will set to default value" +
                                              "mMortgageLoanTypeView value is " + loanTypeView.getText().toString() +
                                              ", mInterestRateView value is " + interestRateField.getText().toString());
         if (!calculatorSettings.isVeteransBenefitsEnabled()) {
            loanTypeView.setText(loanTypes[0]);
            if (rates != null) {
               setPercentText(interestRateField, rates.getAverageRate30Year(), 3);
            }
         } else {
            loanTypeView.setText(loanTypes[2]);
            if (rates != null) {
               setPercentText(interestRateField, rates.getAverageRate30YearVa(), 3);
            }
         }
      }

      // The rate is rounded half up to 3 decimals, so 6.1255 becomes 6.126.
      double rate = BigDecimal.valueOf(interestRate).setScale(3, RoundingMode.HALF_UP).doubleValue();

      listingRepositoryLazy.get().calculateMortgage(homePrice, calculatorSettings.isVeteransBenefitsEnabled(), downPaymentAmount, loanTermYears, rate, hoaFee, homeInsurance, propertyTaxRate, new IMortgageCalculationCallBack() {
         @Override
         public void onSuccess(CalculationResponseDomainModel calculationResponseModel) {
            // The callback may run off the main thread, so view updates are posted to the main
            // looper.
            new Handler(Looper.getMainLooper()).post(() -> updateCalculation(calculationResponseModel));
         }

         @Override
         public void onFailed(String error) {
            // A failure only logs, and the previous figures stay on screen.
            RealtorLog.d(logTag, "Mortgage calculation failed. error is " + error);
         }

         private void updateCalculation(CalculationResponseDomainModel calculationResponseModel) {
            if (calculationResponseModel != null) {
               calculation = calculationResponseModel;
               calculation.setPropertyTaxRate(propertyTaxRate.floatValue());
               // In VA mode the mortgage insurance is taken off the total shown, matching the zero
               // insurance in the chart.
               Float monthyPayment = calculation.getMonthlyPayment();
               if (calculatorSettings.isVeteransBenefitsEnabled()) {
                  monthyPayment -= calculation.getMonthlyMortgageInsurance();
               }
               setCurrencyText(principalInterestView, monthyPayment);
               // The header shows principal and interest; the large view shows the monthly total.
               setCurrencyText(headerPriceView, calculation.getPrincipalAndInterest());
               float propertyTax = 0f;
               if (calculationResponseModel.getMonthlyPropertyTaxes() != null) {
                  propertyTax = calculationResponseModel.getMonthlyPropertyTaxes();
               }
               setCurrencyText(propertyTaxField, propertyTax);
               drawPieChart(new MortgagePieChartValues(
                  calculation.getPrincipalAndInterest(),
                  calculation.getMonthlyPropertyTaxes(),
                  calculation.getMonthlyHomeInsurance(),
                  calculation.getHoaFees(),
                  calculatorSettings.isVeteransBenefitsEnabled() ? 0 : calculation.getMonthlyMortgageInsurance()));

               // Shrinks the total once its text reaches 11 characters, as in $10,000,000.
               if (principalInterestView.length() >= 11) {
                  principalInterestView.setTextSize(40);
               } else {
                  principalInterestView.setTextSize(48);
               }

               // Outside VA mode, the insurance field and the down payment label are enabled only
               // when the insurance is non-zero.
               if (!veteransSwitch.isChecked()) {
                  setCurrencyText(mortgageInsuranceField, calculation.getMonthlyMortgageInsurance());
                  mortgageInsuranceField.setEnabled(calculation.getMonthlyMortgageInsurance() != 0);
                  if (calculation.getMonthlyMortgageInsurance() != 0) {
                     downPaymentLabel.setTextColor(getResources().getColor(R.color.text_enabled));
                  } else {
                     downPaymentLabel.setTextColor(getResources().getColor(R.color.text_disabled));
                  }
               }

               new AnalyticEventBuilder().setAction(Action.MONTHLY_COST_RECALCULATED).send();
            }
         }
      });
   }

   /**
    * Hides the views listed in hiddenViewIds when the rmn intent extra is true.
    */
   private void hideRmnViews() {
      if (rmnEnabled) {
         hiddenViewIds.forEach(v -> hideViewById(v));
      }
   }

   private void hideViewById(Integer id) {
      View view = findViewById(id);
      if (view != null) {
         view.setVisibility(View.GONE);
      }
   }

   private void disablePropertyTaxField() {
      propertyTaxField.setEnabled(false);
   }

   /**
    * Keeps the down payment amount and percent in step after a field loses focus. Leaving the
    * price or percent field after either value changed since the baselines recomputes the amount,
    * so 20% of 450000 gives 90000. Leaving the amount field recomputes the percent: 90000 of
    * 450000 gives 20%, and a price of 0 gives 20%.
    */
   private void syncDownPaymentFields(View field) {
      if (previousPercent != null && percentBaseline != null) {
         if (previousPrice != priceBaseline || !previousPercent.equals(percentBaseline)) {
            if (field == homePriceField || field == downPaymentPercentField) {
               double dp = parseMoney(downPaymentPercentField);
               // The long cast truncates toward zero, so 12.5% of 333333 gives 41666.
               long downPayment = (long) (parseLongValue(homePriceField) * dp / 100d);
               setCurrencyText(downPaymentField, downPayment);
               downPaymentMode = DownPaymentType.PERCENTAGE;
            }
         }
      }
      if (field == downPaymentField) {
         long dp = parseLongValue(downPaymentField);
         long price = parseLongValue(homePriceField);
         double percent;
         if (price > 0) {
            percent = (dp / (double) price) * 100;
         } else {
            percent = 20;
         }
         setPercentText(downPaymentPercentField, percent, 2);
         downPaymentMode = DownPaymentType.PAYMENT;
      }
   }

   private void drawPieChart(MortgagePieChartValues values) {
      if (MortgagePieChartValuesExtensionsKt.total(values) <= 0) {
         // A total of zero or less clears the image; resource id 0 sets no drawable.
         pieChartImage.setImageResource(0);
      } else {
         pieChartImage.setImageDrawable(
            new MortgagePieChart(values, getResources().getColor(R.color.mortgage_calculator_background), 25));
      }
   }

   /**
    * Always reports RESULT_OK, and adds the calculation extra only once one exists.
    */
   private void finishWithResult() {
      Intent i = new Intent();
      if (calculation != null) {
         i.putExtra("mortgage.calculator.activity.extra.estimate.result", calculation);
      }
      setResult(RESULT_OK, i);
      finish();
   }

   @SuppressLint("SetTextI18n")
   private double parseMoney(TextView view) {
      String value = view.getText().toString();
      try {
         return Double.parseDouble(stripNonNumeric(value));
      } catch (NumberFormatException nfe) {
         return 0;
      }
   }

   /**
    * Float version of parseMoney, with the same fallback to 0.
    */
   private float parseFloatValue(TextView v) {
      String temp = v.getText().toString();
      try {
         return Float.parseFloat(stripNonNumeric(temp));
      } catch (NumberFormatException nfe) {
         return 0;
      }
   }

   /**
    * Whole numbers only: "$450,000" gives 450000, but text with a decimal point, such as "6.5%",
    * fails to parse and gives 0.
    */
   public static long parseLongValue(TextView v) {
      String value = v.getText().toString();
      try {
         return Long.parseLong(stripNonNumeric(value));
      } catch (NumberFormatException nfe) {
         return 0;
      }
   }

   private void fetchMortgageRates(final String zipCode) {
      // Without a zip code nothing is fetched, so the fields keep their restored text and the
      // settings are not loaded.
      if (zipCode == null || zipCode.isEmpty()) {
         return;
      }

      listingRepositoryLazy.get().getMortgageRates(zipCode, new IMortgageRateCallBack() {
         @Override
         public void onSuccess(RateResponseDomainModel updatedRates) {
            // Posted to the main looper because the update writes to views.
            new Handler(Looper.getMainLooper()).post(() -> updateRates(updatedRates));
         }

         @Override
         public void onFailed(String error) {
            // On failure the screen keeps its restored or initial values.
            RealtorLog.e("MortgageCalculatorActivity", "MortgageCalcActivityUplift: failed to get mortgage rate. message is " + error);
         }

         // Loads the settings into the fields, then recalculates with userEdited cleared so this
         // automatic run does not store settings.
         private void updateRates(RateResponseDomainModel updatedRates) {
            if (updatedRates != null) {
               rates = updatedRates;
               loadInitialValues();
               userEdited = false;
               recalculate();
            }
         }
      });
   }

   @SuppressLint("SetTextI18n")
   private void readInputs() {
      homePrice = parseLongValue(homePriceField);

      homeInsurance = parseMoney(homeInsuranceField);
      hoaFee = parseMoney(hoaFeeField);

      downPaymentAmount = parseLongValue(downPaymentField);
      downPaymentPercent = parseFloatValue(downPaymentPercentField);

      interestRate = parseFloatValue(interestRateField);
      propertyTaxRate = parseMoney(propertyTaxRateField);

      // The term needs at least two characters of label; shorter labels leave the previous term in
      // place.
      if (loanTypeView.getText().length() >= 2) {
         loanTermYears = Double.valueOf(stripNonNumeric(loanTypeView.getText().toString().substring(0, 2)));
         if (loanTypeView.getText().toString().contains("ARM")) {
            loanTermYears = 30;
         }
      }

      // Settings are written only after the user has edited something.
      if (userEdited) {
         saveLoanSettings();
      }
   }

   // region Info Sheets

   private void showInfoSheet(View view) {
      String title = getString(R.string.tax_info_title);
      String info = getString(R.string.tax_info_text);

      InfoBottomSheetDialogFragment.Companion
         .newInstance(title, info)
         .show(getSupportFragmentManager(), "INFO_FRAGMENT");
   }

   private void showVeteransInfoSheet(View view) {
      String title = getString(R.string.veterans_info_title);
      String info = getString(R.string.veterans_info_text);
      String link = getString(R.string.veterans_learn_more);

      // The veterans sheet includes a link that runs openVeteransLearnMore, which logs the click
      // before opening the page.
      InfoBottomSheetDialogFragment.Companion
         .newInstanceWithLink(title, info, link, this::openVeteransLearnMore)
         .show(getSupportFragmentManager(), "INFO_FRAGMENT");
   }

   private void showRateInfoSheet(View view) {
      String title = getString(R.string.rate_info_title);
      String info = getString(R.string.rate_info_text);

      InfoBottomSheetDialogFragment.Companion
         .newInstance(title, info)
         .show(getSupportFragmentManager(), "INFO_FRAGMENT");
   }

   private void openVeteransLearnMore() {
      new AnalyticEventBuilder()
         .setAction(Action.MONTHLY_COST_CALCULATOR_VETERANS_LEARN_MORE)
         .setPosition(ClickPosition.MONTHLY_COST_CALCULATOR.getValue())
         .setClickAction(ClickAction.VETERANS_LEARN_MORE.getValue())
         .send();
      WebLink.openWebLink(this, getString(R.string.veterans_learn_more_url), null);
   }

   private void showKeyboard() {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // toggleSoftInput flips the keyboard state, so it hides an open keyboard and shows a closed
      // one.
      imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
   }

   @SuppressLint("SetTextI18n")
   private void restoreFields(Bundle state) {
      if (state == null) {
         return;
      }

      headerPriceView.setText(state.getString("HEADER_PRICE"));
      principalInterestView.setText(state.getString("PRINCIPAL_INTEREST"));
      homePriceField.setText(state.getString("HOME_PRICE"));
      downPaymentField.setText(state.getString("DOWN_PAYMENT"));
      downPaymentPercentField.setText(state.getString("DOWN_PAYMENT_PERCENT"));
      loanTypeView.setText(state.getString("MORTGAGE_LOAN_TYPE"));
      interestRateField.setText(state.getString("INTEREST_RATE"));
      propertyTaxRateField.setText(state.getString("PROPERTY_TAX_RATE"));
      homeInsuranceField.setText(state.getString("HOME_INSURANCE"));
      hoaFeeField.setText(state.getString("HOA_FEE"));
      mortgageInsuranceField.setText(state.getString("MORTGAGE_INSURANCE"));
      veteransSwitch.setChecked(state.getBoolean("APPLY_VETERAN_BENEFITS"));
      // If none were saved, rates stay null after recreation, since fetching runs only without
      // saved state.
      rates = (RateResponseDomainModel) state.get("RATES");
   }

   private void setVeteransChecked(boolean isChecked) {
      // Returns early when nothing would change, so skipToggleAction is set only when
      // onVeteransToggled will run and clear it.
      if (veteransSwitch == null || veteransSwitch.isChecked() == isChecked) {
         return;
      }
      skipToggleAction = true;
      veteransSwitch.setChecked(isChecked);
   }

   // endregion

   private void openPreApprovalLink(View view) {
      String url;

      if (calculatorSettings.isVeteransBenefitsEnabled()) {
         url = editUrl;

         new AnalyticEventBuilder()
            .setAction(Action.MONTHLY_COST_CALC_VETERANS_GET_A_QUOTE)
            .setPosition(ClickPosition.MONTHLY_COST_CALCULATOR.getValue())
            .setClickAction(ClickAction.FOOTER_VETERANS_QUOTE.getValue())
            .send();

      } else {
         if (fromListingDetail) {
            url = MortgageCalculatorUrlUtil.buildListingPreApprovalUrl(
               getIntent().getStringExtra("mortgage.calculator.activity.extra.listing.id"),
               getIntent().getStringExtra("mortgage.calculator.activity.extra.property.id"),
               homePrice,
               zipCode,
               Edw.getSessionId(this, settings));
         } else {
            url = MortgageCalculatorUrlUtil.buildPreApprovalUrl(
               homePrice,
               zipCode,
               Edw.getSessionId(this, settings));
         }

         new AnalyticEventBuilder()
            .setAction(Action.MONTHLY_COST_CALC_GET_PRE_APPROVED)
            .setPosition(ClickPosition.MONTHLY_COST_CALCULATOR.getValue())
            .setClickAction(ClickAction.FOOTER_GET_PRE_APPROVED.getValue())
            .send();
      }
      WebLink.openWebLink(this, url, null);
   }

   /**
    * Opens a single-choice list of loan types with the current one checked, or the first one if
    * none matches.
    */
   private void showLoanTypeDialog() {

      int indexOfItem = 0;

      for (int i = 0; i < loanTypes.length; i++) {

         if (loanTypes[i].equalsIgnoreCase(loanTypeView.getText().toString())) {
            indexOfItem = i;
            break;
         }
      }

      // Clearing focus commits any open edit in these four fields through the focus listener
      // before the dialog changes the type.
      homePriceField.clearFocus();
      downPaymentField.clearFocus();
      downPaymentPercentField.clearFocus();
      interestRateField.clearFocus();

      new UpliftAlertDialogBuilder(MortgageCalculatorActivity.this, R.style.LoanTypeDialog)
         .setTitle(getString(R.string.loan_type_title))
         .setPositiveButton(R.string.select, (di, i) -> {
            // The checked position is read when Select is pressed. The item listener is null, so
            // tapping an item only checks it.
            int selectedPosition = ((AlertDialog) di).getListView()
               .getCheckedItemPosition();
            // applyLoanType sets the label and its average rate, or does nothing while rates are
            // not loaded.
            applyLoanType(loanTypes[selectedPosition]);

            userEdited = true;
            recalculate();
         })
         .setNegativeButton(R.string.cancel, null)
         .setSingleChoiceItems(loanTypes, indexOfItem, null)
         .show();
   }
}
