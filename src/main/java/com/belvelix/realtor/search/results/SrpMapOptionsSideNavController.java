/*
 * Builds and drives a bottom-sheet panel that switches map layers on the search results map:
 * satellite view, schools (with five school-type checkboxes and a minimum-rating slider), and
 * crime, noise and flood heat maps. Each choice is saved through Settings against the attached
 * SearchResultsActivity and then pushed to that activity's ISearchResultsMap and school
 * controller, so Settings is the shared state and the map follows it. The fragment must be
 * attached first, because onAttach supplies the activity, and onCreateView then wires the views
 * and syncs them from Settings. Crime, noise and flood are kept mutually exclusive: turning one on
 * turns any other visible one off first. After each change the map's FAB icon is recomputed from
 * the saved layer states.
 */
package com.belvelix.realtor.search.results;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvelix.androidlib.view.rangeseekbarv1.RangeSeekBar;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.search.results.activity.SearchResultsActivity;
import com.belvelix.realtor.view.SrpMapOptionSwitcher;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.tracking.enums.CurrentView;
import com.belvelix.realtor_core.network.tracking.enums.Source;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition;
import com.belvelix.realtor_core.network.moveanalytictracking.PageType;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.settings.Settings;
import com.belvelix.searchresults.ISearchResultsMap;

public class SrpMapOptionsSideNavController extends BottomSheetDialogFragment {
    /**
     * Set in onAttach only when the host is a SearchResultsActivity and cleared in onDetach;
     * updateFABMap also overwrites it. Nearly every method returns early when it is null, so calls
     * made while detached do nothing.
     */
    private SearchResultsActivity mSra;

    /**
     * Inflated once and reused on later onCreateView calls; the public toggle methods may inflate
     * it with no parent so the switch fields exist even before the sheet has been shown.
     */
    private View mMapOptionsView = null;

    private SrpMapOptionSwitcher crimeOptionSwitch;
    private SrpMapOptionSwitcher floodOptionSwitch;
    private SrpMapOptionSwitcher noiseOptionSwitch;
    private SrpMapOptionSwitcher schoolOptionSwitch;
    private SrpMapOptionSwitcher satelliteOptionSwitch;

    private RelativeLayout rlElementarySchoolSubOptionParentParent;
    private RelativeLayout rlMiddleSchoolSubOptionParent;
    private RelativeLayout rlHighSchoolSubOptionParent;
    private RelativeLayout rlPrivateSchoolSubOptionParent;
    private RelativeLayout rlSchoolDistrictSchoolSubOptionParent;

    private AppCompatCheckBox cbElementarySchoolSubOption;
    private AppCompatCheckBox cbMiddleSchoolSubOption;
    private AppCompatCheckBox cbHighSchoolSubOption;
    private AppCompatCheckBox cbPrivateSchoolSubOption;
    private AppCompatCheckBox cbSchoolDistrictSchoolSubOption;
    private LinearLayout llSchoolOptionsParent;
    private RangeSeekBar seekBar;
    private TextView minimumSchoolRatingText;

    /**
     * When true the flood layer is kept off on the map and left out of the FAB state, while the
     * saved flood setting itself is not changed.
     */
    private boolean disableFlood;

    /**
     * Takes effect on the switch only if set before initMapOptionsNavItems runs, since the hiding
     * happens there; updateFABMap and updateHeatMapMenuItemIcon read it on each call.
     */
    public void disableFlood(boolean disableFlood) {
        this.disableFlood = disableFlood;
    }

    public SrpMapOptionSwitcher getFloodOptionSwitcher() {
        return floodOptionSwitch;
    }

    public SrpMapOptionSwitcher getNoiseOptionSwitcher() {
        return noiseOptionSwitch;
    }

    /**
     * Looks up every control in mMapOptionsView, restores the overlay switch states and attaches
     * all listeners, then returns this so onCreateView can chain updateMapOptions. It returns null
     * when not attached, and it is rerun by each toggle method, so the listeners are replaced
     * rather than added twice.
     */
    public SrpMapOptionsSideNavController initMapOptionsNavItems() {
        if (mSra == null) {
            return null;
        }

        View view = mMapOptionsView;

        llSchoolOptionsParent = view.findViewById(R.id.ll_school_options_parent);

        schoolOptionSwitch = view.findViewById(R.id.iv_school_switcher);
        satelliteOptionSwitch = view.findViewById(R.id.iv_satellite_switcher);
        crimeOptionSwitch = view.findViewById(R.id.iv_crime_switcher);
        noiseOptionSwitch = view.findViewById(R.id.iv_noise_switcher);
        floodOptionSwitch = view.findViewById(R.id.iv_flood_switcher);

        // The first four switches always hide the new tag; flood shows it until toggleFloodHeatMap
        // has saved its flag as true.
        schoolOptionSwitch.updateTagNew(false);
        crimeOptionSwitch.updateTagNew(false);

        satelliteOptionSwitch.updateTagNew(false);
        schoolOptionSwitch.updateTagNew(false);
        noiseOptionSwitch.updateTagNew(false);
        floodOptionSwitch.updateTagNew(!Settings.isFloodNewOnHeapmap(mSra));

        // Layers switched off by remote config are hidden but still keep their saved state and
        // listeners.
        if (!RemoteConfig.isNoiseLayerEnabled(mSra)) {
            noiseOptionSwitch.setVisibility(View.GONE);
        }
        if (!RemoteConfig.isFloodLayerEnabled(mSra)) {
            floodOptionSwitch.setVisibility(View.GONE);
        }

        // Restores the three overlay switches from Settings with their listeners detached, so
        // restoring does not fire a toggle.
        setMapOverlaySwitchStates(Settings.isCrimeLayerVisibleOnSRP(mSra), Settings.isNoiseLayerVisibleOnSRP(mSra), Settings.isFloodLayerVisibleOnSRP(mSra));

        rlElementarySchoolSubOptionParentParent = view.findViewById(R.id.rl_elementary_sub_option_parent);
        rlMiddleSchoolSubOptionParent = view.findViewById(R.id.rl_middle_sub_option_parent);
        rlHighSchoolSubOptionParent = view.findViewById(R.id.rl_high_sub_option_parent);
        rlPrivateSchoolSubOptionParent = view.findViewById(R.id.rl_private_sub_option_parent);
        rlSchoolDistrictSchoolSubOptionParent = view.findViewById(R.id.rl_school_district_sub_option_parent);

        cbElementarySchoolSubOption = view.findViewById(R.id.cb_elementary_switcher);
        cbMiddleSchoolSubOption = view.findViewById(R.id.cb_middle_switcher);
        cbHighSchoolSubOption = view.findViewById(R.id.cb_high_switcher);
        cbPrivateSchoolSubOption = view.findViewById(R.id.cb_private_switcher);
        cbSchoolDistrictSchoolSubOption = view.findViewById(R.id.cb_school_district_switcher);

        seekBar = view.findViewById(R.id.school_rating_seekbar);
        minimumSchoolRatingText = view.findViewById(R.id.minimum_school_rating_text);

        // Only the end of a drag is acted on, so the rating is saved and schools reloaded once per
        // gesture rather than on every move.
        seekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                // Takes the left thumb's value and truncates it, so a thumb left at 3.7 saves a
                // minimum rating of 3.
                Settings.setMapMinimumSchoolRating(mSra, (int) view.getRangeSeekBarState()[0].value);
                updateSchoolResult();
            }
        });

        satelliteOptionSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSatelliteCheckedChanged(buttonView, isChecked);
        });

        schoolOptionSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolCheckedChanged(buttonView, isChecked);
        });

        // Tapping anywhere on a school-type row flips that row's checkbox, which in turn fires the
        // checkbox listener below.
        rlElementarySchoolSubOptionParentParent.setOnClickListener((View view1) -> {
            onSchoolSubOptionsClicked(view1);
        });

        rlMiddleSchoolSubOptionParent.setOnClickListener((View view1) -> {
            onSchoolSubOptionsClicked(view1);
        });

        rlHighSchoolSubOptionParent.setOnClickListener((View view1) -> {
            onSchoolSubOptionsClicked(view1);
        });

        rlPrivateSchoolSubOptionParent.setOnClickListener((View view1) -> {
            onSchoolSubOptionsClicked(view1);
        });

        rlSchoolDistrictSchoolSubOptionParent.setOnClickListener((View view1) -> {
            onSchoolSubOptionsClicked(view1);
        });

        // Each checkbox change is saved to its own setting and reloads the schools; the handler
        // tells them apart by view id.
        cbElementarySchoolSubOption.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolSubOptionsCheckedChanged(buttonView, isChecked);

        });
        cbMiddleSchoolSubOption.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolSubOptionsCheckedChanged(buttonView, isChecked);

        });
        cbHighSchoolSubOption.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolSubOptionsCheckedChanged(buttonView, isChecked);
        });
        cbPrivateSchoolSubOption.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolSubOptionsCheckedChanged(buttonView, isChecked);

        });
        cbSchoolDistrictSchoolSubOption.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            onSchoolSubOptionsCheckedChanged(buttonView, isChecked);
        });

        // Turns the flood heat map off on the map and hides its switch without touching the saved
        // flood setting.
        if(disableFlood) {
            if (mSra.mSearchResultsMapInterface != null) {
                mSra.mSearchResultsMapInterface.setFloodHeatMapEnabled(false);
            }
            floodOptionSwitch.setVisibility(View.GONE);
        }

        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mSra null, which makes the guarded methods here return without
        // effect.
        if (context instanceof SearchResultsActivity) {
            mSra = (SearchResultsActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the view from an earlier inflation, including one made by a toggle method with no
        // parent.
        if (mMapOptionsView == null) {
            mMapOptionsView = inflater.inflate(R.layout.map_options_side_nav, container, false);
        }

        // Wires the controls first, then syncs satellite, heat maps and schools from Settings onto
        // both the switches and the map.
        initMapOptionsNavItems().updateMapOptions();

        return mMapOptionsView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the activity reference makes later calls, such as a late seek bar callback,
        // return early instead of touching the detached activity.
        this.mSra = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists only once the fragment is shown as a dialog, hence the null check.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Looks up the sheet container by the Material design_bottom_sheet id and hands
            // STATE_EXPANDED to j0 on the behavior that S returns for that view.
            BottomSheetBehavior<View> bottomSheetBehavior =
                BottomSheetBehavior
                    .S((View) (dialog.findViewById(R.id.design_bottom_sheet)));
            bottomSheetBehavior.j0(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    /**
     * The handlers for the three heat-map switches share one pattern: toggle the layer from its
     * saved state, then log on or off by the switch's new state.
     */
    private void onCrimeCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        // The new state comes from Settings rather than from isChecked, so the toggle flips
        // whatever was saved.
        toggleCrimeHeatMap();

        trackEvent(
            isChecked,
            Action.TURN_ON_SRP_CRIME_HEAT_MAP,
            Action.TURN_OFF_SRP_CRIME_HEAT_MAP,
            ClickAction.CRIME_ON,
            ClickAction.CRIME_OFF
        );
    }

    private void onFloodCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        toggleFloodHeatMap();

        trackEvent(
            isChecked,
            Action.TURN_ON_SRP_FLOOD_HEAT_MAP,
            Action.TURN_OFF_SRP_FLOOD_HEAT_MAP,
            ClickAction.FLOOD_ON,
            ClickAction.FLOOD_OFF
        );
    }

    private void onNoiseCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        toggleNoiseHeatMap();

        trackEvent(
            isChecked,
            Action.TURN_ON_SRP_NOISE_HEAT_MAP,
            Action.TURN_OFF_SRP_NOISE_HEAT_MAP,
            ClickAction.NOISE_ON,
            ClickAction.NOISE_OFF
        );
    }

    /**
     * Saves the map type, applies it to the map and logs it, only when the switch state differs
     * from the saved one.
     */
    private void onSatelliteCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        // Skips the work when the state already matches, for example when
        // updateSatelliteMenuOption sets the switch to the saved value.
        if (Settings.isMapSatelliteModeEnabledSrp(mSra) != isChecked) {
            toggleMapTypeSettings(isChecked);
            refreshMapResult(isChecked);

            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_SATELLITE_MAP_LAYER,
                Action.TURN_OFF_SRP_SATELLITE_MAP_LAYER,
                ClickAction.SATELLITE_ON,
                ClickAction.SATELLITE_OFF
            );
        }
    }

    /**
     * Turns the school layer on or off; when turned on for the first time with no school type
     * enabled, all five types are checked so the layer has something to show.
     */
    private void onSchoolCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        if (mSra == null) {
            return;
        }

        // Keeps the switch in step with isChecked when this is reached other than by a tap.
        schoolOptionSwitch.setChecked(isChecked);

        // A null saved state means the school layer has never been set; checking the boxes fires
        // their listeners, which save each type and reload the schools.
        if (isChecked && Settings.isMapCardSchoolLayerEnabledSrp(mSra) == null && mSra.mMapSchoolController.areAllTogglesDisabled()) {
            cbElementarySchoolSubOption.setChecked(true);
            cbMiddleSchoolSubOption.setChecked(true);
            cbHighSchoolSubOption.setChecked(true);
            cbPrivateSchoolSubOption.setChecked(true);
            cbSchoolDistrictSchoolSubOption.setChecked(true);
        }

        // Saving, map refresh and logging happen only once the map and its school layer exist, so
        // a change made earlier leaves the saved layer state as it was.
        if (mSra.mSearchResultsMapInterface != null && mSra.mSearchResultsMapInterface.getSchoolMapLayer() != null) {
            toggleSchoolSwitchSettings(isChecked);
            refreshSchoolResultOnMap(isChecked);

            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_SCHOOLS_MAP_LAYER,
                Action.TURN_OFF_SRP_SCHOOLS_MAP_LAYER,
                ClickAction.SCHOOLS_ON,
                ClickAction.SCHOOLS_OFF
            );
        }
    }

    /**
     * Saves the changed school type under its own setting, then reloads schools and re-evaluates
     * the rating slider.
     */
    private void onSchoolSubOptionsCheckedChanged(
        CompoundButton buttonView,
        boolean isChecked
    ) {
        if (mSra == null) {
            return;
        }

        // Ids not listed fall to default and save nothing, but the reload below still runs.
        switch (buttonView.getId()) {
            case R.id.cb_elementary_switcher:
                Settings.setMapPublicElementarySchoolEnabled(mSra, isChecked);
                break;

            case R.id.cb_middle_switcher:
                Settings.setMapPublicMiddleSchoolEnabled(mSra, isChecked);
                break;

            case R.id.cb_high_switcher:
                Settings.setMapPublicHighSchoolEnabled(mSra, isChecked);
                break;

            case R.id.cb_private_switcher:
                Settings.setMapPrivateSchoolEnabled(mSra, isChecked);
                break;

            case R.id.cb_school_district_switcher:
                Settings.setMapSchoolDistrictEnabled(mSra, isChecked);
                break;

            default:
                break;
        }

        updateSchoolResult();
    }

    /**
     * Inverting the checkbox here triggers onSchoolSubOptionsCheckedChanged, which does the
     * saving.
     */
    private void onSchoolSubOptionsClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_elementary_sub_option_parent:

                cbElementarySchoolSubOption.setChecked(!cbElementarySchoolSubOption.isChecked());

                break;

            case R.id.rl_middle_sub_option_parent:
                cbMiddleSchoolSubOption.setChecked(!cbMiddleSchoolSubOption.isChecked());

                break;

            case R.id.rl_high_sub_option_parent:
                cbHighSchoolSubOption.setChecked(!cbHighSchoolSubOption.isChecked());

                break;

            case R.id.rl_private_sub_option_parent:
                cbPrivateSchoolSubOption.setChecked(!cbPrivateSchoolSubOption.isChecked());

                break;

            case R.id.rl_school_district_sub_option_parent:
                cbSchoolDistrictSchoolSubOption.setChecked(!cbSchoolDistrictSchoolSubOption.isChecked());

                break;

            default:
                break;
        }
    }

    /**
     * Applies satellite mode to the map when it exists and always recomputes the FAB icon.
     */
    private void refreshMapResult(boolean isChecked) {
        if (mSra == null) {
            return;
        }

        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            mapInterface.setMapSatelliteModeEnabled(isChecked);
        }
        updateFABMap(mSra);
    }

    /**
     * Shows the school-type panel only while the layer is on, then updates the map.
     */
    public void refreshSchoolResultOnMap(boolean enabled) {
        if (mSra == null) {
            return;
        }

        // Null until initMapOptionsNavItems has run.
        if (llSchoolOptionsParent != null) {
            llSchoolOptionsParent.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }

        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            // With a known map centre and bounds the school controller reloads schools for that
            // area; otherwise the map is only told whether school options are enabled.
            if (mapInterface.getMapCenter() != null && mapInterface.getLatLngBounds() != null) {
                mSra.mMapSchoolController.updateSchoolsOnMap(mapInterface.getLatLngBounds(), mapInterface.getMapCenter());
            }
            else {
                mapInterface.setSchoolOptionsEnabled(enabled);
            }
        }

        updateFABMap(mSra);
    }

    public void setMapOverlaySwitchStates(boolean crime, boolean noise, boolean flood) {
        if (crimeOptionSwitch != null && noiseOptionSwitch != null && floodOptionSwitch != null) {
            // Detach the listeners so restoring the states does not trigger the toggle handlers
            crimeOptionSwitch.setOnCheckedChangeListener(null);
            noiseOptionSwitch.setOnCheckedChangeListener(null);
            floodOptionSwitch.setOnCheckedChangeListener(null);

            crimeOptionSwitch.setChecked(crime);
            noiseOptionSwitch.setChecked(noise);
            floodOptionSwitch.setChecked(flood);

            // Each switch is re-wired to its handler only after all three states are set.
            crimeOptionSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                onCrimeCheckedChanged(buttonView, isChecked);
            });
            noiseOptionSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                onNoiseCheckedChanged(buttonView, isChecked);
            });
            floodOptionSwitch.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                onFloodCheckedChanged(buttonView, isChecked);
            });
        }
    }

    /**
     * Writes the same value to both satellite settings so they do not drift apart.
     */
    private void toggleMapTypeSettings(boolean isSatelliteModeEnabled) {
        if (mSra == null) {
            return;
        }

        Settings.setMapSatelliteModeEnabledSrp(mSra, isSatelliteModeEnabled);
        Settings.setMapCardSatelliteEnabled(mSra, isSatelliteModeEnabled);
    }

    /**
     * Writes the same value to both school layer settings; the SRP one is what updateFABMap and
     * updateSchoolMapMenuItemIcon read.
     */
    private void toggleSchoolSwitchSettings(boolean isSchoolSwitchEnabled) {
        if (mSra == null) {
            return;
        }

        Settings.setMapCardSchoolLayerEnabledSrp(mSra, isSchoolSwitchEnabled);
        Settings.setMapCardSchoolLayerEnabled(mSra, isSchoolSwitchEnabled);
    }

    /**
     * Turns crime on or off, the opposite of its saved state; turning it on first turns off noise
     * and flood when they are visible.
     */
    public void toggleCrimeHeatMap() {
        if (mSra == null) {
            return;
        }

        // Inflating with no parent lets this run when called before the sheet has been shown.
        if (mMapOptionsView ==  null) {
            mMapOptionsView = LayoutInflater.from(mSra).inflate(R.layout.map_options_side_nav, null);
        }

        // Rerun so the switch fields are set and show the saved states before one is changed.
        initMapOptionsNavItems();

        boolean isChecked = !Settings.isCrimeLayerVisibleOnSRP(mSra);
        if (isChecked) {
            // Noise is turned off only if remote config enables it, since otherwise its switch is
            // hidden.
            if (Settings.isNoiseLayerVisibleOnSRP(mSra) && RemoteConfig.isNoiseLayerEnabled(mSra)) {
                // Noise is visible here, so the nested call turns it off and does not recurse back
                // into crime.
                toggleNoiseHeatMap();
            }

            if (Settings.isFloodLayerVisibleOnSRP(mSra)) {
                toggleFloodHeatMap();
            }
        }

        // The switch, the saved setting and the map layer are all set to the same new state.
        crimeOptionSwitch.setChecked(isChecked);
        Settings.setCrimeLayerVisibleOnSRP(mSra, isChecked);
        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            mapInterface.setCrimeHeatMapEnabled(isChecked);
        }

        updateFABMap(mSra);
    }

    /**
     * Works like toggleCrimeHeatMap, turning off crime and noise before flood goes on.
     */
    public void toggleFloodHeatMap() {
        if (mSra == null) {
            return;
        }

        if (mMapOptionsView ==  null) {
            mMapOptionsView = LayoutInflater.from(mSra).inflate(R.layout.map_options_side_nav, null);
        }

        initMapOptionsNavItems();

        // Example: crime visible and flood off gives true here; the nested toggleCrimeHeatMap sees
        // crime saved as true, so it only turns crime off, then flood is saved and shown as on.
        boolean isChecked = !Settings.isFloodLayerVisibleOnSRP(mSra);
        if (isChecked) {
            if (Settings.isCrimeLayerVisibleOnSRP(mSra)) {
                toggleCrimeHeatMap();
            }

            if (Settings.isNoiseLayerVisibleOnSRP(mSra) && RemoteConfig.isNoiseLayerEnabled(mSra)) {
                toggleNoiseHeatMap();
            }
        }

        floodOptionSwitch.setChecked(isChecked);
        Settings.setFloodLayerVisibleOnSRP(mSra, isChecked);
        // Marks the flood tag as seen, so from the next initMapOptionsNavItems on it is hidden.
        Settings.setFloodNewOnHeatmap(mSra, true);
        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            mapInterface.setFloodHeatMapEnabled(isChecked);
        }

        updateFABMap(mSra);

    }

    /**
     * Works like toggleCrimeHeatMap, turning off crime and flood before noise goes on.
     */
    public void toggleNoiseHeatMap() {
        if (mSra == null) {
            return;
        }

        if (mMapOptionsView ==  null) {
            mMapOptionsView = LayoutInflater.from(mSra).inflate(R.layout.map_options_side_nav, null);
        }

        initMapOptionsNavItems();

        boolean isChecked = !Settings.isNoiseLayerVisibleOnSRP(mSra);
        if (isChecked) {
            if (Settings.isCrimeLayerVisibleOnSRP(mSra)) {
                toggleCrimeHeatMap();
            }

            if (Settings.isFloodLayerVisibleOnSRP(mSra)) {
                toggleFloodHeatMap();
            }
        }

        noiseOptionSwitch.setChecked(isChecked);
        Settings.setNoiseLayerVisibleOnSRP(mSra, isChecked);
        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            mapInterface.setNoiseHeatMapEnabled(isChecked);
        }

        updateFABMap(mSra);
    }

    public void updateFABMap(SearchResultsActivity sra) {
        // Replaces the stored activity with the one passed in, so a null argument also clears it.
        this.mSra = sra;
        if (mSra == null) {
            return;
        }

        Boolean isSchoolOptionLayerEnabledSrp = Settings.isMapCardSchoolLayerEnabledSrp(mSra);
        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            // The FAB shows as enabled when any layer is on; flood counts only while not disabled,
            // and an unset (null) school state counts as off.
            boolean isFabEnabled = (Settings.isCrimeLayerVisibleOnSRP(mSra) ||
                                    Settings.isMapSatelliteModeEnabledSrp(mSra) ||
                                    Settings.isNoiseLayerVisibleOnSRP(mSra) ||
                                    (Settings.isFloodLayerVisibleOnSRP(mSra) && !disableFlood) ||
                                    (isSchoolOptionLayerEnabledSrp != null && isSchoolOptionLayerEnabledSrp));

            mapInterface.updateFabIconEnabled(isFabEnabled);
        }
    }

    /**
     * Logs a map-options event, picking the on or off action and click action from isChecked.
     */
    private void trackEvent(
        boolean isChecked,
        Action actionOn,
        Action actionOff,
        ClickAction clickActionOn,
        ClickAction clickActionOff,
        int... extras
    ) {
        if (mSra == null) {
            return;
        }

        AnalyticEventBuilder analyticEventBuilder =
            new AnalyticEventBuilder()
                .setAction(isChecked ? actionOn : actionOff)
                .setCurrentView(CurrentView.MAPVIEW)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSra.getSearchCriteria().getPropertyStatus()))
                .setSource(Source.SRP_MAP_TOOLBAR)
                .setPageType(PageType.SRP_MAP.getPageType())
                .setPosition(ClickPosition.MAP_OPTIONS.getPosition())
                .setClickAction(isChecked ? clickActionOn.getAction() : clickActionOff.getAction());

        // Only the first extra is used, and it is always logged as the minimum school rating.
        if (extras.length > 0) {
            analyticEventBuilder.put(Action.Extras.MINIMUM_SCHOOL_RATING, extras[0]);
        }

        analyticEventBuilder.send();
    }

    /**
     * Syncs satellite, heat maps and schools from Settings onto the controls and the map, in that
     * order; needs initMapOptionsNavItems to have run first.
     */
    public void updateMapOptions() {
        updateSatelliteMenuOption();
        updateHeatMapMenuItemIcon();
        updateSchoolMapMenuItemIcon();
    }

    /**
     * Copies the three saved heat-map states to their switches and to the map, then recomputes the
     * FAB.
     */
    private void updateHeatMapMenuItemIcon() {
        if (mSra == null) {
            return;
        }

        boolean isSeatchResultsCrimeLayerEnabled = Settings.isCrimeLayerVisibleOnSRP(mSra);
        boolean isSeatchResultsNoiseLayerEnabled = Settings.isNoiseLayerVisibleOnSRP(mSra);
        boolean isSeatchResultsFloodLayerEnabled = Settings.isFloodLayerVisibleOnSRP(mSra);

        crimeOptionSwitch.setChecked(isSeatchResultsCrimeLayerEnabled);
        noiseOptionSwitch.setChecked(isSeatchResultsNoiseLayerEnabled);
        floodOptionSwitch.setChecked(isSeatchResultsFloodLayerEnabled);

        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            mapInterface.setCrimeHeatMapEnabled(isSeatchResultsCrimeLayerEnabled);
            mapInterface.setNoiseHeatMapEnabled(isSeatchResultsNoiseLayerEnabled);
            // A disabled flood layer stays off on the map even when it is saved as visible.
            mapInterface.setFloodHeatMapEnabled(isSeatchResultsFloodLayerEnabled && !disableFlood);
        }

        updateFABMap(mSra);
    }

    /**
     * Sets the switch from the saved mode; onSatelliteCheckedChanged then sees no difference and
     * does nothing, while refreshMapResult still applies the mode to the map.
     */
    private void updateSatelliteMenuOption() {
        if (mSra == null) {
            return;
        }

        boolean isMapSatelliteModeEnabled = Settings.isMapSatelliteModeEnabledSrp(mSra);
        if (satelliteOptionSwitch != null) {
            satelliteOptionSwitch.setChecked(isMapSatelliteModeEnabled);
        }
        refreshMapResult(isMapSatelliteModeEnabled);
    }

    /**
     * Restores the school switch and the five type checkboxes from Settings.
     */
    private void updateSchoolMapMenuItemIcon() {
        if (mSra == null) {
            return;
        }

        Boolean isMapCardSchoolLayerEnabledSrp = Settings.isMapCardSchoolLayerEnabledSrp(mSra);
        // When never set, the layer is switched on only if the school controller has some toggle
        // enabled; otherwise the switch is left as it is.
        if (isMapCardSchoolLayerEnabledSrp == null) {
            if (!mSra.mMapSchoolController.areAllTogglesDisabled()) {
                schoolOptionSwitch.setChecked(true);
                refreshSchoolResultOnMap(true);
            }
        }
        else {
            schoolOptionSwitch.setChecked(isMapCardSchoolLayerEnabledSrp);
            refreshSchoolResultOnMap(isMapCardSchoolLayerEnabledSrp);
        }

        // Setting each checkbox fires its listener, which saves the same value back and reloads
        // schools.
        cbElementarySchoolSubOption.setChecked(Settings.isMapPublicElementarySchoolEnabled(mSra));
        cbMiddleSchoolSubOption.setChecked(Settings.isMapPublicMiddleSchoolEnabled(mSra));
        cbHighSchoolSubOption.setChecked(Settings.isMapPublicHighSchoolEnabled(mSra));
        cbPrivateSchoolSubOption.setChecked(Settings.isMapPrivateSchoolEnabled(mSra));
        cbSchoolDistrictSchoolSubOption.setChecked(Settings.isMapSchoolDistrictEnabled(mSra));
    }

    /**
     * Enables the rating slider while a public school type (elementary, middle or high) is
     * checked, disables it otherwise, and logs each switch and the current rating.
     */
    private void updateSchoolRatingSeekbar() {
        if (mSra == null) {
            return;
        }

        // The slider turns on only on the change from disabled. It turns off when only private or
        // district types are checked while it is on, or when no type is checked at all, whatever
        // its state.
        if ((cbElementarySchoolSubOption.isChecked() || cbMiddleSchoolSubOption.isChecked() || cbHighSchoolSubOption.isChecked()) && !seekBar.isEnabled()) {
            seekBar.setEnabled(true);
            seekBar.setHighlighted(true);
            minimumSchoolRatingText.setTextColor(getResources().getColor(R.color.grey_800));

            trackEvent(
                true,
                Action.TURN_ON_SCHOOL_RATING,
                Action.TURN_OFF_SCHOOL_RATING,
                ClickAction.SCHOOL_RATING_ON,
                ClickAction.SCHOOL_RATING_OFF
            );

        }
        else if (((cbPrivateSchoolSubOption.isChecked() || cbSchoolDistrictSchoolSubOption.isChecked()) && !(cbElementarySchoolSubOption.isChecked() || cbMiddleSchoolSubOption.isChecked() || cbHighSchoolSubOption.isChecked()) && seekBar.isEnabled())
            || (!(cbElementarySchoolSubOption.isChecked() || cbMiddleSchoolSubOption.isChecked() || cbHighSchoolSubOption.isChecked() || cbPrivateSchoolSubOption.isChecked() || cbSchoolDistrictSchoolSubOption.isChecked()))) {
            seekBar.setEnabled(false);
            // Disabling resets the saved minimum rating to 1, so a rating chosen earlier does not
            // linger once no public type is selected.
            Settings.setMapMinimumSchoolRating(mSra, 1);
            seekBar.setHighlighted(false);
            minimumSchoolRatingText.setTextColor(getResources().getColor(R.color.grey_250));

            trackEvent(
                false,
                Action.TURN_ON_SCHOOL_RATING,
                Action.TURN_OFF_SCHOOL_RATING,
                ClickAction.SCHOOL_RATING_ON,
                ClickAction.SCHOOL_RATING_OFF
            );

        }
        // The slider always shows the saved rating, including the reset value of 1 after
        // disabling.
        seekBar.setProgress(Settings.getMapMinimumSchoolRating(mSra));

        // Logged on every call, even when the enabled state did not change.
        trackEvent(
            true,
            Action.MINIMUM_SCHOOL_RATING,
            Action.MINIMUM_SCHOOL_RATING,
            ClickAction.MINIMUM_SCHOOL_RATING,
            ClickAction.MINIMUM_SCHOOL_RATING,
            Settings.getMapMinimumSchoolRating(mSra)
        );
    }

    /**
     * Reloads schools for the visible area when the map has a centre and bounds, then recomputes
     * the FAB and the rating slider.
     */
    private void updateSchoolResult() {
        if (mSra == null) {
            return;
        }

        ISearchResultsMap mapInterface = mSra.mSearchResultsMapInterface;
        if (mapInterface != null) {
            if (mapInterface.getMapCenter() != null && mapInterface.getLatLngBounds() != null) {
                mSra.mMapSchoolController.updateSchoolsOnMap(mapInterface.getLatLngBounds(), mapInterface.getMapCenter());
            }
        }

        updateFABMap(mSra);
        // Runs last so the slider reflects the checkbox states that were just saved.
        updateSchoolRatingSeekbar();
    }
}
