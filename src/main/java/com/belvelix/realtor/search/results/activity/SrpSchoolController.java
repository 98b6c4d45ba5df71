/*
 * Shows schools on the search-results map. When the map moves, the base class asks this controller
 * whether to search, and onSearchRequested fetches schools through SrpSchoolProvider. The results
 * are filtered through the toggle list, and the schools that pass go to the shared
 * SchoolMarkerCollection. Each Toggle mirrors one SettingStore flag in its enabled field and
 * decides whether a school or district matches; an item is kept as soon as any enabled toggle
 * matches it. Toggles must be refreshed from settings before filtering, and both addToggle and
 * clearLastCenter do this. clearLastCenter re-reads every toggle and, if any flag changed, clears
 * the markers and searches again at the map center.
 */
package com.belvelix.realtor.search.results.activity;

import android.graphics.Rect;

import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor.map.SchoolMarkerCollection;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.school.AbstractSchool;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.school.SchoolDistrict;
import com.belvelix.realtor.school.SchoolSearchResults;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.util.RealtorActivity;

import java.util.ArrayList;
import java.util.List;

public class SrpSchoolController extends AbstractOnMapChangeSearch {

    static final String logTag = SrpSchoolController.class.getSimpleName();
    SettingStore settingStore;
    /**
     * Each item is added at most once however many toggles match it, so the order of this list
     * changes only how soon the inner loop stops, not which items pass.
     */
    List<Toggle> toggles;
    SrpSchoolProvider schoolProvider;

    /**
     * Owned by the caller; reset and refreshMarkers clear it, and onSearchRequested adds the
     * filtered results to it.
     */
    private final SchoolMarkerCollection markerCollection;


    public SrpSchoolController(SearchResultsMap map, RealtorActivity activity, SchoolMarkerCollection markerCollection) {
        super(map);
        // settingStore must be assigned before the addToggle calls below, because each Toggle
        // copies it into its settings field when it is constructed.
        settingStore = SettingStore.getInstance();
        toggles = new ArrayList<Toggle>();

        schoolProvider = new SrpSchoolProvider(activity);

        addToggle(new PublicElementarySchoolToggle());
        addToggle(new PublicMiddleSchoolToggle());
        addToggle(new PublicHighSchoolToggle());
        addToggle(new SchoolDistrictToggle());
        addToggle(new PrivateSchoolToggle());
        this.markerCollection = markerCollection;
    }

    /**
     * Copies each toggle's current enabled value into pendingEnabled, then refreshes the toggle
     * from settings, so the two fields differ only where a stored flag changed. For example, if
     * private schools went from off to on, pendingEnabled is false and enabled is true, so refresh
     * becomes true and one search is rerun for all changes together.
     */
    public void clearLastCenter() {
        // if a setting has changed, refresh school search.
        boolean refresh = false;
        for (Toggle toggle : toggles) {
            toggle.pendingEnabled = toggle.enabled;
            toggle.refresh();
            refresh |= (toggle.pendingEnabled != toggle.enabled);
        }
        if (refresh) {
            refreshSchoolSearch();
        }
    }


    /**
     * Always clears the markers. A new search, forced at the current map center, runs only if at
     * least one school setting is on; with all settings off the map is left without schools.
     */
    public void refreshSchoolSearch() {
        reset();
        if (!this.isUnfiltered()) {
            onMapChanged(this.map.mapHelper.getCenter(), true);
        }

    }

    /**
     * Refreshing before the toggle is stored means enabled reflects the settings from the moment
     * of construction, not the false default.
     */
    private void addToggle(Toggle toggle) {
        toggle.refresh();
        toggles.add(toggle);
    }

    @Override
    public void reset() {
        super.reset();
        // Besides the base-class reset, this clears and redraws the marker collection so stale
        // schools do not stay on the map.
        refreshMarkers(true);
    }

    /**
     * With false the collection would only be cleared and not redrawn; every call in this class
     * passes true.
     */
    private void refreshMarkers(boolean pendingMarkers) {
        markerCollection.reset();
        if (pendingMarkers) {
            markerCollection.redrawMarkers();
        }
    }

    @Override
    boolean isChanging() {
        // Strictly more than 300 counts: 301 markers returns true and 300 returns false.
        boolean isChanging = markerCollection.getMarkerCount() > 300;
        return isChanging;
    }

    @Override
    boolean canSearch(LatLong latLong, double zoomLevel) {
        return true;
    }

    @Override
    boolean isMapReady() {
        // Schools are shown only when at least one school setting is on and the criteria are for
        // sale, for rent or recently sold; any other search type gives false even with filters on.
        boolean mapReady = false;
        if (!this.isUnfiltered()) {
            AbstractSearchCriteria searchCriteria = this.map.getSearchCriteria();
            mapReady = searchCriteria.isForSale() || searchCriteria.isForRent() || searchCriteria.isRecentlySold();
        }
        return mapReady;
    }

    @Override
    boolean shouldHandleChange() {
        return true;
    }

    @Override
    void onSearchRequested(LatLong latLong, double zoomLevel, Rect bounds) {
        // The map is prepared and the progress indicator shown before the request starts.
        map.mapHelper.prepareForSchoolSearch();
        map.mapHelper.showSchoolSearchProgress();
        schoolProvider.searchSchools(latLong, bounds, new Callbacks() {
            @Override
            public void onSuccess(Object object) throws Exception {
                // The result is cast to SchoolCollection, so any other result type throws
                // ClassCastException here.
                handleSchoolResults((SchoolSearchResults.SchoolCollection) object);
            }

            public void handleSchoolResults(SchoolSearchResults.SchoolCollection ssc) throws Exception {
                // The base Callbacks success handling runs first, before any filtering or drawing.
                super.onSuccess(ssc);

                // Results are drawn only if canSearchHere holds when the response arrives;
                // otherwise they are dropped.
                if (canSearchHere()) {
                    // filter the schools

                    boolean allFiltersOff = allSchoolFiltersOff();

                    // The filtered items go into a new collection, so the provider's lists are
                    // only read and never modified.
                    SchoolSearchResults.SchoolCollection filteredRes = new SchoolSearchResults.SchoolCollection();
                    filterSchools(ssc.getCatchmentSchools(), filteredRes.getCatchmentSchools(), allFiltersOff);
                    filterSchools(ssc.getNearbySchools(), filteredRes.getNearbySchools(), allFiltersOff);
                    filterDistricts(ssc.getCatchmentDistricts(), filteredRes.getCatchmentDistricts(), allFiltersOff);
                    filterDistricts(ssc.getNearbyDistricts(), filteredRes.getNearbyDistricts(), allFiltersOff);

                    // The total is used only for the debug log below.
                    int schoolCount =
                            filteredRes.getCatchmentSchools().size()
                                    + filteredRes.getNearbySchools().size()
                                    + filteredRes.getCatchmentDistricts().size()
                                    + filteredRes.getNearbyDistricts().size();


                    RealtorLog.debug(logTag, "found school on map : " + schoolCount);
                    markerCollection.addSearchResults(filteredRes, null);
                }

            }

            @Override
            public void onComplete() {
                flushPendingSearch();

            }
        });

    }


    /**
     * This reads SettingStore directly rather than the toggles, so it reflects the stored flags
     * even if the toggles have not been refreshed since a change.
     */
    boolean allSchoolFiltersOff() {
        SettingStore settings = SettingStore.getInstance();
        return !settings.showsPublicElementarySchools()
                && !settings.showsPublicMiddleSchools()
                && !settings.showsPublicHighSchools()
                && !settings.showsPrivateSchools()
                && !settings.showsSchoolDistricts();
    }


    boolean isUnfiltered() {
        return allSchoolFiltersOff();
    }

    /**
     * The break stops at the first enabled matching toggle. A public COMBINED school matches the
     * elementary, middle and high toggles but is added to dest once.
     */
    void filterSchools(List<School> source, List<School> dest, boolean forceAllEnabled) {
        for (School school : source) {
            for (Toggle toggle : toggles) {
                if (toggle.isEnabled(forceAllEnabled) && toggle.matchesSchool(school)) {
                    dest.add(school);
                    break;
                }
            }

        }
    }


    /**
     * Only SchoolDistrictToggle can match a district, so districts pass when that setting is on,
     * or when forceEnabled is true.
     */
    void filterDistricts(List<SchoolDistrict> srcDistricts, List<SchoolDistrict> destDistricts, boolean forceEnabled) {
        for (SchoolDistrict district : srcDistricts) {
            for (Toggle toggle : toggles) {
                if (toggle.isEnabled(forceEnabled) && toggle.matchesDistrict(district)) {
                    destDistricts.add(district);
                    break;
                }
            }

        }
    }

    // vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv///////////////////////////////////////
    // toggle classes //
    // ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^///////////////////////////////////////


    abstract class Toggle {
        /**
         * pendingEnabled holds the previous value of enabled only while clearLastCenter compares
         * the two.
         */
        boolean enabled = false;
        boolean pendingEnabled = false;
        SettingStore settings = settingStore;

        abstract void refresh();

        /**
         * The default matches nothing; each subclass overrides the check for schools or for
         * districts, never both.
         */
        boolean matchesSchool(School school) {
            return false;
        }

        boolean matchesDistrict(SchoolDistrict district) {
            return false;
        }

        /**
         * forceEnable lets a disabled toggle pass items when the caller treats every filter as on.
         */
        boolean isEnabled(boolean forceEnable) {
            return enabled || forceEnable;
        }
    }

    class PublicElementarySchoolToggle extends Toggle {

        @Override
        void refresh() {
            enabled = settings.showsPublicElementarySchools();
        }

        boolean matchesSchool(School school) {
            // COMBINED counts as elementary here and also as middle and high in the next two
            // toggles.
            return (school.getType() == AbstractSchool.SchoolType.PUBLIC && (school.getLevel() == AbstractSchool.SchoolLevel.PRIMARY_ELEMENTARY_SCHOOL || school.getLevel() == AbstractSchool.SchoolLevel.COMBINED));
        }

    }

    class PublicMiddleSchoolToggle extends Toggle {

        @Override
        void refresh() {
            enabled = settings.showsPublicMiddleSchools();
        }

        boolean matchesSchool(School school) {
            return (school.getType() == AbstractSchool.SchoolType.PUBLIC && (school.getLevel() == AbstractSchool.SchoolLevel.JUNIOR_HIGH_SCHOOL || school.getLevel() == AbstractSchool.SchoolLevel.MIDDLE_SCHOOL || school.getLevel() == AbstractSchool.SchoolLevel.COMBINED));
        }

    }

    class PublicHighSchoolToggle extends Toggle {

        @Override
        void refresh() {
            enabled = settings.showsPublicHighSchools();
        }

        boolean matchesSchool(School school) {
            // SECONDARY and COMBINED levels count as high school along with HIGN_SCHOOL.
            return (school.getType() == AbstractSchool.SchoolType.PUBLIC && (school.getLevel() == AbstractSchool.SchoolLevel.HIGN_SCHOOL || school.getLevel() == AbstractSchool.SchoolLevel.SECONDARY || school.getLevel() == AbstractSchool.SchoolLevel.COMBINED));
        }

    }


    class SchoolDistrictToggle extends Toggle {

        @Override
        void refresh() {
            enabled = settings.showsSchoolDistricts();
        }

        boolean matchesDistrict(SchoolDistrict district) {
            // Every district matches, so the district setting alone decides whether districts are
            // shown.
            return true;
        }

    }

    class PrivateSchoolToggle extends Toggle {

        @Override
        void refresh() {
            enabled = settings.showsPrivateSchools();
        }

        boolean matchesSchool(School school) {
            return (school.getType() == AbstractSchool.SchoolType.PRIVATE);
        }

        @Override
        boolean isEnabled(boolean forceEnable) {
            return enabled;
        }
    }


}
