/*
 * Runs point-of-interest requests against the POI API gateway: a paged search by criteria, and
 * single lookups of a school or a school district. Each call builds a request builder and wraps
 * the caller's callbacks in a parser that turns the JSON response into model objects. A search
 * fills a PoiSearchResults object, marks it as searching while the request is in flight, and
 * clears that flag on completion. A point search is parsed into catchment and nearby sets; any
 * other shape puts everything into the non-catchment sets.
 */
package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.OnChangeManager;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * Provides access to point of interest data resources on the server
 * 
 */
public class PoiService extends OnChangeManager<PoiService> {
	static final String LOG_TAG = PoiService.class.getSimpleName();

	/**
	 * Created lazily by getInstance; access is synchronized so only one instance is ever built.
	 */
	private static PoiService gInstance = null;

	/**
	 * Every request from this service goes through the POI-typed gateway.
	 */
	ApiGateway apiGateway;

	private PoiService() {
		apiGateway = ApiGateway.getInstance(ApiGateway.Type.POI);
	}

	public static synchronized PoiService getInstance() {
		if (gInstance == null) {
			gInstance = new PoiService();
		}
		return gInstance;
	}

	/**
	 * Make a new poi location search request based on the criteria
	 */
	public void searchNew(PoiSearchCriteria searchCriteria,
			Callbacks<PoiSearchResults, ApiResponse> callbacks) {

		// Forces the first page, so the offset becomes 0 whatever page the criteria held before;
		// the caller's criteria object is changed.
		searchCriteria.setPageNumber(1);
		// A new search starts with a fresh results object, so earlier results are never mixed in.
		PoiSearchResults results = new PoiSearchResults();
		results.setSearchCriteria(searchCriteria);

		makeSearchRequest(searchCriteria, results, callbacks);
	}

	/**
	 * Make a new search request based on the criteria and add the results to
	 * the results object.
	 */
	void makeSearchRequest(PoiSearchCriteria criteria, PoiSearchResults results,
			Callbacks<PoiSearchResults, ApiResponse> callbacks) {
		PoiSearchByCriteriaRequestBuilder requestBuilder = new PoiSearchByCriteriaRequestBuilder(
				criteria);

		// The parser needs the results object to fill and the point flag to choose how to split
		// the response.
		SearchCallbacks searchCallbacks = new SearchCallbacks(callbacks);
		searchCallbacks.setSearchResults(results);
		// The same size-one test that the request builder uses for a single point, so parsing
		// matches the query that was sent.
		searchCallbacks.setPointSearch(criteria.getSearchPolygon().size() == 1);

		// Set before sending; SearchCallbacks.onComplete sets it back to false.
		results.setSearching(true);
		apiGateway.makeRequest(requestBuilder, searchCallbacks);
	}

	/**
	 * Get Single school
	 */
	public void getSchool(String uuid, Callbacks<School, ApiResponse> callbacks) {
		GetSchoolRequestBuilder builder = new GetSchoolRequestBuilder(uuid);
		GetSchoolCallbacks resultCallbacks = new GetSchoolCallbacks(callbacks);
		apiGateway.makeRequest(builder, resultCallbacks);
	}
	
	/**
	 * Get single school district
	 */
	public void getSchoolDistrict(String uuid, Callbacks<SchoolDistrict, ApiResponse> callbacks) {
		GetSchoolDistrictRequestBuilder builder = new GetSchoolDistrictRequestBuilder(uuid);
		GetSchoolDistrictCallbacks resultCallbacks = new GetSchoolDistrictCallbacks(callbacks);
		apiGateway.makeRequest(builder, resultCallbacks);
	}

	/**
	 * Parses a search response into the given PoiSearchResults, adding items to its existing
	 * lists.
	 */
	private static class SearchCallbacks extends
			ResponseCallbacks.Wrapper<PoiSearchResults> {
		private boolean pointSearch;

		private PoiSearchResults searchResults;

		public SearchCallbacks(
				Callbacks<PoiSearchResults, ApiResponse> delegate) {
			super(delegate);
		}

		void setSearchResults(PoiSearchResults searchResults) {
			this.searchResults = searchResults;
		}

		void setPointSearch(boolean pointSearch) {
			this.pointSearch = pointSearch;
		}

		@Override
		public PoiSearchResults parseResponse(ApiResponse responseObject)
				throws Exception {
			// This fallback is used when no results object was supplied, so parsing always has
			// somewhere to write.
			if (searchResults == null) {
				searchResults = new PoiSearchResults();
			}

			final StrictJsonObject responseJson = responseObject.getJsonObject();

			// Parse schools
			StrictJsonObject schoolsJson = responseJson.optJsonObject("schools");
			// The lists come from the existing collection, so parsed items are appended to
			// whatever it already holds.
			PoiSearchResults.SchoolCollection schoolCollection = searchResults.getSchoolCollection();
			if (schoolsJson != null) {
				ItemHandler<School> schoolHandler = new ItemHandler<School>() {
					@Override
					public School make() {
						return new School();
					}

					@Override
					public void applyJson(School item, StrictJsonObject json) throws JsonException {
						item.applyJson(json);
					}
				};
				// For a point search the server nests results under within_catchment and nearby;
				// each goes to its own list.
				if (pointSearch) {
					parseResultsJson(
							schoolsJson, 
							"within_catchment", 
							"schools", 
							schoolHandler, 
							schoolCollection.getCatchmentSchools()
							);
					parseResultsJson(
							schoolsJson, 
							"nearby", 
							"schools", 
							schoolHandler, 
							schoolCollection.getNonCatchmentSchools()
							);
				} else {
					// A category of null parses the schools array directly at this level, and all
					// of it goes to the non-catchment list.
					parseResultsJson(
							schoolsJson, 
							null, 
							"schools", 
							schoolHandler, 
							schoolCollection.getNonCatchmentSchools()
							);
				}
			}

			// Parse school_districts
			StrictJsonObject districtsJson = responseJson.optJsonObject("school_districts");
			if (districtsJson != null) {
				ItemHandler<SchoolDistrict> districtHandler = new ItemHandler<SchoolDistrict>() {
					@Override
					public SchoolDistrict make() {
						return new SchoolDistrict();
					}

					@Override
					public void applyJson(SchoolDistrict item, StrictJsonObject json) throws JsonException {
						item.applyJson(json);
					}
				};
				// Districts follow the same split as schools, read from the school_districts
				// object.
				if (pointSearch) {
					parseResultsJson(
							districtsJson, 
							"within_catchment", 
							"school_districts", 
							districtHandler, 
							schoolCollection.getCatchmentDistricts()
							);
					parseResultsJson(
							districtsJson, 
							"nearby", 
							"school_districts", 
							districtHandler, 
							schoolCollection.getNonCatchmentDistricts()
							);
				} else {
					parseResultsJson(
							districtsJson, 
							null, 
							"school_districts", 
							districtHandler, 
							schoolCollection.getNonCatchmentDistricts()
							);
				}
			}
			
			return searchResults;
		}

		/**
		 * Clears the searching flag after the wrapped completion has run.
		 */
		@Override
		public void onComplete() {
			super.onComplete();

			if (searchResults != null) {
				searchResults.setSearching(false);
			}
		}
		
		interface ItemHandler<T> {
			T make();
			void applyJson(T item, StrictJsonObject json) throws JsonException;
		}
		
		/**
		 * Reads one result level: it optionally descends into the category object, stores
		 * matching_rows as the total, then appends one item per array element. For example, a
		 * category of nearby with 12 matching rows and 5 entries gives a total of 12 and adds 5
		 * items.
		 */
		static <T> void parseResultsJson(
				StrictJsonObject resultsJson, 
				String category, // Optional
				String itemType,
				ItemHandler<T> itemHandler,
				PoiSearchResults.ResultSet<T> results
				) throws JsonException {
			if (category == null) {
				// No category. Parse only this level
			} else {
				// Has category. Parse the category level
				resultsJson = resultsJson.optJsonObject(category);
				// A missing category object leaves that result set untouched, including its total.
				if (resultsJson == null) {
					return;
				}
			}
			// The total is overwritten, not added to, while the items below are appended; a
			// missing count becomes 0.
			results.setTotal(resultsJson.optInt("matching_rows", 0));

			StrictJsonArray itemJsonArray = resultsJson.optJsonArray(itemType);
			// A missing array adds no items but still keeps the total read above.
			for (int i = 0; itemJsonArray != null && i < itemJsonArray.length(); i++) {
				StrictJsonObject itemJson = itemJsonArray.optJsonObject(i);
				T item = itemHandler.make();
				itemHandler.applyJson(item, itemJson);
				results.add(item);
			}
		}
	}

	/**
	 * Parses a single-school response from its "school" object.
	 */
	private static class GetSchoolCallbacks extends
	ResponseCallbacks.Wrapper<School> {
		public GetSchoolCallbacks(
				Callbacks<School, ApiResponse> delegate) {
			super(delegate);
		}

		@Override
		protected School parseResponse(final ApiResponse responseObject) throws Exception {
			final StrictJsonObject responseJson = responseObject.getJsonObject();
			StrictJsonObject schoolJson = responseJson.optJsonObject("school");
			// A response without the object gives null instead of an exception.
			if (schoolJson == null) {
				return null;
			}
			School school = new School();
			school.applyJson(schoolJson);
			return school;
		}
	}

	/**
	 * Parses a single-district response from its "school_district" object.
	 */
	private static class GetSchoolDistrictCallbacks extends
	ResponseCallbacks.Wrapper<SchoolDistrict> {
		public GetSchoolDistrictCallbacks(
				Callbacks<SchoolDistrict, ApiResponse> delegate) {
			super(delegate);
		}

		@Override
		protected SchoolDistrict parseResponse(final ApiResponse responseObject) throws Exception {
			final StrictJsonObject responseJson = responseObject.getJsonObject();
			StrictJsonObject schoolDistrictJson = responseJson.optJsonObject("school_district");
			// A missing "school_district" object gives null, as in the school lookup.
			if (schoolDistrictJson == null) {
				return null;
			}
			SchoolDistrict schoolDistrict = new SchoolDistrict();
			schoolDistrict.applyJson(schoolDistrictJson);
			return schoolDistrict;		
		}
	}
}
