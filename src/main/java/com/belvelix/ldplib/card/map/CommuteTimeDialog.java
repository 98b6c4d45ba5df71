/*
 * A dialog fragment where the user picks a travel mode and a destination so a host can compute the
 * commute from a home address. onCreateDialog inflates the layout, restores the last travel mode
 * and destination from the injected settings, wires the listeners and the Places autocomplete
 * adapter, reads the fragment arguments, then tries a first calculation. The calculation itself is
 * handed off: calculateCommute saves the destination, shows the progress bar and calls
 * DialogCallback.onCalculate, and the host answers through displayCommuteTime or
 * updateCommuteTime. Changing the travel mode, picking a suggestion or resolving the current place
 * each rerun calculateCommute, while the calculate and cancel buttons report to the callback and
 * dismiss.
 */
package com.belvelix.ldplib.card.map;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.CircularBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.SearchNearbyRequest;
import com.google.android.libraries.places.api.net.SearchNearbyResponse;
import com.belvelix.androidlib.adapters.PlaceAutocompleteAdapter;
import com.belvelix.androidlib.presentation.ui.util.Toast;
import com.belvelix.ldplib.R;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.enums.TravelMode;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.utils.Strings;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class CommuteTimeDialog extends Hilt_CommuteTimeDialog {
    /**
     * Radius, in meters, of the circle around the last known location that requestCurrentLocation
     * searches for the nearest place.
     */
    private static final double CURRENT_PLACE_RADIUS_METERS = 100;

    /**
     * Root of the inflated layout; bindViews creates it and onCreateDialog hands it to the
     * AlertDialog.
     */
    private ViewGroup dialogView;
    private TextView homeAddressView;
    private TextView commuteTimeView;
    private ProgressBar progressBar;
    private ImageButton drivingButton;
    private ImageButton transitButton;
    private ImageButton walkingButton;
    private ImageButton bicyclingButton;
    private AutoCompleteTextView addressInput;
    /**
     * Set in setupAutocomplete and read only by hideSoftKeyboard, so hideSoftKeyboard must not run
     * before setupAutocomplete.
     */
    private InputMethodManager inputMethodManager;
    /**
     * Created in onCreateDialog unless mock location is on; in that case it stays null and is
     * passed to the autocomplete adapter as null.
     */
    private PlacesClient placesClient;
    private PlaceAutocompleteAdapter autocompleteAdapter;
    private TextView cancelButton;
    private TextView calculateButton;
    private ImageButton clearButton;
    private ImageButton currentLocationButton;

    /**
     * Filled by the injection in the base class's onAttach, before onCreateDialog reads it; it
     * keeps the last travel mode and commute destination between dialogs.
     */
    @Inject
    ISettings settings;

    /**
     * Mode last stored by selectTravelMode; this is the mode passed to onCalculate.
     */
    private TravelMode travelMode;
    /**
     * Last destination sent for calculation, also saved to settings.
     */
    private String destination;
    private String homeAddress;
    /**
     * Optional listener; every notification checks it for null except the onAttached call in
     * setCallback.
     */
    private DialogCallback callback;

    /**
     * When true, onCreateDialog skips creating the Places client and requestCurrentLocation writes
     * a fixed address; it must be set before onCreateDialog for the first effect to apply.
     */
    private boolean useMockLocation = false;

    /**
     * Receives the events of a {@link CommuteTimeDialog}
     */
    public interface DialogCallback {
        /**
         * Called when the callback is set through {@link CommuteTimeDialog#setCallback(DialogCallback)}
         */
        void onAttached();

        /**
         * Called when a commute calculation is requested
         *
         * @param destinationAddress destination text for request
         * @param travelMode         travel mode for request
         */
        void onCalculate(String destinationAddress, @NonNull TravelMode travelMode);

        /**
         * Called when the user taps the cancel button
         */
        void onCancel();

        /**
         * Called when the dialog is dismissed while its activity is not finishing
         */
        void onDismissed();

        /**
         * Called when the user applies a non-empty destination
         */
        void onApply();

        /**
         * Called after the current location button cleared the address input
         */
        void onLocationUnavailable();
    }

    /**
     * Same as newInstanceWithCommuteTime with no initial commute, so the arguments carry only the
     * home address.
     */
    public static CommuteTimeDialog newInstance(String homeAddress) {
        return newInstanceWithCommuteTime(homeAddress, null);
    }

    /**
     * Create a new instance of {@link CommuteTimeDialog}
     *
     * @param homeAddress       property address
     * @param existingCommuteInMinutes initial value to display (if-any)
     * @return An instance of {@link CommuteTimeDialog}
     */
    public static CommuteTimeDialog newInstanceWithCommuteTime(String homeAddress, String existingCommuteInMinutes) {
        CommuteTimeDialog fragment = new CommuteTimeDialog();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString, which works because the stored
        // value is a String.
        args.putSerializable("home_address", homeAddress);

        // Null or empty commute strings are left out of the bundle, so restoreArguments reads null
        // for them and keeps the layout's own text.
        if (!TextUtils.isEmpty(existingCommuteInMinutes)) {
            args.putSerializable("commute_time", existingCommuteInMinutes);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs bindViews first, since it writes into homeAddressView and commuteTimeView; the address
     * line is the template string followed by the address.
     */
    private void restoreArguments() {

        Bundle args = getArguments();
        if (args != null) {
            homeAddress = args.getString("home_address");
            homeAddressView.setText(getResources().getString(R.string.home_address_tmpl) + homeAddress);

            String commuteTime = args.getString("commute_time");
            if (!TextUtils.isEmpty(commuteTime)) {
                commuteTimeView.setText(commuteTime);
            }
        } else {
            // Without arguments the address line is hidden but keeps its space in the layout.
            homeAddressView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindViews() {
        // Inflated with no parent because the AlertDialog supplies the container through setView;
        // this needs an attached activity.
        dialogView = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.dialog_commute_time, null);
        homeAddressView = dialogView.findViewById(R.id.home_address);
        drivingButton = dialogView.findViewById(R.id.driving_button);
        transitButton = dialogView.findViewById(R.id.transit_button);
        bicyclingButton = dialogView.findViewById(R.id.bicycling_button);
        walkingButton = dialogView.findViewById(R.id.walking_button);
        addressInput = dialogView.findViewById(R.id.address_input);
        currentLocationButton = dialogView.findViewById(R.id.current_location_button);
        calculateButton = dialogView.findViewById(R.id.calculate_button);
        cancelButton = dialogView.findViewById(R.id.cancel_button);
        commuteTimeView = dialogView.findViewById(R.id.commute_time);
        progressBar = dialogView.findViewById(R.id.progress_bar);
        clearButton = dialogView.findViewById(R.id.clear_button);
    }

    /**
     * Any exception while reading or applying the saved mode falls back to driving, and because
     * selectTravelMode saves its mode, the fallback is saved too.
     */
    private void restoreLastTravelMode() {
        if (!isAdded()) {
            return;
        }
        try {
            selectTravelMode(settings.getUserLastTravelMode());
        } catch (Exception e) {
            selectTravelMode(TravelMode.driving);
        }

        // Restored only after the mode is selected, so the calculation started inside
        // selectTravelMode does not yet use the saved destination; the final calculateCommute in
        // onCreateDialog does.
        addressInput.setText(settings.getCommuteDestination());
    }

    /**
     * Unselect all the travel modes, change them to unselected states
     */
    private void resetTravelModeIcons() {
        // Returns early when the fragment is detached, because loading the drawables needs a
        // context.
        if (!isAdded()) {
            return;

        }

        drivingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_driving_unselected));
        drivingButton.setSelected(false);
        transitButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_transit_unselected));
        transitButton.setSelected(false);
        walkingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_walking_unselected));
        walkingButton.setSelected(false);
        bicyclingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bicycling_unselected));
        bicyclingButton.setSelected(false);
    }

    /**
     * Clear out field on touch
     */
    private void focusAddressInput() {
        // Bound to the clear button: it empties the input, brings back the destination hint,
        // focuses the field and makes an implicit request for the soft keyboard.
        if (!isAdded()) {
            return;
        }

        this.addressInput.setText("");
        this.addressInput.setHint(R.string.commute_destination_hint);
        this.addressInput.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(this.addressInput, InputMethodManager.SHOW_IMPLICIT);
        clearButton.setVisibility(View.INVISIBLE);
    }

    /**
     * This is the success handler of searchNearby. A null response or an empty place list is
     * treated as a location error.
     */
    private void onCurrentPlaceFound(SearchNearbyResponse response) {
        if (response == null || response.getPlaces().isEmpty()) {
            showLocationErrorDialog();
            return;
        }

        // The places come ranked by distance, so the first one is where the device is.
        List<Place> places = response.getPlaces();
        // Setting the text fires the text watcher, which swaps the location button for the clear
        // button before the calculation starts.
        this.addressInput.setText(places.get(0).getFormattedAddress());
        this.calculateCommute();
    }

    /**
     * Empties the input and shows the location progress hint, then notifies the callback if one is
     * set.
     */
    private void notifyLocationUnavailable() {
        clearAddressInput();
        if (this.callback != null) {
            this.callback.onLocationUnavailable();
        }
    }

    /**
     * Receives failures from both the last-location task and the nearby search; only ApiException
     * failures are logged, with their status code, and every failure then shows the error dialog.
     */
    private void onCurrentPlaceError(Exception exc) {
        if (exc instanceof ApiException) {
            ApiException apiException = (ApiException) exc;
            String canonicalName = CommuteTimeDialog.class.getSimpleName();
            RealtorLog.e(canonicalName, "Place not found: " + apiException.getStatusCode());
        }
        showLocationErrorDialog();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // On the keyboard's search action the soft input is toggled; returning false lets the
        // default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        return false;
    }

    /**
     * AutoCompleteTextView has already put the chosen suggestion's text into the input when this
     * runs, so calculateCommute uses it.
     */
    private void onSuggestionSelected(AdapterView<?> parent, View view, int position, long id) {
        this.calculateCommute();
    }

    /**
     * Each mode handler selects its mode, which also saves it and recalculates.
     */
    private void onDrivingClicked(View view) {
        selectTravelMode(TravelMode.driving);
    }

    private void onTransitClicked(View view) {
        selectTravelMode(TravelMode.transit);
    }

    private void onWalkingClicked(View view) {
        selectTravelMode(TravelMode.walking);
    }

    private void onBicyclingClicked(View view) {
        selectTravelMode(TravelMode.bicycling);
    }

    /**
     * Records the tap, then empties the input and reports onLocationUnavailable to the callback.
     */
    private void onCurrentLocationClicked(View view) {
        trackUseCurrentLocation();
        notifyLocationUnavailable();
    }

    private void onCalculateClicked(View view) {

        // An empty input keeps the dialog open and shows a toast near the top, offset 400 pixels
        // down, instead of applying.
        if (Strings.isNullOrEmpty(addressInput.getText().toString())) {
            Toast toast = Toast.makeText(getContext(), R.string.error_empty_address, android.widget.Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, 400);
            toast.show();
            return;
        }

        // Applying does not recalculate: it reports onApply and dismisses, and the dismissal then
        // also triggers onDismissed through onDismiss when the activity is not finishing.
        trackApply();
        if (callback != null) {
            callback.onApply();
        }
        this.dismiss();
    }

    private void onCancelClicked(View view) {

        // The callback gets onCancel before the analytics event and the dismissal, and onDismissed
        // follows from the dismissal.
        if (callback != null) {
            callback.onCancel();
        }

        trackCancel();
        this.dismiss();
    }

    private void onClearClicked(View clearButton) {
        focusAddressInput();
    }

    /**
     * Mark the passed {@param mode} as selected
     * Update the {@link TravelMode} variable holding current user selection
     *
     * @param mode {@link TravelMode}
     */
    private void selectTravelMode(@NonNull TravelMode mode) {
        /*
         * Unselect all mode buttons
         */
        resetTravelModeIcons();

        // If the fragment has lost its context the method returns before storing the mode, so
        // travelMode and the saved setting keep their previous values.
        Context context = getContext();

        if (context == null) {
            return;
        }

        Drawable drawable;

        // A mode not matched by these four cases leaves every button unselected but is still
        // stored below.
        switch (mode) {
            case driving:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_driving_inactive);
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_driving_selected);
                // If the drawable cannot be loaded the button stays unselected, yet the mode is
                // still stored.
                if (drawable != null) {
                    drivingButton.setImageDrawable(drawable);
                    drivingButton.setSelected(true);
                }
                break;
            case transit:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_transit_inactive);
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_transit_selected);
                if (drawable != null) {
                    transitButton.setImageDrawable(drawable);
                    transitButton.setSelected(true);
                }
                break;
            case walking:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_walking_inactive);
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_walking_selected);
                if (drawable != null) {
                    walkingButton.setImageDrawable(drawable);
                    walkingButton.setSelected(true);
                }
                break;
            case bicycling:
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_bicycling_inactive);
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_bicycling_selected);
                if (drawable != null) {
                    bicyclingButton.setImageDrawable(drawable);
                    bicyclingButton.setSelected(true);
                }
                break;
        }

        // Stored and saved on every call, even when the same mode is picked again, and every call
        // then recalculates.
        travelMode = mode;
        this.settings.setUserLastTravelMode(mode);

        calculateCommute();
    }

    private void hideSoftKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
        addressInput.clearFocus();
    }

    private void setupAutocomplete() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        autocompleteAdapter = new PlaceAutocompleteAdapter(getContext(), placesClient);
        addressInput.setAdapter(autocompleteAdapter);

        // Button visibility is set once from the text already restored into the input, because the
        // watcher added below reacts only to later changes.
        String trimmedAddress = addressInput.getText().toString().trim();
        int length = trimmedAddress.length();
        if (length < 1) {
            clearButton.setVisibility(View.INVISIBLE);
        }

        if (length < 1) {
            currentLocationButton.setVisibility(View.VISIBLE);
        } else {
            currentLocationButton.setVisibility(View.INVISIBLE);
        }

        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the clear button and hides the location button, and empty
                // text does the reverse, so exactly one of the two is visible after any edit.
                if (s.length() != 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    currentLocationButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                    currentLocationButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addressInput.setOnItemClickListener(this::onSuggestionSelected);
        addressInput.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Click handlers for all the buttons in this dialog
     */
    private void setupClickListeners() {
        drivingButton.setOnClickListener(this::onDrivingClicked);
        transitButton.setOnClickListener(this::onTransitClicked);
        walkingButton.setOnClickListener(this::onWalkingClicked);
        bicyclingButton.setOnClickListener(this::onBicyclingClicked);
        currentLocationButton.setOnClickListener(this::onCurrentLocationClicked);
        calculateButton.setOnClickListener(this::onCalculateClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        clearButton.setOnClickListener(this::onClearClicked);
    }

    private void showLocationErrorDialog() {
        // Needs a context, so it only works while the fragment is attached; the positive button
        // just closes the alert.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.location_error)
                .setPositiveButton(R.string.dismiss, null)
                .create()
                .show();
    }

    /**
     * Each track method sends one analytics event with a fixed action and sets no other fields.
     */
    private void trackCalculate() {
        new AnalyticEventBuilder()
                .setAction(Action.COMMUTE_CALCULATE)
                .send();
    }

    private void trackApply() {
        new AnalyticEventBuilder()
                .setAction(Action.COMMUTE_CALCULATE_APPLY)
                .send();
    }

    private void trackCancel() {
        new AnalyticEventBuilder()
                .setAction(Action.COMMUTE_CALCULATE_CANCEL)
                .send();
    }

    private void trackUseCurrentLocation() {
        new AnalyticEventBuilder()
                .setAction(Action.COMMUTE_USE_CURR_LOCATION_TAP)
                .send();
    }

    /**
     * Kick off the commute calculation by triggering {@link DialogCallback#onCalculate(String, TravelMode)}
     */
    private void calculateCommute() {
        if (!isAdded()) {
            return;
        }


        String destinationInput = addressInput.getText().toString();
        // With an empty destination nothing is sent and the view shows a prompt instead; in
        // onCreateDialog this replaces any commute time passed in the arguments, so a passed "25
        // min" with no saved destination gives way to the prompt.
        if (TextUtils.isEmpty(destinationInput)) {
            commuteTimeView.setText(R.string.commute_calculate_msg);
            return;
        }

        hideSoftKeyboard();
        trackCalculate();

        // Nothing in this class hides the progress bar again except displayCommuteTime.
        progressBar.setVisibility(View.VISIBLE);

        destination = destinationInput;

        // Saved so the next dialog restores it in restoreLastTravelMode.
        settings.setCommuteDestination(this.destination);

        if (callback != null) {
            // When no callback is set, the request is not sent anywhere.
            callback.onCalculate(destination, travelMode);
        }
    }

    /**
     * Package-private; setting empty text fires the text watcher, which shows the location button
     * again, and the hint switches to the location progress label.
     */
    void clearAddressInput() {
        this.addressInput.setText("");
        this.addressInput.setHint(R.string.progress_in_location_label);
    }

    /**
     * Visually show commute time after computation gets finished, hide the progress bar
     *
     * @param minutes composed string, minutes in a readable format
     */
    public void displayCommuteTime(String minutes) {
        // Works only after onCreateDialog has bound the views.
        this.commuteTimeView.setText(minutes);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Store the callback and notify it through {@link DialogCallback#onAttached()}
     *
     * @param callback {@link DialogCallback}
     */
    public void setCallback(DialogCallback callback) {
        // The callback must be non-null, since onAttached is called on it directly.
        this.callback = callback;
        callback.onAttached();
    }

    public void showAddressHint() {
        // Brings back the destination hint that clearAddressInput replaced with the location
        // progress label.
        this.addressInput.setHint(R.string.commute_destination_hint);
    }

    void setUseMockLocation(boolean useMockLocation) {
        this.useMockLocation = useMockLocation;
    }

    /**
     * Package-private lookup of the device's address: in mock mode it writes a fixed address
     * without calculating; otherwise a successful lookup ends in onCurrentPlaceFound, which
     * calculates.
     */
    void requestCurrentLocation() {

        if (!isAdded()) {
            return;
        }

        if (useMockLocation) {
            this.addressInput.setText("San Jose, CA");
        } else {

            /*
             * Looking up the current place needs the location and Wi-Fi state permissions
             */
            if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are required; missing either one shows the error dialog without
                // asking the user for it.
                showLocationErrorDialog();
                return;
            }

            // The served Places SDK has no current-place lookup: the place nearest the device's
            // last known location stands for it. Only the formatted address is requested, which is
            // all onCurrentPlaceFound reads.
            LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation()
                    .addOnSuccessListener(location -> {
                        // The fused provider gives null when no last location is available, and
                        // that case is treated like a failure.
                        if (location == null) {
                            showLocationErrorDialog();
                            return;
                        }
                        SearchNearbyRequest request = SearchNearbyRequest.builder(
                                        CircularBounds.newInstance(new LatLng(location.getLatitude(), location.getLongitude()), CURRENT_PLACE_RADIUS_METERS),
                                        Arrays.asList(Place.Field.FORMATTED_ADDRESS))
                                .setRankPreference(SearchNearbyRequest.RankPreference.DISTANCE)
                                .build();
                        // placesClient is null only in mock mode, and this branch runs only when
                        // mock mode is off.
                        placesClient.searchNearby(request)
                                .addOnSuccessListener(this::onCurrentPlaceFound)
                                .addOnFailureListener(this::onCurrentPlaceError);
                    })
                    .addOnFailureListener(this::onCurrentPlaceError);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        if (!useMockLocation) {
            placesClient = Places.createClient(getContext());
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        // Order matters here: the views must exist before anything touches them, the saved
        // destination must be in the input before setupAutocomplete reads it for button
        // visibility, and restoreArguments runs before the final calculateCommute, whose
        // empty-input prompt can overwrite the commute time it set.
        bindViews();
        restoreLastTravelMode();
        setupClickListeners();
        setupAutocomplete();
        restoreArguments();
        calculateCommute();

        dialogBuilder.setView(dialogView);
        Dialog dialog = dialogBuilder.create();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // For a retained fragment the dismiss message is cleared, so tearing down the view does
        // not send a dismiss event.
        if ((dialog != null) && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // onDismissed is held back when the activity is missing or finishing, so activity teardown
        // does not reach the callback.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (this.callback != null) {
                callback.onDismissed();
            }
        }
    }

    /**
     * Displays the given commute time if it is not empty
     *
     * @param commuteTime {@link String}
     */
    public void updateCommuteTime(String commuteTime) {
        // Values that Strings.isNonEmpty rejects are ignored, which leaves the progress bar
        // showing.
        if (Strings.isNonEmpty(commuteTime)) {
            displayCommuteTime(commuteTime);
        }
    }
}
