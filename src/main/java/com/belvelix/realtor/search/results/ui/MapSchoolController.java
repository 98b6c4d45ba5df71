/*
 * Keeps the school and school-district markers on the search map in step with the user's layer
 * choices. Five toggles decide which kinds of schools and districts pass; they are seeded from
 * settings at construction and overwritten by updateMapSchoolLayer. updateMapSchoolLayer then
 * fetches schools around the search point through SrpSchoolProvider, and the response is filtered
 * into mSchools and mSchoolDistricts. Both lists are reported to the ISchoolControllerCallback,
 * together with any school or district chosen through setSearchedSchool. disableMapSchoolLayer
 * empties the lists but still reports the searched item.
 */
package com.belvelix.realtor.search.results.ui;

import android.content.Context;
import android.graphics.Rect;

import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.functional.rdc_map.util.MapUtil;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.domain.schools.SchoolType;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.javalib.schools.SchoolSearchResults;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MapSchoolController {

    ISchoolControllerCallback mSchoolControllerCallback;
    SrpSchoolProvider mSchoolProvider;
    List<School> mSchools = new ArrayList<>();
    List<SchoolDistrict> mSchoolDistricts = new ArrayList<>();
    Context mContext;
    /**
     * Holds a School, a SchoolDistrict or null; its runtime type decides which callback receives
     * it as the selection.
     */
    ISchoolInfo mSearchedSchool;
    RDCNetworking networkManager;
    /**
     * Insertion order matters, because filterSchool and filterDistrict stop at the first enabled
     * toggle that accepts an item.
     */
    List<Toggle> mToggleList = new ArrayList<>();
    IUserStore mUserStore;
    ISettings mSettings;

    public MapSchoolController(RealtorActivity context, RDCNetworking networkManager, ISchoolControllerCallback callback, ISettings settings, IUserStore userstore) {
        this.mContext = context;
        this.networkManager = networkManager;
        this.mSchoolControllerCallback = callback;
        this.mSchoolProvider = new SrpSchoolProvider(context);
        mSettings = settings;
        mUserStore = userstore;

        // The toggles are inner classes whose initEnabled reads mSettings, so the settings must be
        // assigned above before any toggle is added.
        addToggle(new PublicElementarySchoolToggle());
        addToggle(new PublicMiddleSchoolToggle());
        addToggle(new PublicHighSchoolToggle());
        addToggle(new PrivateSchoolToggle());
        addToggle(new SchoolDistrictToggle());

    }

    private void addToggle(Toggle toggle) {
        toggle.initEnabled();
        mToggleList.add(toggle);
    }

    /**
     * The search rectangle is centred on searchLatLong rather than on the map's own centre. Its
     * height and width equal the visible map's latitude and longitude spans after MapUtil.toE6
     * conversion. The callback overwrites both result lists, so whichever response arrives last
     * decides what is shown.
     */
    private void fetchMapSchools(final LatLngBounds mapBounds, final LatLong searchLatLong, final int numberOfStars,
                                 final boolean isMapSchoolDistrictEnabled, final boolean isMapPrivateSchoolEnabled) {
        // get new rectangle bounds for search
        final Rect bounds = MapUtil.rectAround(searchLatLong,
                MapUtil.toE6(mapBounds.northeast.latitude) - MapUtil.toE6(mapBounds.southwest.latitude),
                MapUtil.toE6(mapBounds.northeast.longitude) - MapUtil.toE6(mapBounds.southwest.longitude));

        mSchoolProvider.get(networkManager, searchLatLong, bounds,
                new Callbacks<SchoolSearchResults.SchoolCollection, Void>() {
                    @Override
                    public void onSuccess(SchoolSearchResults.SchoolCollection result) throws Exception {
                        super.onSuccess(result);
                        // Filtering writes into a fresh collection, so the provider's result is
                        // left unchanged; catchment items are then placed ahead of non-catchment
                        // ones in the stored lists.
                        SchoolSearchResults.SchoolCollection filteredSchools = new SchoolSearchResults.SchoolCollection();
                        filterSchool(result.getCatchmentSchools(), filteredSchools.getCatchmentSchools(), numberOfStars, isMapSchoolDistrictEnabled, isMapPrivateSchoolEnabled);
                        filterSchool(result.getNonCatchmentSchools(), filteredSchools.getNonCatchmentSchools(), numberOfStars, isMapSchoolDistrictEnabled, isMapPrivateSchoolEnabled);
                        filterDistrict(result.getCatchmentDistricts(), filteredSchools.getCatchmentDistricts());
                        filterDistrict(result.getNonCatchmentDistricts(), filteredSchools.getNonCatchmentDistricts());

                        mSchools.clear();
                        mSchools.addAll(filteredSchools.getCatchmentSchools());
                        mSchools.addAll(filteredSchools.getNonCatchmentSchools());

                        mSchoolDistricts.clear();
                        mSchoolDistricts.addAll(filteredSchools.getCatchmentDistricts());
                        mSchoolDistricts.addAll(filteredSchools.getNonCatchmentDistricts());

                        // Both callbacks fire on every successful fetch, even when a list came
                        // back empty.
                        onSchoolDataReady();
                        onSchoolDistrictDataReady();
                    }
                }, mUserStore);
    }

    /**
     * Keeps a district if any enabled toggle accepts it. Of the toggles added in the constructor,
     * only the district toggle accepts districts, so districts pass only when that toggle is
     * enabled. The break stops a district being added twice.
     */
    private void filterDistrict(List<SchoolDistrict> result, List<SchoolDistrict> filtered) {
        for (SchoolDistrict schoolDistrict : result) {
            for (Toggle toggle : mToggleList) {
                if (toggle.isEnabled()) {
                    if (toggle.isDistrictApplicable(schoolDistrict)) {
                        filtered.add(schoolDistrict);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Each school is judged only by the first enabled toggle that claims it. The break after that
     * toggle applies whether or not the school was added, so a later toggle never gets a second
     * chance. A private school always passes once a toggle claims it.
     */
    private void filterSchool(List<School> result, List<School> filtered, int rating, boolean includeSchoolDistrict, boolean includePrivateSchools) {
        for (School school : result) {
            for (Toggle toggle : mToggleList) {
                if (toggle.isEnabled()) {
                    if (toggle.isSchoolApplicable(school)) {
                        // A public school passes when its rating is at least the threshold, or
                        // when it has no rating and the district or private layer is on; any other
                        // school type is dropped. Example with threshold 6: a school rated 7 gives
                        // 7 - 6 = 1 and is kept, one rated 5 gives -1 and is dropped, and an
                        // unrated one is kept only if District or Private is in the toggle set.
                        if (school.getSchoolType() == SchoolType.PRIVATE
                                || (school.getSchoolType() == SchoolType.PUBLIC && (((school.getGreatRating() != null)
                                && (school.getGreatRating() - rating >= 0)) || ((school.getGreatRating() == null)
                                && (includeSchoolDistrict || includePrivateSchools))))) {
                            filtered.add(school);
                        }
                        break;
                    }
                }
            }
        }
    }

    private School getAsSelectedSchool() {
        School selectedSchool = null;
        if (mSearchedSchool instanceof School) {
            selectedSchool = (School) mSearchedSchool;
        }
        return selectedSchool;
    }

    private SchoolDistrict getAsSelectedSchoolDistrict() {
        SchoolDistrict selectedSchoolDistrict = null;
        if (mSearchedSchool instanceof SchoolDistrict) {
            selectedSchoolDistrict = (SchoolDistrict) mSearchedSchool;
        }
        return selectedSchoolDistrict;
    }

    /**
     * Works on a copy, so the callback never receives mSchools itself. The searched school is
     * appended when no equal school is already present, so it stays on the map even if filtering
     * or disableMapSchoolLayer removed it.
     */
    private void onSchoolDataReady() {
        List<School> allSchools = new ArrayList<>();
        allSchools.addAll(mSchools);

        // add school from current markers if exists
        School selectedSchool = getAsSelectedSchool();
        if (selectedSchool != null && !allSchools.contains(selectedSchool)) {
            allSchools.add(selectedSchool);
        }

        mSchoolControllerCallback.onSchoolListRetrieved(allSchools, selectedSchool);
    }

    /**
     * Applies the same rule as onSchoolDataReady to districts and the searched district.
     */
    private void onSchoolDistrictDataReady() {
        List<SchoolDistrict> allSchoolDistricts = new ArrayList<>();
        allSchoolDistricts.addAll(mSchoolDistricts);

        // add school from current markers if exists
        SchoolDistrict selectedSchoolDistrict = getAsSelectedSchoolDistrict();
        if (selectedSchoolDistrict != null && !allSchoolDistricts.contains(selectedSchoolDistrict)) {
            allSchoolDistricts.add(selectedSchoolDistrict);
        }

        mSchoolControllerCallback.onSchoolDistrictListRetrieved(allSchoolDistricts, selectedSchoolDistrict);
    }

    /**
     * Reads the fields directly and returns true for an empty toggle list as well.
     */
    public boolean areAllTogglesDisabled() {
        for (Toggle toggle : mToggleList) {
            if (toggle.enabled) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clearing and then notifying removes every fetched marker, while the searched school or
     * district, if any, is still reported.
     */
    public void disableMapSchoolLayer() {
        mSchools.clear();
        mSchoolDistricts.clear();
        onSchoolDataReady();
        onSchoolDistrictDataReady();
    }

    /**
     * Re-reports the current lists without refetching, so the new selection appears at once and
     * the old one is dropped unless the fetched data contains it.
     */
    public void setSearchedSchool(ISchoolInfo searchedSchool) {
        mSearchedSchool = searchedSchool;
        onSchoolDataReady();
        onSchoolDistrictDataReady();
    }

    /**
     * Toggle state is replaced wholesale: a toggle is on only if its id (Elementary, Middle, High,
     * Private or District) is in the set, whatever the settings said at construction. The District
     * and Private flags also loosen the rating rule for unrated public schools.
     */
    public void updateMapSchoolLayer(LatLngBounds latlngBounds, LatLong latLong, int greatSchoolRating, Set<String> toggles) {
        for (Toggle toggle : mToggleList) {
            toggle.enabled = toggles.contains(toggle.id);
        }
        fetchMapSchools(latlngBounds, latLong, greatSchoolRating, toggles.contains("District"), toggles.contains("Private"));
    }

    public interface ISchoolControllerCallback {

        void onSchoolListRetrieved(List<School> schools, School selectedSchool);

        void onSchoolDistrictListRetrieved(List<SchoolDistrict> allSchoolDistricts, SchoolDistrict selectedSchoolDistrict);

        LatLngBounds getLatLngBounds();
    }

    /**
     * By default a toggle accepts neither schools nor districts, so each subclass overrides only
     * the kind it covers.
     */
    private abstract class Toggle {

        boolean enabled;
        String id;

        abstract void initEnabled();

        boolean isEnabled() {
            return enabled;
        }

        boolean isSchoolApplicable(School school) {
            return false;
        }

        boolean isDistrictApplicable(SchoolDistrict district) {
            return false;
        }
    }


    private class PublicElementarySchoolToggle extends Toggle {

        @Override
        void initEnabled() {
            id = "Elementary";
            enabled = mSettings.isMapPublicElementarySchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicElementary();
        }
    }

    private class PublicMiddleSchoolToggle extends Toggle {

        @Override
        void initEnabled() {
            id = "Middle";
            enabled = mSettings.isMapPublicMiddleSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicJuniorHighOrMiddle();
        }
    }

    private class PublicHighSchoolToggle extends Toggle {

        @Override
        void initEnabled() {
            id = "High";
            enabled = mSettings.isMapPublicHighSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicHighOrSecondary();
        }
    }

    private class PrivateSchoolToggle extends Toggle {

        @Override
        void initEnabled() {
            id = "Private";
            enabled = mSettings.isMapPrivateSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.getSchoolType() == SchoolType.PRIVATE;
        }
    }

    private class SchoolDistrictToggle extends Toggle {

        @Override
        void initEnabled() {
            id = "District";
            enabled = mSettings.isMapSchoolDistrictEnabled();
        }

        @Override
        boolean isDistrictApplicable(SchoolDistrict district) {
            // Accepts every district, so whether districts show depends only on this toggle being
            // enabled.
            return true;
        }
    }

}
