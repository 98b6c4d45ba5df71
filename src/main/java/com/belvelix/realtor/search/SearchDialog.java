/*
 * Runs a search form dialog with three tabs (homes for sale, rentals, lookup by MLS id). It turns
 * the form's widgets into a FormSearchCriteria and hands it to a SearchDialogListener, runs a
 * preview count, or stores it as a saved search. Callers set a listener and call
 * show(FormSearchCriteria), which fills the widgets and records a baseline criteria; later edits
 * are compared against that baseline to enable the save button. Before any search, preview or
 * save, location text that differs from the opening criteria goes to a geoparse API, and the
 * outcome reaches the action through an AfterApplyingGeocode continuation. A current-location
 * button fills the text field from a device location, and a stopped flag set by onStart and onStop
 * keeps late async callbacks from showing dialogs.
 */
package com.belvelix.realtor.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.SignInDialog;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.GeoparseRequestBuilder;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtor.inject.RobustProvider;
import com.belvelix.realtor.location.RealtorLocationController;
import com.belvelix.realtor.location.RealtorLocationService;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.RecentSearches;
import com.belvelix.realtor.tab.TabGroup;
import com.belvelix.realtor.tracking.AnalyticTracker;
import com.belvelix.realtor.tracking.PageViewTrackingEvent;
import com.belvelix.realtor.tracking.TrackingEvent;
import com.belvelix.realtor.util.AndroidPhoneInfo;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.AsyncGeocoder;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Lists;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.OnSelectListener;
import com.belvelix.realtor.util.Serializables;
import com.belvelix.realtor.util.Sets;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.account.StubTextWatcher;
import com.belvelix.realtor.util.ViewEnabler;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be shown through show(FormSearchCriteria) or showForNewSearch, because the no-argument show
 * throws. The view fields are null until onCreate, which Dialog runs from the first show.
 */
public class SearchDialog extends Dialog {

    /**
     * Receives the finished criteria from RunSearch and MlsRunSearch. It is called without a null
     * check, so it must be set before either button can be pressed.
     */
    private SearchDialogListener searchDialogListener;

    private EditText locationTextView;
    private TabGroup tabGroup;
    private TabGroup.Tab rentalsSearchTab;

    /**
     * Criteria passed to the latest populateView, including one from Reset. It supplies the sort
     * styles, the header prefix, and the location text and LocationCriteria that count as
     * unchanged.
     */
    private FormSearchCriteria originalSearchCriteria;
    /**
     * Baseline that the save button is judged against. It is null until the first non-resetting
     * populateView, so onCriteriaChange does nothing before then. It is replaced after each
     * successful or duplicate save.
     */
    private FormSearchCriteria previousSearchCriteria;
    /**
     * Last location text the watcher has seen, so a setText that writes the same text does not
     * count as an edit.
     */
    private String previousLocation;

    private CriteriaView<Integer> radiusView;

    private CriteriaView<Integer> minPriceView;
    private CriteriaView<Integer> maxPriceView;
    private CriteriaView<Integer> bedsView;
    private CriteriaView<Float> bathsView;
    private CriteriaView<Integer> listingSquareFeetView;
    private CriteriaView<LotSize> lotSizeView;
    private CriteriaView<HomeAge> homeAgeView;

    private PropertyTypeView forSalePropertyTypeView;

    private HomeFeatureCriteriaView homeFeatureView;
    private LotFeatureCriteriaView lotFeatureView;
    private CommunityFeatureCriteriaView communityFeatureView;

    private CheckBox openHousesOnly;

    private Button previewSearchButton;

    private View mlsSearchButton;
    private EditText mlsidEditText;

    @Inject AsyncGeocoder asyncGeocoder;

    @Inject private Provider<SignInDialog> signInDialogProvider;
    @Inject SavedSearches savedSearches;
    @Inject private RecentSearches recentSearches;
    @Inject private SearchResults searchResults;
    @Inject private DateProvider dateProvider;
    @Inject private Provider<NoSuchLocationDialog> noSuchLocationDialogProvider;
    @Inject private Provider<DidYouMeanDialog> didYouMeanDialogProvider;
    @Inject private ApiGateway apiGateway;
    @Inject AppInfo appInfo;
    @Inject private RealtorLocationController locationServiceController;

    private Button useCurrentLocationButton;
    private View progressBar;
    /**
     * Raw device location from the current-location button. It is used as a bare lat/long when its
     * reverse geocode failed and the field reads Unknown address. It is never cleared in this
     * class.
     */
    private Location lastKnownLocationFromUseCurrentLocationButton;
    @Inject private RealtorLocationService locationService;
    private View searchButton;
    private View resetButton;
    private View saveSearchButton;
    /**
     * True between onStop and the next onStart. Async callbacks check it before showing dialogs or
     * changing the current-location button.
     */
    private boolean stopped;

    @Inject CurrentUserStore currentUserStore;

    /**
     * Both the tracker and the search service are created per dialog with the search-dialog page
     * id rather than injected.
     */
    private AnalyticTracker analyticTracker = new AnalyticTracker(TrackingEvent.PageId.SEARCH_DIALOG);
    private SearchService searchService = new SearchService(TrackingEvent.PageId.SEARCH_DIALOG);

    @Inject
    public SearchDialog(Context context) {
        super(context, R.style.CustomThemeLightNoTitleBar);
    }

    public void setListener(SearchDialogListener listener) {
        this.searchDialogListener = listener;
    }

    /**
     * Installs a listener that opens a results screen, then shows blank new-search criteria. The
     * header title is set after show because the title view exists only once onCreate has run.
     */
    public void showForNewSearch(Activity ownerActivity) {
        setListener(new SearchDialogListener() {
            @Override
            public void onSearch(SearchCriteria searchCriteria) {
                Intent intent = SearchResultsActivity.intentForNewSearch(searchCriteria);
                getContext().startActivity(intent);
            }
        });
        setOwnerActivity(ownerActivity);
        show(SearchCriteria.forNewSearch());
        setHeaderTitle(R.string.new_search_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only looks up views and binds listeners; filling them waits for
        // show(FormSearchCriteria). The generic casts are unchecked, so each layout view must
        // really hold the declared value type.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.search_dialog);

        this.radiusView = (CriteriaView<Integer>)findViewById(R.id.radius_criteria);

        this.minPriceView = (CriteriaView<Integer>)findViewById(R.id.min_price_criteria);
        this.maxPriceView = (CriteriaView<Integer>)findViewById(R.id.max_price_criteria);
        this.bedsView = (CriteriaView<Integer>)findViewById(R.id.beds_criteria);
        this.bathsView = (CriteriaView<Float>)findViewById(R.id.baths_criteria);
        this.listingSquareFeetView = (CriteriaView<Integer>)findViewById(R.id.listing_square_feet_criteria);
        this.lotSizeView = (CriteriaView<LotSize>)findViewById(R.id.lot_size_criteria);
        this.homeAgeView = (CriteriaView<HomeAge>)findViewById(R.id.home_age_criteria);

        this.forSalePropertyTypeView = (PropertyTypeView)findViewById(R.id.property_type_criteria);

        this.homeFeatureView = (HomeFeatureCriteriaView)findViewById(R.id.home_feature_criteria);
        this.lotFeatureView = (LotFeatureCriteriaView)findViewById(R.id.lot_feature_criteria);
        this.communityFeatureView= (CommunityFeatureCriteriaView)findViewById(R.id.community_feature_criteria);

        openHousesOnly = (CheckBox)findViewById(R.id.open_houses_only_checkbox);

        progressBar = findViewById(R.id.getting_location_progressbar);
        this.locationTextView = (EditText)findViewById(R.id.location_text);

        searchButton = findViewById(R.id.search_button);
        resetButton = findViewById(R.id.reset_button);
        mlsidEditText = (EditText)findViewById(R.id.mls_id_edit_text);
        mlsSearchButton = findViewById(R.id.mls_search_now_button);

        saveSearchButton = findViewById(R.id.save_search_dialog_button);
        previewSearchButton = (Button)findViewById(R.id.preview_search_button);
        useCurrentLocationButton = (Button)findViewById(R.id.use_current_location_button);

        // Listeners are bound before any criteria is loaded. The callbacks they fire during the
        // first fill therefore meet a null previousSearchCriteria and return early.
        bindListeners();
    }

    public void show(FormSearchCriteria searchCriteria) {
        // super.show() comes first so onCreate has built the views. Then the tabs are set up
        // (their callbacks may already fire), the widgets are filled, and the save and reset
        // buttons are refreshed against the new baseline.
        super.show();
        setupView(searchCriteria);
        populateView(searchCriteria, false);
        onCriteriaChange(false);
    }

    @Override
    @Deprecated
    public void show() {
        // Blocks the inherited no-argument show, which would display the dialog without filling
        // any widgets.
        throw new IllegalStateException("Call show(SearchCriteria) instead");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passes this dialog's toString to the controller and clears stopped so async callbacks
        // may act again.
        locationServiceController.resumeLocationService(this.toString());
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        locationServiceController.pauseLocationService();
        stopped = true;
    }

    /**
     * Builds the three tabs on every show and selects one from the criteria. The TabGroup runs
     * onSelect for the chosen tab, so selection here already loads the matching price lists.
     */
    private void setupView(FormSearchCriteria formSearchCriteria) {
        // Loads the sale price lists. It focuses the location field only when the hardware
        // keyboard is not hidden.
        final TabGroup.Tab forSaleSearchTab = new TabGroup.Tab(R.id.for_sale_search_tab, R.id.for_sale_search_tab_content) {
            @Override
            public void onSelect() {
                adaptForHomesForSale();
                onCriteriaChange(false);
                if(!AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) locationTextView.requestFocus();
            }

            @Override
            public void onDeselect() {
                // Prices go back to 0, the value the min/max swap in createSearchCriteriaFromForm
                // treats as unset, so a value from one tab's price list is not carried into
                // another's.
                resetPrices();

                // With the hardware keyboard hidden, the soft keyboard is closed using the MLS
                // field's window token, which is the dialog window's token.
                if(AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mlsidEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };

        // Uses the same content view as the for-sale tab. The two differ only in price lists,
        // property-type visibility, and the RENTAL type forced in createSearchCriteriaFromForm.
        rentalsSearchTab = new TabGroup.Tab(R.id.rentals_search_tab, R.id.for_sale_search_tab_content) {
            @Override
            public void onSelect() {
                adaptForRentals();
                onCriteriaChange(false);
                if(!AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) locationTextView.requestFocus();
            }

            @Override
            public void onDeselect() {
                resetPrices();

                if(AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mlsidEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };

        final TabGroup.Tab mlsSearchTab = new TabGroup.Tab(R.id.mls_search_tab, R.id.mls_search_tab_content) {
            @Override
            public void onSelect() {
                // Hides the shared search buttons, since this tab searches through mlsSearchButton
                // instead.
                findViewById(R.id.search_buttons).setVisibility(View.GONE);
                mlsidEditText.requestFocus();

                // The soft keyboard is shown for the MLS field only when the hardware keyboard is
                // hidden, mirroring the hide done by the other tabs' onDeselect.
                if(AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mlsidEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }

            @Override
            public void onDeselect() {
                findViewById(R.id.search_buttons).setVisibility(View.VISIBLE);
                resetPrices();

                if(AndroidPhoneInfo.isHardwareKeyboardHidden(getContext())) {
                    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mlsidEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };

        tabGroup = new TabGroup(findViewById(R.id.search_dialog_content),
                forSaleSearchTab, rentalsSearchTab, mlsSearchTab);

        // Rental is checked before MLS, so a criteria reporting both opens on the rentals tab. The
        // MLS id is written before selection so the focused field already holds it.
        if(formSearchCriteria.isRental()) {
            tabGroup.select(rentalsSearchTab);
        } else if (formSearchCriteria.isMls()) {
            mlsidEditText.setText(formSearchCriteria.getMlsId());
            tabGroup.select(mlsSearchTab);
        } else {
            tabGroup.select(forSaleSearchTab);
        }
    }

    private void resetPrices() {
        minPriceView.setCriteriaValue(0);
        maxPriceView.setCriteriaValue(0);
    }

    /**
     * Loads criteria into the widgets. When not resetting, it also sets the location and MLS id
     * texts and takes a new baseline. Reset passes true, which keeps the typed texts, forces the
     * default property types and leaves previousSearchCriteria as it was.
     */
    private void populateView(FormSearchCriteria searchCriteria, boolean resetting) {
        // Assigned first because createSearchCriteriaFromForm, called at the end, reads sort
        // styles and header prefix from it.
        originalSearchCriteria = searchCriteria;

        // The radius is snapped to one of the radius view's own choices before display.
        radiusView.setCriteriaValue(roundCriteriaRadiusForView(searchCriteria.getRadius()));
        minPriceView.setCriteriaValue(searchCriteria.getMinPrice());
        maxPriceView.setCriteriaValue(searchCriteria.getMaxPrice());
        bedsView.setCriteriaValue(searchCriteria.getBeds());
        bathsView.setCriteriaValue(searchCriteria.getBaths());
        listingSquareFeetView.setCriteriaValue(searchCriteria.getListingSquareFeet());
        lotSizeView.setCriteriaValue(searchCriteria.getLotSize());
        homeAgeView.setCriteriaValue(searchCriteria.getHomeAge());

        homeFeatureView.setCriteriaValue(searchCriteria.getHomeFeatures());
        lotFeatureView.setCriteriaValue(searchCriteria.getLotFeatures());
        communityFeatureView.setCriteriaValue(searchCriteria.getCommunityFeatures());

        // Only whether an open-house date is present matters here; its value is not shown.
        openHousesOnly.setChecked(searchCriteria.getOpenHouseDate() != null);

        if(!resetting){
            String locationText = searchCriteria.getSearchableDescription();

            if (Strings.isEmptyOrWhiteSpace(locationText)) {
                SearchCriteria sc = recentSearches.getLatest();
                // fall back to the latest recent search unless it was an MLS search
                if(sc != null && (!(sc instanceof FormSearchCriteria) || !((FormSearchCriteria)sc).isMls())) {
                    locationText = sc.getSearchableDescription();
                }
            }
            locationTextView.setText(locationText);

            // The MLS id falls back to the latest recent search only when that search was itself
            // an MLS search, the reverse of the location rule above.
            String mlsId = searchCriteria.getMlsId();
            if(Strings.isEmptyOrWhiteSpace(mlsId)){
                SearchCriteria sc = recentSearches.getLatest();
                if(sc instanceof FormSearchCriteria) {
                    FormSearchCriteria fsc = (FormSearchCriteria)sc;
                    if(fsc.isMls()) mlsId = fsc.getMlsId();
                }
            }
            mlsidEditText.setText(mlsId);
        }
        // A rental criteria's types are not loaded into the for-sale picker; the picker gets the
        // default set instead, as it does on Reset.
        if(resetting || searchCriteria.isRental()) {
            forSalePropertyTypeView.setCriteriaValue(FormSearchCriteria.DEFAULT_PROPERTY_TYPES_FOR_SEARCHES);
        } else {
            forSalePropertyTypeView.setCriteriaValue(searchCriteria.getPropertyTypes());
        }

        if(!resetting) {
            // The baseline is taken after every widget is set, so a fresh read of the form
            // compares equal to it until the user edits something.
            previousLocation = locationTextView.getText().toString();
            previousSearchCriteria = createSearchCriteriaFromForm();
            // Opening a saved search disables save and copies its save date onto the baseline,
            // which RunSearch can then carry onto an unchanged search.
            if(searchCriteria.isSavedSearch()) {
                saveSearchButton.setEnabled(false);
                previousSearchCriteria.setSaveDate(searchCriteria.getSaveDate());
            }
            if (Strings.isEmptyOrWhiteSpace(previousLocation)) saveSearchButton.setEnabled(false);
        }
    }

    private void bindListeners() {
        saveSearchButton.setOnClickListener(new SaveSearch());
        previewSearchButton.setOnClickListener(new PreviewSearch());
        searchButton.setOnClickListener(new RunSearch());
        resetButton.setOnClickListener(new Reset());
        mlsSearchButton.setOnClickListener(new MlsRunSearch());
        // One instance is shared with the text watcher below, so editing the text can cancel a
        // location request in flight.
        UseCurrentLocationButtonListener useCurrentLocationButtonListener = new UseCurrentLocationButtonListener();
        useCurrentLocationButton.setOnClickListener(useCurrentLocationButtonListener);

        // Fires on every edit, including setText from code; comparing with previousLocation
        // filters out sets that leave the text the same. A real change cancels any pending
        // current-location request and enables save without the full criteria comparison.
        locationTextView.addTextChangedListener(new StubTextWatcher() {
            public void afterTextChanged(Editable s) {
                String newLocation = locationTextView.getText().toString();
                if(!Strings.equal(newLocation, previousLocation)) {
                    useCurrentLocationButtonListener.locationTextChanged();
                    onCriteriaChange(true);
                    previousLocation = newLocation;
                }
            }
        });

        // Ties the search and preview buttons to the location field's text, and the MLS button to
        // the id field's text, through ViewEnabler.
        ViewEnabler.enableWhenAllHaveText(Lists.newArrayList(searchButton, previewSearchButton), locationTextView);
        ViewEnabler.enableWhenAllHaveText(Lists.newArrayList(mlsSearchButton), mlsidEditText);

        // One listener is shared by the criteria views; wrapRawTypeListener adapts it to each
        // view's generic value type.
        OnChange.Listener<CriteriaView> rawtypeListener = new OnChange.Listener<CriteriaView>() {
            @Override
            public void onChange(CriteriaView t) {
                onCriteriaChange(false);
            }
        };
        this.radiusView.addListener(this.radiusView.wrapRawTypeListener(rawtypeListener));
        this.minPriceView.addListener(this.minPriceView.wrapRawTypeListener(rawtypeListener));
        this.maxPriceView.addListener(this.maxPriceView.wrapRawTypeListener(rawtypeListener));
        this.bedsView.addListener(this.bedsView.wrapRawTypeListener(rawtypeListener));
        this.bathsView.addListener(this.bathsView.wrapRawTypeListener(rawtypeListener));
        this.listingSquareFeetView.addListener(this.listingSquareFeetView.wrapRawTypeListener(rawtypeListener));
        this.lotSizeView.addListener(this.lotSizeView.wrapRawTypeListener(rawtypeListener));
        this.homeAgeView.addListener(this.homeAgeView.wrapRawTypeListener(rawtypeListener));
        
        this.homeFeatureView.addListener(this.homeFeatureView.wrapRawTypeListener(rawtypeListener));
        this.lotFeatureView.addListener(this.lotFeatureView.wrapRawTypeListener(rawtypeListener));
        this.communityFeatureView.addListener(this.communityFeatureView.wrapRawTypeListener(rawtypeListener));
        
        this.forSalePropertyTypeView.addListener(new OnChange.Listener<PropertyTypeView>() {
            @Override
            public void onChange(PropertyTypeView t) {
                onCriteriaChange(false);
            }
        });

        this.openHousesOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCriteriaChange(false);
            }
        });
    }

    /**
     * Returns the view choice nearest the criteria radius, or Math.round of it if the view has no
     * choices. For example, with choices {1, 5, 10, 25} and 7.6 the diffs are 6.6, 2.6 and 2.4,
     * giving 10. Because the comparison is strict, a tie keeps the earlier choice.
     */
    private int roundCriteriaRadiusForView(double criteriaRadius) {
        int roundedRadius = (int)Math.round(criteriaRadius);

        double diff = Double.MAX_VALUE;
        Integer[] viewValues = radiusView.getCriteriaValues();
        if (viewValues != null) {
            for (int viewValue : viewValues) {
                double newDiff = Math.abs(criteriaRadius - viewValue);
                if (newDiff < diff) {
                    diff = newDiff;
                    roundedRadius = viewValue;
                }
            }
        }
        return roundedRadius;
    }

    private void onCriteriaChange(boolean locationTextChange) {
        // Guards the first fill, when originalSearchCriteria may still be null and
        // createSearchCriteriaFromForm could not run.
        if(previousSearchCriteria == null) return;

        // Save is off for empty text and on for any location-text edit. Otherwise it is on when
        // the form differs from the baseline or the baseline is not a saved search. For example,
        // an opened saved search with nothing changed gives equal and saved, so save stays off.
        if(Strings.isEmptyOrWhiteSpace(locationTextView.getText().toString())){
            saveSearchButton.setEnabled(false);
        } else if(locationTextChange) {
            saveSearchButton.setEnabled(true);
        } else {
            final FormSearchCriteria newSC = createSearchCriteriaFromForm();
            saveSearchButton.setEnabled(!newSC.quasiEquals(previousSearchCriteria) || previousSearchCriteria.isSavedSearch() == false);
        }
        // Any change makes an earlier preview count stale, so the label returns to its default and
        // reset becomes available.
        previewSearchButton.setText(R.string.preview_search_button);
        resetButton.setEnabled(true);
    }
    
    /**
     * Swaps in the sale price lists and shows the property-type picker with its separator;
     * adaptForRentals hides both.
     */
    private void adaptForHomesForSale() {
        setValuesArray(minPriceView, R.array.sale_min_prices);
        setValuesArray(maxPriceView, R.array.sale_max_prices);
        forSalePropertyTypeView.setVisibility(View.VISIBLE);
        findViewById(R.id.property_type_criteria_separator_line).setVisibility(View.VISIBLE);
    }

    private void adaptForRentals() {
        setValuesArray(minPriceView, R.array.rental_min_prices);
        setValuesArray(maxPriceView, R.array.rental_max_prices);
        forSalePropertyTypeView.setVisibility(View.GONE);
        findViewById(R.id.property_type_criteria_separator_line).setVisibility(View.GONE);
    }

    /**
     * Replaces the view's choices with the entries of a string-array resource.
     */
    private void setValuesArray(CriteriaView<Integer> criteriaView, int arrayResourceId) {
        criteriaView.values.initializeValueArray(getContext().getResources().getStringArray(arrayResourceId));
    }

    /**
     * Runs when the form is read and again after geocoding, since the geocode step may put a
     * different LocationCriteria on the criteria.
     */
    private void applyRadiusFromFormToCriteria(FormSearchCriteria criteria) {
        criteria.setRadius(radiusView.getCriteriaValue());
    }

    /**
     * Chooses between three cases. Changed real text is geoparsed remotely. The Unknown address
     * placeholder with a stored device location uses that lat/long. Anything else reuses the
     * location from when the dialog opened. Only the remote path is asynchronous; the others call
     * afterGeocode at once.
     */
    private void applyReverseGeocodeIfNeeded(final FormSearchCriteria searchCriteria,
            final AfterApplyingGeocode onSearchCriteriaPopulated) {
        if(shouldReverseGeoCode()) {
            requestRemoteAddressParse(locationTextView.getText().toString(),
                    searchCriteria, onSearchCriteriaPopulated);
        } else if(gotLatLongFromUseMyCurrentLocationButtonButGeocodeFailed()){
            applyLatLongFoundByTheUseMyCurrentLocationButton(searchCriteria);
            onSearchCriteriaPopulated.afterGeocode(searchCriteria);
        } else {
            // A clone keeps later edits from reaching originalSearchCriteria. If the clone yields
            // null, the original instance itself is shared.
            final LocationCriteria origLocationCriteria = originalSearchCriteria.getLocationCriteria();
            LocationCriteria searchLocationFromWhenTheDialogFirstOpened=
                    Serializables.clone(origLocationCriteria);
            if(searchLocationFromWhenTheDialogFirstOpened == null)
                searchLocationFromWhenTheDialogFirstOpened = origLocationCriteria;
            searchCriteria.setLocationCriteria(searchLocationFromWhenTheDialogFirstOpened);
            onSearchCriteriaPopulated.afterGeocode(searchCriteria);
        }
    }

    /**
     * True when the field shows the placeholder written after a failed reverse geocode and the
     * button did obtain a device location.
     */
    private boolean gotLatLongFromUseMyCurrentLocationButtonButGeocodeFailed() {
        return locationTextIsUnknownLocation() &&
                lastKnownLocationFromUseCurrentLocationButton != null;
    }

    private void applyLatLongFoundByTheUseMyCurrentLocationButton(final FormSearchCriteria searchCriteria) {
        LocationCriteria radiusLocationCriteria = new LocationCriteria();
        radiusLocationCriteria.setLatLong(new LatLong(lastKnownLocationFromUseCurrentLocationButton));
        searchCriteria.setLocationCriteria(radiusLocationCriteria);
    }

    /**
     * Geoparses only real text the user changed, so the Unknown address placeholder never reaches
     * the API.
     */
    private boolean shouldReverseGeoCode() {
        return !locationTextIsUnknownLocation() && locationTextHasChangedSinceDialogOpened();
    }

    private boolean locationTextIsUnknownLocation() {
        // This literal must match the text written by the current-location failure path.
        return "Unknown address".equals(locationTextView.getText().toString());
    }

    /**
     * Zero results show the no-location dialog, one is applied directly, and several offer a
     * choice list. If the dialog has stopped when several arrive, no list is shown and no
     * continuation is called. On request failure the continuation's geocodeCancelled is called.
     */
    private void requestRemoteAddressParse(final String locationText,
            final FormSearchCriteria searchCriteria, final AfterApplyingGeocode onSearchCriteriaPopulated) {
        apiGateway.makeRequest(new GeoparseRequestBuilder(appInfo, locationText),
                new ResponseCallbacks() {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                StrictJsonArray arrayOfLocations = response.getJsonArray();
                final int resultCount = arrayOfLocations.length();
                
                if(resultCount == 0) {
                    onNoResultsFound(locationText, onSearchCriteriaPopulated);
                } else if(resultCount == 1) {
                    applyFirstReverseGeoResult(arrayOfLocations, searchCriteria, onSearchCriteriaPopulated);
                } else if(stopped == false){
                    showReverseGeoResultsList(locationText, searchCriteria,
                            onSearchCriteriaPopulated, arrayOfLocations);
                }
            }

            @Override
            public void onFailure(ApiResponse apiResponse) {
                // The error alert needs a live dialog, but geocodeCancelled runs even when stopped
                // so the caller can restore its buttons.
                if(stopped == false)
                    ViewUtil.showApiResponseErrorAlert(getContext(),
                        apiResponse.getErrorMessage(), true);
                onSearchCriteriaPopulated.geocodeCancelled();
            }
        });
    }

    /**
     * Tracks the page view in every case. The not-found dialog and the caller's onFailure run only
     * while not stopped. If RobustProvider returns null, only onFailure runs.
     */
    private void onNoResultsFound(final String locationText,
            final AfterApplyingGeocode onSearchCriteriaPopulated) {
        analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.UNKNOWN_LOCATION_PAGE));
        if(stopped == false) {
            NoSuchLocationDialog dialog = RobustProvider.get(
                noSuchLocationDialogProvider);
            if(dialog != null) dialog.show(locationText);
            onSearchCriteriaPopulated.onFailure();
        }
    }

    /**
     * Writes the first result into the criteria's existing LocationCriteria in place. The
     * formatted address becomes the description, so it may no longer match the typed text.
     */
    private void applyFirstReverseGeoResult(StrictJsonArray arrayOfLocations,
            final FormSearchCriteria searchCriteria, AfterApplyingGeocode onSearchCriteriaPopulated) {
        StrictJsonObject firstLocationJson = (StrictJsonObject)arrayOfLocations.get(0);
        LocationCriteria locationCriteria = searchCriteria.getLocationCriteria();
        locationCriteria.applyLocationJson(firstLocationJson);
        searchCriteria.setDescription(locationCriteria.
                getFormattedAddress());
        searchCriteria.unsave();
        onSearchCriteriaPopulated.afterGeocode(searchCriteria);
    }

    /**
     * Builds one LocationCriteria per result, in result order. Cancelling calls geocodeCancelled,
     * and a pick replaces the criteria's location. If the provider returns null, no dialog appears
     * and no continuation runs.
     */
    private void showReverseGeoResultsList(final String locationText,
            final FormSearchCriteria searchCriteria,
            final AfterApplyingGeocode onSearchCriteriaPopulated,
            StrictJsonArray arrayOfLocations) {
        List<LocationCriteria> possibleLocations = new ArrayList<LocationCriteria>(arrayOfLocations.length());
        for (int i = 0; i < arrayOfLocations.length(); i++) {
            LocationCriteria locationCriteria = new LocationCriteria();
            StrictJsonObject json = arrayOfLocations.getJsonObject(i);
            locationCriteria.applyLocationJson(json);
            possibleLocations.add(locationCriteria);
        }
        analyticTracker.track(new PageViewTrackingEvent(TrackingEvent.Label.PARTIAL_RESULTS_PAGE));
        DidYouMeanDialog didYouMeanDialog = RobustProvider.get(didYouMeanDialogProvider);

        if(didYouMeanDialog != null) {
            didYouMeanDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onSearchCriteriaPopulated.geocodeCancelled();
                }
            });
            didYouMeanDialog.setOnSelectListener(new OnSelectListener<LocationCriteria>() {

                @Override
                public void onSelect(LocationCriteria locationCriteria) {
                    searchCriteria.setLocationCriteria(locationCriteria);

                    searchCriteria.setDescription(locationCriteria.getFormattedAddress());
                    searchCriteria.unsave();
                    onSearchCriteriaPopulated.afterGeocode(searchCriteria);
                }
            });
            didYouMeanDialog.show(locationText, possibleLocations);
        }
    }

    /**
     * Continuation for applyReverseGeocodeIfNeeded. afterGeocode receives the criteria once its
     * location is settled. geocodeCancelled refreshes the buttons through onCriteriaChange by
     * default. onFailure, called when nothing matched, does nothing unless overridden.
     */
    private abstract class AfterApplyingGeocode {
        public void geocodeCancelled() {
            onCriteriaChange(false);
        }
        public void onFailure() {}
        public abstract void afterGeocode(FormSearchCriteria searchCriteria);
    }
    
    /**
     * Builds a new criteria from the widgets on each call. The location goes in only as
     * description text; the LocationCriteria is left as the constructor made it until the geocode
     * step. It must not run before populateView has set originalSearchCriteria.
     */
    FormSearchCriteria createSearchCriteriaFromForm() {
        final SortStyle[] sortStyles = originalSearchCriteria.getSortStyleOptions();
        final SortStyle selectedSortStyle = originalSearchCriteria.getSelectedSortStyle();
        
        int minPrice = minPriceView.getCriteriaValue();
        int maxPrice = maxPriceView.getCriteriaValue();
        // 0 means unset, so the swap happens only when both are set. For example, min 500000 and
        // max 200000 become min 200000 and max 500000, while min 500000 with max 0 stays as it is.
        if (minPrice != 0 && maxPrice != 0 && minPrice > maxPrice){
            int temp = minPrice;
            minPrice = maxPrice;
            maxPrice = temp;
        }

        final FormSearchCriteria searchCriteria = new FormSearchCriteria(sortStyles, selectedSortStyle, -1, false);
        // The header prefix from the opening criteria is kept only while the location text is
        // unchanged.
        if(!locationTextHasChangedSinceDialogOpened()) {
            searchCriteria.setHeaderPrefix(originalSearchCriteria.getHeaderPrefix());
        }

        String locationText = locationTextView.getText().toString();
        applyRadiusFromFormToCriteria(searchCriteria);
        searchCriteria.setDescription(locationText);
        searchCriteria.setMinPrice(minPrice);
        searchCriteria.setMaxPrice(maxPrice);
        searchCriteria.setBeds(bedsView.getCriteriaValue());
        searchCriteria.setBaths(bathsView.getCriteriaValue());
        searchCriteria.setListingSquareFeet(listingSquareFeetView.getCriteriaValue());
        searchCriteria.setLotSize(lotSizeView.getCriteriaValue());
        searchCriteria.setHomeAge(homeAgeView.getCriteriaValue());
        // The rentals tab ignores the hidden picker and always searches the single RENTAL type.
        if(this.tabGroup.getSelectedTab().equals(this.rentalsSearchTab)) {
            searchCriteria.setPropertyTypes(Sets.newHashSet(PropertyType.RENTAL));
        } else {
            searchCriteria.setPropertyTypes(forSalePropertyTypeView.getCriteriaValue());
        }
        searchCriteria.setHomeFeatures(homeFeatureView.getCriteriaValue());
        searchCriteria.setLotFeatures(lotFeatureView.getCriteriaValue());
        searchCriteria.setCommunityFeatures(communityFeatureView.getCriteriaValue());
        
        // When checked, the open-house date is the current time from dateProvider; when unchecked
        // it is left unset.
        if(openHousesOnly.isChecked())
            searchCriteria.setOpenHouseDate(dateProvider.now());
        
        return searchCriteria;
    }

    /**
     * Compares against originalSearchCriteria's searchable description, which after Reset is the
     * new-search criteria's.
     */
    private boolean locationTextHasChangedSinceDialogOpened() {
        final Editable locationText = locationTextView.getText();
        String originalText = originalSearchCriteria.getSearchableDescription();
        return !locationText.toString().equals(originalText);
    }
    
    private void setHeaderTitle(int titleResourceId) {
        TextView headerTextView = (TextView)findViewById(R.id.title);
        headerTextView.setText(titleResourceId);
    }

    /**
     * Dismisses and hands the criteria to the listener only once geocoding succeeds; a cancelled
     * or unmatched geocode leaves the dialog open.
     */
    private class RunSearch implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final FormSearchCriteria searchCriteria = createSearchCriteriaFromForm();
            
            // if SearchCriteria are the same, keep saveDate the same
            if(previousSearchCriteria != null && previousSearchCriteria.isSavedSearch() &&
                    searchCriteria.quasiEquals(previousSearchCriteria)) {
                searchCriteria.setSaveDate(previousSearchCriteria.getSaveDate());
            }
            applyReverseGeocodeIfNeeded(searchCriteria, new AfterApplyingGeocode() {
                @Override
                public void afterGeocode(FormSearchCriteria searchCriteria) {
                    applyRadiusFromFormToCriteria(searchCriteria);
                    dismiss();
                    searchDialogListener.onSearch(searchCriteria);
                }
            });
        }
    }

    /**
     * The button stays disabled until the search finishes, the choice list is cancelled or the
     * geoparse request fails. A geocode that finds no location restores only the label.
     */
    private class PreviewSearch implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            previewSearchButton.setEnabled(false);
            previewSearchButton.setText(R.string.searching);
            final FormSearchCriteria searchCriteria = createSearchCriteriaFromForm();
            applyReverseGeocodeIfNeeded(searchCriteria, new AfterApplyingGeocode() {
                @Override
                public void afterGeocode(FormSearchCriteria criteria) {
                    applyRadiusFromFormToCriteria(criteria);
                    // Runs the search into the injected SearchResults, whose total gives the
                    // label.
                    Search search = criteria.createSearch(searchResults);
                    search.setListener(new Search.DefaultSearchListener() {
                        @Override
                        public void onSearchResults(boolean broadSearch) {
                            locationTextView.clearFocus();
                            // Set before the count label, because a changed text fires the watcher
                            // and onCriteriaChange, which resets the preview label.
                            locationTextView.setText(criteria.getSearchableDescription());            // update location
                            previewSearchButton.setText(searchResults.getTotal() + " Listings Found");
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            previewSearchButton.setText(R.string.preview_search_failed);
                        }

                        @Override
                        public void afterSearch() {
                            previewSearchButton.setEnabled(true);
                        }
                    });
                    searchService.run(search);
                }
                @Override
                public void geocodeCancelled() {
                    previewSearchButton.setEnabled(true);
                    previewSearchButton.setText(R.string.preview_search_button);
                }
                @Override
                public void onFailure() {
                    previewSearchButton.setText(R.string.preview_search_button);
                }
            });
        }
    }

    /**
     * Requires sign-in first. After sign-in finishes, the save runs only if the user is now signed
     * in. A cancelled sign-in, or a null dialog from the provider, does nothing.
     */
    private class SaveSearch implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(currentUserStore.isSignedIn() == false) {
                SignInDialog dialog = RobustProvider.get(signInDialogProvider);
                if(dialog != null) {
                    dialog.setOnSignInFinishedListener(new SignInDialog.OnSignInFinishedListener() {

                        @Override
                        public void onSignInFinished() {
                            if(currentUserStore.isSignedIn()) {
                                saveThisSearch();
                            }

                        }
                        @Override
                        public void onSignInCancelled() {}
                    });
                    dialog.show();
                }
            } else {
                saveThisSearch();
            }
        }

        private void saveThisSearch() {
            // Disabled while saving. A cancelled geocode re-evaluates it through onCriteriaChange.
            // Success and duplicate leave it off until an edit, and other failures turn it back
            // on.
            saveSearchButton.setEnabled(false);
            final FormSearchCriteria searchCriteria = createSearchCriteriaFromForm();
            applyReverseGeocodeIfNeeded(searchCriteria, new AfterApplyingGeocode() {
                @Override
                public void afterGeocode(FormSearchCriteria criteria) {
                    applyRadiusFromFormToCriteria(criteria);
                    savedSearches.store(criteria, new ToastResponseCallbacks(getContext(),
                            R.string.successful_save_search_toast)
                        .andThenCall(new ResponseCallbacks() {
                            @Override
                            public void onSuccess(ApiResponse responseObject) {
                                // The new baseline is the form as it now stands, stamped with the
                                // current time as its save date.
                                previousSearchCriteria = createSearchCriteriaFromForm();
                                previousSearchCriteria.setSaveDate(dateProvider.now());
                            }

                            @Override
                            public void onFailure(ApiResponse apiResponse) {
                                // A duplicate updates the baseline like a success, but is reported
                                // with an alert.
                                if(apiResponse.getErrorMessage().equals("DuplicateSavedItemContent")) {
                                    previousSearchCriteria = createSearchCriteriaFromForm();
                                    previousSearchCriteria.setSaveDate(dateProvider.now());
                                    Dialogs.showModalAlert(getContext(), R.string.error,
                                            R.string.duplicate_save_search_toast,
                                            new EmptyOnClickListener());
                                } else {
                                    saveSearchButton.setEnabled(true);
                                    Dialogs.showModalAlert(getContext(), R.string.error,
                                            R.string.failed_save_search_toast,
                                            new EmptyOnClickListener());
                                }
                            }

                        }));
                }
            });
        }
    }

    private class Reset implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Resets the criteria widgets to a new search while keeping the typed location and MLS
            // id. onCriteriaChange then recomputes save against the unchanged baseline.
            populateView(SearchCriteria.forNewSearch(), true);
            onCriteriaChange(false);
        }
    }

    private class MlsRunSearch implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String mlsId = mlsidEditText.getText().toString();
            // No geocoding is done here; the id is used exactly as typed.
            FormSearchCriteria searchCriteria = FormSearchCriteria.forMlsid(mlsId);
            dismiss();
            searchDialogListener.onSearch(searchCriteria);
        }
    }

    /**
     * Tracks at most one pending request in listener. Cancelling only sets its flag, so later
     * callbacks from the location service or geocoder see the flag and return.
     */
    private class UseCurrentLocationButtonListener implements View.OnClickListener {
        public OnLocationListener listener;

        /**
         * Called from the text watcher. The first edit after a request both cancels it and
         * restores the button, and later edits find listener null.
         */
        public void locationTextChanged() {
            if(listener != null) {
                listener.cancelled = true;
                resetUseCurrentLocationButton();
                listener = null;
            }
        }

        private void resetUseCurrentLocationButton() {
            useCurrentLocationButton.setText(R.string.use_my_current_location);
            progressBar.setVisibility(View.GONE);
            useCurrentLocationButton.setEnabled(true);
        }

        @Override
        public void onClick(View v) {
            // Clearing the field fires the watcher while the old listener is still set, so a
            // previous request is cancelled before the new one starts when the field held text.
            locationTextView.setText("");
            useCurrentLocationButton.setText("");
            useCurrentLocationButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            listener = new OnLocationListener();
            locationService.requestLocation(listener);
        }

        private class OnLocationListener implements RealtorLocationService.OnLocation {
            public boolean cancelled;

            @Override
            public void onLocationUpdate(Location location) {
                if(cancelled || stopped){
                    return;
                }
                // Stored before geocoding so a failed geocode can still fall back to these
                // coordinates.
                lastKnownLocationFromUseCurrentLocationButton = location;
                asyncGeocoder.reverseGeocode(location, new AsyncGeocoder.OnAddress() {
                    @Override
                    public void onAddress(Address address, String formattedAddress) {
                        if(cancelled || stopped){
                            return;
                        }
                        // Writing the address fires the watcher, which cancels this listener and
                        // restores the button; this is how a success ends the spinner.
                        locationTextView.setText(formattedAddress);
                    }

                    @Override
                    public void onFailure() {
                        if(stopped == false) {
                            // The button is restored first. Writing the placeholder then fires the
                            // watcher, which marks this listener cancelled and clears it.
                            resetUseCurrentLocationButton();
                            if (!cancelled) {
                                locationTextView.setText("Unknown address");
                                Dialogs.showModalAlert(getContext(), R.string.error,
                                        R.string.geocoder_error_message, new EmptyOnClickListener());
                            }
                        }
                    }
                });
            }

            @Override
            public void onLocationTimeout() {
                // A timeout restores the button and shows the alert only if the request was not
                // cancelled; a cancelled one leaves the button to any newer request.
                if(stopped == false && !cancelled) {
                    resetUseCurrentLocationButton();
                    Dialogs.showModalAlert(getContext(), R.string.error,
                        R.string.location_timeout_error_message, new EmptyOnClickListener());
                }
            }
        }
    }
}
