/*
 * Edits a location-based search in one tab of a search dialog, with a debounced autocomplete on
 * the location text and bed, bath and price range bars. onCreate must run first: it finds the
 * criteria views and builds the three RangeSeekBars. The first onSelected binds the listeners and
 * fills the form from the dialog's original criteria. Each listener bound here reports edits
 * through mLocationHelper.onCriteriaChange, and runSearch or saveSearch turn the form into
 * criteria. mTimer and mSuggestaionTask are shared by the text watcher, the dropdown click handler
 * and onDeselected. Subclasses supply the price helper, fresh default criteria and the
 * tab-specific views.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtorlib.util.ViewEnabler;
import com.belvelix.realtorlib.view.RangeSeekBar;

import java.util.List;
import java.util.Set;
import java.util.Timer;

public abstract class SearchDialogLocationTab extends SearchDialogTab
    implements AutocompleteCallback {
  /**
   * Bath bounds are in whole baths, but the bath bar works in half-bath steps by doubling them, so
   * 1.0 to 6.0 becomes 2 to 12 before mFactorer scales it.
   */
  static final float MIN_BATH = 1.0f;
  static final float MAX_BATH = 6.0f;
  /**
   * populateView clamps bed counts into this range, treating a stored maximum of zero or less as
   * MAX_BED.
   */
  static final int MIN_BED = 0;
  static final int MAX_BED = 5;
  /**
   * Read from application resources in a static initializer, so
   * RealtorBaseApplication.getInstance() must already be usable when this class is first loaded.
   */
  static final String NO_MIN_STR = RealtorBaseApplication.getInstance().getString(R.string.no_min);
  static final String NO_MAX_STR = RealtorBaseApplication.getInstance().getString(R.string.no_max);

  public RangeSeekBar<Integer> mBedSeekBar;
  public RangeSeekBar<Integer> mBathSeekBar;

  /**
   * Both are replaced on each real change to the location text and cleared by
   * cancelSuggestionTask; a new Timer is needed each time because a cancelled java.util.Timer
   * cannot schedule again.
   */
  private Timer mTimer = null;
  private SearchDialogLocationAutocompleteTask mSuggestaionTask = null;
  /**
   * Gives the autocomplete task a reference to this tab from inside the anonymous text watcher.
   */
  private SearchDialogLocationTab mSelf = null;
  /**
   * Holds the suggestions behind the dropdown rows in row order; it is reset to null on every
   * showSuggestions call, so clicks on an outdated list select nothing.
   */
  private SearchDialogLocationSuggestion[] mCurrentSuggestions = null;
  /**
   * Set only by the dropdown click handler and never cleared in this class, so it can outlive
   * later edits to the location text.
   */
  SearchDialogLocationSuggestion mSelectedSuggestion = null;

  private boolean mUseCurrentLocationClicked = false;

  SearchDialogLocationTab _this() {
    return this;
  }

  /**
   * Built during field initialisation, before the constructor body and onCreate run, so every view
   * field is still null at that point.
   */
  SearchDialogLocationHelper mLocationHelper = new SearchDialogLocationHelper(_this());

  CriteriaView<Integer> mRadiusView;
  CriteriaView<Integer> mListingSquareFeetView;
  CriteriaView<LotSize> mLotSizeView;
  PetPolicyCriteriaView mPetPolicyView;
  CriteriaView<HomeAge> mHomeAgeView;
  PropertyTypeView mPropertyTypeView;
  PropertyTypeView mRentalPropertyTypeView;
  HomeFeatureCriteriaView mHomeFeatureView;
  RentalFeatureCriteriaView mRentalFeatureView;
  LotFeatureCriteriaView mLotFeatureView;
  CommunityFeatureCriteriaView mCommunityFeatureView;
  CheckableCriteriaView mNewHomes;
  CheckableCriteriaView mForeclosuresView;
  CheckableCriteriaView mOpenHousesView;
  CheckableCriteriaView mNewListingsView;
  CheckableCriteriaView mPriceReducedView;
  CheckableCriteriaView mHidePendingListingsView;
  Button mPreviewSearchButton;
  Button mUseCurrentLocationButton;

  public RangeSeekBar<Integer> mPriceSeekBar;
  EditText mMinPriceEditText;
  EditText mMaxPriceEditText;
  TextView mPriceLabel;
  NumberFactorer mFactorer;
  PriceCriteriaHelper mPriceHelper;

  View mProgressBar;
  AutoCompleteTextView mLocationTextView;
  View mResetButton;

  /**
   * Last location text seen by the text watcher; populateView sets it before calling setText so
   * that filling the form does not start an autocomplete lookup.
   */
  String mPreviousLocation;
  /**
   * Null until the first initiating populateView, so onSelected binds listeners and loads the
   * original criteria only once; runSearch compares against it to keep a saved search's save date.
   */
  FormSearchCriteria mPreviousSearchCriteria;

  /**
   * Remembered so that onSelected can re-apply the save action's enabled state each time the tab
   * is shown.
   */
  boolean mSaveEnabled;

  ViewEnabler.Watcher mViewEnablerWatcher;

  abstract void populateApplicableView(FormSearchCriteria searchCriteria, boolean initiating);

  abstract void setSearchCriteriaFromForm(FormSearchCriteria searchCriteria);

  abstract PriceCriteriaHelper makePriceFactorer();

  abstract FormSearchCriteria makeSearchCriteria();

  SearchDialogLocationTab() {
    mSelf = _this();
  }

  @SuppressWarnings("unchecked")
  @Override
  void onCreate(SearchDialog searchDialog, View view) {
    super.onCreate(searchDialog, view);

    mRadiusView = (CriteriaView) findViewById(R.id.radius_criteria);

    mListingSquareFeetView = (CriteriaView) findViewById(R.id.listing_square_feet_criteria);

    mLotSizeView = (CriteriaView) findViewById(R.id.lot_size_criteria);

    mPetPolicyView = (PetPolicyCriteriaView) findViewById(R.id.pets_criteria);

    mHomeAgeView = (CriteriaView) findViewById(R.id.home_age_criteria);

    mPropertyTypeView = (PropertyTypeView) findViewById(R.id.property_type_criteria);
    mPropertyTypeView.setAllPropertyTypes(SalePropertyType.getAll(), false);

    mRentalPropertyTypeView = (PropertyTypeView) findViewById(R.id.rental_property_type_criteria);
    mRentalPropertyTypeView.setAllPropertyTypes(RentalPropertyType.getAll(), false);

    mHomeFeatureView = (HomeFeatureCriteriaView) findViewById(R.id.home_feature_criteria);
    mRentalFeatureView = (RentalFeatureCriteriaView) findViewById(R.id.rental_feature_criteria);
    mLotFeatureView = (LotFeatureCriteriaView) findViewById(R.id.lot_feature_criteria);
    mCommunityFeatureView = (CommunityFeatureCriteriaView) findViewById(
        R.id.community_feature_criteria);

    mNewHomes = (CheckableCriteriaView) findViewById(R.id.new_homes);
    mForeclosuresView = (CheckableCriteriaView) findViewById(R.id.foreclosures);
    mOpenHousesView = (CheckableCriteriaView) findViewById(R.id.open_houses_only);
    mNewListingsView = (CheckableCriteriaView) findViewById(R.id.new_listings_only);
    mPriceReducedView = (CheckableCriteriaView) findViewById(R.id.price_reduced_only);
    mHidePendingListingsView = (CheckableCriteriaView) findViewById(R.id.hide_pending_listings);

    mProgressBar = findViewById(R.id.getting_location_progressbar);
    mLocationTextView = (AutoCompleteTextView) findViewById(R.id.location_text);
    mResetButton = findViewById(R.id.reset_button);
    mPreviewSearchButton = (Button) findViewById(R.id.preview_search_button);
    mUseCurrentLocationButton = (Button) findViewById(R.id.use_current_location_button);

    // One factorer is shared by the bed and bath bars and by their change listeners, so both bars
    // are scaled and snapped the same way.
    mFactorer = new NumberFactorer(20);

    mBedSeekBar = new RangeSeekBar<Integer>(mFactorer.up(MIN_BED), mFactorer.up(MAX_BED),
        getContext());
    ViewGroup bedLayout = (ViewGroup) findViewById(R.id.bed_criteria_value_container);
    bedLayout.addView(mBedSeekBar);

    // The bath limits are doubled and cast to int (2 and 12) so the bar can land on half baths.
    mBathSeekBar = new RangeSeekBar<Integer>(mFactorer.up((int) (MIN_BATH * 2)),
        mFactorer.up((int) (MAX_BATH * 2)), getContext());
    ViewGroup bathLayout = (ViewGroup) findViewById(R.id.bath_criteria_value_container);
    bathLayout.addView(mBathSeekBar);

    mPriceLabel = (TextView) findViewById(R.id.price_criteria_label);
    mMinPriceEditText = (EditText) findViewById(R.id.min_price_criteria_value);
    mMaxPriceEditText = (EditText) findViewById(R.id.max_price_criteria_value);
    mPriceHelper = makePriceFactorer();
    mPriceSeekBar = new RangeSeekBar<Integer>(mPriceHelper.getMinRange(),
        mPriceHelper.getMaxRange(), searchDialog.getContext());
    ViewGroup priceLayout = (ViewGroup) findViewById(R.id.price_criteria_value_container);
    priceLayout.addView(mPriceSeekBar);
  }

  @Override
  public void onSelected() {
    // Only the first selection binds listeners and loads the original criteria; later selections
    // keep whatever the user has already changed.
    if (mPreviousSearchCriteria == null) {
      bindListeners();
      populateView(getSearchDialog().originalSearchCriteria, true);
    }

    // The search and preview buttons are enabled only while the location field has text; later
    // selections just re-check that state.
    if (mViewEnablerWatcher == null) {
      mViewEnablerWatcher = ViewEnabler.enableWhenAllHaveText(
          CollectionUtil.newArrayList(new View[]{getSearchDialog().mSearchButton, mPreviewSearchButton}),
          mLocationTextView);
    } else {
      mViewEnablerWatcher.update();
    }

    // Focus is requested only when a hardware keyboard is available, which avoids opening the soft
    // keyboard when the tab is selected.
    if (!AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
      mLocationTextView.requestFocus();
    }

    getSearchDialog().mSaveSearchActionItem.setEnabled(mSaveEnabled);
  }

  @Override
  public void onDeselected() {
    cancelSuggestionTask();
  }

  @Override
  void runSearch() {
    final FormSearchCriteria searchCriteria = mLocationHelper.createSearchCriteriaFromForm();
    // A saved search whose form is quasi-equal to the snapshot keeps its save date, so the result
    // is still treated as that saved search.
    if (mPreviousSearchCriteria != null
        && mPreviousSearchCriteria.isSaved()
        && searchCriteria.quasiEquals(mPreviousSearchCriteria)) {
      searchCriteria.setSaveDate(mPreviousSearchCriteria.getSaveDate());
    }

    SearchCriteria.validateSortSetting(searchCriteria);
    hideSoftKeyboard();

    // Criteria taken from a tapped suggestion are sent and the dialog closed at once; other
    // criteria first go through applyReverseGeocodeIfNeeded, and the search is sent from its
    // onSuccess callback.
    if (searchCriteria.picketedupFromSuggestion) {
      searchCriteria.setRadius(_this().mRadiusView.getCriteriaValue().intValue());
      getSearchDialog().searchDialogListener.onSearch(searchCriteria);
      getSearchDialog().dismiss();
    } else {
      mLocationHelper.applyReverseGeocodeIfNeeded(searchCriteria,
          new ReverseGeocodeListener(_this()) {

            @Override
            public void onSuccess(FormSearchCriteria criteria) {
              // Sets the radius on the criteria built above and dispatches that object.
              searchCriteria.setRadius(
                  SearchDialogLocationTab.this._this().mRadiusView.getCriteriaValue().intValue());
              SearchDialogLocationTab.this.getSearchDialog().searchDialogListener
                  .onSearch(searchCriteria);
              getDialog().dismiss();
            }

          });
    }
  }

  @Override
  void saveSearch() {
    new SaveLocationSearch(this).go();
  }

  @Override
  boolean isApplicable(FormSearchCriteria searchCriteria) {
    return !searchCriteria.isMlsIdSearch();
  }

  @Override
  public void getSuggestions() {
    SearchDialogLocationAutocompleteService service = new SearchDialogLocationAutocompleteService(
        mLocationTextView.getText().toString(), /* callback = */ this,
        getSearchDialog().lifecycleHandler.getRequestController());
    service.getSuggestions();
  }

  protected void setCurrentLocationClicked(boolean value) {
    mUseCurrentLocationClicked = value;
  }

  protected boolean getCurrentLocationClickedFlag() {
    return mUseCurrentLocationClicked;
  }

  @Override
  public void showSuggestions(final SearchDialogLocationSuggestion[] suggestions) {
    if (mLocationTextView.isShown()) {
      mCurrentSuggestions = null;
      if (suggestions != null && suggestions.length > 0) {
        List<String> results = CollectionUtil.newArrayList();
        List<SearchDialogLocationSuggestion> validSuggestions = SearchDialogLocationAutocompleteService
            .convertSuggestions(suggestions, results);
        String[] sitems = new String[results.size()];
        results.toArray(sitems);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
            android.R.layout.simple_dropdown_item_1line, sitems);
        mCurrentSuggestions = new SearchDialogLocationSuggestion[validSuggestions.size()];
        validSuggestions.toArray(mCurrentSuggestions);

        mLocationTextView.setAdapter(adapter);
        mLocationTextView.showDropDown();
        mLocationTextView
            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
              public void onItemClick(AdapterView<?> parent, View arg1, int pos,
                  long id) {
                // A chosen row stops any pending lookup. With an ArrayAdapter, the row id equals
                // its position; the bounds check then skips ids outside the current array.
                cancelSuggestionTask();
                if (mCurrentSuggestions != null
                    && mCurrentSuggestions.length > id && id >= 0) {
                  mSelectedSuggestion = mCurrentSuggestions[(int) id];
                }
              }
            });
      }
    }
  }

  /**
   * Cancels and purges the timer, cancels the task and nulls both; calling it again with nothing
   * pending does nothing.
   */
  private void cancelSuggestionTask() {
    if (mTimer != null) {
      mTimer.cancel();
      mTimer.purge();
      mTimer = null;
    }
    if (mSuggestaionTask != null) {
      mSuggestaionTask.cancel();
      mSuggestaionTask = null;
    }
  }

  public SearchDialogLocationSuggestion getSelectedSuggestion() {
    return mSelectedSuggestion;
  }

  /**
   * Attaches every listener; onSelected calls it only once, after onCreate, since calling it again
   * would add duplicate text and change listeners.
   */
  void bindListeners() {
    mPreviewSearchButton.setOnClickListener(new PreviewLocationSearch(_this()));

    mResetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Resets the form from the subclass's default criteria with initiating false, so the
        // location text, the snapshot and the save state stay as they are.
        FormSearchCriteria searchCriteria = makeSearchCriteria();
        populateView(searchCriteria, false);
        _this().mLocationHelper.onCriteriaChange(false);
      }
    });

    // Text Change Listeners
    final UseCurrentLocationButtonListener useCurrentLocationButtonListener =
        new UseCurrentLocationButtonListener(_this());
    mUseCurrentLocationButton.setOnClickListener(useCurrentLocationButtonListener);
    mLocationTextView.addTextChangedListener(new StubTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String newLocation = _this().mLocationTextView.getText().toString();
        // Only a real change restarts the lookup. Setting the same text again, as populateView
        // does right after setting mPreviousLocation, is filtered out here.
        if (!Strings.equal(newLocation, _this().mPreviousLocation)) {
          useCurrentLocationButtonListener.locationTextChanged();
          _this().mLocationHelper.onCriteriaChange(true);
          _this().mPreviousLocation = newLocation;

          // Debounces lookups: each change cancels the pending timer and task and schedules a new
          // task 500 ms later, so typing three letters quickly gives one lookup after the last
          // key.
          if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
          }

          mTimer = new Timer();
          if (mSuggestaionTask != null) {
            mSuggestaionTask.cancel();
          }
          mSuggestaionTask = new SearchDialogLocationAutocompleteTask(mTimer, mSelf);

          mTimer.schedule(mSuggestaionTask, 500); //0.5s delay
        }
      }
    });

    mLocationTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean retValue = false;
        switch (actionId) {
          // Pressing the keyboard's search key clicks the dialog's search button only if it is
          // enabled. The action is consumed even when the button is disabled; other actions return
          // false so default handling runs.
          case EditorInfo.IME_ACTION_SEARCH:
            final View searchBtn = getSearchDialog().mSearchButton;
            if (searchBtn.isEnabled()) {
              searchBtn.performClick();
            }

            retValue = true;
            break;
          default:
        }

        return retValue;
      }
    });

    // value change listeners
    final OnChange.Listener<CriteriaView> rawTypeListener = new OnChange.Listener<CriteriaView>() {
      @Override
      public void onChange(CriteriaView t) {
        _this().mLocationHelper.onCriteriaChange(false);
      }
    };

    final OnChange.Listener<CheckableCriteriaView> checkableCriteriaViewListener = new OnChange.Listener<CheckableCriteriaView>() {
      @Override
      public void onChange(CheckableCriteriaView t) {
        _this().mLocationHelper.onCriteriaChange(false);
      }
    };

    // Bed/Bath

    final RangeSeekBar.OnRangeSeekBarChangeListener<Integer> bedSeekBarListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
      // Writes the values, rounded by mFactorer, back onto the bar so the thumbs snap to whole
      // steps before the change is reported.
      public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar,
          Integer minAdapted, Integer maxAdapted) {

        int minValue = _this().mFactorer.round(minAdapted);
        int maxValue = _this().mFactorer.round(maxAdapted);

        _this().mBedSeekBar.setSelectedMinValue(minValue);
        _this().mBedSeekBar.setSelectedMaxValue(maxValue);
        _this().mLocationHelper.onCriteriaChange(false);
      }
    };

    final RangeSeekBar.OnRangeSeekBarChangeListener<Integer> bathSeekBarListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
      // Same snapping as the bed bar; because the range was doubled, each step here is half a
      // bath.
      public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar,
          Integer minAdapted, Integer maxAdapted) {

        int minValue = _this().mFactorer.round(minAdapted);
        int maxValue = _this().mFactorer.round(maxAdapted);

        _this().mBathSeekBar.setSelectedMinValue(minValue);
        _this().mBathSeekBar.setSelectedMaxValue(maxValue);
        _this().mLocationHelper.onCriteriaChange(false);
      }
    };

    mBedSeekBar.setOnRangeSeekBarChangeListener(bedSeekBarListener);
    mBathSeekBar.setOnRangeSeekBarChangeListener(bathSeekBarListener);

    mRadiusView.addListener(mRadiusView.wrapRawTypeListener(rawTypeListener));
    mListingSquareFeetView.addListener(
        mListingSquareFeetView.wrapRawTypeListener(rawTypeListener));
    mLotSizeView.addListener(mLotSizeView.wrapRawTypeListener(rawTypeListener));
    mHomeAgeView.addListener(mHomeAgeView.wrapRawTypeListener(rawTypeListener));
    mHomeFeatureView.addListener(mHomeFeatureView.wrapRawTypeListener(rawTypeListener));
    mLotFeatureView.addListener(mLotFeatureView.wrapRawTypeListener(rawTypeListener));
    mCommunityFeatureView.addListener(
        mCommunityFeatureView.wrapRawTypeListener(rawTypeListener));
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

    /********** Price Seekbar setup **********/

    final RangeSeekBar.OnRangeSeekBarChangeListener<Integer> seekBarListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {

      @Override
      public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minRange,
          Integer maxRange) {

        setPriceText(_this().mPriceHelper.getPriceParam(minRange),
            _this().mPriceHelper.getPriceParam(maxRange));
        _this().mLocationHelper.onCriteriaChange(false);
      }
    };

    // Notifying while dragging keeps the price text fields in step with the thumbs as they move,
    // with each position converted to a price by getPriceParam.
    mPriceSeekBar.setNotifyWhileDragging(true);
    mPriceSeekBar.setOnRangeSeekBarChangeListener(seekBarListener);

    // On focus gain, remembers the typed price and clears the no-min placeholder for typing. On
    // focus loss, reformats the text and moves the seek bar and reports a change only when the
    // price differs.
    mMinPriceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      // Kept per listener between focus gain and focus loss, so it compares against the value
      // shown when editing started.
      int oldPrice;

      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        String priceStr = _this().mMinPriceEditText.getText().toString();
        int price = PriceCriteriaHelper.parsePriceText(priceStr);

        if (hasFocus) {
          oldPrice = price;
          if (PriceCriteriaHelper.NO_MIN_STR.equals(priceStr)) {
            _this().mMinPriceEditText.setText("");
          }
        } else {
          int newPrice = PriceCriteriaHelper.parsePriceText(priceStr);
          String newPriceStr = _this().mPriceHelper.getMinPriceText(newPrice);

          _this().mMinPriceEditText.setText(newPriceStr);
          if (newPrice != oldPrice) {
            int range = _this().mPriceHelper.getRange(newPrice, /* isMinValue= */ true);
            _this().mPriceSeekBar.setSelectedMinValue(range);
            _this().mLocationHelper.onCriteriaChange(true);
          }
        }
      }
    });

    // Mirrors the min price handler, using the no-max placeholder and the seek bar's max thumb.
    mMaxPriceEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
            int range = _this().mPriceHelper.getRange(newPrice, /* isMinValue= */ false);
            _this().mPriceSeekBar.setSelectedMaxValue(range);
            _this().mLocationHelper.onCriteriaChange(true);
          }
        }

      }
    });
  }

  /**
   * The subclass fills its own views first, then the shared controls are set from the criteria,
   * clamped into the ranges the bars accept.
   */
  void populateView(FormSearchCriteria searchCriteria, boolean initiating) {
    populateApplicableView(searchCriteria, initiating);

    // The stored radius is snapped to the nearest value the radius view offers.
    mRadiusView
        .setCriteriaValue(roundCriteriaRadiusForView(searchCriteria.getRadius()));

    int minBed;
    int maxBed = searchCriteria.getMaxBeds();
    // A max of zero or less, or above MAX_BED, becomes MAX_BED. A min of zero or less becomes
    // MIN_BED and a min above the max is lowered to it, so min 4 with max 2 shows as 2 to 2.
    if (maxBed <= 0 || maxBed > MAX_BED) {
      maxBed = MAX_BED;
    }

    minBed = searchCriteria.getMinBeds();
    if (minBed <= 0) {
      minBed = MIN_BED;
    } else if (minBed > maxBed) {
      minBed = maxBed;
    }

    mBedSeekBar.setSelectedMinValue(mFactorer.upAndRound(minBed));
    mBedSeekBar.setSelectedMaxValue(mFactorer.upAndRound(maxBed));

    float minBath;
    float maxBath = searchCriteria.getMaxBaths();
    if (maxBath <= 0 || maxBath > MAX_BATH) {
      maxBath = MAX_BATH;
    }
    minBath = searchCriteria.getMinBaths();
    // Clamped like beds but within 1.0 to 6.0, then doubled and truncated: 1.5 becomes 3, while
    // 2.25 becomes 4.
    if (minBath <= 0) {
      minBath = MIN_BATH;
    } else if (minBath > maxBath) {
      minBath = maxBath;
    }

    mBathSeekBar.setSelectedMinValue(mFactorer.upAndRound((int) (minBath * 2)));
    mBathSeekBar.setSelectedMaxValue(mFactorer.upAndRound((int) (maxBath * 2)));

    mListingSquareFeetView
        .setCriteriaValue(searchCriteria.getListingSquareFeet());

    // Non-applicable criteria only reset the price text; the price bar is left where it was.
    if (!isApplicable(searchCriteria)) {
      setPriceText(0, 0);
    } else {
      int maxPrice, minPrice;
      maxPrice = searchCriteria.getMaxPrice();
      minPrice = searchCriteria.getMinPrice();
      // A min above a positive max is lowered to the max; a max of zero is left alone and the min
      // is kept.
      if (maxPrice > 0 && minPrice > maxPrice) {
        minPrice = maxPrice;
      }
      mPriceSeekBar.setSelectedMinValue(mPriceHelper.getRange(minPrice, /* isMinValue= */ true));
      mPriceSeekBar.setSelectedMaxValue(mPriceHelper.getRange(maxPrice, /* isMinValue= */ false));
      setPriceText(minPrice, maxPrice);
    }

    // Only the initiating fill sets the location text, the snapshot and the save state; resets
    // leave them alone.
    if (initiating) {
      String locationText = searchCriteria.getSearchableDescription();
      // A blank description falls back to the most recent search, unless that search is an MLS id
      // search.
      if (Strings.isEmptyOrWhiteSpace(locationText)) {
        SearchCriteria sc = getSearchDialog().recentSearches.getLatest();
        if (sc != null && !sc.isMlsIdSearch()) {
          locationText = sc.getSearchableDescription();
        }
      }

      mPreviousLocation = locationText;
      mLocationTextView.setText(locationText);

      // Taken after every control is set so runSearch can compare the form later against exactly
      // what was loaded.
      mPreviousSearchCriteria = mLocationHelper.createSearchCriteriaFromForm();

      // Saving is allowed only for criteria not already saved, with a non-blank location, and that
      // the snapshot reports as savable.
      boolean enabled = true;
      if (searchCriteria.isSaved()) {
        enabled = false;
        mPreviousSearchCriteria.setSaveDate(searchCriteria.getSaveDate());
      }
      if (Strings.isEmptyOrWhiteSpace(locationText)) {
        enabled = false;
      }

      if (enabled) {
        enabled = mPreviousSearchCriteria.isSavable();
      }

      setSaveEnabled(enabled);
    }
  }

  /**
   * Hides the save action rather than disabling it; onSelected separately sets its enabled state
   * from mSaveEnabled.
   */
  void setSaveEnabled(boolean enabled) {
    mSaveEnabled = enabled;
    getSearchDialog().mSaveSearchActionItem.setHidden(!enabled);
  }

  void hideSoftKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mLocationTextView.getWindowToken(), 0);
  }

  /**
   * Returns the offered value closest to the radius; ties keep the earlier one. With values 1, 5
   * and 10 and radius 7 the distances are 6, 2 and 3, giving 5. Without values it rounds normally,
   * so 7.5 gives 8.
   */
  int roundCriteriaRadiusForView(double criteriaRadius) {
    int roundedRadius = (int) Math.round(criteriaRadius);
    double diff = Double.MAX_VALUE;
    Integer[] viewValues = mRadiusView.getCriteriaValues();
    if (viewValues != null) {
      for (int v : viewValues) {
        double newDiff = Math.abs(criteriaRadius - v);
        if (newDiff < diff) {
          diff = newDiff;
          roundedRadius = v;
        }
      }
    }

    return roundedRadius;
  }

  /**
   * Loads a string-array resource into the view's value list.
   */
  void setValuesArray(CriteriaView<Integer> criteriaView, int arrayResourceId) {
    criteriaView.mValues.initializeValueArray(getContext().getResources()
        .getStringArray(arrayResourceId));
  }

  /**
   * The helper decides how each bound is shown, including any no-min or no-max placeholder text.
   */
  void setPriceText(int minVal, int maxVal) {
    mMinPriceEditText.setText(mPriceHelper.getMinPriceText(minVal));
    mMaxPriceEditText.setText(mPriceHelper.getMaxPriceText(maxVal));
  }

  void populateCommonForSaleView(FormSearchCriteria searchCriteria) {
    // A for-sale search copies its lot size, home age and property types. Any other search puts
    // the sale defaults into those views, so they don't keep values from an earlier search.
    if (searchCriteria.isForSaleSearch()) {
      SaleSearchCriteria saleSearchCriteria = (SaleSearchCriteria) searchCriteria;

      mLotSizeView.setCriteriaValue(saleSearchCriteria.getLotSize());
      mHomeAgeView.setCriteriaValue(saleSearchCriteria.getHomeAge());
      mPropertyTypeView.setCriteriaValue(saleSearchCriteria
          .getPropertyTypes());
    } else {
      mLotSizeView.setCriteriaValue(SaleSearchCriteria.DEFAULT_LOT_SIZE);
      mHomeAgeView.setCriteriaValue(SaleSearchCriteria.DEFAULT_HOME_AGE);

      Set<PropertyType> defaultPropertyType = SalePropertyType.toPropertyTypes(
          SaleSearchCriteria.getDefaultPropertyTypes());
      mPropertyTypeView.setCriteriaValue(defaultPropertyType);
    }
  }
}
