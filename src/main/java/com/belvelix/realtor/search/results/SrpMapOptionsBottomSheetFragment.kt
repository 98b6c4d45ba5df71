/*
 * Bottom sheet on the search results screen that turns map layers on and off: satellite imagery, a
 * school layer with five school-type filters and a minimum-rating slider, and noise, flood and
 * wildfire heat maps. Turning one heat map on through its switch turns the other two off. Each
 * control writes its choice into the injected ISettings and then pushes it to the host
 * SearchResultsActivity's map interface, school controller and map FAB. The root view is inflated
 * once and cached: initMapOptionsNavItems binds views and listeners, then updateMapOptions copies
 * the stored settings back into the controls. Almost every method returns early when no
 * SearchResultsActivity is attached.
 */
package com.belvelix.realtor.search.results

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belvelix.androidlib.view.rangeseekbarv1.RangeSeekBar
import com.belvelix.functional.rdc_map.presentation.ui.layer.MapLayer
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.R
import com.belvelix.realtor.experimentation.domain.IExperimentationRemoteConfig
import com.belvelix.realtor.search.results.activity.SearchResultsActivity
import com.belvelix.realtor.view.SrpMapOptionSwitcher
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.responses.School
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.moveanalytictracking.PageType
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.network.tracking.enums.Source
import com.belvelix.realtor_core.settings.ISettings

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills mSettings and experimentationRemoteConfig before onCreateView reads them; the class
 * must extend the generated Hilt_ base for that.
 */
@AndroidEntryPoint
class SrpMapOptionsBottomSheetFragment : Hilt_SrpMapOptionsBottomSheetFragment() {

    companion object {
        //Trademark string for "Real Naming" in Map Options
        private const val TRADEMARK_STRING = "TM"

        //Service mark string for "Real Naming" in Map Options
        private const val SERVICE_MARK_STRING = "SM"
    }

    /**
     * Set only in onAttach, and only when the host is a SearchResultsActivity; cleared in
     * onDetach. While it is null, nearly every method here returns without doing anything.
     */
    private var mSearchResultsActivity: SearchResultsActivity? = null
    /**
     * Cached root view, created by onCreateView or by any heat-map toggle and reused from then on,
     * so the fields below always point into this one view tree.
     */
    private var mMapOptionsView: View? = null
    private var llSchoolOptionsParent: LinearLayout? = null
    private var mNoiseOptionSwitch: SrpMapOptionSwitcher? = null
    private var mFloodOptionSwitch: SrpMapOptionSwitcher? = null
    private var mWildfireOptionSwitch: SrpMapOptionSwitcher? = null

    private var mSchoolOptionSwitch: SrpMapOptionSwitcher? = null
    private var mSatelliteOptionSwitch: SrpMapOptionSwitcher? = null

    /**
     * Their checked states mirror the five school flags in ISettings. Elementary, middle and high
     * also decide whether the rating slider is enabled.
     */
    private var cbElementarySchoolSubOption: AppCompatCheckBox? = null
    private var cbMiddleSchoolSubOption: AppCompatCheckBox? = null
    private var cbHighSchoolSubOption: AppCompatCheckBox? = null
    private var cbPrivateSchoolSubOption: AppCompatCheckBox? = null
    private var cbSchoolDistrictSchoolSubOption: AppCompatCheckBox? = null

    /**
     * Clickable rows around each checkbox; a row click flips its checkbox, which then runs the
     * checkbox's own listener.
     */
    private var rlElementarySchoolSubOptionParent: RelativeLayout? = null
    private var rlMiddleSchoolSubOptionParent: RelativeLayout? = null
    private var rlHighSchoolSubOptionParent: RelativeLayout? = null
    private var rlPrivateSchoolSubOptionParent: RelativeLayout? = null
    private var rlSchoolDistrictSchoolSubOptionParent: RelativeLayout? = null

    /**
     * Only the left thumb's value is read; it is stored as mapMinimumSchoolRating.
     */
    private var seekBar: RangeSeekBar? = null
    private var minimumSchoolRatingText: TextView? = null

    /**
     * When true, initMapOptionsNavItems hides the flood switch and turns the flood map off, and
     * updateHeatMapMenuItemIcon keeps flood off whatever the stored setting says.
     */
    private var disableFlood = false

    @Inject
    lateinit var mSettings: ISettings

    @Inject
    lateinit var experimentationRemoteConfig: IExperimentationRemoteConfig

    private fun getMapLayerSettingsHeaderTitle(): SpannableString {
        val string = StringBuilder()
        val remoteConfigMapLayerSettingsHeaderTitle =
            experimentationRemoteConfig.getMapLayerSettingsHeaderTitle()?.trim()
        if (!remoteConfigMapLayerSettingsHeaderTitle.isNullOrEmpty()) {
            string.append(remoteConfigMapLayerSettingsHeaderTitle)
        } else {
            string.append(resources.getString(R.string.map_options_real_naming_title_default_suffix))
        }
        val remoteConfigMapLayerCopyrightTitle =
            experimentationRemoteConfig.getMapLayerCopyrightTitle()?.trim()
        if (!remoteConfigMapLayerCopyrightTitle.isNullOrEmpty()) {
            if (remoteConfigMapLayerCopyrightTitle.contains(TRADEMARK_STRING, true)) {
                string.append(resources.getString(R.string.map_options_real_naming_trademark))
            } else if (remoteConfigMapLayerCopyrightTitle.contains(SERVICE_MARK_STRING, true)) {
                string.append(resources.getString(R.string.map_options_real_naming_service_mark))
            }
        }
        // The black span covers only this header-and-mark text; the prefix that
        // setupRealNamingTitle puts in front keeps the TextView's own colour.
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ),
            0,
            string.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString
    }

    /**
     * Binds every control in the cached view and installs its listener. This runs from
     * onCreateView and again on every heat-map toggle, and because each set…Listener call replaces
     * the previous listener, repeated runs do not stack handlers. With no view cached, every
     * lookup yields null and the null-safe calls below skip their work.
     */
    private fun initMapOptionsNavItems() {
        if (mSearchResultsActivity == null) {
            return
        }
        llSchoolOptionsParent = mMapOptionsView?.findViewById(R.id.ll_school_options_parent)
        mSchoolOptionSwitch = mMapOptionsView?.findViewById(R.id.iv_school_switcher)
        mSatelliteOptionSwitch = mMapOptionsView?.findViewById(R.id.iv_satellite_switcher)
        mNoiseOptionSwitch = mMapOptionsView?.findViewById(R.id.iv_noise_switcher)
        mFloodOptionSwitch = mMapOptionsView?.findViewById(R.id.iv_flood_switcher)
        mWildfireOptionSwitch = mMapOptionsView?.findViewById(R.id.iv_wildfire_switcher)

        // Only the wildfire switch is tagged as new; the others have the tag cleared.
        mSchoolOptionSwitch?.updateTagNew(false)
        mSatelliteOptionSwitch?.updateTagNew(false)
        mSchoolOptionSwitch?.updateTagNew(false)

        mNoiseOptionSwitch?.updateTagNew(false)

        mFloodOptionSwitch?.updateTagNew(false)

        mWildfireOptionSwitch?.updateTagNew(true)

        // Sets the three heat-map switches from the stored settings and attaches their listeners
        // in one step. It must come after the three lookups above, because it returns early if any
        // of them is null.
        setMapOverlaySwitchStates(
            mSettings.isNoiseLayerVisibleOnSRP,
            mSettings.isFloodLayerVisibleOnSRP,
            mSettings.isWildfireLayerVisibleOnSRP
        )

        rlElementarySchoolSubOptionParent =
            mMapOptionsView?.findViewById(R.id.rl_elementary_sub_option_parent)
        rlMiddleSchoolSubOptionParent =
            mMapOptionsView?.findViewById(R.id.rl_middle_sub_option_parent)
        rlHighSchoolSubOptionParent =
            mMapOptionsView?.findViewById(R.id.rl_high_sub_option_parent)
        rlPrivateSchoolSubOptionParent =
            mMapOptionsView?.findViewById(R.id.rl_private_sub_option_parent)
        rlSchoolDistrictSchoolSubOptionParent =
            mMapOptionsView?.findViewById(R.id.rl_school_district_sub_option_parent)

        cbElementarySchoolSubOption =
            mMapOptionsView?.findViewById(R.id.cb_elementary_switcher)
        cbMiddleSchoolSubOption = mMapOptionsView?.findViewById(R.id.cb_middle_switcher)
        cbHighSchoolSubOption = mMapOptionsView?.findViewById(R.id.cb_high_switcher)
        cbPrivateSchoolSubOption = mMapOptionsView?.findViewById(R.id.cb_private_switcher)
        cbSchoolDistrictSchoolSubOption =
            mMapOptionsView?.findViewById(R.id.cb_school_district_switcher)

        seekBar = mMapOptionsView?.findViewById(R.id.school_rating_seekbar)
        minimumSchoolRatingText = mMapOptionsView?.findViewById(R.id.minimum_school_rating_text)
        // Only the end of a drag is acted on, so the setting and the school query change once per
        // gesture rather than on every step.
        seekBar?.setOnRangeChangedListener(object : RangeSeekBar.OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                // toInt drops the fraction, so a left thumb at 3.7 stores a rating of 3.
                mSettings.mapMinimumSchoolRating = view.rangeSeekBarState[0].value.toInt()
                updateSchoolResult()
            }
        })

        mSatelliteOptionSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onSatelliteCheckedChanged(
                isChecked
            )
        }

        mSchoolOptionSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onSchoolCheckedChanged(
                isChecked
            )
        }

        // All five rows share one handler that tells them apart by view id.
        rlElementarySchoolSubOptionParent?.setOnClickListener {
            onSchoolSubOptionsClicked(
                it
            )
        }

        rlMiddleSchoolSubOptionParent?.setOnClickListener {
            onSchoolSubOptionsClicked(
                it
            )
        }

        rlHighSchoolSubOptionParent?.setOnClickListener {
            onSchoolSubOptionsClicked(
                it
            )
        }

        rlPrivateSchoolSubOptionParent?.setOnClickListener {
            onSchoolSubOptionsClicked(
                it
            )
        }

        rlSchoolDistrictSchoolSubOptionParent?.setOnClickListener {
            onSchoolSubOptionsClicked(
                it
            )
        }

        // All five checkboxes share one handler that maps the view id to the matching ISettings
        // flag.
        cbElementarySchoolSubOption?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSchoolSubOptionsCheckedChanged(
                buttonView,
                isChecked
            )
        }

        cbMiddleSchoolSubOption?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSchoolSubOptionsCheckedChanged(
                buttonView,
                isChecked
            )
        }

        cbHighSchoolSubOption?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSchoolSubOptionsCheckedChanged(
                buttonView,
                isChecked
            )
        }

        cbPrivateSchoolSubOption?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSchoolSubOptionsCheckedChanged(
                buttonView,
                isChecked
            )
        }

        cbSchoolDistrictSchoolSubOption?.setOnCheckedChangeListener { buttonView, isChecked ->
            onSchoolSubOptionsCheckedChanged(
                buttonView,
                isChecked
            )
        }


        // Runs after setMapOverlaySwitchStates so that the stored flood state cannot switch the
        // flood map back on.
        if (disableFlood) {
            mSearchResultsActivity?.searchResultsMapInterface?.setFloodHeatMapEnabled(false)
            mFloodOptionSwitch?.setVisibility(View.GONE)
        }

        // Brings the slider's enabled state in line with the checkboxes bound above. This also
        // sends the minimum-rating analytics event.
        updateSchoolRatingSeekbar()
    }

    /**
     * The toggle flips the stored flood setting rather than applying isChecked, so it assumes the
     * switch and the setting were in step before the click. Analytics is sent only when turning
     * on.
     */
    private fun onFloodCheckedChanged(isChecked: Boolean) {
        toggleFloodHeatMap()
        if (isChecked) {
            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_FLOOD_HEAT_MAP,
                Action.TURN_OFF_SRP_FLOOD_HEAT_MAP,
                ClickAction.FLOOD_ON,
                ClickAction.FLOOD_OFF,
                ClickPosition.MAP
            )
        }
    }

    /**
     * Works the same way as the flood handler, but for noise.
     */
    private fun onNoiseCheckedChanged(isChecked: Boolean) {
        toggleNoiseHeatMap()
        if (isChecked) {
            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_NOISE_HEAT_MAP,
                Action.TURN_OFF_SRP_NOISE_HEAT_MAP,
                ClickAction.NOISE_ON,
                ClickAction.NOISE_OFF,
                ClickPosition.MAP
            )
        }
    }

    /**
     * Acts only when the new state differs from the stored one. That lets
     * updateSatelliteMenuOption set the switch from settings without persisting, refreshing or
     * tracking a second time. Otherwise it persists, applies the mode to the map, refreshes the
     * FAB and tracks, in that order.
     */
    private fun onSatelliteCheckedChanged(isChecked: Boolean) {
        if (mSettings.isMapSatelliteModeEnabledSrp != isChecked) {
            toggleMapTypeSettings(isChecked)
            refreshMapResult(isChecked)
            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_SATELLITE_MAP_LAYER,
                Action.TURN_OFF_SRP_SATELLITE_MAP_LAYER,
                ClickAction.SATELLITE_ON,
                ClickAction.SATELLITE_OFF,
                ClickPosition.MAP_OPTIONS
            )
        }
    }

    /**
     * Applies the main school switch.
     */
    private fun onSchoolCheckedChanged(schoolEnabled: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }
        mSchoolOptionSwitch?.setChecked(schoolEnabled)

        // A null stored school setting means the user has never chosen. In that case, turning the
        // layer on while the controller reports every school type off checks all five boxes. Each
        // box's listener then saves its own flag and refreshes the results.
        if (schoolEnabled && mSettings.isMapCardSchoolLayerEnabledSrp == null) {
            val areAllTogglesDisabled =
                mSearchResultsActivity?.mapSchoolController?.areAllTogglesDisabled() == true

            if (areAllTogglesDisabled) {
                cbElementarySchoolSubOption?.setChecked(true)
                cbMiddleSchoolSubOption?.setChecked(true)
                cbHighSchoolSubOption?.setChecked(true)
                cbPrivateSchoolSubOption?.setChecked(true)
                cbSchoolDistrictSchoolSubOption?.setChecked(true)
            }
        }

        // The setting is persisted and tracked only when the map already has a school layer;
        // without one, only the switch and checkboxes change.
        val schoolMapLayer: MapLayer<School>? =
            mSearchResultsActivity?.searchResultsMapInterface?.getSchoolMapLayer()
        if (schoolMapLayer != null) {
            toggleSchoolSwitchSettings(schoolEnabled)
            refreshSchoolResultOnMap(schoolEnabled)
            trackEvent(
                schoolEnabled,
                Action.TURN_ON_SRP_SCHOOLS_MAP_LAYER,
                Action.TURN_OFF_SRP_SCHOOLS_MAP_LAYER,
                ClickAction.SCHOOLS_ON,
                ClickAction.SCHOOLS_OFF,
                ClickPosition.MAP_OPTIONS
            )
        }
    }

    /**
     * Saves one school-type flag, picked by the checkbox id, then re-queries schools and re-checks
     * the slider. An id that matches no branch saves nothing but still triggers the refresh.
     */
    private fun onSchoolSubOptionsCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }

        when (buttonView.id) {
            R.id.cb_elementary_switcher -> mSettings.isMapPublicElementarySchoolEnabled =
                isChecked
            R.id.cb_middle_switcher -> mSettings.isMapPublicMiddleSchoolEnabled = isChecked
            R.id.cb_high_switcher -> mSettings.isMapPublicHighSchoolEnabled = isChecked
            R.id.cb_private_switcher -> mSettings.isMapPrivateSchoolEnabled = isChecked
            R.id.cb_school_district_switcher -> mSettings.isMapSchoolDistrictEnabled = isChecked
        }

        updateSchoolResult()
    }

    /**
     * Flipping isChecked here fires the checkbox's change listener, so a row click and a direct
     * checkbox tap go through the same save-and-refresh path.
     */
    private fun onSchoolSubOptionsClicked(view: View) {
        when (view.id) {
            R.id.rl_elementary_sub_option_parent -> cbElementarySchoolSubOption?.let {
                it.isChecked = !it.isChecked
            }
            R.id.rl_middle_sub_option_parent -> cbMiddleSchoolSubOption?.let {
                it.isChecked = !it.isChecked
            }
            R.id.rl_high_sub_option_parent -> cbHighSchoolSubOption?.let {
                it.isChecked = !it.isChecked
            }
            R.id.rl_private_sub_option_parent -> cbPrivateSchoolSubOption?.let {
                it.isChecked = !it.isChecked
            }
            R.id.rl_school_district_sub_option_parent -> cbSchoolDistrictSchoolSubOption?.let {
                it.isChecked = !it.isChecked
            }
        }
    }

    /**
     * Works the same way as the flood handler, but for wildfire.
     */
    private fun onWildfireCheckChanged(isChecked: Boolean) {
        toggleWildfireHeatMap()
        if (isChecked) {
            trackEvent(
                isChecked,
                Action.TURN_ON_SRP_WILDFIRE_HEAT_MAP,
                Action.TURN_OFF_SRP_WILDFIRE_HEAT_MAP,
                ClickAction.WILDFIRE_ON,
                ClickAction.WILDFIRE_OFF,
                ClickPosition.MAP
            )
        }
    }

    /**
     * Pushes satellite mode to the map and refreshes the FAB; nothing is persisted here.
     */
    private fun refreshMapResult(isSatelliteMode: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }
        mSearchResultsActivity?.searchResultsMapInterface?.setMapSatelliteModeEnabled(
            isSatelliteMode
        )

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * When real naming is enabled in remote config, the title is the prefix string followed by the
     * coloured header from getMapLayerSettingsHeaderTitle. Otherwise the title view is hidden.
     */
    private fun setupRealNamingTitle() {
        val realNamingTitle: TextView? = mMapOptionsView?.findViewById(R.id.realNamingTitle)

        if (experimentationRemoteConfig.isRealNamingEnabled) {
            realNamingTitle?.text = TextUtils.concat(
                resources.getString(R.string.map_options_real_naming_title_prefix),
                getMapLayerSettingsHeaderTitle()
            )
            realNamingTitle?.visibility = View.VISIBLE
        } else {
            realNamingTitle?.visibility = View.GONE
        }
    }

    /**
     * Flips the stored flood state and applies it to the switch, the settings and the map. It can
     * run before onCreateView, so it inflates and binds the view itself when needed.
     */
    private fun toggleFloodHeatMap() {
        val searchResultsActivity = mSearchResultsActivity ?: return

        // The view is inflated with no parent, so layout params from the layout's root are not
        // applied until the view is attached.
        if (mMapOptionsView == null) {
            mMapOptionsView =
                LayoutInflater.from(searchResultsActivity).inflate(layoutId, null)
        }

        initMapOptionsNavItems()
        // Example: noise is on and the user turns flood on. Here checked becomes true, so
        // toggleNoiseHeatMap flips noise to false; that inner call turns nothing else off, because
        // its own checked value is false. Flood is then stored and shown as on.
        var checked = !mSettings.isFloodLayerVisibleOnSRP
        if (checked) {
            if (mSettings.isNoiseLayerVisibleOnSRP) {
                toggleNoiseHeatMap()
            }
            if (mSettings.isWildfireLayerVisibleOnSRP) {
                toggleWildfireHeatMap()
            }
        }

        mFloodOptionSwitch?.setChecked(checked)
        mSettings.setFloodLayerVisibleOnSRP(checked)
        mSettings.setFloodNewOnHeatmap(false)
        mSearchResultsActivity?.searchResultsMapInterface?.setFloodHeatMapEnabled(checked)

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * Only persists the satellite choice; refreshMapResult applies it to the map.
     */
    private fun toggleMapTypeSettings(isSatelliteMode: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }

        mSettings.setMapSatelliteModeEnabledSrp(isSatelliteMode)
    }

    /**
     * Mirror of toggleFloodHeatMap for noise: turning noise on first turns off flood and wildfire
     * if they are visible, then stores and applies the new noise state.
     */
    private fun toggleNoiseHeatMap() {
        val searchResultsActivity = mSearchResultsActivity ?: return

        if (mMapOptionsView == null) {
            mMapOptionsView =
                LayoutInflater.from(searchResultsActivity).inflate(layoutId, null)
        }

        initMapOptionsNavItems()

        var checked = !mSettings.isNoiseLayerVisibleOnSRP
        if (checked) {
            if (mSettings.isFloodLayerVisibleOnSRP) {
                toggleFloodHeatMap()
            }
            if (mSettings.isWildfireLayerVisibleOnSRP) {
                toggleWildfireHeatMap()
            }
        }
        mNoiseOptionSwitch?.setChecked(checked)
        mSettings.setNoiseLayerVisibleOnSRP(checked)
        mSearchResultsActivity?.searchResultsMapInterface?.setNoiseHeatMapEnabled(checked)

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * Stores a definite choice, so the null "never chosen" state used by onSchoolCheckedChanged
     * and updateSchoolMapMenuItemIcon no longer applies.
     */
    private fun toggleSchoolSwitchSettings(showSchoolOnMap: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }

        mSettings.isMapCardSchoolLayerEnabledSrp = showSchoolOnMap
    }

    /**
     * Mirror of toggleFloodHeatMap for wildfire. It also sets the wildfire-new-on-heatmap flag to
     * true, where the flood toggle clears its own flag.
     */
    private fun toggleWildfireHeatMap() {
        val searchResultsActivity = mSearchResultsActivity ?: return

        if (mMapOptionsView == null) {
            mMapOptionsView =
                LayoutInflater.from(searchResultsActivity).inflate(layoutId, null)
        }

        initMapOptionsNavItems()

        var checked = !mSettings.isWildfireLayerVisibleOnSRP
        if (checked) {
            if (mSettings.isNoiseLayerVisibleOnSRP) {
                toggleNoiseHeatMap()
            }
            if (mSettings.isFloodLayerVisibleOnSRP) {
                toggleFloodHeatMap()
            }
        }
        mWildfireOptionSwitch?.setChecked(checked)
        mSettings.setWildfireLayerVisibleOnSRP(checked)
        mSettings.setWildfireNewOnHeatmap(true)
        mSearchResultsActivity?.searchResultsMapInterface?.setWildfireHeatMapEnabled(checked)

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * Sends one analytics event whose action and click action are chosen by isChecked. The site
     * section comes from the activity's current search property status.
     */
    private fun trackEvent(
        isChecked: Boolean,
        actionOn: Action,
        actionOff: Action,
        clickActionOn: ClickAction,
        clickActionOff: ClickAction,
        position: ClickPosition,
        vararg minimumSchoolRating: Int
    ) {
        if (mSearchResultsActivity == null) {
            return
        }
        val event = AnalyticEventBuilder()
            .setAction(if (isChecked) actionOn else actionOff)
            .setCurrentView(CurrentView.MAPVIEW)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(mSearchResultsActivity?.searchCriteria?.propertyStatus))
            .setSource(Source.SRP_MAP_TOOLBAR)
            .setPageType(PageType.SRP_MAP.pageType)
            .setPosition(position.position)
            .setClickAction(if (isChecked) clickActionOn.action else clickActionOff.action)
        // Only the first vararg value is used; callers pass at most one rating.
        if (minimumSchoolRating.isNotEmpty()) {
            event.put(Action.Extras.MINIMUM_SCHOOL_RATING, minimumSchoolRating[0])
        }
        event.send()
    }

    /**
     * Copies the three stored heat-map states into the switches and the map, then refreshes the
     * FAB.
     */
    private fun updateHeatMapMenuItemIcon() {
        if (mSearchResultsActivity == null) {
            return
        }

        var isNoiseActive = mSettings.isNoiseLayerVisibleOnSRP == true
        var isFloodActive = mSettings.isFloodLayerVisibleOnSRP == true
        var isWildfireActive = mSettings.isWildfireLayerVisibleOnSRP == true

        mNoiseOptionSwitch?.setChecked(isNoiseActive)
        mFloodOptionSwitch?.setChecked(isFloodActive)
        mWildfireOptionSwitch?.setChecked(isWildfireActive)
        val searchResultsMapInterface =
            mSearchResultsActivity?.searchResultsMapInterface
        if (searchResultsMapInterface != null) {
            searchResultsMapInterface.setNoiseHeatMapEnabled(isNoiseActive)

            // Flood reaches the map only when it is stored as on and disableFlood is false.
            val showLevelFloodMapLayer = isFloodActive && !disableFlood
            searchResultsMapInterface.setFloodHeatMapEnabled(showLevelFloodMapLayer)
            searchResultsMapInterface.setWildfireHeatMapEnabled(isWildfireActive)
        }

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * The same layout serves onCreateView and the detached inflation in the heat-map toggles.
     */
    private val layoutId
        get() = R.layout.map_options_side_nav_uplift

    /**
     * Copies stored settings into the controls. It needs initMapOptionsNavItems to have run first,
     * or the null view fields make every update here do nothing.
     */
    private fun updateMapOptions() {
        updateSatelliteMenuOption()
        updateHeatMapMenuItemIcon()
        updateSchoolMapMenuItemIcon()
    }

    /**
     * Setting the switch here re-enters onSatelliteCheckedChanged, whose equality check then does
     * nothing. refreshMapResult still applies the stored mode to the map.
     */
    private fun updateSatelliteMenuOption() {
        if (mSearchResultsActivity == null) {
            return
        }
        val isSatelliteMode = mSettings.isMapSatelliteModeEnabledSrp
        mSatelliteOptionSwitch?.setChecked(isSatelliteMode)
        refreshMapResult(isSatelliteMode)
    }

    /**
     * Syncs the school switch, the sub-option list and the map with the stored school settings.
     */
    private fun updateSchoolMapMenuItemIcon() {
        if (mSearchResultsActivity == null) {
            return
        }

        val isSchoolsMapLayerEnabledSrpNullable: Boolean? =
            mSettings.isMapCardSchoolLayerEnabledSrp
        // When the user has never chosen, the layer is shown by default unless the controller
        // reports every school type off, in which case the switch is left as it is. This default
        // is shown but not persisted.
        if (isSchoolsMapLayerEnabledSrpNullable == null) {
            if (mSearchResultsActivity?.mapSchoolController?.areAllTogglesDisabled() == true) {
                //do nothing
            } else {
                mSchoolOptionSwitch?.setChecked(true)
                refreshSchoolResultOnMap(true)
            }
        } else {
            val schoolLayerEnabled = isSchoolsMapLayerEnabledSrpNullable
            mSchoolOptionSwitch?.setChecked(schoolLayerEnabled)
            refreshSchoolResultOnMap(schoolLayerEnabled)
        }
        // Each setChecked that changes a box fires its listener, which writes the same value back
        // and re-runs the school query and the slider check.
        cbElementarySchoolSubOption?.setChecked(mSettings.isMapPublicElementarySchoolEnabled)
        cbMiddleSchoolSubOption?.setChecked(mSettings.isMapPublicMiddleSchoolEnabled)
        cbHighSchoolSubOption?.setChecked(mSettings.isMapPublicHighSchoolEnabled)
        cbPrivateSchoolSubOption?.setChecked(mSettings.isMapPrivateSchoolEnabled)
        cbSchoolDistrictSchoolSubOption?.setChecked(mSettings.isMapSchoolDistrictEnabled)
    }

    /**
     * Enables the rating slider while any public school type (elementary, middle or high) is
     * checked, and disables it otherwise. It then restores the stored rating and tracks it.
     */
    private fun updateSchoolRatingSeekbar() {
        if (mSearchResultsActivity == null) {
            return
        }

        //the rating seekbar is only enabled by the public school toggles
        if (cbElementarySchoolSubOption?.isChecked == true
            || cbMiddleSchoolSubOption?.isChecked == true
            || cbHighSchoolSubOption?.isChecked == true
        ) {
            // The enabled check makes the ON event fire only when the slider changes from disabled
            // to enabled, not on every refresh.
            if (seekBar?.isEnabled != true) {
                seekBar?.setEnabled(true)
                seekBar?.setHighlighted(true)
                minimumSchoolRatingText?.setTextColor(resources.getColor(R.color.grey_800))
                trackEvent(
                    true,
                    Action.TURN_ON_SCHOOL_RATING,
                    Action.TURN_OFF_SCHOOL_RATING,
                    ClickAction.SCHOOL_RATING_ON,
                    ClickAction.SCHOOL_RATING_OFF,
                    ClickPosition.MAP_OPTIONS
                )
            }
        } else if (((cbPrivateSchoolSubOption?.isChecked == true
                    || cbSchoolDistrictSchoolSubOption?.isChecked == true)
                    && !(
                    cbElementarySchoolSubOption?.isChecked == true
                            || cbMiddleSchoolSubOption?.isChecked == true
                            || cbHighSchoolSubOption?.isChecked == true
                        )
                    && seekBar?.isEnabled == true)
            //private and school district toggles alone disable the seekbar
            || (cbElementarySchoolSubOption?.isChecked != true
                    && cbMiddleSchoolSubOption?.isChecked != true
                    && cbHighSchoolSubOption?.isChecked != true
                    && cbPrivateSchoolSubOption?.isChecked != true
                    && cbSchoolDistrictSchoolSubOption?.isChecked != true)
        ) {
            // Reached in two cases: private and/or district are checked with no public type while
            // the slider is enabled, or no box is checked at all. Example: with only private
            // checked and the slider already disabled, neither branch runs and nothing changes.
            seekBar?.setEnabled(false)
            seekBar?.setHighlighted(false)
            minimumSchoolRatingText?.setTextColor(resources.getColor(R.color.grey_250))
            trackEvent(
                false,
                Action.TURN_ON_SCHOOL_RATING,
                Action.TURN_OFF_SCHOOL_RATING,
                ClickAction.SCHOOL_RATING_ON,
                ClickAction.SCHOOL_RATING_OFF,
                ClickPosition.MAP_OPTIONS
            )
        }

        // Runs on every call whatever the branch, so each checkbox change also sends a
        // MINIMUM_SCHOOL_RATING event carrying the stored rating.
        seekBar?.setProgress(mSettings.mapMinimumSchoolRating.toFloat())
        trackEvent(
            true,
            Action.MINIMUM_SCHOOL_RATING,
            Action.MINIMUM_SCHOOL_RATING,
            ClickAction.MINIMUM_SCHOOL_RATING,
            ClickAction.MINIMUM_SCHOOL_RATING,
            ClickPosition.MAP_OPTIONS,
            mSettings.mapMinimumSchoolRating
        )
    }

    /**
     * Re-queries schools for the current viewport and refreshes the FAB and the slider state.
     */
    private fun updateSchoolResult() {
        if (mSearchResultsActivity == null) {
            return
        }

        val searchResultsMapInterface =
            mSearchResultsActivity?.searchResultsMapInterface

        // The query needs both the map center and the bounds; before the map has laid out, either
        // may be null and the query is skipped.
        if (searchResultsMapInterface != null && searchResultsMapInterface.getMapCenter() != null && searchResultsMapInterface.getLatLngBounds() != null) {
            mSearchResultsActivity?.mapSchoolController?.updateSchoolsOnMap(
                searchResultsMapInterface.getLatLngBounds(),
                searchResultsMapInterface.getMapCenter()
            )
        }

        mSearchResultsActivity?.updateFABMap()
        updateSchoolRatingSeekbar()
    }

    /**
     * A host of any other type leaves mSearchResultsActivity null, which makes most of this sheet
     * do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SearchResultsActivity) {
            mSearchResultsActivity = context
        }
    }

    /**
     * The bottom-drawer style is applied here because a dialog fragment's style must be set before
     * its dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.map_options_bottom_drawer)
    }

    /**
     * Builds the view only once. The order matters: the title and bindings come first, then
     * updateMapOptions reads the bound fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached view, including one inflated earlier by a heat-map toggle, is reused instead of
        // being inflated again.
        if (mMapOptionsView == null) {
            mMapOptionsView = inflater.inflate(layoutId, container, false)
        }
        setupRealNamingTitle()
        initMapOptionsNavItems()
        updateMapOptions()

        return mMapOptionsView
    }

    /**
     * Drops the activity reference so that later callbacks return early instead of using a
     * detached activity.
     */
    override fun onDetach() {
        super.onDetach()
        mSearchResultsActivity = null
    }

    /**
     * design_bottom_sheet is the container id that the Material bottom-sheet dialog uses, so the
     * behaviour can be looked up from it.
     */
    override fun onStart() {
        super.onStart()
        //Sets bottom sheet to STATE_EXPANDED directly without intermediate STATE_COLLAPSED state
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                BottomSheetBehavior
                    .from(dialog.findViewById<View>(R.id.design_bottom_sheet));
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Public entry point that shows or hides the school sub-options, then either re-queries
     * schools or, when the viewport is unknown, hands the enabled flag to the map.
     */
    fun refreshSchoolResultOnMap(isSchoolOptionEnabledForMap: Boolean) {
        if (mSearchResultsActivity == null) {
            return
        }

        llSchoolOptionsParent?.setVisibility(
            if (isSchoolOptionEnabledForMap) View.VISIBLE else View.GONE
        )
        val searchResultsMapInterface =
            mSearchResultsActivity?.searchResultsMapInterface

        // In the query path the enabled flag is not passed to the map interface; only the
        // controller is asked to reload for the current bounds and center.
        if (searchResultsMapInterface != null) {
            if (searchResultsMapInterface.getMapCenter() != null && searchResultsMapInterface.getLatLngBounds() != null) {
                mSearchResultsActivity?.mapSchoolController?.updateSchoolsOnMap(
                    searchResultsMapInterface.getLatLngBounds(),
                    searchResultsMapInterface.getMapCenter()
                )
            } else {
                //Map center or bounds are not available yet, so hand the school option to the map
                searchResultsMapInterface.setSchoolOptionsEnabled(isSchoolOptionEnabledForMap)
            }
        }

        mSearchResultsActivity?.updateFABMap()
    }

    /**
     * Public entry point that sets the three heat-map switches without running their handlers. It
     * does nothing until all three switches are bound.
     */
    fun setMapOverlaySwitchStates(noiseOn: Boolean, floodOn: Boolean, wildfireOn: Boolean) {
        if (mNoiseOptionSwitch == null || mFloodOptionSwitch == null || mWildfireOptionSwitch == null) {
            return
        }
        // The listeners are removed first because the handlers flip stored settings. A
        // programmatic setChecked with the listeners attached would toggle each layer instead of
        // mirroring it.
        mNoiseOptionSwitch?.setOnCheckedChangeListener(null)
        mFloodOptionSwitch?.setOnCheckedChangeListener(null)
        mWildfireOptionSwitch?.setOnCheckedChangeListener(null)

        mNoiseOptionSwitch?.setChecked(noiseOn)
        mFloodOptionSwitch?.setChecked(floodOn)
        mWildfireOptionSwitch?.setChecked(wildfireOn)

        mNoiseOptionSwitch?.setOnCheckedChangeListener { _, isChecked -> onNoiseCheckedChanged(isChecked) }
        mFloodOptionSwitch?.setOnCheckedChangeListener { _, isChecked -> onFloodCheckedChanged(isChecked) }
        mWildfireOptionSwitch?.setOnCheckedChangeListener { _, isChecked ->
            onWildfireCheckChanged(
                isChecked
            )
        }
    }
}
