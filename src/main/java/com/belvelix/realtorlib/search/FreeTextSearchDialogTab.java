/*
 * Drives a search-dialog tab where the user types a free-text query and adjusts beds, baths, price
 * and feature criteria. onCreate finds the criteria views and builds the three range seek bars in
 * code; onSelected binds listeners on first use and fills the form from the dialog's original
 * criteria. Each edit to the free text restarts a 500 ms timer that schedules a parsing task.
 * searchTextParsingFinished then stores the parsed criteria and repopulates the form. runSearch
 * copies the form into mCurrentSearchCriteria and hands it to the dialog listener. Subclasses
 * supply the price helper, the criteria type and the type-specific form fields.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.AndroidPhoneInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtorlib.util.NumberFactorer;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.PriceCriteriaHelper;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.view.RangeSeekBar;

import java.util.Set;
import java.util.Timer;

public abstract class FreeTextSearchDialogTab extends SearchDialogTab {

    /**
     * Stays null until runSearch or searchTextParsingFinished sets it; after that runSearch reuses
     * this object rather than making a new one.
     */
    FormSearchCriteria mCurrentSearchCriteria;

    static final int MIN_BED = 0;
    static final int MAX_BED = 5;
    /**
     * Bath limits are floats but are cast to int and doubled before reaching the bath seek bar, so
     * 1 and 6 become 2 and 12 before mFactorer.up.
     */
    static final float MIN_BATH = 1;
    static final float MAX_BATH = 6;

    NumberFactorer mFactorer;
    public RangeSeekBar<Integer> mBedSeekBar;
    public RangeSeekBar<Integer> mBathSeekBar;
    EditText mMinPriceEditText;
    EditText mMaxPriceEditText;
    TextView mPriceLabel;
    public RangeSeekBar<Integer> mPriceSeekBar;
    CriteriaView<Integer> mListingSquareFeetView;
    PropertyTypeView mPropertyTypeView;
    PropertyTypeView mRentalPropertyTypeView;
    HomeFeatureCriteriaView mHomeFeatureView;
    RentalFeatureCriteriaView mRentalFeatureView;
    LotFeatureCriteriaView mLotFeatureView;
    CommunityFeatureCriteriaView mCommunityFeatureView;

    CheckableCriteriaView mNewHomes;
    CheckableCriteriaView mForeclosuresView;
    CheckableCriteriaView mOpenHousesView;

    CheckableCriteriaView mPriceReducedView;
    CheckableCriteriaView mHidePendingListingsView;

    CheckableCriteriaView mNewListingsView;
    CriteriaView<LotSize> mLotSizeView;
    CriteriaView<HomeAge> mHomeAgeView;

    ViewEnabler.Watcher mViewEnablerWatcher;

    /**
     * Read from the application instance when the class loads, so
     * RealtorBaseApplication.getInstance() must already return a live instance at that point.
     */
    static final String NO_MIN_STR = RealtorBaseApplication.getInstance().getString(R.string.no_min);
    static final String NO_MAX_STR = RealtorBaseApplication.getInstance().getString(R.string.no_max);

    SearchDialogLocationHelper mLocationHelper = null;
    /**
     * A fresh Timer is created for every text change, and the previous one is cancelled. This
     * means at most one pending parse schedule is held here.
     */
    private Timer mTimer = null;
    private FreeTextSearchParsingTask mParsingTask = null;
    /**
     * Set in the constructor so the anonymous TextWatcher can pass the outer tab to the parsing
     * task; inside the watcher, this refers to the watcher.
     */
    private FreeTextSearchDialogTab mSelf = null;

    EditText mFreeTextView;
    TextView mLocationTextView;
    PetPolicyCriteriaView mPetPolicyView;


    View mResetButton;
    View mProgressBar;
    Button mPreviewSearchButton;
    Button mUseCurrentLocationButton;

    PriceCriteriaHelper mPriceHelper;

    String mPreviousLocation;

    boolean mSaveEnabled;

    /**
     * Guards bindListeners, so that repeated selections of the tab do not attach duplicate
     * listeners.
     */
    private boolean mListenersBound = false;

    FreeTextSearchDialogTab () {
        mSelf = this;
    }

    /**
     * Gives the anonymous listeners in bindListeners a short way to reach the outer tab's fields.
     */
    FreeTextSearchDialogTab _this() {
        return this;
    }

    @Override
    void onCreate(SearchDialog dialog, View container) {
        super.onCreate(dialog, container);

        mListingSquareFeetView = (CriteriaView<Integer>) findViewById(R.id.listing_square_feet_criteria);
        mLotSizeView = (CriteriaView<LotSize>) findViewById(R.id.lot_size_criteria);
        mPetPolicyView = (PetPolicyCriteriaView) findViewById(R.id.pets_criteria);
        mHomeAgeView = (CriteriaView<HomeAge>) findViewById(R.id.home_age_criteria);
        mPropertyTypeView = (PropertyTypeView) findViewById(R.id.property_type_criteria);
        // Both property type views are loaded with their full lists of types before any criteria
        // are applied to them.
        mPropertyTypeView.setAllPropertyTypes(SalePropertyType.getAll(), false);
        mRentalPropertyTypeView = (PropertyTypeView) findViewById(R.id.rental_property_type_criteria);
        mRentalPropertyTypeView.setAllPropertyTypes(RentalPropertyType.getAll(), false);
        mHomeFeatureView = (HomeFeatureCriteriaView) findViewById(R.id.home_feature_criteria);
        mRentalFeatureView = (RentalFeatureCriteriaView) findViewById(R.id.rental_feature_criteria);
        mLotFeatureView = (LotFeatureCriteriaView) findViewById(R.id.lot_feature_criteria);
        mCommunityFeatureView = (CommunityFeatureCriteriaView) findViewById(R.id.community_feature_criteria);

        mNewHomes = (CheckableCriteriaView)findViewById(R.id.new_homes);
        mForeclosuresView = (CheckableCriteriaView)findViewById(R.id.foreclosures);
        mOpenHousesView = (CheckableCriteriaView)findViewById(R.id.open_houses_only);

        mNewListingsView = (CheckableCriteriaView)findViewById(R.id.new_listings_only);
        mPriceReducedView = (CheckableCriteriaView)findViewById(R.id.price_reduced_only);
        mHidePendingListingsView = (CheckableCriteriaView)findViewById(R.id.hide_pending_listings);

        mProgressBar = findViewById(R.id.getting_location_progressbar);
        mFreeTextView = (EditText) findViewById(R.id.txt_4_free_text);
        mLocationTextView = (TextView) findViewById(R.id.location_from_free_text);

        mResetButton = findViewById(R.id.reset_button);
        mPreviewSearchButton = (Button) findViewById(R.id.preview_search_button);

        // The bed, bath and price seek bars are not in the layout. They are built here and added
        // to their container views.
        mFactorer = new NumberFactorer(20);
        // Bed bounds pass through mFactorer.up, and the bed listener later snaps the selected
        // values back with mFactorer.round.
        mBedSeekBar = new RangeSeekBar<Integer>(mFactorer.up(MIN_BED), mFactorer.up(MAX_BED), getContext());
        ViewGroup layout = (ViewGroup) findViewById(R.id.bed_criteria_value_container);
        layout.addView(mBedSeekBar);

        // baths are tracked in half steps, hence the doubling
        mBathSeekBar = new RangeSeekBar<Integer>(mFactorer.up((int)MIN_BATH*2), mFactorer.up((int)MAX_BATH*2), getContext());
        ViewGroup layout1 = (ViewGroup) findViewById(R.id.bath_criteria_value_container);
        layout1.addView(mBathSeekBar);

        mPriceLabel = (TextView) findViewById(R.id.price_criteria_label);
        mMinPriceEditText = (EditText) findViewById(R.id.min_price_criteria_value);
        mMaxPriceEditText = (EditText) findViewById(R.id.max_price_criteria_value);
        // The price seek bar's range comes from the subclass helper, so makePriceFactorer must be
        // able to run this early in setup.
        mPriceHelper = makePriceFactorer();
        mPriceSeekBar = new RangeSeekBar<Integer>(mPriceHelper.getMinRange(), mPriceHelper.getMaxRange(), dialog.getContext());
        ViewGroup layout2 = (ViewGroup) findViewById(R.id.price_criteria_value_container);
        layout2.addView(mPriceSeekBar);
    }

    @Override
    public void onSelected() {
        // Listeners are bound on the first selection only.
        if (!mListenersBound) {
            bindListeners();
            mListenersBound = true;
        }
        // Passing true marks this as the initial population, unlike the reset and parse paths,
        // which pass false.
        populateView(getSearchDialog().originalSearchCriteria, true);
        if (mViewEnablerWatcher == null) {
            // The watcher ties the dialog's search button and the preview button to the free text
            // field. Later selections only call update, so no second watcher is created.
            mViewEnablerWatcher = ViewEnabler.enableWhenAllHaveText(CollectionUtil.newArrayList(getSearchDialog().mSearchButton, mPreviewSearchButton), mFreeTextView);
        } else {
            mViewEnablerWatcher.update();
        }

        // Focus goes to the free text field only when a hardware keyboard is exposed.
        if (!AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
            mFreeTextView.requestFocus();
        }
        // Reapplies the flag stored by setSaveEnabled, because the save action item belongs to the
        // dialog, not to this tab.
        getSearchDialog().mSaveSearchActionItem.setEnabled(mSaveEnabled);
    }

    @Override
    public void onDeselected() {
        // does nothing
    }

    @Override
    void saveSearch() {
        // does nothing
    }

    @Override
    void runSearch() {

        // The criteria object is created lazily, and a parsed result, if one exists, is
        // overwritten with the current form values.
        if (mCurrentSearchCriteria == null) {
            mCurrentSearchCriteria = makeSearchCriteria();
        }
        setSearchCriteriaFromForm(mCurrentSearchCriteria);
        SearchCriteria.validateSortSetting(mCurrentSearchCriteria);
        getSearchDialog().searchDialogListener.onSearch(mCurrentSearchCriteria);

        this.hideSoftKeyboard();

        SearchDialog dialog = getSearchDialog();
        TextView titleview = (TextView) dialog.findViewById(R.id.actionbar_title);
        String btitle = titleview.getText().toString();
        // The dialog is dismissed only when the action bar title equals the refine string; in
        // other cases it stays open after the search is sent.
        if (dialog != null && (btitle.equals(this.getContext().getString(R.string.action_bar_refine)))) {
            dialog.dismiss();
        }
    }

    @Override
    boolean isApplicable(FormSearchCriteria searchCriteria) {
        // MLS ID searches are excluded. populateView uses this check to decide whether to restore
        // the price range or just blank the price text.
        return !searchCriteria.isMlsIdSearch();
    }

    public void searchTextParsingFailed() {
    }

    public void searchTextParsingFinished(FormSearchCriteria searchFilter) {
        // Storing the parsed criteria here means the next runSearch fills and sends this object,
        // not a new one from makeSearchCriteria.
        mCurrentSearchCriteria = searchFilter;
        populateView(searchFilter, false);
    }

    public void parseSearchText() {
        String searchText = mFreeTextView.getText().toString();
        // Blank text does nothing, so clearing the field does not trigger a parse.
        if (searchText != null && searchText.length() > 0) {

            SortStyle[] origSortStyles = new SortStyle[]{SortStyle.CREATE_DATE_DESC};
            // The seed criteria is a sale search, with CREATE_DATE_DESC as its original sort and
            // PRICE_DESC passed as well. The parse service receives this seed, the text and this
            // tab, which it can call back.
            FormSearchCriteria seedCriteria = new SaleSearchCriteria(origSortStyles, SortStyle.PRICE_DESC, -1, -1, true);

            FreeTextSearchService ss = new FreeTextSearchService(searchText, seedCriteria, this);
            ss.parseSearchText();
        }
    }

    public void startSearch() {

    }

    void bindListeners() {

        // Clears any click handler on the preview button; only the dialog's search button is wired
        // by this tab.
        mPreviewSearchButton.setOnClickListener(null);

        mResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset builds fresh criteria from the subclass instead of reusing
                // mCurrentSearchCriteria. That object is left unchanged until the next runSearch
                // overwrites it.
                FormSearchCriteria searchCriteria = makeSearchCriteria();
                populateView(searchCriteria, false);
                _this().mLocationHelper.onCriteriaChange(false);
            }
        });

        // we will start a new timer after we have 500ms of inactivity on the search text
        // and then start a parse service
        mFreeTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // cancel stops the old timer's thread and its pending task; purge then drops
                // cancelled tasks from the timer's queue.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer.purge();
                }

                mTimer = new Timer();

                // remove existing parsing tasks
                if (mParsingTask != null) {

                    mParsingTask.cancel();
                }

                // The task is a TimerTask, so it runs on the Timer's background thread 500 ms
                // after the last keystroke, not on the UI thread. Typing "3 bed" quickly schedules
                // only one parse.
                mParsingTask = new FreeTextSearchParsingTask(mTimer, mSelf);
                mTimer.schedule(mParsingTask, 500);
            }
        });

        mFreeTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean result = false;
                // The search action is consumed (returning true) even when the search button is
                // disabled; other editor actions return false and are left to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    View searchBtn = getSearchDialog().mSearchButton;
                    if (searchBtn.isEnabled()) {
                        searchBtn.performClick();
                    }
                    result = true;
                }
                return result;
            }
        });

        // One shared listener serves all the generic criteria views. Each view wraps it to match
        // its own listener type.
        OnChange.Listener<CriteriaView> rawTypeListener = new OnChange.Listener<CriteriaView>() {

            @Override
            public void onChange(CriteriaView t) {
                _this().mLocationHelper.onCriteriaChange(false);
            }
        };

        OnChange.Listener<CheckableCriteriaView> checkableCriteriaViewListener = new OnChange.Listener<CheckableCriteriaView>() {
            @Override
            public void onChange(CheckableCriteriaView t) {
                _this().mLocationHelper.onCriteriaChange(false);
            }
        };

        RangeSeekBar.OnRangeSeekBarChangeListener<Integer> bedSeekBarListener
                = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

                // Both thumbs are snapped with mFactorer.round before the location helper hears of
                // the change, so bed selections stay on whole steps.
                _this().mBedSeekBar.setSelectedMinValue(_this().mFactorer.round(minValue));
                _this().mBedSeekBar.setSelectedMaxValue(_this().mFactorer.round(maxValue));
                _this().mLocationHelper.onCriteriaChange(false);
            }
        };

        RangeSeekBar.OnRangeSeekBarChangeListener<Integer> bathSeekBarListener =
                new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                    @Override
                    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                        // Same snapping as for beds, applied to the doubled bath scale, so each
                        // step is a half bath.
                        _this().mBathSeekBar.setSelectedMinValue(_this().mFactorer.round(minValue));
                        _this().mBathSeekBar.setSelectedMaxValue(_this().mFactorer.round(maxValue));
                        _this().mLocationHelper.onCriteriaChange(false);
                    }
                };

        // Seekbar value change listeners
        mBedSeekBar.setOnRangeSeekBarChangeListener(bedSeekBarListener);
        mBathSeekBar.setOnRangeSeekBarChangeListener(bathSeekBarListener);


        mListingSquareFeetView.addListener(mListingSquareFeetView.wrapRawTypeListener(rawTypeListener));
        mLotSizeView.addListener(mLotSizeView.wrapRawTypeListener(rawTypeListener));
        mHomeAgeView.addListener(mHomeAgeView.wrapRawTypeListener(rawTypeListener));

        mHomeFeatureView.addListener(mHomeFeatureView.wrapRawTypeListener(rawTypeListener));
        mLotFeatureView.addListener(mLotFeatureView.wrapRawTypeListener(rawTypeListener));
        mCommunityFeatureView.addListener(mCommunityFeatureView.wrapRawTypeListener(rawTypeListener));

        mPropertyTypeView.addListener(new OnChange.Listener<PropertyTypeView>() {
            @Override
            public void onChange(PropertyTypeView t) {
                _this().mLocationHelper.onCriteriaChange(false);
            }
        });


        mNewHomes.addListener(checkableCriteriaViewListener);
        mForeclosuresView.addListener(checkableCriteriaViewListener);
        mOpenHousesView.addListener(checkableCriteriaViewListener);

        mNewListingsView.addListener(checkableCriteriaViewListener);
        mPriceReducedView.addListener(checkableCriteriaViewListener);
        mHidePendingListingsView.addListener(checkableCriteriaViewListener);

        RangeSeekBar.OnRangeSeekBarChangeListener<Integer> seekBarListener =
                new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {


                    @Override
                    public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {

                        // Because notifications come while dragging, the min and max price text
                        // fields follow the thumbs live, through getPriceParam.
                        setPriceText(_this().mPriceHelper.getPriceParam(minValue), _this().mPriceHelper.getPriceParam(maxValue));
                        _this().mLocationHelper.onCriteriaChange(false);
                    }
                };

        mPriceSeekBar.setNotifyWhileDragging(true);
        mPriceSeekBar.setOnRangeSeekBarChangeListener(seekBarListener);

        mMinPriceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Remembers the price parsed when focus was gained, so the seek bar and criteria are
            // updated only if the value really changed.
            int oldPrice;
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String priceStr = _this().mMinPriceEditText.getText().toString();
                int price = PriceCriteriaHelper.parsePriceText(priceStr);
                if (hasFocus) {
                    oldPrice = price;
                    // Clears the no-min placeholder so the user starts typing into an empty field
                    // rather than editing that text.
                    if (PriceCriteriaHelper.NO_MIN_STR.equals(priceStr)) {
                        // blank out
                        _this().mMinPriceEditText.setText("");
                    }
                } else {
                    int newPrice = PriceCriteriaHelper.parsePriceText(priceStr);
                    // On losing focus the typed text is normalised into the helper's display form.
                    // Then, only when the value differs from oldPrice, the min thumb moves to
                    // getRange(newPrice, true). These text-driven changes pass true to
                    // onCriteriaChange, while every other listener passes false.
                    String newPriceStr = _this().mPriceHelper.getMinPriceText(newPrice);
                    _this().mMinPriceEditText.setText(newPriceStr);
                    if (newPrice != oldPrice) {
                        int range = _this().mPriceHelper.getRange(newPrice, true);
                        _this().mPriceSeekBar.setSelectedMinValue(range);
                        _this().mLocationHelper.onCriteriaChange(true);
                    }
                }
            }
        });
        mMaxPriceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Mirrors the min price listener but uses the no-max placeholder, getMaxPriceText and
            // getRange with false for the upper thumb.
            int oldPrice;
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String priceStr = _this().mMaxPriceEditText.getText().toString();
                int price = PriceCriteriaHelper.parsePriceText(priceStr);
                if (hasFocus) {
                    oldPrice = price;
                    if (PriceCriteriaHelper.NO_MAX_STR.equals(priceStr)) {
                        _this().mMaxPriceEditText.setText("");
                    }
                } else {
                    int newPrice = PriceCriteriaHelper.parsePriceText(priceStr);
                    String newPriceStr = _this().mPriceHelper.getMaxPriceText(newPrice);
                    _this().mMaxPriceEditText.setText(newPriceStr);
                    if (newPrice != oldPrice) {
                        int range = _this().mPriceHelper.getRange(newPrice, false);
                        _this().mPriceSeekBar.setSelectedMaxValue(range);
                        _this().mLocationHelper.onCriteriaChange(true);
                    }
                }
            }
        });


    }

    void populateLocation(FormSearchCriteria searchCriteria) {
        LocationCriteria location = searchCriteria.getLocationCriteria();
        String loc = location.getFormattedAddress();
        if (loc != null && loc.length() > 0) {
            mLocationTextView.setVisibility(View.VISIBLE);
            mLocationTextView.setText(loc);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the form does
            // not shift when an address appears or disappears.
            mLocationTextView.setVisibility(View.INVISIBLE);
        }
    }

    void populateView(FormSearchCriteria searchCriteria, boolean initiating) {
        // Subclass-specific fields are filled first. Then the shared location, bed, bath, square
        // feet and price controls follow.
        populateApplicableView(searchCriteria, initiating);

        populateLocation(searchCriteria);

        int maxBed = searchCriteria.getMaxBeds();
        // Missing or out-of-range bed limits fall back to the defaults. For example, maxBeds 0
        // becomes 5, maxBeds 8 becomes 5, and minBeds 7 with maxBeds 3 becomes 3.
        if (maxBed <= 0 || maxBed > MAX_BED) {
            maxBed = MAX_BED;
        }
        int minBed = searchCriteria.getMinBeds();
        if (minBed <= 0) {
            minBed = MIN_BED;
        } else if (minBed > maxBed) {
            minBed = maxBed;
        }
        mBedSeekBar.setSelectedMinValue(mFactorer.upAndRound(minBed));
        mBedSeekBar.setSelectedMaxValue(mFactorer.upAndRound(maxBed));

        float maxBath = searchCriteria.getMaxBaths();
        if (maxBath <= 0 || maxBath > MAX_BATH) {
            maxBath = MAX_BATH;
        }
        float minBath = searchCriteria.getMinBaths();
        // The same clamping applies to baths, with MIN_BATH 1 as the floor. A minBaths of 2.5
        // becomes (int)(2.5 * 2) = 5 on the doubled scale before upAndRound.
        if (minBath <= 0) {
            minBath = MIN_BATH;
        } else if (minBath > maxBath) {
            minBath = maxBath;
        }

        mBathSeekBar.setSelectedMinValue(mFactorer.upAndRound((int)(minBath * 2)));
        mBathSeekBar.setSelectedMaxValue(mFactorer.upAndRound((int) (maxBath * 2)));


        mListingSquareFeetView.setCriteriaValue(searchCriteria.getListingSquareFeet());

        // For MLS ID criteria only the price text is reset with zeros; the price seek bar keeps
        // whatever selection it had.
        if (!isApplicable(searchCriteria)) {
            setPriceText(0, 0);
        } else {

            int maxPrice = searchCriteria.getMaxPrice();
            int minPrice = searchCriteria.getMinPrice();
            // Min is clamped to max only when a positive max exists. For example, min 300000 and
            // max 200000 give min 200000, while max 0 leaves min unchanged.
            if (maxPrice > 0 && minPrice > maxPrice) {
                minPrice = maxPrice;
            }
            mPriceSeekBar.setSelectedMinValue(mPriceHelper.getRange(minPrice, true));
            mPriceSeekBar.setSelectedMaxValue(mPriceHelper.getRange(maxPrice, false));
            setPriceText(minPrice, maxPrice);

        }
    }
    /**
     * Subclasses supply the price range helper and criteria type, copy form values into criteria,
     * and fill the fields this class does not handle.
     */
    abstract PriceCriteriaHelper makePriceFactorer();

    abstract void setSearchCriteriaFromForm(FormSearchCriteria searchCriteria);

    abstract FormSearchCriteria makeSearchCriteria();

    abstract void populateApplicableView(FormSearchCriteria searchCriteria, boolean initiating);

    void setSaveEnabled(boolean enabled) {
        mSaveEnabled = enabled;
        // Disabling hides the save action item rather than just greying it out; the flag is also
        // kept for onSelected to reapply.
        this.getSearchDialog().mSaveSearchActionItem.setHidden(!enabled);
    }

    void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the free text field's window token, so it hides the soft keyboard for the window
        // holding that field.
        imm.hideSoftInputFromWindow(mFreeTextView.getWindowToken(), 0);
    }

    void setValuesArray(CriteriaView<Integer> criteriaView, int arrayResourceId) {
        // Loads a string-array resource into the criteria view's value list. Callers pass a view
        // typed to Integer values.
        criteriaView.mValues.initializeValueArray(getContext().getResources().getStringArray(arrayResourceId));
    }

    void setPriceText(int minVal, int maxVal) {
        mMinPriceEditText.setText(mPriceHelper.getMinPriceText(minVal));
        mMaxPriceEditText.setText(mPriceHelper.getMaxPriceText(maxVal));
    }

    void populateCommonForSaleView(FormSearchCriteria formCriteria) {

        // The cast relies on isForSaleSearch being true only for SaleSearchCriteria. Other
        // criteria get the sale defaults for lot size, home age and property types.
        if (formCriteria.isForSaleSearch()) {
            SaleSearchCriteria searchCriteria = (SaleSearchCriteria)formCriteria;

            mLotSizeView.setCriteriaValue(searchCriteria.getLotSize());
            mHomeAgeView.setCriteriaValue(searchCriteria.getHomeAge());
            mPropertyTypeView.setCriteriaValue(searchCriteria.getPropertyTypes());

        }
        else {

            mLotSizeView.setCriteriaValue(SaleSearchCriteria.DEFAULT_LOT_SIZE);
            mHomeAgeView.setCriteriaValue(SaleSearchCriteria.DEFAULT_HOME_AGE);

            Set<PropertyType> defaultPropertyType = SalePropertyType.toPropertyTypes(SaleSearchCriteria.getDefaultPropertyTypes());
            mPropertyTypeView.setCriteriaValue(defaultPropertyType);
        }
    }

}
