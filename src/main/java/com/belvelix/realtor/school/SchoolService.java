/*
 * Runs school and school district lookups through one POI API gateway, held by a lazily created
 * singleton. search resets the criteria to page 1, creates a results holder and hands off to
 * doSearch, which builds the request, marks the results as searching and executes it.
 * SearchCallbacks then parses the JSON into the holder's collection and clears the searching flag
 * when the request finishes. getSchool and getSchoolDistrict each fetch a single item by UUID
 * through their own callback wrappers, yielding null when the expected object is absent.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.OnChangeManager;

public class SchoolService extends OnChangeManager<SchoolService> {
    static final String TAG = SchoolService.class.getSimpleName();
    ApiGateway gateway;
    private static SchoolService instance = null;

    private SchoolService() {
        this.gateway = ApiGateway.getInstance(ApiGateway.Type.POI);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one gateway.
     */
    public static synchronized SchoolService getInstance() {
        if (instance == null) {
            instance = new SchoolService();
        }

        return instance;
    }

    public void search(AbstractSchoolSearchCriteria criteria, Callbacks<SchoolSearchResults, ApiResponse> callbacks) {
        // A new search always starts at page 1, overwriting any page the caller set, so offset 0
        // is sent.
        criteria.setPageNumber(1);
        SchoolSearchResults results = new SchoolSearchResults();
        results.setSearchCriteria(criteria);
        this.doSearch(criteria, results, callbacks);
    }

    /**
     * Parsed items are appended to the lists of the given results holder rather than replacing
     * them. The catchment flag must be set before execute, because parsing reads it.
     */
    void doSearch(AbstractSchoolSearchCriteria criteria, SchoolSearchResults results, Callbacks<SchoolSearchResults, ApiResponse> callbacks) {
        SchoolSearchByCriteriaRequestBuilder request = new SchoolSearchByCriteriaRequestBuilder(criteria);
        SchoolService.SearchCallbacks cb = new SchoolService.SearchCallbacks(callbacks);
        cb.setResults(results);
        // Single-point searches return results split into within-catchment and nearby groups.
        cb.setWithinCatchment(criteria.getSearchPolygon().size() == 1);
        // The flag is cleared again in SearchCallbacks.onFinish.
        results.setSearching(true);
        this.gateway.execute(request, cb);
    }

    public void getSchool(String uuid, Callbacks<School, ApiResponse> callbacks) {
        this.gateway.execute(new GetSchoolRequestBuilder(uuid), new SchoolService.GetSchoolCallbacks(callbacks));
    }

    public void getSchoolDistrict(String uuid, Callbacks<SchoolDistrict, ApiResponse> callbacks) {
        this.gateway.execute(new GetSchoolDistrictRequestBuilder(uuid), new SchoolService.GetSchoolDistrictCallbacks(callbacks));
    }

    /**
     * Carries the results holder and the catchment flag into parsing. doSearch sets both before
     * the request runs.
     */
    private static class SearchCallbacks extends ResponseCallbacks.Wrapper {
        private SchoolSearchResults results;
        private boolean withinCatchment;

        public SearchCallbacks(Callbacks<SchoolSearchResults, ApiResponse> callbacks) {
            super(callbacks);
        }

        void setResults(SchoolSearchResults results) {
            this.results = results;
        }

        void setWithinCatchment(boolean flag) {
            this.withinCatchment = flag;
        }

        @Override
        public Object parse(ApiResponse response) throws Exception {
            return this.parseResults(response);
        }

        /**
         * Falls back to a new holder if none was set. With withinCatchment true, schools and
         * districts each come from within_catchment and nearby sub-objects and go into the
         * catchment and nearby sets. Otherwise the arrays sit directly under schools and
         * school_districts and go only to the nearby sets.
         */
        public SchoolSearchResults parseResults(ApiResponse response) throws Exception {
            if (this.results == null) {
                this.results = new SchoolSearchResults();
            }

            StrictJsonObject root = response.getJson();
            StrictJsonObject schools = root.optObject("schools");
            SchoolSearchResults.SchoolCollection collection = this.results.getCollection();
            if (schools != null) {
                // The handler pairs item creation with JSON reading so that parseItems stays
                // generic. The casts hold because this handler only receives School objects it
                // created itself.
                ItemHandler handler = new ItemHandler() {
                    public School createSchool() {
                        return new School();
                    }

                    public void readSchool(School school, StrictJsonObject json) throws JsonException {
                        school.readFromJson(json);
                    }

                    @Override
                    public void accept(Object t, StrictJsonObject json) throws JsonException {
                        this.readSchool((School)t, (StrictJsonObject)json);
                    }

                    @Override
                    public Object createItem() {
                        return this.createSchool();
                    }
                };
                // Example: a single-point search whose response has two entries in
                // schools.within_catchment.schools and five in schools.nearby.schools fills the
                // catchment set with 2 and the nearby set with 5.
                if (this.withinCatchment) {
                    this.parseItems(schools, "within_catchment", "schools", handler, collection.getCatchmentSchools());
                    this.parseItems(schools, "nearby", "schools", handler, collection.getNearbySchools());
                } else {
                    this.parseItems(schools, (String)null, "schools", handler, collection.getNearbySchools());
                }
            }

            StrictJsonObject districts = root.optObject("school_districts");
            if (districts != null) {
                ItemHandler handler = new ItemHandler() {
                    public SchoolDistrict createDistrict() {
                        return new SchoolDistrict();
                    }

                    public void readDistrict(SchoolDistrict district, StrictJsonObject json) throws JsonException {
                        district.readFromJson(json);
                    }

                    @Override
                    public void accept(Object t, StrictJsonObject json) throws JsonException {
                        this.readDistrict((SchoolDistrict)t, (StrictJsonObject)json);
                    }

                    @Override
                    public Object createItem() {
                        return this.createDistrict();
                    }
                };
                if (this.withinCatchment) {
                    this.parseItems(districts, "within_catchment", "school_districts", handler, collection.getCatchmentDistricts());
                    this.parseItems(districts, "nearby", "school_districts", handler, collection.getNearbyDistricts());
                } else {
                    this.parseItems(districts, (String)null, "school_districts", handler, collection.getNearbyDistricts());
                }
            }

            return this.results;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (this.results != null) {
                this.results.setSearching(false);
            }

        }

        /**
         * Reads one group. If containerNode is given, the group is that sub-object, and a missing
         * one leaves resultSet untouched. The total comes from matching_rows (0 if absent) and
         * replaces the previous total, while items are appended. A missing array sets the total
         * but adds no items.
         */
        static <T> void parseItems(StrictJsonObject root, String containerNode, String arrayName, ItemHandler<T> handler, SchoolSearchResults.ResultSet<T> resultSet) throws JsonException {
            if (containerNode != null) {
                root = root.optObject(containerNode);
                if (root == null) {
                    return;
                }
            }

            resultSet.setTotal(root.optInt("matching_rows", 0));
            StrictJsonArray list = root.optArray(arrayName);

            for(int x = 0; list != null && x < list.length(); ++x) {
                StrictJsonObject jo = list.getObject(x);
                T item = handler.createItem();
                handler.accept(item, jo);
                resultSet.add(item);
            }

        }

        /**
         * parseItems calls createItem and then accept, in that order, for each array element,
         * filling the new empty item from that one JSON entry.
         */
        interface ItemHandler<T> {
            T createItem();

            void accept(T item, StrictJsonObject json) throws JsonException;
        }
    }

    private static class GetSchoolDistrictCallbacks extends ResponseCallbacks.Wrapper {
        public GetSchoolDistrictCallbacks(Callbacks<SchoolDistrict, ApiResponse> callbacks) {
            super(callbacks);
        }

        /**
         * Returns null rather than failing when the response has no school_district object. A
         * present one is read into a new SchoolDistrict.
         */
        protected SchoolDistrict parseDistrict(ApiResponse response) throws Exception {
            StrictJsonObject root = response.getJson();
            StrictJsonObject dj = root.optObject("school_district");
            SchoolDistrict result;
            if (dj == null) {
                result = null;
            } else {
                result = new SchoolDistrict();
                result.readFromJson(dj);
            }

            return result;
        }

        @Override
        protected Object parse(ApiResponse response) throws Exception {
            return this.parseDistrict(response);
        }
    }

    private static class GetSchoolCallbacks extends ResponseCallbacks.Wrapper {
        public GetSchoolCallbacks(Callbacks<School, ApiResponse> callbacks) {
            super(callbacks);
        }

        /**
         * Follows the same shape as the district lookup: a missing school object yields null,
         * otherwise a new School is read from it.
         */
        protected School parseSchool(ApiResponse response) throws Exception {
            StrictJsonObject root = response.getJson();
            StrictJsonObject dj = root.optObject("school");
            School school;
            if (dj == null) {
                school = null;
            } else {
                school = new School();
                school.readFromJson(dj);
            }

            return school;
        }

        @Override
        protected Object parse(ApiResponse response) throws Exception {
            return this.parseSchool(response);
        }
    }
}
