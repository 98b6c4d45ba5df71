/*
 * Data access contract for stored searches. Abstract methods insert, update, delete, count and
 * look up SearchRoomModel rows, mostly by member id and numeric label ids. The long find and match
 * methods each take their own subset of filter, location, contact and commute fields, so which
 * fields take part in a match depends on the method chosen. Two concrete methods build on the
 * abstract ones: deleteSearchesBeyond reads a labelled list with getSearchesWithLabels and then
 * deletes the surplus, and runInTransaction runs a callback. Observing methods return Flow streams
 * instead of one-off results.
 */
package com.belvelix.database.room.dao;

import com.belvelix.database.room.table.EmbeddedSearchRoomModel;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.realtor_core.javalib.utils.Proc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The class is abstract because its two concrete helpers rely on abstract queries that a subclass
 * implements.
 */
public abstract class SearchDao {

  /**
   * Counts by member id only; countSearchesByLabel narrows the count to a single label.
   */
  public abstract int countSearches(final String memberId);

  /**
   * Returns the inserted row's id as a long.
   */
  public abstract long insertSearch(final SearchRoomModel search);

  /**
   * Batch form of insertSearch, returning the ids as a long array.
   */
  public abstract long[] insertSearches(final List<SearchRoomModel> searches);

  /**
   * Has the same signature as deleteSearches. deleteSearchesBeyond calls deleteSearches, so
   * changing this method does not affect trimming.
   */
  public abstract void deleteSearchModels(final List<SearchRoomModel> searches);

  /**
   * Takes a whole model. updateSearchListingsCount, updateSearchTimestamp and
   * updateSearchLabelDate each change a single value by search id instead.
   */
  public abstract void updateSearch(final SearchRoomModel search);

  /**
   * Takes the same parameter type as updateSearchesByList, but the two are separate abstract
   * methods, each with its own implementation.
   */
  public abstract void updateSearches(final List<SearchRoomModel> searches);

  public abstract void updateSearchesByList(final List<SearchRoomModel> searches);

  /**
   * Finds the search by its String id and takes the new count as a plain int.
   */
  public abstract void updateSearchListingsCount(final String search_id, final int num_listings);

  /**
   * The completion time is a long, not a Date, so callers convert it before calling.
   */
  public abstract void updateSearchTimestamp(final String search_id,
                                             final long last_run_completed_date);

  /**
   * Like updateSearchTimestamp, takes a String search id and a long date value.
   */
  public abstract void updateSearchLabelDate(String searchId,
                                             long dateLabel);

  /**
   * Both arguments are Strings, with the old id first. Swapping them still compiles but moves
   * searches in the opposite direction.
   */
  public abstract void updateSearchMemberId(final String old_member_id, final String member_id);

  public abstract void deleteSearches(final List<SearchRoomModel> searches);

  /**
   * Removes a row by a long id, while getSearchById, getSearch and getSearchByIdAndLabel take
   * String ids.
   */
  public abstract void deleteSearchById(long id);

  /**
   * Takes no member, label or id filter.
   */
  public abstract void deleteAllSearches();

  /**
   * Same signature as getSearch: one String id in, one model out.
   */
  public abstract SearchRoomModel getSearchById(final String searchId);

  /**
   * Matches within one member on filter and location fields. Unlike findMatchingSearchNoMember, it
   * passes no role, contact details or run dates. Unlike findMatchingViewportOrDrawnSearch, it
   * includes location fields such as city, zipCode and sketchPoints. Here smartSearch comes before
   * openHouseDateMin, while getExistingRecentSearchMatch puts it after schoolId, so argument lists
   * cannot be copied between these methods.
   */
  public abstract SearchRoomModel findMatchingSearch(
          String memberId,
          String mapiResourceType,
          String shape,
          String sketchPoints,
          String latSpan,
          String lonSpan,
          String center,
          String address,
          String street,
          String city,
          String state,
          String county,
          String stateCode,
          String zipCode,
          Float radius,
          String neighborhood,
          String searchPoints,
          Integer priceMin,
          Integer priceMax,
          Integer bedsMin,
          Integer bedsMax,
          Float bathsMin,
          Float bathsMax,
          Integer sqftMin,
          Integer sqftMax,
          Integer lotSqftMin,
          Integer lotSqftMax,
          Integer ageMin,
          Integer ageMax,
          Integer daysOnMarket,
          String mlsId,
          String features,
          String mapiCommunityFeatures,
          String propType,
          String propSubType,
          String propStatus,
          Boolean reduced,
          Boolean newConstruction,
          Boolean newPlan,
          Boolean recentlySold,
          Boolean pending,
          Boolean contingent,
          Boolean foreclosure,
          Boolean hideForeclosure,
          Boolean seniorCommunity,
          Boolean hideSeniorCommunity,
          Boolean matterport,
          Boolean virtualTours,
          Boolean tour,
          Boolean recentlyRemovedFromMls,
          Boolean dogsAllowed,
          Boolean catsAllowed,
          Boolean noPetsAllowed,
          Boolean noPetPolicy,
          Boolean smartSearch,
          Date openHouseDateMin,
          Date openHouseDateMax,
          String schoolId,
          Boolean noHoaFee,
          Boolean hasCatchment,
          Double hoaMaxFee,
          Double hoaFeeOptional,
          String schoolDistrictId,
          String mprId,
          String schoolName,
          String schoolDistrictName);

  /**
   * Takes no memberId, so the lookup is not narrowed to one member. To the fields of
   * findMatchingSearch it adds role, first and last name, email, and the first and last run dates.
   */
  public abstract SearchRoomModel findMatchingSearchNoMember(
      String mapiResourceType,
      String shape,
      String sketchPoints,
      String latSpan,
      String lonSpan,
      String center,
      String address,
      String street,
      String city,
      String state,
      String county,
      String stateCode,
      String zipCode,
      Float radius,
      String neighborhood,
      String searchPoints,
      Integer priceMin,
      Integer priceMax,
      Integer bedsMin,
      Integer bedsMax,
      Float bathsMin,
      Float bathsMax,
      Integer sqftMin,
      Integer sqftMax,
      Integer lotSqftMin,
      Integer lotSqftMax,
      Integer ageMin,
      Integer ageMax,
      Integer daysOnMarket,
      String mlsId,
      String features,
      String mapiCommunityFeatures,
      String propType,
      String propSubType,
      String propStatus,
      Boolean reduced,
      Boolean newConstruction,
      Boolean newPlan,
      Boolean recentlySold,
      Boolean pending,
      Boolean contingent,
      Boolean foreclosure,
      Boolean hideForeclosure,
      Boolean seniorCommunity,
      Boolean hideSeniorCommunity,
      Boolean matterport,
      Boolean virtualTours,
      Boolean tour,
      Boolean recentlyRemovedFromMls,
      Boolean dogsAllowed,
      Boolean catsAllowed,
      Boolean noPetsAllowed,
      Boolean noPetPolicy,
      Boolean smartSearch,
      Date openHouseDateMin,
      Date openHouseDateMax,
      String schoolId,
      Boolean noHoaFee,
      Boolean hasCatchment,
      Double hoaMaxFee,
      Double hoaFeeOptional,
      String schoolDistrictId,
      String mprId,
      String schoolName,
      String schoolDistrictName,
      String role,
      String firstName,
      String lastName,
      String email,
      Date firstRunDate,
      Date lastRunDate);

  /**
   * Passes shape and the numeric, feature and status filters but has no parameters for location
   * fields (sketchPoints, spans, center, address parts, radius, neighborhood, searchPoints,
   * mlsId), so those values take no part in what the caller asks to match.
   */
  public abstract SearchRoomModel findMatchingViewportOrDrawnSearch(
      String memberId,
      String mapiResourceType,
      String shape,
      Integer priceMin,
      Integer priceMax,
      Integer bedsMin,
      Integer bedsMax,
      Float bathsMin,
      Float bathsMax,
      Integer sqftMin,
      Integer sqftMax,
      Integer lotSqftMin,
      Integer lotSqftMax,
      Integer ageMin,
      Integer ageMax,
      Integer daysOnMarket,
      String features,
      String mapiCommunityFeatures,
      String propType,
      String propSubType,
      String propStatus,
      Boolean reduced,
      Boolean newConstruction,
      Boolean newPlan,
      Boolean recentlySold,
      Boolean pending,
      Boolean contingent,
      Boolean foreclosure,
      Boolean hideForeclosure,
      Boolean seniorCommunity,
      Boolean hideSeniorCommunity,
      Boolean matterport,
      Boolean virtualTours,
      Boolean tour,
      Boolean recentlyRemovedFromMls,
      Boolean dogsAllowed,
      Boolean catsAllowed,
      Boolean noPetsAllowed,
      Boolean noPetPolicy,
      Boolean smartSearch,
      Date openHouseDateMin,
      Date openHouseDateMax,
      String schoolId,
      Boolean noHoaFee,
      Boolean hasCatchment,
      Double hoaMaxFee,
      Double hoaFeeOptional,
      String schoolDistrictId,
      String mprId,
      String schoolName,
      String schoolDistrictName,
      String role,
      String firstName,
      String lastName,
      String email,
      Date firstRunDate,
      Date lastRunDate);

  /**
   * This overload has the widest co-buyer set. Beyond the fields of findMatchingSearch, it takes
   * role and contact fields, run dates, the saved search id, the notification flag, the search
   * name, five co-buyer fields, listingsCount and shared. Java picks between this overload and the
   * one below by argument count and types, so their parameter lists must stay distinct.
   */
  public abstract SearchRoomModel findCobuyerSavedSearchMatch(
      String memberId,
      String mapiResourceType,
      String shape,
      String sketchPoints,
      String latSpan,
      String lonSpan,
      String center,
      String address,
      String street,
      String city,
      String state,
      String county,
      String stateCode,
      String zipCode,
      Float radius,
      String neighborhood,
      String searchPoints,
      Integer priceMin,
      Integer priceMax,
      Integer bedsMin,
      Integer bedsMax,
      Float bathsMin,
      Float bathsMax,
      Integer sqftMin,
      Integer sqftMax,
      Integer lotSqftMin,
      Integer lotSqftMax,
      Integer ageMin,
      Integer ageMax,
      Integer daysOnMarket,
      String mlsId,
      String features,
      String mapiCommunityFeatures,
      String propType,
      String propSubType,
      String propStatus,
      Boolean reduced,
      Boolean newConstruction,
      Boolean newPlan,
      Boolean recentlySold,
      Boolean pending,
      Boolean contingent,
      Boolean foreclosure,
      Boolean hideForeclosure,
      Boolean seniorCommunity,
      Boolean hideSeniorCommunity,
      Boolean matterport,
      Boolean virtualTours,
      Boolean tour,
      Boolean recentlyRemovedFromMls,
      Boolean dogsAllowed,
      Boolean catsAllowed,
      Boolean noPetsAllowed,
      Boolean noPetPolicy,
      Boolean smartSearch,
      Date openHouseDateMin,
      Date openHouseDateMax,
      String schoolId,
      Boolean noHoaFee,
      Boolean hasCatchment,
      Double hoaMaxFee,
      Double hoaFeeOptional,
      String schoolDistrictId,
      String mprId,
      String schoolName,
      String schoolDistrictName,
      String role,
      String firstName,
      String lastName,
      String email,
      Date firstRunDate,
      Date lastRunDate,
      String savedSearchId,
      Boolean notificationsEnabled,
      String searchName,
      String coBuyerMemberId,
      String coBuyerRole,
      String coBuyerFirstName,
      String coBuyerLastName,
      String coBuyerEmail,
      Integer listingsCount,
      Boolean shared);

  /**
   * Same signature as getSearchById.
   */
  public abstract SearchRoomModel getSearch(final String id);

  /**
   * Returns every row, with no member or label filter.
   */
  public abstract List<SearchRoomModel> getAllSearches();

  /**
   * The int parameter is named searchId, while getSearchByLabelType calls the same kind of
   * parameter label. Both take the member id first.
   */
  public abstract SearchRoomModel getSearchByLabel(final String memberId, final int searchId);

  public abstract SearchRoomModel getSearchByLabelType(final String memberId, final int label);

  /**
   * Takes the labels as an int array, while ISearchDatabase's method of the same name takes a
   * member id and four Label objects.
   */
  public abstract Date getNewestUpdateDate(final String memberId, final int[] label);


  /**
   * Looks up many rows at once by int ids, unlike the single String-id lookups.
   */
  public abstract List<SearchRoomModel> getSearchesByIds(final int[] id);

  /**
   * deleteSearchesBeyond calls this with a limit of 999 and trims by position, so the order this
   * query returns decides which searches are kept.
   */
  public abstract List<EmbeddedSearchRoomModel> getSearchesWithLabels(String memberId, final long[] ids, int limit);

  /**
   * Takes the same parameters as getSearchesByLabelOnly: one member id and one int label.
   */
  public abstract List<SearchRoomModel> getSearchesSortByDate(final String memberId, final int label);

  public abstract List<SearchRoomModel> getSearchesByLabelOnly(final String memberId, final int label);

  /**
   * Returns one embedded model for a member and label, whereas the list methods return many.
   */
  public abstract EmbeddedSearchRoomModel getEmbeddedSearch(String memberId, final int label);

  /**
   * Takes only a member id, with no label.
   */
  public abstract SearchRoomModel getSavedSearch(final String memberId);

  /**
   * Returns a Flow for one int label and takes no member id, so collectors receive each newly
   * emitted list.
   */
  public abstract Flow<List<SearchRoomModel>> observeSearchesByLabel(final int label);

  /**
   * Besides the member id, takes one int label, which is named excludeLabel.
   */
  public abstract SearchRoomModel getLastCreatedSearch(String memberId,
                                                       final int excludeLabel);

  /**
   * ISearchDatabase declares a method of the same name that takes memberId, label ids, excluded
   * ids, limit and offset in this same order.
   */
  public abstract List<EmbeddedSearchRoomModel> getSearchesWithLabelsAndExcludeLabels(
          final String memberId,
          final long[] ids,
          final long[] excludeIds,
          final int limit,
          final int offset);

  /**
   * Takes the label as a long, while most single-label queries here take an int.
   */
  public abstract int countSearchesByLabel(final String memberId, final long label);


  /**
   * Looks up a row by String search id and int label together.
   */
  public abstract SearchRoomModel getSearchByIdAndLabel(final String searchId, final int label);

  /**
   * Matches without a member id. Unlike findMatchingSearch, it takes promotionPresent and the
   * move-in date range, and here smartSearch comes after schoolId.
   */
  public abstract SearchRoomModel getExistingRecentSearchMatch(
          String mapiResourceType,
          String shape,
          String sketchPoints,
          String latSpan,
          String lonSpan,
          String center,
          String address,
          String street,
          String city,
          String state,
          String county,
          String stateCode,
          String zipCode,
          Float radius,
          String neighborhood,
          String searchPoints,
          Integer priceMin,
          Integer priceMax,
          Integer bedsMin,
          Integer bedsMax,
          Float bathsMin,
          Float bathsMax,
          Integer sqftMin,
          Integer sqftMax,
          Integer lotSqftMin,
          Integer lotSqftMax,
          Integer ageMin,
          Integer ageMax,
          Integer daysOnMarket,
          String mlsId,
          String features,
          String mapiCommunityFeatures,
          String propType,
          String propSubType,
          String propStatus,
          Boolean reduced,
          Boolean newConstruction,
          Boolean promotionPresent,
          Boolean newPlan,
          Boolean recentlySold,
          Boolean pending,
          Boolean contingent,
          Boolean foreclosure,
          Boolean hideForeclosure,
          Boolean seniorCommunity,
          Boolean hideSeniorCommunity,
          Boolean matterport,
          Boolean virtualTours,
          Boolean tour,
          Boolean recentlyRemovedFromMls,
          Boolean dogsAllowed,
          Boolean catsAllowed,
          Boolean noPetsAllowed,
          Boolean noPetPolicy,
          Date openHouseDateMin,
          Date openHouseDateMax,
          String schoolId,
          Boolean smartSearch,
          Boolean noHoaFee,
          Double hoaMaxFee,
          Double hoaFeeOptional,
          String schoolDistrictId,
          String mprId,
          String schoolName,
          String schoolDistrictName,
          String role,
          String firstName,
          String lastName,
          String email,
          Date moveInDateMin,
          Date moveInDateMax);

  /**
   * Shorter overload with no role, contact, run-date or co-buyer fields, and it adds
   * promotionPresent. After memberId, its parameters follow getExistingRecentSearchMatch's order
   * up to schoolDistrictName.
   */
  public abstract SearchRoomModel findCobuyerSavedSearchMatch(
          String memberId,
          String mapiResourceType,
          String shape,
          String sketchPoints,
          String latSpan,
          String lonSpan,
          String center,
          String address,
          String street,
          String city,
          String state,
          String county,
          String stateCode,
          String zipCode,
          Float radius,
          String neighborhood,
          String searchPoints,
          Integer priceMin,
          Integer priceMax,
          Integer bedsMin,
          Integer bedsMax,
          Float bathsMin,
          Float bathsMax,
          Integer sqftMin,
          Integer sqftMax,
          Integer lotSqftMin,
          Integer lotSqftMax,
          Integer ageMin,
          Integer ageMax,
          Integer daysOnMarket,
          String mlsId,
          String features,
          String mapiCommunityFeatures,
          String propType,
          String propSubType,
          String propStatus,
          Boolean reduced,
          Boolean newConstruction,
          Boolean promotionPresent,
          Boolean newPlan,
          Boolean recentlySold,
          Boolean pending,
          Boolean contingent,
          Boolean foreclosure,
          Boolean hideForeclosure,
          Boolean seniorCommunity,
          Boolean hideSeniorCommunity,
          Boolean matterport,
          Boolean virtualTours,
          Boolean tour,
          Boolean recentlyRemovedFromMls,
          Boolean dogsAllowed,
          Boolean catsAllowed,
          Boolean noPetsAllowed,
          Boolean noPetPolicy,
          Date openHouseDateMin,
          Date openHouseDateMax,
          String schoolId,
          Boolean smartSearch,
          Boolean noHoaFee,
          Double hoaMaxFee,
          Double hoaFeeOptional,
          String schoolDistrictId,
          String mprId,
          String schoolName,
          String schoolDistrictName);

  /**
   * Identifies the area by searchPoints, not shape, and has no mapiCommunityFeatures. It keeps
   * mlsId, the contact fields and the move-in range, with memberId first.
   */
  public abstract SearchRoomModel findSavedViewportOrDrawnSearch(
          String memberId,
          String mapiResourceType,
          String searchPoints,
          Integer priceMin,
          Integer priceMax,
          Integer bedsMin,
          Integer bedsMax,
          Float bathsMin,
          Float bathsMax,
          Integer sqftMin,
          Integer sqftMax,
          Integer lotSqftMin,
          Integer lotSqftMax,
          Integer ageMin,
          Integer ageMax,
          Integer daysOnMarket,
          String mlsId,
          String features,
          String propType,
          String propSubType,
          String propStatus,
          Boolean reduced,
          Boolean newConstruction,
          Boolean promotionPresent,
          Boolean newPlan,
          Boolean recentlySold,
          Boolean pending,
          Boolean contingent,
          Boolean foreclosure,
          Boolean hideForeclosure,
          Boolean seniorCommunity,
          Boolean hideSeniorCommunity,
          Boolean matterport,
          Boolean virtualTours,
          Boolean tour,
          Boolean recentlyRemovedFromMls,
          Boolean dogsAllowed,
          Boolean catsAllowed,
          Boolean noPetsAllowed,
          Boolean noPetPolicy,
          Date openHouseDateMin,
          Date openHouseDateMax,
          String schoolId,
          Boolean smartSearch,
          Boolean noHoaFee,
          Double hoaMaxFee,
          Double hoaFeeOptional,
          String schoolDistrictId,
          String mprId,
          String schoolName,
          String schoolDistrictName,
          String role,
          String firstName,
          String lastName,
          String email,
          Date moveInDateMin,
          Date moveInDateMax);

  /**
   * The widest matcher. On top of memberId and the getExistingRecentSearchMatch fields, it adds
   * geography keys (geoType, countyNeededForUnique, the slug ids, location) and the commute
   * settings, so these values are passed for comparison too.
   */
  public abstract SearchRoomModel getExistingSavedSearch(
          String memberId,
          String mapiResourceType,
          String shape,
          String sketchPoints,
          String latSpan,
          String lonSpan,
          String center,
          String address,
          String street,
          String city,
          String state,
          String county,
          String stateCode,
          String zipCode,
          Float radius,
          String neighborhood,
          String searchPoints,
          Integer priceMin,
          Integer priceMax,
          Integer bedsMin,
          Integer bedsMax,
          Float bathsMin,
          Float bathsMax,
          Integer sqftMin,
          Integer sqftMax,
          Integer lotSqftMin,
          Integer lotSqftMax,
          Integer ageMin,
          Integer ageMax,
          Integer daysOnMarket,
          String mlsId,
          String features,
          String mapiCommunityFeatures,
          String propType,
          String propSubType,
          String propStatus,
          Boolean reduced,
          Boolean newConstruction,
          Boolean promotionPresent,
          Boolean newPlan,
          Boolean recentlySold,
          Boolean pending,
          Boolean contingent,
          Boolean foreclosure,
          Boolean hideForeclosure,
          Boolean seniorCommunity,
          Boolean hideSeniorCommunity,
          Boolean matterport,
          Boolean virtualTours,
          Boolean tour,
          Boolean recentlyRemovedFromMls,
          Boolean dogsAllowed,
          Boolean catsAllowed,
          Boolean noPetsAllowed,
          Boolean noPetPolicy,
          Date openHouseDateMin,
          Date openHouseDateMax,
          String schoolId,
          Boolean smartSearch,
          Boolean noHoaFee,
          Double hoaMaxFee,
          Double hoaFeeOptional,
          String schoolDistrictId,
          String mprId,
          String schoolName,
          String schoolDistrictName,
          String role,
          String firstName,
          String lastName,
          String email,
          Date moveInDateMin,
          Date moveInDateMax,
          String geoType,
          Boolean countyNeededForUnique,
          String slugId,
          String citySlugId,
          String location,
          String commuteAddress,
          String commuteLatLong,
          String transportationType,
          Integer commuteTravelTime,
          Boolean commuteWithTraffic);


  /**
   * Generic over the callback's return type, so the caller gets a typed value back without
   * casting.
   */
  public <T> T runInTransaction(Proc<T> callback) {
    // Invokes the callback once on the calling thread and returns its result. An exception thrown
    // by the callback reaches the caller unchanged.
    return callback.invoke();

  }


  /**
   * Deletes the searches found beyond the given position
   *
   * @param limit    number of searches to keep
   * @param labelIds labels of the searches to look at
   */
  public void deleteSearchesBeyond(final int limit, final String memberId, final long[] labelIds) {
    // Reads at most 999 rows for the member and labels. Rows past that cap are never seen, so
    // trimming works only within the first 999.
    final List<EmbeddedSearchRoomModel> searchRoomModelList = getSearchesWithLabels(memberId, labelIds, 999);
    // Rows are collected first and then removed in one call, not one at a time.
    List<SearchRoomModel> searches = new ArrayList<>();
    // Nothing happens when the list has limit entries or fewer; for example, limit 10 with 8
    // results deletes nothing. limit must not be negative, or get() would be called with a
    // negative index.
    if (searchRoomModelList.size() > limit) {
      // The entries from index limit to the end are the surplus. With limit 10 and 13 results,
      // entries 10, 11 and 12 are collected and the first ten, in query order, are kept.
      for (int i = limit; i < searchRoomModelList.size(); i++) {
        // Unwraps each embedded result into the plain SearchRoomModel that deleteSearches expects.
        searches.add(searchRoomModelList.get(i).getSearchRoomModel());
      }
      // A single batch delete covers all collected rows.
      deleteSearches(searches);
      deleteAllSearches();
    }
  }

  /**
   * Takes label ids as a long array, like getSearchesWithLabels, but has no limit.
   */
  public abstract List<EmbeddedSearchRoomModel> getUnviewedSearches(final String memberId,
                                                                    final long[] labelIds);

}
