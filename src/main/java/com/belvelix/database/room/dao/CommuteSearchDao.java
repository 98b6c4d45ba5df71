/*
 * Data access for commute searches. Abstract methods observe, read, count, insert, update and
 * delete CommuteSearchRoomModel rows, and one concrete method, upsertCommuteSearch, chooses
 * between insert and update. The upsert passes the member id plus every filter, location, commute
 * and contact field of the incoming model to findMatchingCommuteSearch. When a row is found, its
 * rowId is given to the incoming model before updateCommuteSearch runs; otherwise
 * insertCommuteSearch adds a new row. The upsert stores the lookup result as a SearchRoomModel, so
 * the commute model is a subtype of the general search model.
 */
package com.belvelix.database.room.dao;

import com.belvelix.database.room.table.CommuteSearchRoomModel;
import com.belvelix.database.room.table.SearchRoomModel;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The class is abstract so that the concrete upsert can sit beside abstract queries that a
 * subclass implements.
 */
public abstract class CommuteSearchDao {

    /**
     * Returns a Flow of the whole commute list, so a collector receives each newly emitted list
     * and not a single snapshot.
     */
    public abstract Flow<List<CommuteSearchRoomModel>> observeCommuteSearches();

    /**
     * Takes an int id, while getCommuteSearchById takes a String id and the upsert works with
     * rowId. Callers must pass the form each method expects.
     */
    public abstract void deleteCommuteSearch(int id);

    /**
     * Takes no member id or row id, unlike deleteCommuteSearch.
     */
    public abstract void deleteAllCommuteSearches();

    /**
     * Returns a row id: the found row's id when an equal search exists for the same member,
     * otherwise the id from insertCommuteSearch. Example: member A already has a commute search
     * with these exact filters stored as row 7; saving it again sets rowId to 7, updates that row
     * and returns 7. The same filters saved for member B find no match, because memberId is part
     * of the lookup, so a new row is inserted. Changing any one passed value, such as
     * commuteTravelTime2 from 30 to 45, also leads to an insert.
     */
    public long upsertCommuteSearch(final CommuteSearchRoomModel commuteSearch) {
        // Check to see if same search is present already
        SearchRoomModel existingSearch =
                findMatchingCommuteSearch(
                        commuteSearch.getMemberId(),
                        commuteSearch.getMapiResourceType(),
                        commuteSearch.getShape(),
                        commuteSearch.getSketchPoints(),
                        commuteSearch.getLatSpan(),
                        commuteSearch.getLonSpan(),
                        commuteSearch.getCenter(),
                        commuteSearch.getAddress(),
                        commuteSearch.getStreet(),
                        commuteSearch.getCity(),
                        commuteSearch.getState(),
                        commuteSearch.getCounty(),
                        commuteSearch.getStateCode(),
                        commuteSearch.getZipCode(),
                        commuteSearch.getRadius(),
                        commuteSearch.getNeighborhood(),
                        commuteSearch.getSearchPoints(),
                        commuteSearch.getPriceMin(),
                        commuteSearch.getPriceMax(),
                        commuteSearch.getBedsMin(),
                        commuteSearch.getBedsMax(),
                        commuteSearch.getBathsMin(),
                        commuteSearch.getBathsMax(),
                        commuteSearch.getSqftMin(),
                        commuteSearch.getSqftMax(),
                        commuteSearch.getLotSqftMin(),
                        commuteSearch.getLotSqftMax(),
                        commuteSearch.getAgeMin(),
                        commuteSearch.getAgeMax(),
                        commuteSearch.getDaysOnMarket(),
                        commuteSearch.getMlsId(),
                        commuteSearch.getFeatures(),
                        commuteSearch.getMapiCommunityFeatures(),
                        commuteSearch.getPropType(),
                        commuteSearch.getPropSubType(),
                        commuteSearch.getPropStatus(),
                        commuteSearch.isReduced(),
                        commuteSearch.isNewConstruction(),
                        commuteSearch.isNewPlan(),
                        commuteSearch.isRecentlySold(),
                        commuteSearch.isPending(),
                        commuteSearch.isContingent(),
                        commuteSearch.isForeclosure(),
                        commuteSearch.hideForeclosure(),
                        commuteSearch.isSeniorCommunity(),
                        commuteSearch.hideSeniorCommunity(),
                        commuteSearch.hasMatterport(),
                        commuteSearch.hasVirtualTours(),
                        commuteSearch.hasTour(),
                        commuteSearch.isRecentlyRemovedFromMls(),
                        commuteSearch.areDogsAllowed(),
                        commuteSearch.areCatsAllowed(),
                        commuteSearch.getNoPetsAllowed(),
                        commuteSearch.getNoPetPolicy(),
                        commuteSearch.getOpenHouseDateMin(),
                        commuteSearch.getOpenHouseDateMax(),
                        commuteSearch.getSchoolId(),
                        commuteSearch.isSmartSearch(),
                        commuteSearch.getSchoolDistrictId(),
                        commuteSearch.getCommutePlaceJson(),
                        commuteSearch.getCommuteTravelTime2(),
                        commuteSearch.getNoHoaFee(),
                        commuteSearch.getHoaMaxFee(),
                        commuteSearch.getHoaFeeOptional(),
                        commuteSearch.isCommuteTraffic(),
                        commuteSearch.getMprId(),
                        commuteSearch.hasCatchment(),
                        commuteSearch.getSchoolName(),
                        commuteSearch.getSchoolDistrictName(),
                        commuteSearch.getRole(),
                        commuteSearch.getFirstName(),
                        commuteSearch.getLastName(),
                        commuteSearch.getEmail()
                );
        // A non-null result is treated as the same search, so its row is reused and no duplicate
        // is added.
        if (existingSearch != null) {
            // Update the existing search
            commuteSearch.rowId = existingSearch.rowId;
            // rowId is copied first, so the update call receives a model carrying the found row's
            // id and not whatever id the incoming model held.
            updateCommuteSearch(commuteSearch);
            // Returns the int value of rowId, widened back to long by the method's return type.
            return commuteSearch.rowId.intValue();
        } else {
            // The insert's own result becomes the returned id.
            return insertCommuteSearch(commuteSearch);
        }
    }

    /**
     * Looks up a row by a String id, unlike deleteCommuteSearch, which takes an int.
     */
    public abstract CommuteSearchRoomModel getCommuteSearchById(String id);

    /**
     * Takes the same fields as findMatchingCommuteSearch except memberId, so the lookup is not
     * narrowed to one member. The upsert does not call it.
     */
    public abstract CommuteSearchRoomModel findCommuteSearch(
            String mapiResourceType, String shape, String sketchPoints, String latSpan, String lonSpan,
            String center, String address, String street, String city, String state, String county,
            String stateCode, String zipCode, Float radius, String neighborhood, String searchPoints,
            Integer priceMin, Integer priceMax, Integer bedsMin, Integer bedsMax, Float bathsMin,
            Float bathsMax, Integer sqftMin, Integer sqftMax, Integer lotSqftMin, Integer lotSqftMax,
            Integer ageMin, Integer ageMax, Integer daysOnMarket, String mlsId, String features,
            String mapiCommunityFeatures, String propType, String propSubType, String propStatus,
            Boolean reduced, Boolean newConstruction, Boolean newPlan, Boolean recentlySold,
            Boolean pending, Boolean contingent, Boolean foreclosure, Boolean hideForeclosure,
            Boolean seniorCommunity, Boolean hideSeniorCommunity, Boolean matterport,
            Boolean virtualTours, Boolean tour, Boolean recentlyRemovedFromMls, Boolean dogsAllowed,
            Boolean catsAllowed, Boolean noPetsAllowed, Boolean noPetPolicy, Date openHouseDateMin,
            Date openHouseDateMax, String schoolId, Boolean smartSearch, String schoolDistrictId,
            String commutePlaceJson, int commuteTravelTime2, Boolean noHoaFee, Double hoaMaxFee,
            Double hoaFeeOptional, boolean commuteTraffic, String mprId, Boolean catchment,
            String schoolName, String schoolDistrictName, String role, String firstName,
            String lastName, String email);

    /**
     * Arguments must follow this declaration's order exactly. Many neighbouring parameters share a
     * type (runs of Boolean, Integer and String), so a swapped pair still compiles but compares
     * the wrong fields. commuteTravelTime2 and commuteTraffic are primitives, so they always carry
     * a value, while the boxed parameters may be null.
     */
    public abstract CommuteSearchRoomModel findMatchingCommuteSearch(
            String memberId, String mapiResourceType, String shape, String sketchPoints, String latSpan,
            String lonSpan, String center, String address, String street, String city, String state,
            String county, String stateCode, String zipCode, Float radius, String neighborhood,
            String searchPoints, Integer priceMin, Integer priceMax, Integer bedsMin, Integer bedsMax,
            Float bathsMin, Float bathsMax, Integer sqftMin, Integer sqftMax, Integer lotSqftMin,
            Integer lotSqftMax, Integer ageMin, Integer ageMax, Integer daysOnMarket, String mlsId,
            String features, String mapiCommunityFeatures, String propType, String propSubType,
            String propStatus, Boolean reduced, Boolean newConstruction, Boolean newPlan,
            Boolean recentlySold, Boolean pending, Boolean contingent, Boolean foreclosure,
            Boolean hideForeclosure, Boolean seniorCommunity, Boolean hideSeniorCommunity,
            Boolean matterport, Boolean virtualTours, Boolean tour, Boolean recentlyRemovedFromMls,
            Boolean dogsAllowed, Boolean catsAllowed, Boolean noPetsAllowed, Boolean noPetPolicy,
            Date openHouseDateMin, Date openHouseDateMax, String schoolId, Boolean smartSearch,
            String schoolDistrictId, String commutePlaceJson, int commuteTravelTime2, Boolean noHoaFee,
            Double hoaMaxFee, Double hoaFeeOptional, boolean commuteTraffic, String mprId,
            Boolean catchment, String schoolName, String schoolDistrictName, String role,
            String firstName, String lastName, String email);

    /**
     * Takes no arguments, so the count covers all commute search rows, not one member's.
     */
    public abstract int getCount();

    /**
     * Returns one model for a member id, not a list.
     */
    public abstract CommuteSearchRoomModel getCommuteSearchByMemberId(final String memberId);

    /**
     * Returns the new row's id as a long, which the upsert passes back unchanged.
     */
    public abstract long insertCommuteSearch(CommuteSearchRoomModel commuteSearch);

    /**
     * Receives the whole model; the upsert sets rowId on it before calling.
     */
    public abstract void updateCommuteSearch(CommuteSearchRoomModel commuteSearch);


}
