/*
 * Implements CommuteSearchDao on Room's connection API. Every write binds a row's values from
 * values(), whose order must line up with the column names in __columns; those names build both
 * the insert and the update text. Every read maps rows through query(), which lets
 * readSearchColumns fill the shared search columns and then reads the three commute columns. Reads
 * run as read-only blocking calls, inserts and updates run inside a write transaction, and
 * observeCommuteSearches runs its query again whenever the table changes. The two finders look for
 * an existing row with the same criteria, and one of them also requires the same member.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.table.CommuteSearchRoomModel

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * The commute_searches table as Migrations leaves it: the search columns it shares with
 * `searches`, read by readSearchColumns, and the commute place, travel time and traffic flag under
 * location_suggestion, travel_time and with_traffic.
 */
@Suppress("UNCHECKED_CAST")
class CommuteSearchDao_Impl(
    `__db`: RoomDatabase,
) : CommuteSearchDao() {
  /**
   * Holds the database given to the constructor. init copies it in before building the adapters,
   * and every blocking call below passes it on.
   */
  private val `__db`: RoomDatabase

  /**
   * Built once in init and reused for every insert; its SQL text comes from __columns.
   */
  private val __insertAdapterOfCommuteSearchRoomModel: EntityInsertAdapter<CommuteSearchRoomModel>

  private val __updateAdapterOfCommuteSearchRoomModel: EntityDeleteOrUpdateAdapter<CommuteSearchRoomModel>
/**
 * Both adapters take __columns and values() from the companion. A column added to one list and not
 * the other shifts every bound value by one place.
 */
init {
    this.__db = __db
    this.__insertAdapterOfCommuteSearchRoomModel = object :
        EntityInsertAdapter<CommuteSearchRoomModel>() {
      // Yields INSERT OR ABORT INTO `commute_searches` (`id`,`search_id`,…) VALUES (?,?,…), with
      // one placeholder for each column, id included. Under ABORT, a constraint conflict fails the
      // statement instead of replacing the row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `commute_searches` (" + __columns.joinToString(",") { "`$it`" } +
              ") VALUES (" + __columns.joinToString(",") { "?" } + ")"

      protected override fun bind(statement: SQLiteStatement, entity: CommuteSearchRoomModel) {
        // SQLite numbers placeholders from 1, so binding starts at the first placeholder, which
        // belongs to `id`.
        bindSearchValues(statement, 1, values(entity))
      }
    }
    this.__updateAdapterOfCommuteSearchRoomModel = object :
        EntityDeleteOrUpdateAdapter<CommuteSearchRoomModel>() {
      // Every column is set, `id` among them, and the row is then picked by `id`, so the statement
      // has one placeholder more than there are columns.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `commute_searches` SET " + __columns.joinToString(",") { "`$it` = ?" } +
              " WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CommuteSearchRoomModel) {
        // The row id is appended so that it binds to the WHERE placeholder after the SET list.
        // With N columns, positions 1 and N+1 both receive rowId, so the row keeps its id.
        bindSearchValues(statement, 1, values(entity) + entity.rowId)
      }
    }
  }

  /**
   * Emits the rows with the newest run first, and again each time commute_searches is written; the
   * false means the query does not run in a transaction.
   */
  public override fun observeCommuteSearches(): Flow<List<CommuteSearchRoomModel>> =
      createFlow(__db, false, arrayOf("commute_searches")) { _connection ->
        query(_connection, "SELECT * FROM commute_searches ORDER BY last_run_date DESC", emptyList())
      }

  /**
   * Deletes by the integer row id, unlike getCommuteSearchById, which looks up the search's own
   * search_id.
   */
  public override fun deleteCommuteSearch(id: Int) {
    execute("DELETE FROM commute_searches WHERE id = ?", listOf(id))
  }

  /**
   * Empties the table; an open observeCommuteSearches flow then runs again and emits an empty
   * list.
   */
  public override fun deleteAllCommuteSearches() {
    execute("DELETE FROM commute_searches", emptyList())
  }

  /**
   * The search id is compared with =, so a null id matches no row and the result is null.
   */
  public override fun getCommuteSearchById(id: String?): CommuteSearchRoomModel? =
      findFirst("SELECT * FROM commute_searches WHERE search_id = ? LIMIT 1", listOf(id))

  /**
   * Returns one row whose criteria equal the given ones, belonging to any member. The arguments
   * are bound in the same order as the columns of __matchColumns, so newConstruction meets
   * is_new_construction, commutePlaceJson meets location_suggestion, commuteTravelTime2 meets
   * travel_time and commuteTraffic meets with_traffic. A parameter added here needs its column at
   * the same place there. Sort, keywords, run dates and counts are not compared, and with no ORDER
   * BY it is not fixed which of several equal rows comes back.
   */
  public override fun findCommuteSearch(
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
      noPetsAllowed: Boolean?, noPetPolicy: Boolean?, openHouseDateMin: Date?,
      openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?, schoolDistrictId: String?,
      commutePlaceJson: String?, commuteTravelTime2: Int, noHoaFee: Boolean?, hoaMaxFee: Double?,
      hoaFeeOptional: Double?, commuteTraffic: Boolean, mprId: String?, catchment: Boolean?,
      schoolName: String?, schoolDistrictName: String?, role: String?, firstName: String?,
      lastName: String?, email: String?,
  ): CommuteSearchRoomModel? = findFirst(__matchColumns, listOf(
        mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street, city,
        state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin, priceMax,
        bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax, ageMin,
        ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType, propSubType,
        propStatus, reduced, newConstruction, newPlan, recentlySold, pending, contingent,
        foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId, smartSearch, schoolDistrictId,
        commutePlaceJson, commuteTravelTime2, noHoaFee, hoaMaxFee, hoaFeeOptional, commuteTraffic,
        mprId, catchment, schoolName, schoolDistrictName, role, firstName, lastName, email,
  ))

  /**
   * Works like findCommuteSearch but is limited to one member. memberId goes first because
   * __matchColumnsWithMember puts the member test right after WHERE, making it the first
   * placeholder.
   */
  public override fun findMatchingCommuteSearch(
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
      openHouseDateMin: Date?, openHouseDateMax: Date?, schoolId: String?, smartSearch: Boolean?,
      schoolDistrictId: String?, commutePlaceJson: String?, commuteTravelTime2: Int,
      noHoaFee: Boolean?, hoaMaxFee: Double?, hoaFeeOptional: Double?, commuteTraffic: Boolean,
      mprId: String?, catchment: Boolean?, schoolName: String?, schoolDistrictName: String?,
      role: String?, firstName: String?, lastName: String?, email: String?,
  ): CommuteSearchRoomModel? = findFirst(__matchColumnsWithMember, listOf(
        memberId, mapiResourceType, shape, sketchPoints, latSpan, lonSpan, center, address, street,
        city, state, county, stateCode, zipCode, radius, neighborhood, searchPoints, priceMin,
        priceMax, bedsMin, bedsMax, bathsMin, bathsMax, sqftMin, sqftMax, lotSqftMin, lotSqftMax,
        ageMin, ageMax, daysOnMarket, mlsId, features, mapiCommunityFeatures, propType,
        propSubType, propStatus, reduced, newConstruction, newPlan, recentlySold, pending,
        contingent, foreclosure, hideForeclosure, seniorCommunity, hideSeniorCommunity, matterport,
        virtualTours, tour, recentlyRemovedFromMls, dogsAllowed, catsAllowed, noPetsAllowed,
        noPetPolicy, openHouseDateMin, openHouseDateMax, schoolId, smartSearch, schoolDistrictId,
        commutePlaceJson, commuteTravelTime2, noHoaFee, hoaMaxFee, hoaFeeOptional, commuteTraffic,
        mprId, catchment, schoolName, schoolDistrictName, role, firstName, lastName, email,
  ))

  /**
   * COUNT(*) always yields one row, so the 0 covers only a step that finds no row. The statement
   * is closed whether reading succeeds or throws.
   */
  public override fun getCount(): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM commute_searches")
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the member's search with the latest last_run_date; a null memberId compared with =
   * matches nothing.
   */
  public override fun getCommuteSearchByMemberId(memberId: String?): CommuteSearchRoomModel? =
      findFirst("SELECT * FROM commute_searches WHERE member_id = ? ORDER BY last_run_date DESC LIMIT 1", listOf(memberId))

  /**
   * Runs the insert inside a write transaction and returns the id of the inserted row.
   */
  public override fun insertCommuteSearch(commuteSearch: CommuteSearchRoomModel): Long =
      performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfCommuteSearchRoomModel.insertAndReturnId(_connection, commuteSearch)
      }

  /**
   * Rewrites the row whose id equals commuteSearch.rowId; if no row has that id, nothing changes
   * and no error is raised.
   */
  public override fun updateCommuteSearch(commuteSearch: CommuteSearchRoomModel) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfCommuteSearchRoomModel.handle(_connection, commuteSearch)
    }
  }

  /**
   * Every SQL text passed here ends in LIMIT 1, so query() reads at most one row before
   * firstOrNull.
   */
  private fun findFirst(sql: String, args: List<Any?>): CommuteSearchRoomModel? =
      performBlocking(__db, true, false) { _connection ->
        query(_connection, sql, args).firstOrNull()
      }

  /**
   * Maps each result row to a new CommuteSearchRoomModel. readSearchColumns fills what commute
   * rows share with searches, and only the three commute columns are read here by name.
   */
  private fun query(_connection: SQLiteConnection, sql: String, args: List<Any?>): List<CommuteSearchRoomModel> =
      _connection.rows(sql, args) { _stmt ->
        val _item = CommuteSearchRoomModel()
        readSearchColumns(_stmt, _item)
        _item.commutePlaceJson = _stmt.text("location_suggestion")
        // A null travel_time reads as 0 and a null with_traffic as false, so a read row never
        // holds null for either.
        _item.setCommuteTravelTime(_stmt.long("travel_time")?.toInt() ?: 0)
        _item.setCommuteTraffic(_stmt.flag("with_traffic") ?: false)
        _item
      }

  /**
   * Both deletes pass through here to write(), with the same database the reads use.
   */
  private fun execute(sql: String, args: List<Any?>) = write(__db, sql, args)

  /**
   * The SQL texts and column lists are built once for the class and shared by every instance.
   */
  public companion object {
    /** The columns of a row, in the order values() gives them. */
    private val __columns: List<String> = listOf(
      "id", "search_id", "first_run_date", "last_run_date", "run_times", "listings_viewed",
      "member_id", "search_title", "mapi_resource_type", "shape", "sketch_points", "lat_span",
      "lon_span", "center", "address", "street", "city", "county", "state", "state_code",
      "zip_code", "radius", "neighborhood", "search_points", "price_min", "price_max", "beds_min",
      "beds_max", "baths_min", "baths_max", "sqft_min", "sqft_max", "lot_sqft_min", "lot_sqft_max",
      "age_min", "age_max", "days_on_market", "mls_id", "sort", "features",
      "mapi_community_features", "prop_type", "prop_sub_type", "prop_status", "reduced",
      "is_new_listing", "is_new_construction", "is_recently_sold", "is_pending", "is_contingent",
      "is_foreclosure", "recently_removed_from_mls", "dogs", "cats", "no_pets_allowed",
      "no_pet_policy", "created_date", "open_house_date_min", "open_house_date_max", "school_id",
      "school_district_id", "smart_search", "new_listings", "total_count", "view_count",
      "location_suggestion", "travel_time", "with_traffic", "is_new_plan", "no_hoa_fee",
      "hoa_fee_max", "hoa_fee_optional", "has_matterport", "has_virtual_tour", "has_tour",
      "hide_foreclosure", "is_senior_community", "hide_senior_community", "mpr_id",
      "has_catchment", "school_name", "school_district_name", "role", "first_name", "last_name",
      "email", "move_in_date_min", "move_in_date_max", "is_promotion_present", "keywords",
    )

    // matchClause turns these names, in list order, into the test that follows WHERE, and LIMIT 1
    // keeps the read to one row.
    private val __matchColumns: String = "SELECT * FROM commute_searches WHERE " + matchClause(listOf(
      "mapi_resource_type", "shape", "sketch_points", "lat_span", "lon_span", "center", "address",
      "street", "city", "state", "county", "state_code", "zip_code", "radius", "neighborhood",
      "search_points", "price_min", "price_max", "beds_min", "beds_max", "baths_min", "baths_max",
      "sqft_min", "sqft_max", "lot_sqft_min", "lot_sqft_max", "age_min", "age_max",
      "days_on_market", "mls_id", "features", "mapi_community_features", "prop_type",
      "prop_sub_type", "prop_status", "reduced", "is_new_construction", "is_new_plan",
      "is_recently_sold", "is_pending", "is_contingent", "is_foreclosure", "hide_foreclosure",
      "is_senior_community", "hide_senior_community", "has_matterport", "has_virtual_tour",
      "has_tour", "recently_removed_from_mls", "dogs", "cats", "no_pets_allowed", "no_pet_policy",
      "open_house_date_min", "open_house_date_max", "school_id", "smart_search",
      "school_district_id", "location_suggestion", "travel_time", "no_hoa_fee", "hoa_fee_max",
      "hoa_fee_optional", "with_traffic", "mpr_id", "has_catchment", "school_name",
      "school_district_name", "role", "first_name", "last_name", "email",
    )) + " LIMIT 1"

    // The member test is placed after the WHERE that opens the query. It uses IS, so a null
    // memberId matches rows whose member_id is null.
    private val __matchColumnsWithMember: String =
        __matchColumns.replace("WHERE ", "WHERE `member_id` IS ? AND ")

    // Must hold one entry for each name in __columns, at the same position: rowId first for id,
    // and commutePlaceJson, commuteTravelTime2 and isCommuteTraffic for location_suggestion,
    // travel_time and with_traffic. The update appends one more value after these.
    private fun values(e: CommuteSearchRoomModel): List<Any?> = listOf(
      e.rowId, e.searchId, e.firstRunDate, e.lastRunDate, e.runTimes, e.listingsViewed, e.memberId,
      e.searchTitle, e.mapiResourceType, e.shape, e.sketchPoints, e.latSpan, e.lonSpan, e.center,
      e.address, e.street, e.city, e.county, e.state, e.stateCode, e.zipCode, e.radius,
      e.neighborhood, e.searchPoints, e.priceMin, e.priceMax, e.bedsMin, e.bedsMax, e.bathsMin,
      e.bathsMax, e.sqftMin, e.sqftMax, e.lotSqftMin, e.lotSqftMax, e.ageMin, e.ageMax,
      e.daysOnMarket, e.mlsId, e.sort, e.features, e.mapiCommunityFeatures, e.propType,
      e.propSubType, e.propStatus, e.reduced, e.isNewListing, e.isNewConstruction,
      e.isRecentlySold, e.isPending, e.isContingent, e.isForeclosure, e.isRecentlyRemovedFromMls,
      e.dogs, e.cats, e.noPetsAllowed, e.noPetPolicy, e.createdDate, e.openHouseDateMin,
      e.openHouseDateMax, e.schoolId, e.schoolDistrictId, e.smartSearch, e.newListings,
      e.totalCount, e.viewCount, e.commutePlaceJson, e.commuteTravelTime2, e.isCommuteTraffic,
      e.isNewPlan, e.noHoaFee, e.hoaMaxFee, e.hoaFeeOptional, e.hasMatterport, e.hasVirtualTours,
      e.hasTour, e.hideForeclosure, e.isSeniorCommunity, e.hideSeniorCommunity, e.mprId,
      e.hasCatchment, e.schoolName, e.schoolDistrictName, e.role, e.firstName, e.lastName, e.email,
      e.moveInDateMin, e.moveInDateMax, e.isPromotionPresent, e.keywords,
    )

    // This DAO asks Room for no type converters.
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
