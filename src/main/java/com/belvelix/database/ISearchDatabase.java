package com.belvelix.database;

import androidx.annotation.NonNull;

import com.belvelix.database.room.constants.Label;
import com.belvelix.database.room.table.CommuteSearchRoomModel;
import com.belvelix.database.room.table.EmbeddedSearchRoomModel;
import com.belvelix.database.room.table.SearchRoomModel;
import com.belvelix.realtor_core.javalib.model.ISearch;
import com.belvelix.realtor_core.javalib.model.responses.GooglePlace;

import java.util.Date;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * This interface describes the methods that can be performed
 * on Searches in SQLite
 */
public interface ISearchDatabase {

  /**
   * Get an array of search ids based on the search type
   *
   * @param label           The search type
   * @param labelingModelId The labeling model id this search is searching for
   * @return A list of the ids for this search type
   */
  List<String> getSearchIds(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * The wildcard lets callers pass a list of any ISearch subtype, not only a List<ISearch>.
   */
  void saveSavedSearches(@NonNull String memberId, List<? extends ISearch> searches);

  /**
   * Save a search
   *
   * @param search   The search
   * @param label    The search type
   * @param memberId The member id
   * @return The saved search
   */
  ISearch saveSearch(@NonNull String memberId, @NonNull final Label label, ISearch search);

  /**
   * Save a search
   *
   * @param memberId
   * @param label           The search type
   * @param search          The search
   * @param newListings     The amount of new listings in the search
   * @param listingsCount   The amount of listings in the search
   * @return The saved search
   */
  ISearch saveSearch(String memberId, final Label label, ISearch search, Integer newListings, Integer listingsCount);

  /**
   * Check to see if a search exists for the type of search
   *
   * @param search The search searching for
   * @return The existing search, or null if not found
   */
  ISearch getExistingSearch(ISearch search);

  /**
   * Returns the Room model rather than an ISearch, so callers get the stored row type directly.
   */
  SearchRoomModel findSavedViewportOrDrawnSearch(ISearch search);

  SearchRoomModel findCobuyerSavedSearchMatch(ISearch search);

  /**
   * Looks up by the saved search id string, not by the Room row id.
   */
  SearchRoomModel findSavedSearchByID(String saveSearchId);

  /**
   * Check to see if a search exists for the type of search
   *
   * @param search The search searching for
   * @return The existing search, or null if not found
   */
  ISearch getExistingRecentSearch(ISearch search);

  /**
   * Gets a matching recently searched search, if one is found increments listings count.
   *
   * @param search
   * @return True if there is a matching ORM search.
   */
  boolean incrementListingsViewed(@NonNull ISearch search);

  /**
   * Delete a recent search
   *
   * @param label  The label
   * @param search The search
   * @return True if there was a saved search, false otherwise
   */
  boolean removeRecentSearch(@NonNull Label label, @NonNull ISearch search);

  /**
   * Limit the number of recent searches
   *
   * @param limit The number of searches to limit by
   */
  void limitRecentSearches(int limit, @NonNull String memberId);

  /**
   * Get the last run saved search or recent search of the given type
   *
   * @param label The last run for
   * @return The last saved or recent search model
   */
  ISearch getLastRunSearch(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * Get the last created saved search or recent search of the given type
   *
   * @param labelingModelId
   * @param label           The last run for
   * @return The last saved or recent search model
   */
  ISearch getLastCreatedSearch(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * Return all searchs of a certain type, sorted by newest first
   *
   * @param label           The search type needing fetching for
   * @param labelingModelId The labeling model id this search is searching for
   * @return The list of searchs
   */
  List<? extends ISearch> getSearchesSortByLabelDate(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * Return all searches of a certain type
   *
   * @param label           The search type needing fetching for
   * @param labelingModelId The labeling model id this search is searching for
   * @return The list of searchs
   */
  List<? extends ISearch> getSearches(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * Get the saved search count
   *
   * @param label           The search type
   * @param labelingModelId The labeling model id this search is searching for
   * @return The amount of saved searches
   */
  int getSearchCount(@NonNull String labelingModelId, @NonNull Label label);

  ISearch getSavedSearch(@NonNull String oldMemberId);

  ISearch getViewportSearch();

  ISearch saveViewportSearch(String memberId, ISearch search);

  void removeViewportSearch();

  /**
   * Removes every search carrying this label for the labeling model id.
   */
  void removeAllSearchesForTest(@NonNull String labelingModelId, @NonNull Label label);

  /**
   * Overloads getSearch(String): this form returns the embedded model, the other the plain
   * SearchRoomModel.
   */
  EmbeddedSearchRoomModel getSearch(@NonNull String labelingModelId, ISearch search);

  /**
   * Takes exactly four labels, so a caller needing fewer must still pass four arguments.
   */
  Date getNewestUpdateDate(String memberId, Label type, Label type2, Label type3, Label type4);

  ISearch incrementSearch(@NonNull String memberId, ISearch search);

  /**
   * Moves saved searches from oldMemberId to memberId. oldMemberId is marked non-null.
   */
  void updateSavedSearchMemberId(@NonNull String oldMemberId, String memberId);

  void unsaveSearch(List<String> ids);

  /**
   * Overloads the list form, which returns nothing; this single-id form returns a boolean.
   */
  boolean unsaveSearch(@NonNull String searchId);

  void removeAllSavedSearches(String memberId);

  /**
   * Returns a Kotlin Flow that callers collect, not a one-time list.
   */
  Flow<List<CommuteSearchRoomModel>> getCommuteSearches();

  void removeAllUpdatesSavedSearches(String memberId);

  int getCommuteSearchesCount();

  int getAllSearchesCount(String labelingModelId);

  void removeAllCommuteSearches();

  void removeAllRecentSearches(@NonNull String labelingModelId);

  ISearch getLastRunCommuteSearch(String memberId);

  ISearch saveCommuteSearch(String memberId, GooglePlace place, int commuteTravelTime, ISearch search);

  boolean removeCommuteSearch(String searchIdToSave, ISearch search, GooglePlace place, int travelTime);

  Flow<List<SearchRoomModel>> getRecentAndCommuteSearchById(String searchId);

  Flow<List<SearchRoomModel>> getRecentSearches();

  SearchRoomModel getSearch(String searchId);

  /**
   * Overloads getSearches with a member id and raw long label ids instead of a Label, so callers
   * convert each int id from Label.getId().
   */
  List<EmbeddedSearchRoomModel> getSearches(@NonNull String memberId, long[] recentlyViewedLabel, int maxLimit);

  /**
   * Internal Search type.
   * @deprecated Use frontend models instead
   */
  @Deprecated
  enum SearchType {
    RECENT, SAVED
  }

  /**
   * Get unviewed searches.
   */
  List<EmbeddedSearchRoomModel> getUnviewedSearches(@NonNull final String labelingModelId,
                                                    final long[] labels);

  /**
   * Both id arrays hold raw long label ids, not Label objects. limit and offset are passed as
   * plain ints.
   */
  List<EmbeddedSearchRoomModel>
  getSearchesWithLabelsAndExcludeLabels(String memberId,
                                        long[] labelIds,
                                        long[] excludeLabelIds,
                                        int limit,
                                        int offset);

}
