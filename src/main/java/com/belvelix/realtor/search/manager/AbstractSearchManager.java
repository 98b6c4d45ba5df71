/*
 * Converts between form search criteria and saved-search records, and looks searches up in the
 * Room-backed search store. The criteria-to-SavedSearch conversion reads the request builder's
 * query params in saving mode, assembles them into JSON text and parses that into a
 * SavedSearch.Query. It then overrides location fields by search method and adds sketch data and a
 * co-buyer role. getSearchCriteria performs the reverse conversion. mUserStore is not assigned
 * here, so it must be set before getCount or the conversion is called, or the member-id read
 * throws NullPointerException.
 */
package com.belvelix.realtor.search.manager;

import com.google.gson.JsonSyntaxException;
import com.belvelix.database.ISearchDatabase;
import com.belvelix.database.room.constants.InternalLabel;
import com.belvelix.database.room.constants.Label;
import com.belvelix.database.room.datasource.SearchRoomDataSource;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.map.util.LatLongUtils;
import com.belvelix.realtor.command.FormSearchRequestBuilder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.MapViewSearchCriteria;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.MapiResourceType;
import com.belvelix.realtor_core.javalib.model.domain.PolygonUtils;
import com.belvelix.realtor_core.javalib.model.domain.SavedSearch;
import com.belvelix.realtor_core.javalib.model.domain.building.County;
import com.belvelix.realtor_core.javalib.model.responses.SaveSearchResponse;
import com.belvelix.realtor_core.javalib.utils.LatLngUtil;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;

public abstract class AbstractSearchManager {

    private static final String TAG = "AbstractSearchManager";

    protected ISettings mSettings;

    protected IUserStore mUserStore;

    /**
     * Wraps text in double quotes. With escapeIt, backslashes are doubled before quotes are
     * escaped, so the backslash added to a quote is not doubled again: a"b\ becomes "a\"b\\". Null
     * input returns null, which StringBuilder.append writes as the bare literal null, a JSON null.
     */
    @Deprecated
    private static String quote(String text, boolean escapeIt) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("\"");
        if (escapeIt) {
            text = text.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        builder.append(text);
        builder.append("\"");
        return builder.toString();
    }

    /**
     * Produces a parenthesised pair using Java's default double formatting, e.g. 40.5 and -74.0
     * give (40.5,-74.0).
     */
    @Deprecated
    private static String latLongJson(double latitude, double longitude) {
        return "(" + latitude + "," + longitude + ")";
    }

    public int getCount(ISearchDatabase.SearchType searchType) {
        // Only RECENT selects the recent-search label. Any other type, including null, counts
        // saved searches.
        Label label = searchType == ISearchDatabase.SearchType.RECENT ? InternalLabel.recentSearchLabel() : InternalLabel.savedSearchLabel();
        return SearchRoomDataSource.getInstance().getSearchCount(mUserStore.getMemberId(), label);
    }

    public static class SearchChangedMessage {

    }

    /**
     * Finds the stored row that matches the criteria. The criteria are first converted through
     * savedSearchManager. Drawn searches are then matched with findExistingSearch, viewport
     * searches are matched after their polygon is rebuilt, and all other methods use
     * getExistingSearch.
     */
    public SearchRoomModel getSavedSearch(FormSearchCriteria searchCriteria, SavedSearchManager savedSearchManager) {
        ISearch dbSearch = savedSearchManager.getSavedSearch(searchCriteria);
        SearchRoomModel dbSearchRoomModel;
        switch (searchCriteria.getSearchMethod()) {
            case USER_DRAWN:
            case SAVED_DRAWN:
                dbSearchRoomModel = SearchRoomDataSource.getInstance().findExistingSearch(dbSearch);
                break;
            case VIEWPORT:
                // The caller's criteria are modified here. Their search polygon is replaced with
                // points parsed from the first conversion, so the second conversion below is built
                // from that polygon.
                searchCriteria.getLocationCriteria().setSearchPolygon(LatLongUtils.getLatLongListFromArray(LatLongUtils.fromSavedResource(dbSearch.getSearchPoints())));
                List<LatLong> drawnPolygon = LatLongUtils.getLatLongFromStringFivePoints(dbSearch.getSearchPoints());
                SavedSearch viewportSearch = savedSearchManager.getSavedSearch(searchCriteria);
                // Only when the five-point parse succeeds is the re-converted search, with its
                // restringified points, used for the lookup. Otherwise the first conversion is
                // looked up.
                if (drawnPolygon != null) {
                    String searchPoints = PolygonUtils.stringifyPolygon(drawnPolygon);
                    viewportSearch.setPoints(searchPoints);
                    dbSearch = viewportSearch;
                }
                dbSearchRoomModel = SearchRoomDataSource.getInstance().findExistingSearch(dbSearch);
                break;
            default:
                dbSearchRoomModel = SearchRoomDataSource.getInstance().getExistingSearch(dbSearch);
                break;
        }
        return dbSearchRoomModel;
    }

    @Deprecated
    public SavedSearch getSavedSearch(FormSearchCriteria searchCriteria) {
        FormSearchCriteria data = searchCriteria;
        SavedSearch savedSearch = new SavedSearch();
        savedSearch.search_title = data.getDescription();
        savedSearch.member_id = mUserStore.getMemberId();
        savedSearch.mapi_resource_type = data.isRentalSearch() ? MapiResourceType.for_rent.toString() : MapiResourceType.for_sale.toString();
        // A newly built saved search always starts with alerts turned off.
        savedSearch.alert_frequency = "off";

        FormSearchRequestBuilder requestBuilder = (FormSearchRequestBuilder)
                data.getRequestBuilder();

        // Build a JSON object from the query parameters collected in saving mode
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        boolean isSaving = true;
        // Saving mode is on only while the params are read and is switched off right after. This
        // keeps the builder's normal request params unaffected.
        requestBuilder.setInSavingMode(isSaving);
        List<Pair<String, String>> params = requestBuilder.getQueryParams();
        requestBuilder.setInSavingMode(!isSaving);

        boolean isFirstTime = true;
        // Params are joined as escaped string pairs with commas between them, e.g. (beds,2) and
        // (city,Austin) give {"beds":"2","city":"Austin"}. Every value is a JSON string, so Gson
        // must convert each one to the Query field's type.
        for (Pair<String, String> pair : params) {
            if (isFirstTime) isFirstTime = false;
            else builder.append(",");

            builder.append(quote(pair.a, true));
            builder.append(":");
            builder.append(quote(pair.b, true));
        }

        builder.append("}");

        String jsonAsText = builder.toString();

        SavedSearch.Query query;
        try {
            query = MainApplication.getGson().fromJson(jsonAsText, SavedSearch.Query.class);
            if (Strings.isNonEmpty(query.mapi_property_types)) {
                query.prop_type = query.mapi_property_types;
            }
        } catch (JsonSyntaxException e) {
            // A parse failure is logged with the full JSON text and makes the whole method return
            // null, so callers get no partial search.
            RealtorLog.logException(TAG, "JSON Parse failed on text [" + jsonAsText + "]", e);
            return null;
        }

        query.prop_status = data.isRentalSearch() ? MapiResourceType.for_rent.toString() : MapiResourceType.for_sale.toString();
        LocationSearchCriteria locationSearchCriteria = data.getLocationCriteria();
        boolean isRadiusSearch = locationSearchCriteria.isRadiusSearch();

        // A drawn search that is not a radius search drops the radius and, when no points were
        // parsed, falls back to the loc value.
        if (!isRadiusSearch && locationSearchCriteria.isDrawnSearch()) {
            query.radius = null;
            if (query.points == null) {
                query.points = query.loc;
            }
        }

        query.address = locationSearchCriteria.getStreet();
        query.county = isRadiusSearch ? null : locationSearchCriteria.getCounty();
        // When the selected suggestion needs a county for uniqueness and has at least one county,
        // the first county replaces the value set just above, and the city is also replaced when
        // the suggestion has one.
        if (data.getSelectedSuggestion() != null && data.getSelectedSuggestion().isCountyNeededForUniq() && data.getSelectedSuggestion().getCounties() != null
                && data.getSelectedSuggestion().getCounties().size() > 0) {
            query.county = ((County) data.getSelectedSuggestion().getCounties().get(0)).name;
            if (data.getSelectedSuggestion().getCity() != null)
                query.city = data.getSelectedSuggestion().getCity();
        }
        if (locationSearchCriteria.isFullAddressSearch()) {
            query.loc = null;
            query.city = locationSearchCriteria.getCity();
            query.state_code = locationSearchCriteria.getState();
            query.postal_code = locationSearchCriteria.getPostalCode();
        }
        // Days on market is set only when positive. For zero or less, the parsed value is kept.
        if (data.getDaysOnMarket() > 0) {
            query.days_on_market = String.valueOf(data.getDaysOnMarket());
        }
        if (data.getSelectedSortStyle() != null) {
            query.sort = data.getSelectedSortStyle().getParamValue();
        }
        // The blocks from here run in sequence, and each can overwrite city, county, state or
        // postal code set earlier, so the last matching block wins. For example, a viewport search
        // with a school id gets the school fields first, then county and postal code from the
        // viewport block.
        if (Strings.isNonEmpty(locationSearchCriteria.getSchoolId())) {
            query.school_id = locationSearchCriteria.getSchoolId();
            query.school_name = locationSearchCriteria.getSchoolName();
            query.city = locationSearchCriteria.getCity();
            query.state_code = locationSearchCriteria.getState();
        }
        if (data.getSearchMethod() == SearchMethod.VIEWPORT) {
            query.city = locationSearchCriteria.getCity();
            query.county = locationSearchCriteria.getCounty();
            query.state_code = locationSearchCriteria.getState();
            query.postal_code = locationSearchCriteria.getPostalCode();
        }
        if (data.getSearchMethod() == SearchMethod.SCHOOL) {
            // has_catchment is stored as the text true or false. The school name, city and state
            // are filled from the criteria only when no school id exists.
            query.has_catchment = String.valueOf(locationSearchCriteria.isHasCatchment());
            if (locationSearchCriteria.getSchoolId() == null) {
                query.school_name = locationSearchCriteria.getSchoolName();
                query.city = locationSearchCriteria.getCity();
                query.state_code = locationSearchCriteria.getState();
            }
        }
        if (data.getSearchMethod() == SearchMethod.SCHOOL_DISTRICT) {
            query.has_catchment = String.valueOf(locationSearchCriteria.isHasCatchment());
            if (locationSearchCriteria.getSchoolDistrictName() != null) {
                query.school_district_name = locationSearchCriteria.getSchoolDistrictName();
                query.city = locationSearchCriteria.getCity();
                query.state_code = locationSearchCriteria.getState();
            }
        }
        if (data.getSearchMethod() == SearchMethod.USER_DRAWN || data.getSearchMethod() == SearchMethod.SAVED_DRAWN) {
            query.city = locationSearchCriteria.getCity();
            query.state_code = locationSearchCriteria.getState();
        }

        // Only when saved-search GraphQL is off and a neighborhood is known, the city gets a
        // neighborhood prefix: Downtown and Austin give Downtown - Austin. The " - " check stops a
        // prefixed city from being prefixed twice.
        if (!RemoteConfig.isSavedSearchGraphqlEnabled(data.getAppContext()) && query.city != null && !query.city.contains(" - ") && query.neighborhood != null) {
            StringBuilder bdr = new StringBuilder(query.city);
            bdr.insert(0, query.neighborhood + " - ");
            query.city = bdr.toString();
        }


        // Sketch data is added only for radius or drawn searches that also have map-view criteria.
        // The shape is Path, with the drawn points, when isPolygonSearch is true, and Point
        // otherwise.
        if (isRadiusSearch || locationSearchCriteria.isDrawnSearch()) {
            if (locationSearchCriteria.getMapViewCriteria() != null) {
                savedSearch.sketch_data = new SavedSearch.SketchData();
                savedSearch.sketch_data.map_info = new SavedSearch.SketchData.MapInfo();

                MapViewSearchCriteria mapViewSearchCriteria = locationSearchCriteria.getMapViewCriteria();
                savedSearch.sketch_data.map_info.center = latLongJson(mapViewSearchCriteria.getMapCenterLatitude(), mapViewSearchCriteria.getMapCenterLongitude());
                savedSearch.sketch_data.map_info.lat_span = "" + mapViewSearchCriteria.getLatitudeSpan();
                savedSearch.sketch_data.map_info.lon_span = "" + mapViewSearchCriteria.getLongitudeSpan();

                boolean isDrawnSearch = locationSearchCriteria.isPolygonSearch();
                savedSearch.sketch_data.shape = isDrawnSearch ? "Path" : "Point";
                if (isDrawnSearch) {
                    savedSearch.sketch_data.map_points = LatLngUtil.toPointsString(locationSearchCriteria.getDrawnPolygon());
                }
            }
        }

        // The query is attached before the co-buyer lookup, so findCobuyerSavedSearchMatch
        // compares against the fully built query.
        savedSearch.query = query;

        if (RemoteConfig.isSrpCobuyerSearchEnabled(data.getAppContext())) {
            // A matching stored search sets the role only when its role is COBUYER, which also
            // copies its email, or SELF. Other roles are ignored, and a still-null role falls back
            // to the criteria's co-buyer property.
            SearchRoomModel currentSavedSearch = SearchRoomDataSource.getInstance().findCobuyerSavedSearchMatch(savedSearch);
            if (currentSavedSearch != null && currentSavedSearch.id != null) {
                if (currentSavedSearch.role != null) {
                    if (currentSavedSearch.role.equals("COBUYER")) {
                        query.role = "COBUYER";
                        query.email = currentSavedSearch.email != null ?
                                currentSavedSearch.email : null;
                    } else if (currentSavedSearch.role.equals("SELF")) {
                        query.role = "SELF";
                    }
                }
            }
            if ((query.role == null) && (data.getCobuyerProperty() != null)) {
                query.role = data.getCobuyerProperty().getRole();
            }
        }

        savedSearch.query = query;
        return savedSearch;
    }

    /**
     * Returns null for null input or an unsupported search method. Any exception, such as valueOf
     * throwing on an unknown type name, is only printed, and the current data is returned, which
     * may be null or partly applied criteria.
     */
    public FormSearchCriteria getSearchCriteria(ISearch savedSearch) {
        FormSearchCriteria data = null;

        if (savedSearch != null) {

            try {
                // A search is treated as rental when its resource type is for_rent or rental, or
                // when its prop status is for_rent. Because && binds tighter than ||, a null
                // resource type still lets the prop-status check decide.
                data = AbstractSearchCriteria.forSavedSearch(savedSearch.getMapiResourceType() != null &&
                        (MapiResourceType.valueOf(savedSearch.getMapiResourceType()) == MapiResourceType.for_rent ||
                                MapiResourceType.valueOf(savedSearch.getMapiResourceType()) == MapiResourceType.rental) || savedSearch.getPropStatus() != null && MapiResourceType.valueOf(savedSearch.getPropStatus()) == MapiResourceType.for_rent);

                data.applySavedSearch(savedSearch);


                if (data.getLocationCriteria() != null &&
                        SearchMethod.UNSUPPORTED.contains(data.getLocationCriteria().getSearchMethod())) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * onSuccess takes a variable number of strings, and onFailure receives the saved-search error
     * type.
     */
    public interface ActionListener {
        void onSuccess(String... params);

        void onFailure(SaveSearchResponse.SavedSearchErrorType errorType);
    }
}
