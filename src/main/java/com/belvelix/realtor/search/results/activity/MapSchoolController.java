/*
 * Keeps the school and school-district lists for the search-results map in step with the user's
 * layer choices. Five Toggle objects each hold an id and an enabled flag. updateMapSchoolLayer
 * sets those flags from a set of ids and starts a fetch through SrpSchoolProvider. When results
 * arrive, filterSchool and filterDistrict keep the entries an enabled toggle accepts, the results
 * replace mSchools and mSchoolDistricts, and both lists go to ISchoolControllerCallback.
 * setSearchedSchool and disableMapSchoolLayer push the lists again, and each push appends the
 * searched school or district when it is missing.
 */
package com.belvelix.realtor.search.results.activity;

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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MapSchoolController {
    Context mContext;
    ISchoolInfo mSearchedSchool;
    ISchoolControllerCallback mSchoolControllerCallback;
    SrpSchoolProvider mSchoolProvider;
    ISettings mSettings;
    IUserStore mUserStore;
    RDCNetworking networkManager;
    /**
     * Replaced wholesale on each successful fetch: catchment schools first, then non-catchment
     * ones.
     */
    List<School> mSchools = new ArrayList<>();
    List<SchoolDistrict> mSchoolDistricts = new ArrayList<>();
    /**
     * Filled in constructor order: elementary, middle, high, private, district. The filters stop
     * at the first enabled toggle that applies, so this order decides which toggle judges a
     * school.
     */
    List<Toggle> mToggleList = new ArrayList<>();

    /**
     * The list methods receive the lists built by onSchoolDataReady and onSchoolDistrictDataReady.
     * Their second argument is the searched school or district, or null.
     */
    public interface ISchoolControllerCallback {
        LatLngBounds getLatLngBounds();

        void onSchoolDistrictListRetrieved(List<SchoolDistrict> list, SchoolDistrict schoolDistrict);

        void onSchoolListRetrieved(List<School> list, School school);
    }

    /**
     * A map layer that can be switched on or off. initEnabled sets both id and enabled, so id is
     * null until it runs. Both applicability checks default to false, so each subclass answers
     * only for the kind it covers.
     */
    private abstract class Toggle {
        boolean enabled;
        String id;

        abstract void initEnabled();

        boolean isDistrictApplicable(SchoolDistrict schoolDistrict) {
            return false;
        }

        boolean isSchoolApplicable(School school) {
            return false;
        }

        private Toggle() {
        }

        boolean isEnabled() {
            return this.enabled;
        }
    }

    /**
     * The only toggle whose isDistrictApplicable returns true, so districts survive filtering only
     * while this toggle is enabled.
     */
    private class SchoolDistrictToggle extends Toggle {
        private SchoolDistrictToggle() {
            super();
        }

        @Override
        void initEnabled() {
            // These id strings must match the entries in the set passed to updateMapSchoolLayer,
            // which switches each toggle by looking up its id.
            this.id = "District";
            this.enabled = MapSchoolController.this.mSettings.isMapSchoolDistrictEnabled();
        }

        @Override
        boolean isDistrictApplicable(SchoolDistrict schoolDistrict) {
            return true;
        }
    }

    private class PublicHighSchoolToggle extends Toggle {
        private PublicHighSchoolToggle() {
            super();
        }

        @Override
        void initEnabled() {
            this.id = "High";
            this.enabled = MapSchoolController.this.mSettings.isMapPublicHighSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicHighOrSecondary();
        }
    }

    private class PublicMiddleSchoolToggle extends Toggle {
        private PublicMiddleSchoolToggle() {
            super();
        }

        @Override
        void initEnabled() {
            this.id = "Middle";
            this.enabled = MapSchoolController.this.mSettings.isMapPublicMiddleSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicJuniorHighOrMiddle();
        }
    }

    private class PublicElementarySchoolToggle extends Toggle {
        private PublicElementarySchoolToggle() {
            super();
        }

        @Override
        void initEnabled() {
            this.id = "Elementary";
            this.enabled = MapSchoolController.this.mSettings.isMapPublicElementarySchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.isPublicElementary();
        }
    }

    /**
     * Matches on the school type itself rather than a grade level, so it covers private schools of
     * any level.
     */
    private class PrivateSchoolToggle extends Toggle {
        private PrivateSchoolToggle() {
            super();
        }

        @Override
        void initEnabled() {
            this.id = "Private";
            this.enabled = MapSchoolController.this.mSettings.isMapPrivateSchoolEnabled();
        }

        @Override
        boolean isSchoolApplicable(School school) {
            return school.getSchoolType() == SchoolType.PRIVATE;
        }
    }

    /**
     * Each toggle starts from its matching ISettings flag. updateMapSchoolLayer later overrides
     * those flags.
     */
    public MapSchoolController(RealtorActivity realtorActivity, RDCNetworking rDCNetworking, ISchoolControllerCallback iSchoolControllerCallback, ISettings iSettings, IUserStore iUserStore) {
        this.mContext = realtorActivity;
        this.networkManager = rDCNetworking;
        this.mSchoolControllerCallback = iSchoolControllerCallback;
        this.mSchoolProvider = new SrpSchoolProvider(realtorActivity);
        this.mSettings = iSettings;
        this.mUserStore = iUserStore;
        addToggle(new PublicElementarySchoolToggle());
        addToggle(new PublicMiddleSchoolToggle());
        addToggle(new PublicHighSchoolToggle());
        addToggle(new PrivateSchoolToggle());
        addToggle(new SchoolDistrictToggle());
    }

    private void addToggle(Toggle toggle) {
        // initEnabled must run before the toggle joins the list, since it assigns the id that
        // updateMapSchoolLayer looks up.
        toggle.initEnabled();
        this.mToggleList.add(toggle);
    }

    /**
     * rating is the minimum great rating for public schools. The two flags feed filterSchool's
     * rule for unrated public schools.
     */
    private void fetchMapSchools(LatLngBounds latLngBounds, LatLong latLong, final int rating, final boolean isMapSchoolDistrictEnabled, final boolean isMapPrivateSchoolEnabled) {
        // The search rectangle is built from the center point plus the north-south and east-west
        // spans of the bounds, with each corner value first passed through MapUtil.k.
        Rect rect = MapUtil.h(latLong, MapUtil.k(latLngBounds.northeast.latitude) - MapUtil.k(latLngBounds.southwest.latitude), MapUtil.k(latLngBounds.northeast.longitude) - MapUtil.k(latLngBounds.southwest.longitude));
        SrpSchoolProvider srpSchoolProvider = this.mSchoolProvider;
        RDCNetworking rDCNetworking = this.networkManager;
        srpSchoolProvider.get(rDCNetworking, latLong, rect, new Callbacks<SchoolSearchResults.SchoolCollection, Void>() {
            @Override
            public void onSuccess(SchoolSearchResults.SchoolCollection schoolCollection) throws Exception {
                super.onSuccess(schoolCollection);
                // Filtered entries go into a fresh collection, which keeps the catchment and
                // non-catchment split until the two are merged below.
                SchoolSearchResults.SchoolCollection filteredCollection = new SchoolSearchResults.SchoolCollection();
                MapSchoolController.this.filterSchool(schoolCollection.getCatchmentSchools(), filteredCollection.getCatchmentSchools(), rating, isMapSchoolDistrictEnabled, isMapPrivateSchoolEnabled);
                MapSchoolController.this.filterSchool(schoolCollection.getNonCatchmentSchools(), filteredCollection.getNonCatchmentSchools(), rating, isMapSchoolDistrictEnabled, isMapPrivateSchoolEnabled);
                MapSchoolController.this.filterDistrict(schoolCollection.getCatchmentDistricts(), filteredCollection.getCatchmentDistricts());
                MapSchoolController.this.filterDistrict(schoolCollection.getNonCatchmentDistricts(), filteredCollection.getNonCatchmentDistricts());
                MapSchoolController.this.mSchools.clear();
                MapSchoolController.this.mSchools.addAll(filteredCollection.getCatchmentSchools());
                MapSchoolController.this.mSchools.addAll(filteredCollection.getNonCatchmentSchools());
                MapSchoolController.this.mSchoolDistricts.clear();
                MapSchoolController.this.mSchoolDistricts.addAll(filteredCollection.getCatchmentDistricts());
                MapSchoolController.this.mSchoolDistricts.addAll(filteredCollection.getNonCatchmentDistricts());
                // Schools are always pushed to the callback before districts.
                MapSchoolController.this.onSchoolDataReady();
                MapSchoolController.this.onSchoolDistrictDataReady();
            }
        }, this.mUserStore);
    }

    /**
     * mSearchedSchool holds either kind, so at most one of these two getters returns non-null.
     */
    private School getAsSelectedSchool() {
        ISchoolInfo iSchoolInfo = this.mSearchedSchool;
        if (iSchoolInfo instanceof School) {
            return (School) iSchoolInfo;
        }
        return null;
    }

    private SchoolDistrict getAsSelectedSchoolDistrict() {
        ISchoolInfo iSchoolInfo = this.mSearchedSchool;
        if (iSchoolInfo instanceof SchoolDistrict) {
            return (SchoolDistrict) iSchoolInfo;
        }
        return null;
    }

    private void onSchoolDistrictDataReady() {
        // The copy keeps the callback's list separate from mSchoolDistricts. The searched
        // district, if any and not already in the list, is appended last.
        List<SchoolDistrict> arrayList = new ArrayList<>();
        arrayList.addAll(this.mSchoolDistricts);
        SchoolDistrict asSelectedSchoolDistrict = getAsSelectedSchoolDistrict();
        if (asSelectedSchoolDistrict != null && !arrayList.contains(asSelectedSchoolDistrict)) {
            arrayList.add(asSelectedSchoolDistrict);
        }
        this.mSchoolControllerCallback.onSchoolDistrictListRetrieved(arrayList, asSelectedSchoolDistrict);
    }

    /**
     * Returns false as soon as any toggle is enabled. It returns true for an empty list or when
     * every toggle is off.
     */
    public boolean areAllTogglesDisabled() {
        boolean allDisabled = true;
        for (Toggle toggle : this.mToggleList) {
            if (toggle.enabled) {
                return false;
            }
        }
        return allDisabled;
    }

    /**
     * The callbacks still receive the searched school or district, because the ready methods
     * append it to the now-empty lists.
     */
    public void disableMapSchoolLayer() {
        this.mSchools.clear();
        this.mSchoolDistricts.clear();
        onSchoolDataReady();
        onSchoolDistrictDataReady();
    }

    /**
     * Adds each district at most once, on the first enabled toggle that applies. Only
     * SchoolDistrictToggle applies to districts, so while it is off list2 stays unchanged.
     */
    private void filterDistrict(List<SchoolDistrict> list, List<SchoolDistrict> list2) {
        for (SchoolDistrict schoolDistrict : list) {
            Iterator<Toggle> toggleIterator = this.mToggleList.iterator();
            while (true) {
                if (!toggleIterator.hasNext()) {
                    break;
                }
                Toggle toggle = toggleIterator.next();
                if (toggle.isEnabled() && toggle.isDistrictApplicable(schoolDistrict)) {
                    list2.add(schoolDistrict);
                    break;
                }
            }
        }
    }

    /* Keeps private schools, and public schools rated at least minRating (unrated ones only when the district or private layer is on). */
    private void filterSchool(List<School> list, List<School> list2, int minRating, boolean isDistrictEnabled, boolean isPrivateEnabled) {
        // Each school is judged by the first enabled toggle that applies to it, and then the inner
        // loop stops. A school that no enabled toggle applies to is dropped, as is one whose type
        // is neither PRIVATE nor PUBLIC.
        Iterator<School> schoolIterator = list.iterator();
        while (true) {
            if (!schoolIterator.hasNext()) {
                break;
            }
            School school = schoolIterator.next();
            Iterator<Toggle> toggleIterator = this.mToggleList.iterator();
            while (true) {
                if (!toggleIterator.hasNext()) {
                    break;
                }
                Toggle toggle = toggleIterator.next();
                if (toggle.isEnabled() && toggle.isSchoolApplicable(school)) {
                    if (school.getSchoolType() == SchoolType.PRIVATE) {
                        list2.add(school);
                        break;
                    } else if (school.getSchoolType() != SchoolType.PUBLIC) {
                        break;
                    } else {
                        // Example with minRating 6: a public school rated 7 gives 7 - 6 = 1, at
                        // least 0, so it is kept. One rated 5 gives -1 and is dropped. An unrated
                        // one is kept only if isDistrictEnabled or isPrivateEnabled is true.
                        if ((school.getGreatRating() != null && school.getGreatRating().intValue() - minRating >= 0) || (school.getGreatRating() == null && (isDistrictEnabled || isPrivateEnabled))) {
                            list2.add(school);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Copies mSchools so the callback's list is separate from the field. The searched school is
     * appended only when no equal entry is already present.
     */
    private void onSchoolDataReady() {
        List<School> arrayList = new ArrayList<>();
        arrayList.addAll(this.mSchools);
        School asSelectedSchool = getAsSelectedSchool();
        if (asSelectedSchool != null && !arrayList.contains(asSelectedSchool)) {
            arrayList.add(asSelectedSchool);
        }
        this.mSchoolControllerCallback.onSchoolListRetrieved(arrayList, asSelectedSchool);
    }

    /**
     * Stores the selection and pushes both lists immediately, so the searched school or district
     * appears without a new fetch.
     */
    public void setSearchedSchool(ISchoolInfo iSchoolInfo) {
        this.mSearchedSchool = iSchoolInfo;
        onSchoolDataReady();
        onSchoolDistrictDataReady();
    }

    /**
     * Each toggle is enabled exactly when its id is in set, overriding its settings-based starting
     * value. i is the minimum rating passed on to filterSchool.
     */
    public void updateMapSchoolLayer(LatLngBounds latLngBounds, LatLong latLong, int i, Set<String> set) {
        for (Toggle toggle : this.mToggleList) {
            toggle.enabled = set.contains(toggle.id);
        }
        fetchMapSchools(latLngBounds, latLong, i, set.contains("District"), set.contains("Private"));
    }
}
