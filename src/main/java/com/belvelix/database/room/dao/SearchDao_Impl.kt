/*
 * Stores searches in the searches table and files them under labels through search_label_entries
 * rows whose search_row_id points at searches.id. Reads run on read-only connections from
 * performBlocking, or from createFlow for the observed list. Entity writes run in a write
 * transaction, and raw SQL writes pass through execute. Mapping happens in one place: query builds
 * SearchRoomModel rows, findFirst keeps the first row, embedded pairs each row with its joined
 * entry, and count reads one number. Unlabelling deletes only entries, so search rows stay until
 * deleteAllSearches removes those nothing files. The long find methods are exact-match lookups
 * built from a column list and a value list in the same order.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.constants.InternalLabel
import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.EmbeddedSearchRoomModel
import com.belvelix.database.room.table.SearchLabelEntriesRoomModel
import com.belvelix.database.room.table.SearchRoomModel

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * The `searches` table and the label entries that file each search under a label
 * (search_label_entries). Rows are written through SearchInsertAdapter and
 * SearchDeleteOrUpdateAdapter and read by readSearchColumns. A label query lists the newest entry
 * first.
 */
@Suppress("UNCHECKED_CAST")
class SearchDao_Impl(
    `__db`: RoomDatabase,
) : SearchDao() {
  /**
   * The database every method runs on. It is declared without an initializer and set in init, so
   * it must be assigned before any call reaches performBlocking, createFlow or execute.
   */
  private val `__db`: RoomDatabase

  /**
   * Built once when the DAO is constructed and reused for every insert. insertSearch and
   * insertSearches both take a connection from a write transaction and hand it here.
   */
  private val __insertAdapterOfSearchRoomModel: SearchInsertAdapter = SearchInsertAdapter()

  /**
   * Shared by updateSearch, updateSearches and, through the latter, updateSearchesByList, so every
   * entity update goes through this one adapter inside a write transaction.
   */
  private val __updateAdapterOfSearchRoomModel: SearchDeleteOrUpdateAdapter = SearchDeleteOrUpdateAdapter()

  /**
   * Assigned in init as an anonymous adapter whose statement deletes by the `id` column only, so a
   * model is removed by its row id whatever its other fields hold.
   */
  private val __deleteAdapterOfSearchRoomModel: EntityDeleteOrUpdateAdapter<SearchRoomModel>
/**
 * Property initializers and this block run in textual order, so the insert and update adapters
 * exist before __db is set. None of them touches the database until a method hands it a
 * connection.
 */
init {
    // The constructor parameter has the same name as the property, so the qualified this is what
    // stores it; without this line the property would stay unassigned.
    this.__db = __db
    // Room's EntityDeleteOrUpdateAdapter takes its statement from createQuery, binds each entity
    // through bind and executes it; handleMultiple repeats that for every model in the list.
    this.__deleteAdapterOfSearchRoomModel = object : EntityDeleteOrUpdateAdapter<SearchRoomModel>() {
      // A model whose row id matches no row deletes nothing, since a DELETE whose WHERE clause
      // finds no row simply affects zero rows.
      protected override fun createQuery(): String = "DELETE FROM `searches` WHERE `id` = ?"

      // Called by the adapter once per entity, on a statement already prepared from createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: SearchRoomModel) {
        // Binding starts at index 1 because SQLite numbers placeholders from one; the list holds
        // only entity.rowId, which fills the single `?` in createQuery.
        bindSearchValues(statement, 1, listOf(entity.rowId))
      }
    }
  }

  /**
   * COUNT(*) always yields one row, so this returns the number of searches stored for the member,
   * or 0 when none match. Label entries play no part here, so unlabelled searches are counted too.
   */
  public override fun countSearches(memberId: String?): Int =
      count("SELECT COUNT(*) FROM searches WHERE member_id = ?", listOf(memberId))

  /**
   * Runs the insert inside a write transaction and returns the id that Room's adapter reports for
   * the new row.
   */
  public override fun insertSearch(search: SearchRoomModel): Long =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfSearchRoomModel.insertAndReturnId(_connection, search)
      }

  /**
   * The whole list is inserted in one transaction, so an exception on one model rolls back the
   * others. The returned array holds one id per model, in list order.
   */
  public override fun insertSearches(searches: List<SearchRoomModel>): LongArray =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfSearchRoomModel.insertAndReturnIdsArray(_connection, searches)
      }

  /**
   * Delegates to deleteSearches, so it has the same single-transaction behaviour and deletes by
   * row id only.
   */
  public override fun deleteSearchModels(searches: List<SearchRoomModel>) {
    deleteSearches(searches)
  }

  /**
   * The affected-row count from handle is dropped, so an update of a model whose row no longer
   * exists ends without any signal to the caller.
   */
  public override fun updateSearch(search: SearchRoomModel) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSearchRoomModel.handle(_connection, search)
    }
  }

  /**
   * Every model is updated within the same transaction, so either all updates land or, when one
   * throws, none do.
   */
  public override fun updateSearches(searches: List<SearchRoomModel>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfSearchRoomModel.handleMultiple(_connection, searches)
    }
  }

  /**
   * Same behaviour as updateSearches; the two names share one path.
   */
  public override fun updateSearchesByList(searches: List<SearchRoomModel>) {
    updateSearches(searches)
  }

  /**
   * Its callers hand it a member id and a label id (removeAllSavedSearches): it takes that label
   * off the member's searches, as updateSearchTimestamp and updateSearchLabelDate do for theirs.
   */
  public override fun updateSearchListingsCount(search_id: String?, num_listings: Int) {
    // The Int argument is widened to Long to fit removeLabel, which binds it as the label id and
    // binds the first argument as the member id. No column of searches changes, and the search
    // rows themselves stay.
    removeLabel(search_id, num_listings.toLong())
  }

  /**
   * Same path as updateSearchListingsCount: the first argument selects the member's searches, and
   * the second is the label whose entries are deleted.
   */
  public override fun updateSearchTimestamp(search_id: String?, last_run_completed_date: Long) {
    removeLabel(search_id, last_run_completed_date)
  }

  /**
   * A third name for removeLabel with the same argument meaning. Entries of that label that belong
   * to other members' searches are left in place.
   */
  public override fun updateSearchLabelDate(searchId: String?, dateLabel: Long) {
    removeLabel(searchId, dateLabel)
  }

  /**
   * Re-keys every row of the old member to the new id in one statement. Label entries point at
   * searches.id, not at member_id, so they follow their searches unchanged. If both ids are equal,
   * the rows end up as they were.
   */
  public override fun updateSearchMemberId(old_member_id: String?, member_id: String?) {
    execute("UPDATE searches SET member_id = ? WHERE member_id = ?", listOf(member_id, old_member_id))
  }

  /**
   * Deletes the whole list in one transaction, each model through the id-only statement built in
   * init.
   */
  public override fun deleteSearches(searches: List<SearchRoomModel>) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfSearchRoomModel.handleMultiple(_connection, searches)
    }
  }

  /** Its caller (removeAllRecentSearches) hands it a label id: every entry of that label goes. */
  public override fun deleteSearchById(id: Long) {
    // Only entries are deleted here. The searches they filed stay in the table until
    // deleteAllSearches finds them unfiled. An id with no entries deletes nothing.
    execute("DELETE FROM search_label_entries WHERE label_id = ?", listOf(id))
  }

  /** Drops the searches that no label entry files any more: the callers run it after unlabelling. */
  public override fun deleteAllSearches() {
    // A search filed under any label survives. If search_label_entries is empty, the subquery is
    // empty and every search row is deleted.
    execute("DELETE FROM searches WHERE id NOT IN (SELECT search_row_id FROM search_label_entries)", emptyList())
  }

  /**
   * Matches on the search_id column, not the numeric id key. LIMIT 1 yields one row even when
   * several share the search_id, and with no ORDER BY, which of them comes first is left to
   * SQLite.
   */
  public override fun getSearchById(searchId: String?): SearchRoomModel? =
      findFirst("SELECT * FROM searches WHERE search_id = ? LIMIT 1", listOf(searchId))

  /**
   * Plain alias of getSearchById, so it also matches search_id rather than the row id.
   */
  public override fun getSearch(id: String?): SearchRoomModel? = getSearchById(id)

  /**
   * Returns every row of every member, with no order and no label filter, mapped through query.
   */
  public override fun getAllSearches(): List<SearchRoomModel> =
      performBlocking(__db, true, false) { _connection -> query(_connection, "SELECT * FROM searches", emptyList()) }

  /**
   * Among the member's searches filed under the label, picks the row whose entry was updated most
   * recently. Each entry is its own joined row, so a search with several entries of that label
   * competes through its newest one.
   */
  public override fun getSearchByLabel(memberId: String?, searchId: Int): SearchRoomModel? =
      findFirst("$__labelled WHERE searches.member_id = ? AND search_label_entries.label_id = ? $__newestFirst LIMIT 1",
          listOf(memberId, searchId))

  /**
   * Same filter as getSearchByLabel, but ranked by searches.last_run_date. The most recently run
   * search wins even when another was filed under the label later.
   */
  public override fun getSearchByLabelType(memberId: String?, label: Int): SearchRoomModel? =
      findFirst("$__labelled WHERE searches.member_id = ? AND search_label_entries.label_id = ? ORDER BY searches.last_run_date DESC LIMIT 1",
          listOf(memberId, label))

  /**
   * For example, label [3, 5] gives placeholders "?,?" and arguments [memberId, 3, 5]. MAX always
   * returns one row; with no matching entry that row is NULL, isNull maps it to null, and let
   * skips DateConverter, so the result is null. An empty array produces an empty IN list, which
   * SQLite treats as matching nothing, so that case also gives null.
   */
  public override fun getNewestUpdateDate(memberId: String?, label: IntArray): Date? =
      performBlocking(__db, true, false) { _connection ->
        _connection.rows(
            "SELECT MAX(search_label_entries.updated_at) FROM search_label_entries INNER JOIN searches ON searches.id = search_label_entries.search_row_id WHERE searches.member_id = ? AND search_label_entries.label_id IN (${placeholders(label.size)})",
            listOf(memberId) + label.toList()) { _stmt -> if (_stmt.isNull(0)) null else _stmt.getLong(0) }
            .firstOrNull()?.let { DateConverter.fromTimestamp(it) }
      }

  /**
   * Ids are bound one per placeholder, in array order. The result comes back in whatever order
   * SQLite returns, not in the order of the array, and ids with no row are simply absent.
   */
  public override fun getSearchesByIds(id: IntArray): List<SearchRoomModel> =
      performBlocking(__db, true, false) { _connection ->
        query(_connection, "SELECT * FROM searches WHERE id IN (${placeholders(id.size)})", id.toList())
      }

  /**
   * Arguments follow placeholder order: member id, then each label id, then the limit. The join
   * yields one row per entry, so a search filed under two of the given labels can appear twice,
   * each time with a different entry. The limit counts those rows, not distinct searches.
   */
  public override fun getSearchesWithLabels(memberId: String?, ids: LongArray, limit: Int): List<EmbeddedSearchRoomModel> =
      embedded("WHERE searches.member_id = ? AND search_label_entries.label_id IN (${placeholders(ids.size)}) $__newestFirst LIMIT ?",
          listOf(memberId) + ids.toList() + limit)

  /**
   * Newest entry first. The filter matches getSearchesByLabelOnly, which returns the same rows
   * without this order.
   */
  public override fun getSearchesSortByDate(memberId: String?, label: Int): List<SearchRoomModel> =
      performBlocking(__db, true, false) { _connection ->
        query(_connection, "$__labelled WHERE searches.member_id = ? AND search_label_entries.label_id = ? $__newestFirst",
            listOf(memberId, label))
      }

  /**
   * There is no ORDER BY, so rows arrive in whatever order SQLite produces; getSearchesSortByDate
   * returns the same rows ordered.
   */
  public override fun getSearchesByLabelOnly(memberId: String?, label: Int): List<SearchRoomModel> =
      performBlocking(__db, true, false) { _connection ->
        query(_connection, "$__labelled WHERE searches.member_id = ? AND search_label_entries.label_id = ?", listOf(memberId, label))
      }

  /** Its caller hands it the row id of the member's search, under the name label. */
  public override fun getEmbeddedSearch(memberId: String?, label: Int): EmbeddedSearchRoomModel? =
      embedded("WHERE searches.member_id = ? AND searches.id = ? $__newestFirst LIMIT 1",
          listOf(memberId, label)).firstOrNull()

  /** Its caller (the data source's getSearch) hands it a search id: the saved search of that id. */
  public override fun getSavedSearch(memberId: String?): SearchRoomModel? =
      getSearchByIdAndLabel(memberId, InternalLabel.savedLabel().id)

  /**
   * createFlow re-runs the query whenever either listed table changes, so adding or removing an
   * entry emits a new list, as does editing a search. There is no member filter, so the list holds
   * every member's searches under the label.
   */
  public override fun observeSearchesByLabel(label: Int): Flow<List<SearchRoomModel>> =
      createFlow(__db, false, arrayOf("searches", "search_label_entries")) { _connection ->
        query(_connection, "$__labelled WHERE search_label_entries.label_id = ? $__newestFirst", listOf(label))
      }

  /**
   * Excludes every search that has any entry of excludeLabel, then takes the newest remaining
   * search by created_date. Searches with no entries at all qualify.
   */
  public override fun getLastCreatedSearch(memberId: String?, excludeLabel: Int): SearchRoomModel? =
      findFirst("SELECT * FROM searches WHERE member_id = ? AND id NOT IN (SELECT search_row_id FROM search_label_entries WHERE label_id = ?) ORDER BY created_date DESC LIMIT 1",
          listOf(memberId, excludeLabel))

  /**
   * For example, ids [1, 2], excludeIds [7], limit 20 and offset 40 build "IN (?,?)" and "IN (?)"
   * and bind [memberId, 1, 2, 7, 20, 40], matching placeholder order. A search with any entry
   * under an excluded label drops out entirely, even if it also carries an included label. An
   * empty excludeIds gives an empty NOT IN list, which excludes nothing.
   */
  public override fun getSearchesWithLabelsAndExcludeLabels(memberId: String?, ids: LongArray, excludeIds: LongArray,
      limit: Int, offset: Int): List<EmbeddedSearchRoomModel> =
      embedded("WHERE searches.member_id = ? AND search_label_entries.label_id IN (${placeholders(ids.size)}) AND searches.id NOT IN (SELECT search_row_id FROM search_label_entries WHERE label_id IN (${placeholders(excludeIds.size)})) $__newestFirst LIMIT ? OFFSET ?",
          listOf(memberId) + ids.toList() + excludeIds.toList() + limit + offset)

  /**
   * Counts joined rows, so a search holding two entries of the same label counts twice.
   */
  public override fun countSearchesByLabel(memberId: String?, label: Long): Int =
      count("SELECT COUNT(*) FROM searches INNER JOIN search_label_entries ON search_label_entries.search_row_id = searches.id WHERE searches.member_id = ? AND search_label_entries.label_id = ?",
          listOf(memberId, label))

  /**
   * Requires both the search_id and an entry under the label; a search with that search_id but no
   * such entry is not returned.
   */
  public override fun getSearchByIdAndLabel(searchId: String?, label: Int): SearchRoomModel? =
      findFirst("$__labelled WHERE searches.search_id = ? AND search_label_entries.label_id = ? LIMIT 1", listOf(searchId, label))

  /** The labelled searches that have listings the member has not seen yet. */
  public override fun getUnviewedSearches(memberId: String?, labelIds: LongArray): List<EmbeddedSearchRoomModel> =
      embedded("WHERE searches.member_id = ? AND search_label_entries.label_id IN (${placeholders(labelIds.size)}) AND searches.new_listings > 0 $__newestFirst",
          listOf(memberId) + labelIds.toList())

  /**
   * The value list follows the column list item for item, and findFirst binds the values in that
   * order. Adding, removing or reordering an item in one list without the other shifts every later
   * pairing. The first matching row is returned; with no ORDER BY, which of several equal rows
   * comes back is left to SQLite.
   */
  public override fun findMatchingSearch(
      memberId: String?, mapiResourceType: String?, shape: String?, sketchPoints: String?,
      latSpan: String?, lonSpan: String?, center: String?, address: String?, street: String?,
      city: String?, state: String?, county: String?, stateCode: String?, zipCode: String?,
      radius: Float?, neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?,
      bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?,
      sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, mlsId: String?, features: String?, mapiCommunityFeatures: String?,
      propType: String?, propSubType: String?, propStatus: String?, reduced: Boolean?,
      newConstruction: Boolean?, newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?,
      contingent: Boolean?, foreclosure: Boolean?, hideForeclosure: Boolean?,
      seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?, matterport: Boolean?,
      virtualTours: Boolean?, tour: Boolean?, recentlyRemovedFromMls: Boolean?,
      dogsAllowed: Boolean?, catsAllowed: Boolean?, noPetsAllowed: Boolean?, noPetPolicy: Boolean?,
      smartSearch: Boolean?, openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?,
      noHoaFee: Boolean?, hasCatchment: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?,
      schoolDistrictId: String?, mprId: String?, schoolName: String?, schoolDistrictName: String?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span",
        "center", "address", "street", "city", "state", "county", "state_code", "zip_code",
        "radius", "neighborhood", "search_points", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "mls_id", "features",
        "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
        "is_new_construction", "is_new_plan", "is_recently_sold", "is_pending", "is_contingent",
        "is_foreclosure", "hide_foreclosure", "is_senior_community", "hide_senior_community",
        "has_matterport", "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs",
        "cats", "no_pets_allowed", "no_pet_policy", "smart_search", "open_house_date_min",
        "open_house_date_max", "school_id", "no_hoa_fee", "has_catchment", "hoa_fee_max",
        "hoa_fee_optional", "school_district_id", "mpr_id", "school_name", "school_district_name",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street,
        city, state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin,
        priceMax, bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax,
        ageMin, ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType,
        propSubType, propStatus, reduced, newConstruction, newPlan, recentlySold, pending,
        contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, smartSearch, openHouseDateMin, openHouseDateMax, schoolId, noHoaFee,
        hasCatchment, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName,
  ))

  /**
   * The same lookup as findMatchingSearch but without member_id, so a row of any member can match.
   * It adds role, the name fields, email and the two run dates to the compared columns.
   */
  public override fun findMatchingSearchNoMember(
      mapiResourceType: String?, shape: String?, sketchPoints: String?, latSpan: String?,
      lonSpan: String?, center: String?, address: String?, street: String?, city: String?,
      state: String?, county: String?, stateCode: String?, zipCode: String?, radius: Float?,
      neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?, bedsMin: Int?,
      bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?, sqftMax: Int?,
      lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?, daysOnMarket: Int?,
      mlsId: String?, features: String?, mapiCommunityFeatures: String?, propType: String?,
      propSubType: String?, propStatus: String?, reduced: Boolean?, newConstruction: Boolean?,
      newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?, contingent: Boolean?,
      foreclosure: Boolean?, hideForeclosure: Boolean?, seniorCommunity: Boolean?,
      hideSeniorCommunity: Boolean?, matterport: Boolean?, virtualTours: Boolean?, tour: Boolean?,
      recentlyRemovedFromMls: Boolean?, dogsAllowed: Boolean?, catsAllowed: Boolean?,
      noPetsAllowed: Boolean?, noPetPolicy: Boolean?, smartSearch: Boolean?,
      openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?, noHoaFee: Boolean?,
      hasCatchment: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?,
      schoolDistrictId: String?, mprId: String?, schoolName: String?, schoolDistrictName: String?,
      role: String?, firstName: String?, lastName: String?, email: String?, firstRunDate: Date?,
      lastRunDate: Date?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span", "center",
        "address", "street", "city", "state", "county", "state_code", "zip_code", "radius",
        "neighborhood", "search_points", "price_min", "price_max", "beds_min", "beds_max",
        "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min", "lot_sqft_max",
        "age_min", "age_max", "days_on_market", "mls_id", "features", "mapi_community_features",
        "prop_type", "prop_sub_type", "prop_status", "reduced", "is_new_construction",
        "is_new_plan", "is_recently_sold", "is_pending", "is_contingent", "is_foreclosure",
        "hide_foreclosure", "is_senior_community", "hide_senior_community", "has_matterport",
        "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs", "cats",
        "no_pets_allowed", "no_pet_policy", "smart_search", "open_house_date_min",
        "open_house_date_max", "school_id", "no_hoa_fee", "has_catchment", "hoa_fee_max",
        "hoa_fee_optional", "school_district_id", "mpr_id", "school_name", "school_district_name",
        "role", "first_name", "last_name", "email", "first_run_date", "last_run_date",
  )) + " LIMIT 1", listOf(
        mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street, city,
        state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin, priceMax,
        bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax, ageMin,
        ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType, propSubType,
        propStatus, reduced, newConstruction, newPlan, recentlySold, pending, contingent,
        foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, smartSearch, openHouseDateMin, openHouseDateMax, schoolId, noHoaFee,
        hasCatchment, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName, role, firstName, lastName, email, firstRunDate, lastRunDate,
  ))

  /**
   * Compares member, resource type and shape plus the filter and contact columns, but none of the
   * location columns such as center, address, sketch points, search points or zip code, nor
   * mls_id. Two searches that differ only in where they look therefore still match.
   */
  public override fun findMatchingViewportOrDrawnSearch(
      memberId: String?, mapiResourceType: String?, shape: String?, priceMin: Int?, priceMax: Int?,
      bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?,
      sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, features: String?, mapiCommunityFeatures: String?, propType: String?,
      propSubType: String?, propStatus: String?, reduced: Boolean?, newConstruction: Boolean?,
      newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?, contingent: Boolean?,
      foreclosure: Boolean?, hideForeclosure: Boolean?, seniorCommunity: Boolean?,
      hideSeniorCommunity: Boolean?, matterport: Boolean?, virtualTours: Boolean?, tour: Boolean?,
      recentlyRemovedFromMls: Boolean?, dogsAllowed: Boolean?, catsAllowed: Boolean?,
      noPetsAllowed: Boolean?, noPetPolicy: Boolean?, smartSearch: Boolean?,
      openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?, noHoaFee: Boolean?,
      hasCatchment: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?,
      schoolDistrictId: String?, mprId: String?, schoolName: String?, schoolDistrictName: String?,
      role: String?, firstName: String?, lastName: String?, email: String?, firstRunDate: Date?,
      lastRunDate: Date?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "shape", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "features",
        "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
        "is_new_construction", "is_new_plan", "is_recently_sold", "is_pending", "is_contingent",
        "is_foreclosure", "hide_foreclosure", "is_senior_community", "hide_senior_community",
        "has_matterport", "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs",
        "cats", "no_pets_allowed", "no_pet_policy", "smart_search", "open_house_date_min",
        "open_house_date_max", "school_id", "no_hoa_fee", "has_catchment", "hoa_fee_max",
        "hoa_fee_optional", "school_district_id", "mpr_id", "school_name", "school_district_name",
        "role", "first_name", "last_name", "email", "first_run_date", "last_run_date",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, shape, priceMin, priceMax, bedsMin, bedsMax, bathsMin,
        bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax, ageMin, ageMax, daysOnMarket, features,
        mapiCommunityFeatures, propType, propSubType, propStatus, reduced, newConstruction,
        newPlan, recentlySold, pending, contingent, foreclosure, hideForeclosure, seniorCommunity,
        hideSeniorCommunity, matterport, virtualTours, tour, recentlyRemovedFromMls, dogsAllowed,
        catsAllowed, noPetsAllowed, noPetPolicy, smartSearch, openHouseDateMin, openHouseDateMax,
        schoolId, noHoaFee, hasCatchment, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId,
        schoolName, schoolDistrictName, role, firstName, lastName, email, firstRunDate, lastRunDate,
  ))

  /**
   * Extends findMatchingSearch's column set with the contact fields, the run dates, and search_id
   * and search_title, which are compared against savedSearchId and searchName.
   */
  public override fun findCobuyerSavedSearchMatch(
      memberId: String?, mapiResourceType: String?, shape: String?, sketchPoints: String?,
      latSpan: String?, lonSpan: String?, center: String?, address: String?, street: String?,
      city: String?, state: String?, county: String?, stateCode: String?, zipCode: String?,
      radius: Float?, neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?,
      bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?,
      sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, mlsId: String?, features: String?, mapiCommunityFeatures: String?,
      propType: String?, propSubType: String?, propStatus: String?, reduced: Boolean?,
      newConstruction: Boolean?, newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?,
      contingent: Boolean?, foreclosure: Boolean?, hideForeclosure: Boolean?,
      seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?, matterport: Boolean?,
      virtualTours: Boolean?, tour: Boolean?, recentlyRemovedFromMls: Boolean?,
      dogsAllowed: Boolean?, catsAllowed: Boolean?, noPetsAllowed: Boolean?, noPetPolicy: Boolean?,
      smartSearch: Boolean?, openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?,
      noHoaFee: Boolean?, hasCatchment: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?,
      schoolDistrictId: String?, mprId: String?, schoolName: String?, schoolDistrictName: String?,
      role: String?, firstName: String?, lastName: String?, email: String?, firstRunDate: Date?,
      lastRunDate: Date?, savedSearchId: String?, notificationsEnabled: Boolean?,
      searchName: String?, coBuyerMemberId: String?, coBuyerRole: String?,
      coBuyerFirstName: String?, coBuyerLastName: String?, coBuyerEmail: String?,
      listingsCount: Int?, shared: Boolean?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span",
        "center", "address", "street", "city", "state", "county", "state_code", "zip_code",
        "radius", "neighborhood", "search_points", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "mls_id", "features",
        "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
        "is_new_construction", "is_new_plan", "is_recently_sold", "is_pending", "is_contingent",
        "is_foreclosure", "hide_foreclosure", "is_senior_community", "hide_senior_community",
        "has_matterport", "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs",
        "cats", "no_pets_allowed", "no_pet_policy", "smart_search", "open_house_date_min",
        "open_house_date_max", "school_id", "no_hoa_fee", "has_catchment", "hoa_fee_max",
        "hoa_fee_optional", "school_district_id", "mpr_id", "school_name", "school_district_name",
        "role", "first_name", "last_name", "email", "first_run_date", "last_run_date", "search_id",
        "search_title",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street,
        city, state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin,
        priceMax, bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax,
        ageMin, ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType,
        propSubType, propStatus, reduced, newConstruction, newPlan, recentlySold, pending,
        contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, smartSearch, openHouseDateMin, openHouseDateMax, schoolId, noHoaFee,
        hasCatchment, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName, role, firstName, lastName, email, firstRunDate, lastRunDate,
        savedSearchId, searchName,
  ))

  /**
   * Compares no member_id, so a match can come from any member's rows. Unlike findMatchingSearch,
   * it includes is_promotion_present and the move-in date range and leaves out has_catchment.
   */
  public override fun getExistingRecentSearchMatch(
      mapiResourceType: String?, shape: String?, sketchPoints: String?, latSpan: String?,
      lonSpan: String?, center: String?, address: String?, street: String?, city: String?,
      state: String?, county: String?, stateCode: String?, zipCode: String?, radius: Float?,
      neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?, bedsMin: Int?,
      bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?, sqftMax: Int?,
      lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?, daysOnMarket: Int?,
      mlsId: String?, features: String?, mapiCommunityFeatures: String?, propType: String?,
      propSubType: String?, propStatus: String?, reduced: Boolean?, newConstruction: Boolean?,
      promotionPresent: Boolean?, newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?,
      contingent: Boolean?, foreclosure: Boolean?, hideForeclosure: Boolean?,
      seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?, matterport: Boolean?,
      virtualTours: Boolean?, tour: Boolean?, recentlyRemovedFromMls: Boolean?,
      dogsAllowed: Boolean?, catsAllowed: Boolean?, noPetsAllowed: Boolean?, noPetPolicy: Boolean?,
      openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?,
      noHoaFee: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?, schoolDistrictId: String?,
      mprId: String?, schoolName: String?, schoolDistrictName: String?, role: String?,
      firstName: String?, lastName: String?, email: String?, moveInDateMin: Date?,
      moveInDateMax: Date?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span", "center",
        "address", "street", "city", "state", "county", "state_code", "zip_code", "radius",
        "neighborhood", "search_points", "price_min", "price_max", "beds_min", "beds_max",
        "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min", "lot_sqft_max",
        "age_min", "age_max", "days_on_market", "mls_id", "features", "mapi_community_features",
        "prop_type", "prop_sub_type", "prop_status", "reduced", "is_new_construction",
        "is_promotion_present", "is_new_plan", "is_recently_sold", "is_pending", "is_contingent",
        "is_foreclosure", "hide_foreclosure", "is_senior_community", "hide_senior_community",
        "has_matterport", "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs",
        "cats", "no_pets_allowed", "no_pet_policy", "open_house_date_min", "open_house_date_max",
        "school_id", "smart_search", "no_hoa_fee", "hoa_fee_max", "hoa_fee_optional",
        "school_district_id", "mpr_id", "school_name", "school_district_name", "role",
        "first_name", "last_name", "email", "move_in_date_min", "move_in_date_max",
  )) + " LIMIT 1", listOf(
        mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street, city,
        state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin, priceMax,
        bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax, ageMin,
        ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType, propSubType,
        propStatus, reduced, newConstruction, promotionPresent, newPlan, recentlySold, pending,
        contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId, smartSearch, noHoaFee,
        hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName, schoolDistrictName, role,
        firstName, lastName, email, moveInDateMin, moveInDateMax,
  ))

  /**
   * An overload of findCobuyerSavedSearchMatch, told apart by its parameter list. This one is
   * scoped to the member and adds is_promotion_present. It compares no contact fields, run dates,
   * search_id, search_title or has_catchment.
   */
  public override fun findCobuyerSavedSearchMatch(
      memberId: String?, mapiResourceType: String?, shape: String?, sketchPoints: String?,
      latSpan: String?, lonSpan: String?, center: String?, address: String?, street: String?,
      city: String?, state: String?, county: String?, stateCode: String?, zipCode: String?,
      radius: Float?, neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?,
      bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?,
      sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, mlsId: String?, features: String?, mapiCommunityFeatures: String?,
      propType: String?, propSubType: String?, propStatus: String?, reduced: Boolean?,
      newConstruction: Boolean?, promotionPresent: Boolean?, newPlan: Boolean?,
      recentlySold: Boolean?, pending: Boolean?, contingent: Boolean?, foreclosure: Boolean?,
      hideForeclosure: Boolean?, seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?,
      matterport: Boolean?, virtualTours: Boolean?, tour: Boolean?,
      recentlyRemovedFromMls: Boolean?, dogsAllowed: Boolean?, catsAllowed: Boolean?,
      noPetsAllowed: Boolean?, noPetPolicy: Boolean?, openHouseDateMin: Date?,
      openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?, noHoaFee: Boolean?,
      hoaMaxFee: Double?, hoaFeeOptional: Double?, schoolDistrictId: String?, mprId: String?,
      schoolName: String?, schoolDistrictName: String?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span",
        "center", "address", "street", "city", "state", "county", "state_code", "zip_code",
        "radius", "neighborhood", "search_points", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "mls_id", "features",
        "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
        "is_new_construction", "is_promotion_present", "is_new_plan", "is_recently_sold",
        "is_pending", "is_contingent", "is_foreclosure", "hide_foreclosure", "is_senior_community",
        "hide_senior_community", "has_matterport", "has_virtual_tour", "has_tour",
        "recently_removed_from_mls", "dogs", "cats", "no_pets_allowed", "no_pet_policy",
        "open_house_date_min", "open_house_date_max", "school_id", "smart_search", "no_hoa_fee",
        "hoa_fee_max", "hoa_fee_optional", "school_district_id", "mpr_id", "school_name",
        "school_district_name",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street,
        city, state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin,
        priceMax, bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax,
        ageMin, ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType,
        propSubType, propStatus, reduced, newConstruction, promotionPresent, newPlan, recentlySold,
        pending, contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity,
        matterport, virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed,
        noPetsAllowed, noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId, smartSearch,
        noHoaFee, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName,
  ))

  /**
   * Compares search_points in place of shape and the other location columns, and leaves out
   * mapi_community_features. The member, the filters, the contact fields and the move-in range
   * must all be equal.
   */
  public override fun findSavedViewportOrDrawnSearch(
      memberId: String?, mapiResourceType: String?, searchPoints: String?, priceMin: Int?,
      priceMax: Int?, bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?,
      sqftMin: Int?, sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, mlsId: String?, features: String?, propType: String?,
      propSubType: String?, propStatus: String?, reduced: Boolean?, newConstruction: Boolean?,
      promotionPresent: Boolean?, newPlan: Boolean?, recentlySold: Boolean?, pending: Boolean?,
      contingent: Boolean?, foreclosure: Boolean?, hideForeclosure: Boolean?,
      seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?, matterport: Boolean?,
      virtualTours: Boolean?, tour: Boolean?, recentlyRemovedFromMls: Boolean?,
      dogsAllowed: Boolean?, catsAllowed: Boolean?, noPetsAllowed: Boolean?, noPetPolicy: Boolean?,
      openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?,
      noHoaFee: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?, schoolDistrictId: String?,
      mprId: String?, schoolName: String?, schoolDistrictName: String?, role: String?,
      firstName: String?, lastName: String?, email: String?, moveInDateMin: Date?,
      moveInDateMax: Date?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "search_points", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "mls_id", "features", "prop_type",
        "prop_sub_type", "prop_status", "reduced", "is_new_construction", "is_promotion_present",
        "is_new_plan", "is_recently_sold", "is_pending", "is_contingent", "is_foreclosure",
        "hide_foreclosure", "is_senior_community", "hide_senior_community", "has_matterport",
        "has_virtual_tour", "has_tour", "recently_removed_from_mls", "dogs", "cats",
        "no_pets_allowed", "no_pet_policy", "open_house_date_min", "open_house_date_max",
        "school_id", "smart_search", "no_hoa_fee", "hoa_fee_max", "hoa_fee_optional",
        "school_district_id", "mpr_id", "school_name", "school_district_name", "role",
        "first_name", "last_name", "email", "move_in_date_min", "move_in_date_max",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, searchPoints, priceMin, priceMax, bedsMin, bedsMax, bathsMin,
        bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax, ageMin, ageMax, daysOnMarket, mlsId,
        features, propType, propSubType, propStatus, reduced, newConstruction, promotionPresent,
        newPlan, recentlySold, pending, contingent, foreclosure, hideForeclosure, seniorCommunity,
        hideSeniorCommunity, matterport, virtualTours, tour, recentlyRemovedFromMls, dogsAllowed,
        catsAllowed, noPetsAllowed, noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId,
        smartSearch, noHoaFee, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName, role, firstName, lastName, email, moveInDateMin, moveInDateMax,
  ))

  /**
   * The widest member-scoped match: it adds the geography and commute columns, so any difference
   * in geo type, slugs, location or commute settings makes a row count as a different search.
   */
  public override fun getExistingSavedSearch(
      memberId: String?, mapiResourceType: String?, shape: String?, sketchPoints: String?,
      latSpan: String?, lonSpan: String?, center: String?, address: String?, street: String?,
      city: String?, state: String?, county: String?, stateCode: String?, zipCode: String?,
      radius: Float?, neighborhood: String?, searchPoints: String?, priceMin: Int?, priceMax: Int?,
      bedsMin: Int?, bedsMax: Int?, bathsMin: Float?, bathsMax: Float?, sqftMin: Int?,
      sqftMax: Int?, lotSqftMin: Int?, lotSqftMax: Int?, ageMin: Int?, ageMax: Int?,
      daysOnMarket: Int?, mlsId: String?, features: String?, mapiCommunityFeatures: String?,
      propType: String?, propSubType: String?, propStatus: String?, reduced: Boolean?,
      newConstruction: Boolean?, promotionPresent: Boolean?, newPlan: Boolean?,
      recentlySold: Boolean?, pending: Boolean?, contingent: Boolean?, foreclosure: Boolean?,
      hideForeclosure: Boolean?, seniorCommunity: Boolean?, hideSeniorCommunity: Boolean?,
      matterport: Boolean?, virtualTours: Boolean?, tour: Boolean?,
      recentlyRemovedFromMls: Boolean?, dogsAllowed: Boolean?, catsAllowed: Boolean?,
      noPetsAllowed: Boolean?, noPetPolicy: Boolean?, openHouseDateMin: Date?,
      openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?, noHoaFee: Boolean?,
      hoaMaxFee: Double?, hoaFeeOptional: Double?, schoolDistrictId: String?, mprId: String?,
      schoolName: String?, schoolDistrictName: String?, role: String?, firstName: String?,
      lastName: String?, email: String?, moveInDateMin: Date?, moveInDateMax: Date?,
      geoType: String?, countyNeededForUnique: Boolean?, slugId: String?, citySlugId: String?,
      location: String?, commuteAddress: String?, commuteLatLong: String?,
      transportationType: String?, commuteTravelTime: Int?, commuteWithTraffic: Boolean?,
  ): SearchRoomModel? = findFirst("SELECT * FROM searches WHERE " + matchClause(listOf(
        "member_id", "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span",
        "center", "address", "street", "city", "state", "county", "state_code", "zip_code",
        "radius", "neighborhood", "search_points", "price_min", "price_max", "beds_min",
        "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min",
        "lot_sqft_max", "age_min", "age_max", "days_on_market", "mls_id", "features",
        "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
        "is_new_construction", "is_promotion_present", "is_new_plan", "is_recently_sold",
        "is_pending", "is_contingent", "is_foreclosure", "hide_foreclosure", "is_senior_community",
        "hide_senior_community", "has_matterport", "has_virtual_tour", "has_tour",
        "recently_removed_from_mls", "dogs", "cats", "no_pets_allowed", "no_pet_policy",
        "open_house_date_min", "open_house_date_max", "school_id", "smart_search", "no_hoa_fee",
        "hoa_fee_max", "hoa_fee_optional", "school_district_id", "mpr_id", "school_name",
        "school_district_name", "role", "first_name", "last_name", "email", "move_in_date_min",
        "move_in_date_max", "geo_type", "county_needed_for_unique", "slug_id", "city_slug_id",
        "location", "commute_address", "commute_lat_long", "transportation_type",
        "commute_travel_time", "is_commute_with_traffic",
  )) + " LIMIT 1", listOf(
        memberId, mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street,
        city, state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin,
        priceMax, bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax,
        ageMin, ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType,
        propSubType, propStatus, reduced, newConstruction, promotionPresent, newPlan, recentlySold,
        pending, contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity,
        matterport, virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed,
        noPetsAllowed, noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId, smartSearch,
        noHoaFee, hoaMaxFee, hoaFeeOptional, schoolDistrictId, mprId, schoolName,
        schoolDistrictName, role, firstName, lastName, email, moveInDateMin, moveInDateMax,
        geoType, countyNeededForUnique, slugId, citySlugId, location, commuteAddress,
        commuteLatLong, transportationType, commuteTravelTime, commuteWithTraffic,
  ))
  /**
   * Wraps query in its own read-only connection. An empty result becomes null, and with several
   * rows only the first is kept, so any ordering must come from the SQL.
   */
  private fun findFirst(sql: String, args: List<Any?>): SearchRoomModel? =
      performBlocking(__db, true, false) { _connection -> query(_connection, sql, args).firstOrNull() }

  /**
   * Takes the caller's connection instead of opening one, so it can serve both the performBlocking
   * blocks and the createFlow block. Each row gets a fresh SearchRoomModel filled by
   * readSearchColumns.
   */
  private fun query(_connection: SQLiteConnection, sql: String, args: List<Any?>): List<SearchRoomModel> =
      _connection.rows(sql, args) { _stmt -> SearchRoomModel().also { readSearchColumns(_stmt, it) } }

  /** Each search with the label entry it was found by. */
  private fun embedded(where: String, args: List<Any?>): List<EmbeddedSearchRoomModel> =
      performBlocking(__db, true, false) { _connection ->
        _connection.rows(
            "SELECT searches.*, search_label_entries.id AS entry_id, search_label_entries.label_id AS entry_label_id, search_label_entries.created_at AS entry_created_at, search_label_entries.updated_at AS entry_updated_at FROM searches INNER JOIN search_label_entries ON search_label_entries.search_row_id = searches.id $where",
            args) { _stmt ->
          val _search = SearchRoomModel()
          // The search is filled first because the entry's searchRowId is taken from the search's
          // row id a few steps below.
          readSearchColumns(_stmt, _search)
          // The entry fields are read through the AS aliases so they do not clash with the column
          // names that searches.* brings in, such as id.
          val _entry = SearchLabelEntriesRoomModel()
          // A NULL entry id falls back to 0L so the field is never left null.
          _entry.id = _stmt.long("entry_id") ?: 0L
          // The join condition makes search_row_id equal to searches.id, so the search's row id is
          // reused instead of reading the column again. A null row id becomes 0L.
          _entry.searchRowId = _search.rowId?.toLong() ?: 0L
          // Same 0L fallback as the entry id.
          _entry.labelId = _stmt.long("entry_label_id") ?: 0L
          // The timestamps stay nullable and are passed straight to DateConverter, unlike the ids,
          // which default to 0L.
          _entry.createdAt = DateConverter.fromTimestamp(_stmt.long("entry_created_at"))
          _entry.updatedAt = DateConverter.fromTimestamp(_stmt.long("entry_updated_at"))
          // Each joined row yields its own wrapper, so one search appears once for each entry that
          // matches the WHERE clause.
          val _item = EmbeddedSearchRoomModel()
          _item.setSearchRoom(_search)
          // The entry comes from the same row as the search, so it is the label match the query
          // found the search by.
          _item.searchLabelEntries = _entry
          _item
        }
      }

  /**
   * COUNT(*) returns one row even with no matches, so the 0 fallback applies only if rows yields
   * nothing at all. getLong(0).toInt() keeps only the low 32 bits of a count above Int.MAX_VALUE.
   */
  private fun count(sql: String, args: List<Any?>): Int = performBlocking(__db, true, false) { _connection ->
    _connection.rows(sql, args) { _stmt -> _stmt.getLong(0).toInt() }.firstOrNull() ?: 0
  }

  /**
   * The single route by which this class runs raw SQL writes against __db, so any change to how
   * those writes run belongs here.
   */
  private fun execute(sql: String, args: List<Any?>) = write(__db, sql, args)

  /**
   * The parameters come as member, then label, but the bound list puts label first because
   * label_id = ? precedes the member subquery in the SQL.
   */
  private fun removeLabel(memberId: String?, label: Long) {
    // The subquery limits the deletion to entries of this member's searches. Search rows are left
    // alone and stay until deleteAllSearches clears the unfiled ones.
    execute("DELETE FROM search_label_entries WHERE label_id = ? AND search_row_id IN (SELECT id FROM searches WHERE member_id = ?)",
        listOf(label, memberId))
  }

  /**
   * For example, 3 gives "?,?,?". 0 gives an empty string, so the SQL reads IN (), which SQLite
   * treats as an empty set.
   */
  private fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

  /**
   * Holds the SQL fragments shared by the label queries. Both are compile-time constants that the
   * query strings splice in through templates.
   */
  public companion object {
    // Callers append a WHERE clause directly after this prefix, so it must end at the join and
    // carry no WHERE of its own.
    private const val __labelled: String =
        "SELECT searches.* FROM searches INNER JOIN search_label_entries ON search_label_entries.search_row_id = searches.id"

    // Goes after the WHERE clause and before any LIMIT, since SQL requires ORDER BY to come before
    // LIMIT.
    private const val __newestFirst: String = "ORDER BY search_label_entries.updated_at DESC"

    // Returns an empty list, telling Room that this DAO needs no type converter instances supplied
    // to it.
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
