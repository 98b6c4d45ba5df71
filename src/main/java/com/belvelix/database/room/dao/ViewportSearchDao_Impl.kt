/*
 * Implements ViewportSearchDao over the mapviewrecentsearch table. Each of its four overridden
 * methods runs through performBlocking on the stored RoomDatabase, which lends a connection to a
 * lambda. insertViewportSearch hands the row to an insert adapter, and deleteViewportSearch clears
 * the table with one DELETE; both run on a writable connection inside a transaction. getAll maps
 * every row and getViewportSearch at most the first, both on read-only connections. Each resolves
 * column indices by name, steps the statement and copies columns one by one, turning NULL into
 * null, integers into nullable Booleans and timestamps into DateConverter results. Statements
 * prepared here are closed in finally blocks.
 */
package com.belvelix.database.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.database.room.table.ViewportSearchRoomModel
import kotlin.reflect.KClass

/**
 * Every field is a val set during construction, so the DAO keeps no per-call state of its own, and
 * nothing in it requires its methods to be called in a particular order. Each call gets a
 * connection from performBlocking and waits there until its lambda returns, so these methods run
 * synchronously on the calling thread. The suppression turns off unchecked-cast and deprecation
 * warnings for the whole class body.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ViewportSearchDao_Impl(
    __db: RoomDatabase,
) : ViewportSearchDao {
    /**
     * The single database handle that every override passes to performBlocking. The constructor
     * parameter is a plain parameter, not a property, so this private field is what keeps the
     * handle reachable after construction. Because it is fixed once, all four overrides read and
     * write the same database instance.
     */
    private val database: RoomDatabase = __db

    private val searchInsertAdapter = SearchInsertAdapter()

    /**
     * The adapter that insertViewportSearch delegates the INSERT to. It is built once with the DAO
     * and reused for every insert call. insertViewportSearch passes it the connection that
     * performBlocking opened with inTransaction set to true, so the insert runs on that connection
     * inside that call's transaction rather than on a separate one.
     */
    private val viewportSearchInsertAdapter = ViewportSearchInsertAdapter()

    private val searchDeleteOrUpdateAdapter = SearchDeleteOrUpdateAdapter()

    private val viewportDeleteOrUpdateAdapter = ViewportSearchUpdateAdapter()

    /**
     * The two flags passed to performBlocking are isReadOnly = false and inTransaction = true. The
     * insert runs on a writable connection inside a transaction. The returned Long is whatever the
     * adapter's insertAndReturnId gives back for the row, passed through unchanged.
     */
    override fun insertViewportSearch(viewportSearchRow: ViewportSearchRoomModel): Long =
        performBlocking(database, false, true) { _connection ->
            return@performBlocking viewportSearchInsertAdapter.insertAndReturnId(_connection, viewportSearchRow)
        }

    /**
     * Removes every row of mapviewrecentsearch, because the DELETE has no WHERE clause. On an
     * already empty table it affects nothing and returns normally. After it returns, getAll yields
     * an empty list and getViewportSearch yields null until insertViewportSearch adds a new row.
     */
    override fun deleteViewportSearch() {
        // Uses the same writable, in-transaction flags as insertViewportSearch, since a DELETE
        // cannot run on a read-only connection. The lambda returns nothing, so performBlocking's
        // result is Unit and the method discards nothing of value.
        performBlocking(database, false, true) { _connection ->
            val _sql: String = "DELETE FROM mapviewrecentsearch;"
            // The statement is prepared on the connection lent to this lambda and used only inside
            // it. It is tied to that connection, so it must not be kept or reused after the block
            // ends.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE produces no result rows, so a single step runs it to completion. The
                // Boolean that step returns is not needed because there is no row to read.
                _stmt.step()
            } finally {
                // Closing in finally releases the statement whether step completes or throws. An
                // exception from step still propagates to the caller of deleteViewportSearch after
                // the close.
                _stmt.close()
            }
            // An explicit Unit return from the lambda, matching the method's lack of a return
            // value.
            return@performBlocking
        }
    }

    /**
     * Returns one model per row of mapviewrecentsearch, and an empty list for an empty table.
     * There is no ORDER BY, so the list follows whatever order SQLite's scan yields. Unlike the
     * two writers, this runs on a read-only connection outside a transaction. Each element is
     * created as a ViewportSearchRoomModel, but the list is typed as SearchRoomModel.
     */
    override fun getAll(): List<SearchRoomModel> =
        performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM mapviewrecentsearch;"
            // The one statement stays open across every step of the loop below. It is closed once,
            // after the last row has been mapped or after a failure.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The indices depend only on the prepared statement, not on any row, so they are
                // taken once before the first step instead of once per row. Each index is obtained
                // from a column name through getColumnIndexOrThrow, so the reads below do not rely on the table's
                // physical column order.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
                // first_run_date and last_run_date are read with getLong further down, and the
                // resulting nullable Long is handed to DateConverter.fromTimestamp, which produces
                // the value stored in the model.
                val _columnIndexOfFirstRunDate: Int = getColumnIndexOrThrow(_stmt, "first_run_date")
                val _columnIndexOfLastRunDate: Int = getColumnIndexOrThrow(_stmt, "last_run_date")
                val _columnIndexOfRunTimes: Int = getColumnIndexOrThrow(_stmt, "run_times")
                val _columnIndexOfListingsViewed: Int = getColumnIndexOrThrow(_stmt, "listings_viewed")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
                val _columnIndexOfSearchTitle: Int = getColumnIndexOrThrow(_stmt, "search_title")
                val _columnIndexOfMapiResourceType: Int = getColumnIndexOrThrow(_stmt, "mapi_resource_type")
                // The shape and sketch_points columns go through the same isNull/getText path as the
                // address fields below; none of these get any numeric conversion here.
                val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
                val _columnIndexOfSketchPoints: Int = getColumnIndexOrThrow(_stmt, "sketch_points")
                // lat_span, lon_span and center are read with getText, not getDouble. They reach
                // the model as strings exactly as returned, with no parsing into numbers here.
                val _columnIndexOfLatSpan: Int = getColumnIndexOrThrow(_stmt, "lat_span")
                val _columnIndexOfLonSpan: Int = getColumnIndexOrThrow(_stmt, "lon_span")
                val _columnIndexOfCenter: Int = getColumnIndexOrThrow(_stmt, "center")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfCounty: Int = getColumnIndexOrThrow(_stmt, "county")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "state_code")
                val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zip_code")
                // radius is read with getDouble and then narrowed to Float. A value such as 2.5
                // survives exactly, while one such as 0.1 comes back as the nearest Float, about
                // 0.10000000149.
                val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
                val _columnIndexOfNeighborhood: Int = getColumnIndexOrThrow(_stmt, "neighborhood")
                val _columnIndexOfSearchPoints: Int = getColumnIndexOrThrow(_stmt, "search_points")
                // The price, beds, sqft, lot sqft, age and days_on_market columns are read with
                // getLong and narrowed to Int below. baths_min and baths_max are the exception:
                // they use getDouble and narrow to Float, so fractional values such as 1.5 are
                // kept.
                val _columnIndexOfPriceMin: Int = getColumnIndexOrThrow(_stmt, "price_min")
                val _columnIndexOfPriceMax: Int = getColumnIndexOrThrow(_stmt, "price_max")
                val _columnIndexOfBedsMin: Int = getColumnIndexOrThrow(_stmt, "beds_min")
                val _columnIndexOfBedsMax: Int = getColumnIndexOrThrow(_stmt, "beds_max")
                val _columnIndexOfBathsMin: Int = getColumnIndexOrThrow(_stmt, "baths_min")
                val _columnIndexOfBathsMax: Int = getColumnIndexOrThrow(_stmt, "baths_max")
                val _columnIndexOfSqftMin: Int = getColumnIndexOrThrow(_stmt, "sqft_min")
                val _columnIndexOfSqftMax: Int = getColumnIndexOrThrow(_stmt, "sqft_max")
                val _columnIndexOfLotSqftMin: Int = getColumnIndexOrThrow(_stmt, "lot_sqft_min")
                val _columnIndexOfLotSqftMax: Int = getColumnIndexOrThrow(_stmt, "lot_sqft_max")
                val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "age_min")
                val _columnIndexOfAgeMax: Int = getColumnIndexOrThrow(_stmt, "age_max")
                val _columnIndexOfDaysOnMarket: Int = getColumnIndexOrThrow(_stmt, "days_on_market")
                val _columnIndexOfMlsId: Int = getColumnIndexOrThrow(_stmt, "mls_id")
                val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
                val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
                val _columnIndexOfMapiCommunityFeatures: Int = getColumnIndexOrThrow(_stmt, "mapi_community_features")
                val _columnIndexOfPropType: Int = getColumnIndexOrThrow(_stmt, "prop_type")
                val _columnIndexOfPropSubType: Int = getColumnIndexOrThrow(_stmt, "prop_sub_type")
                val _columnIndexOfPropStatus: Int = getColumnIndexOrThrow(_stmt, "prop_status")
                // no_hoa_fee is the first of the integer flag columns. The others are reduced
                // through no_pet_policy, plus smart_search, county_needed_for_unique,
                // has_catchment and is_commute_with_traffic. Below, all of them become nullable
                // Booleans rather than numbers.
                val _columnIndexOfNoHoaFee: Int = getColumnIndexOrThrow(_stmt, "no_hoa_fee")
                // The column is hoa_fee_max, while the property it fills is hoaMaxFee. The lookup
                // string has to follow the table's column name, so renaming the property leaves
                // this string alone, but renaming the column requires changing it here and in
                // getViewportSearch.
                val _columnIndexOfHoaMaxFee: Int = getColumnIndexOrThrow(_stmt, "hoa_fee_max")
                val _columnIndexOfHoaFeeOptional: Int = getColumnIndexOrThrow(_stmt, "hoa_fee_optional")
                val _columnIndexOfReduced: Int = getColumnIndexOrThrow(_stmt, "reduced")
                val _columnIndexOfIsNewListing: Int = getColumnIndexOrThrow(_stmt, "is_new_listing")
                val _columnIndexOfIsNewConstruction: Int = getColumnIndexOrThrow(_stmt, "is_new_construction")
                val _columnIndexOfIsPromotionPresent: Int = getColumnIndexOrThrow(_stmt, "is_promotion_present")
                val _columnIndexOfIsNewPlan: Int = getColumnIndexOrThrow(_stmt, "is_new_plan")
                val _columnIndexOfIsRecentlySold: Int = getColumnIndexOrThrow(_stmt, "is_recently_sold")
                val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "is_pending")
                val _columnIndexOfIsContingent: Int = getColumnIndexOrThrow(_stmt, "is_contingent")
                val _columnIndexOfIsForeclosure: Int = getColumnIndexOrThrow(_stmt, "is_foreclosure")
                val _columnIndexOfHideForeclosure: Int = getColumnIndexOrThrow(_stmt, "hide_foreclosure")
                val _columnIndexOfIsSeniorCommunity: Int = getColumnIndexOrThrow(_stmt, "is_senior_community")
                val _columnIndexOfHideSeniorCommunity: Int = getColumnIndexOrThrow(_stmt, "hide_senior_community")
                val _columnIndexOfHasMatterport: Int = getColumnIndexOrThrow(_stmt, "has_matterport")
                // The column has_virtual_tour, in the singular, feeds hasVirtualTours, and
                // recently_removed_from_mls below feeds isRecentlyRemovedFromMls. These lookup
                // strings follow the table, not the property names.
                val _columnIndexOfHasVirtualTours: Int = getColumnIndexOrThrow(_stmt, "has_virtual_tour")
                val _columnIndexOfHasTour: Int = getColumnIndexOrThrow(_stmt, "has_tour")
                val _columnIndexOfIsRecentlyRemovedFromMls: Int = getColumnIndexOrThrow(_stmt, "recently_removed_from_mls")
                val _columnIndexOfDogs: Int = getColumnIndexOrThrow(_stmt, "dogs")
                val _columnIndexOfCats: Int = getColumnIndexOrThrow(_stmt, "cats")
                val _columnIndexOfNoPetsAllowed: Int = getColumnIndexOrThrow(_stmt, "no_pets_allowed")
                val _columnIndexOfNoPetPolicy: Int = getColumnIndexOrThrow(_stmt, "no_pet_policy")
                // created_date, open_house_date_min, open_house_date_max, move_in_date_min and
                // move_in_date_max are routed through DateConverter.fromTimestamp, as
                // first_run_date and last_run_date are. That makes seven date columns in all.
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
                val _columnIndexOfOpenHouseDateMin: Int = getColumnIndexOrThrow(_stmt, "open_house_date_min")
                val _columnIndexOfOpenHouseDateMax: Int = getColumnIndexOrThrow(_stmt, "open_house_date_max")
                val _columnIndexOfSchoolId: Int = getColumnIndexOrThrow(_stmt, "school_id")
                val _columnIndexOfSchoolDistrictId: Int = getColumnIndexOrThrow(_stmt, "school_district_id")
                val _columnIndexOfSmartSearch: Int = getColumnIndexOrThrow(_stmt, "smart_search")
                // new_listings, total_count and view_count are the three columns written through
                // setter methods instead of property assignment. view_count is also the one column
                // in this method read without an isNull check.
                val _columnIndexOfNewListings: Int = getColumnIndexOrThrow(_stmt, "new_listings")
                val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
                val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "view_count")
                val _columnIndexOfMprId: Int = getColumnIndexOrThrow(_stmt, "mpr_id")
                val _columnIndexOfHasCatchment: Int = getColumnIndexOrThrow(_stmt, "has_catchment")
                val _columnIndexOfSchoolName: Int = getColumnIndexOrThrow(_stmt, "school_name")
                val _columnIndexOfSchoolDistrictName: Int = getColumnIndexOrThrow(_stmt, "school_district_name")
                // role, first_name, last_name and email are copied below as plain text with no
                // format checks. A NULL in any of them leaves the matching property null.
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfMoveInDateMin: Int = getColumnIndexOrThrow(_stmt, "move_in_date_min")
                val _columnIndexOfMoveInDateMax: Int = getColumnIndexOrThrow(_stmt, "move_in_date_max")
                val _columnIndexOfGeoType: Int = getColumnIndexOrThrow(_stmt, "geo_type")
                val _columnIndexOfCountyNeededForUnique: Int =
                    getColumnIndexOrThrow(_stmt, "county_needed_for_unique")
                val _columnIndexOfSlugId: Int = getColumnIndexOrThrow(_stmt, "slug_id")
                val _columnIndexOfCitySlugId: Int = getColumnIndexOrThrow(_stmt, "city_slug_id")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                // The commute group mixes types: commute_address, commute_lat_long and
                // transportation_type are text, commute_travel_time is narrowed to Int, and
                // is_commute_with_traffic becomes a nullable Boolean.
                val _columnIndexOfCommuteAddress: Int = getColumnIndexOrThrow(_stmt, "commute_address")
                val _columnIndexOfCommuteLatLong: Int = getColumnIndexOrThrow(_stmt, "commute_lat_long")
                val _columnIndexOfTransportationType: Int = getColumnIndexOrThrow(_stmt, "transportation_type")
                val _columnIndexOfCommuteTravelTime: Int = getColumnIndexOrThrow(_stmt, "commute_travel_time")
                val _columnIndexOfIsCommuteWithTraffic: Int = getColumnIndexOrThrow(_stmt, "is_commute_with_traffic")
                val _columnIndexOfKeywords: Int = getColumnIndexOrThrow(_stmt, "keywords")
                // Starts empty, so a table with no rows returns an empty list rather than null.
                // ArrayList keeps insertion order, which is the order in which step yields the
                // rows.
                val _result: MutableList<SearchRoomModel> = ArrayList<SearchRoomModel>()
                // step moves to the next row on each call and returns false after the last one,
                // which ends the loop. Any exception from step or from a column read leaves the
                // loop and skips straight to finally.
                while (_stmt.step()) {
                    // A fresh object is built for each row, so no value carries over from the
                    // previous row. It is created as ViewportSearchRoomModel but held through the
                    // SearchRoomModel type, so each assignment below uses members that
                    // SearchRoomModel exposes.
                    val _item: SearchRoomModel = ViewportSearchRoomModel()
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _item.rowId = null
                    } else {
                        // id is read as a 64-bit Long and narrowed with toInt, which keeps only
                        // the low 32 bits. An id of 5 stays 5, while 2147483648 would become
                        // -2147483648.
                        _item.rowId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfSearchId)) {
                        _item.searchId = null
                    } else {
                        // getText is called only on the non-NULL branch. A NULL search_id leaves
                        // searchId null without calling getText.
                        _item.searchId = _stmt.getText(_columnIndexOfSearchId)
                    }
                    // The NULL check chooses between null and the stored Long, and in both cases
                    // the result goes to DateConverter.fromTimestamp. The converter therefore sees
                    // null for a NULL column rather than a number read through getLong.
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfFirstRunDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfFirstRunDate)
                    }
                    _item.firstRunDate = DateConverter.fromTimestamp(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfLastRunDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfLastRunDate)
                    }
                    // firstRunDate and lastRunDate are converted independently. One can be null
                    // while the other holds a date, and nothing here checks that the first
                    // precedes the last.
                    _item.lastRunDate = DateConverter.fromTimestamp(_tmp_2)
                    if (_stmt.isNull(_columnIndexOfRunTimes)) {
                        _item.runTimes = null
                    } else {
                        // run_times keeps the full Long without toInt, unlike id and the range
                        // columns, so no 32-bit narrowing applies. listings_viewed below is read
                        // the same way.
                        _item.runTimes = _stmt.getLong(_columnIndexOfRunTimes)
                    }
                    if (_stmt.isNull(_columnIndexOfListingsViewed)) {
                        _item.listingsViewed = null
                    } else {
                        _item.listingsViewed = _stmt.getLong(_columnIndexOfListingsViewed)
                    }
                    if (_stmt.isNull(_columnIndexOfMemberId)) {
                        _item.memberId = null
                    } else {
                        // memberId, searchTitle and mapiResourceType are copied as text. An empty
                        // string stays an empty string; only a NULL column becomes null.
                        _item.memberId = _stmt.getText(_columnIndexOfMemberId)
                    }
                    if (_stmt.isNull(_columnIndexOfSearchTitle)) {
                        _item.searchTitle = null
                    } else {
                        _item.searchTitle = _stmt.getText(_columnIndexOfSearchTitle)
                    }
                    if (_stmt.isNull(_columnIndexOfMapiResourceType)) {
                        _item.mapiResourceType = null
                    } else {
                        _item.mapiResourceType = _stmt.getText(_columnIndexOfMapiResourceType)
                    }
                    if (_stmt.isNull(_columnIndexOfShape)) {
                        _item.shape = null
                    } else {
                        _item.shape = _stmt.getText(_columnIndexOfShape)
                    }
                    if (_stmt.isNull(_columnIndexOfSketchPoints)) {
                        _item.sketchPoints = null
                    } else {
                        _item.sketchPoints = _stmt.getText(_columnIndexOfSketchPoints)
                    }
                    if (_stmt.isNull(_columnIndexOfLatSpan)) {
                        _item.latSpan = null
                    } else {
                        _item.latSpan = _stmt.getText(_columnIndexOfLatSpan)
                    }
                    if (_stmt.isNull(_columnIndexOfLonSpan)) {
                        _item.lonSpan = null
                    } else {
                        _item.lonSpan = _stmt.getText(_columnIndexOfLonSpan)
                    }
                    if (_stmt.isNull(_columnIndexOfCenter)) {
                        _item.center = null
                    } else {
                        _item.center = _stmt.getText(_columnIndexOfCenter)
                    }
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _item.address = null
                    } else {
                        // The address fields, from address through zip_code, are read with
                        // getText. Any value stored as text, including a zip code with leading
                        // zeros, is copied character for character.
                        _item.address = _stmt.getText(_columnIndexOfAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _item.street = null
                    } else {
                        _item.street = _stmt.getText(_columnIndexOfStreet)
                    }
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _item.city = null
                    } else {
                        _item.city = _stmt.getText(_columnIndexOfCity)
                    }
                    if (_stmt.isNull(_columnIndexOfCounty)) {
                        _item.county = null
                    } else {
                        _item.county = _stmt.getText(_columnIndexOfCounty)
                    }
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _item.state = null
                    } else {
                        _item.state = _stmt.getText(_columnIndexOfState)
                    }
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _item.stateCode = null
                    } else {
                        _item.stateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    if (_stmt.isNull(_columnIndexOfZipCode)) {
                        _item.zipCode = null
                    } else {
                        _item.zipCode = _stmt.getText(_columnIndexOfZipCode)
                    }
                    if (_stmt.isNull(_columnIndexOfRadius)) {
                        _item.radius = null
                    } else {
                        // The Double-to-Float narrowing applies to radius, bathsMin and bathsMax.
                        // hoaMaxFee and hoaFeeOptional further down keep the full Double.
                        _item.radius = _stmt.getDouble(_columnIndexOfRadius).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfNeighborhood)) {
                        _item.neighborhood = null
                    } else {
                        _item.neighborhood = _stmt.getText(_columnIndexOfNeighborhood)
                    }
                    if (_stmt.isNull(_columnIndexOfSearchPoints)) {
                        _item.searchPoints = null
                    } else {
                        // searchPoints, like sketchPoints and shape above, is copied as one
                        // string. Any point list encoded in it is not split or parsed here.
                        _item.searchPoints = _stmt.getText(_columnIndexOfSearchPoints)
                    }
                    if (_stmt.isNull(_columnIndexOfPriceMin)) {
                        _item.priceMin = null
                    } else {
                        // A price_min of 3000000000 in the table would reach priceMin as
                        // -1294967296, because toInt keeps only the low 32 bits. Values up to
                        // 2147483647 pass through unchanged, and price_max and the other Int
                        // ranges below narrow in the same way.
                        _item.priceMin = _stmt.getLong(_columnIndexOfPriceMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfPriceMax)) {
                        _item.priceMax = null
                    } else {
                        // No check compares a minimum with its maximum. Each bound is copied as
                        // stored, so a priceMin above priceMax, or a bedsMin above bedsMax,
                        // reaches the model unchanged.
                        _item.priceMax = _stmt.getLong(_columnIndexOfPriceMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBedsMin)) {
                        _item.bedsMin = null
                    } else {
                        _item.bedsMin = _stmt.getLong(_columnIndexOfBedsMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBedsMax)) {
                        _item.bedsMax = null
                    } else {
                        _item.bedsMax = _stmt.getLong(_columnIndexOfBedsMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBathsMin)) {
                        _item.bathsMin = null
                    } else {
                        _item.bathsMin = _stmt.getDouble(_columnIndexOfBathsMin).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfBathsMax)) {
                        _item.bathsMax = null
                    } else {
                        _item.bathsMax = _stmt.getDouble(_columnIndexOfBathsMax).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfSqftMin)) {
                        _item.sqftMin = null
                    } else {
                        _item.sqftMin = _stmt.getLong(_columnIndexOfSqftMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfSqftMax)) {
                        _item.sqftMax = null
                    } else {
                        _item.sqftMax = _stmt.getLong(_columnIndexOfSqftMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfLotSqftMin)) {
                        _item.lotSqftMin = null
                    } else {
                        _item.lotSqftMin = _stmt.getLong(_columnIndexOfLotSqftMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfLotSqftMax)) {
                        _item.lotSqftMax = null
                    } else {
                        _item.lotSqftMax = _stmt.getLong(_columnIndexOfLotSqftMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfAgeMin)) {
                        _item.ageMin = null
                    } else {
                        _item.ageMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfAgeMax)) {
                        _item.ageMax = null
                    } else {
                        _item.ageMax = _stmt.getLong(_columnIndexOfAgeMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfDaysOnMarket)) {
                        _item.daysOnMarket = null
                    } else {
                        _item.daysOnMarket = _stmt.getLong(_columnIndexOfDaysOnMarket).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfMlsId)) {
                        _item.mlsId = null
                    } else {
                        // mlsId, sort, features and mapiCommunityFeatures are copied as single
                        // strings. Lists encoded inside features are not split here.
                        _item.mlsId = _stmt.getText(_columnIndexOfMlsId)
                    }
                    if (_stmt.isNull(_columnIndexOfSort)) {
                        _item.sort = null
                    } else {
                        _item.sort = _stmt.getText(_columnIndexOfSort)
                    }
                    if (_stmt.isNull(_columnIndexOfFeatures)) {
                        _item.features = null
                    } else {
                        _item.features = _stmt.getText(_columnIndexOfFeatures)
                    }
                    if (_stmt.isNull(_columnIndexOfMapiCommunityFeatures)) {
                        _item.mapiCommunityFeatures = null
                    } else {
                        _item.mapiCommunityFeatures = _stmt.getText(_columnIndexOfMapiCommunityFeatures)
                    }
                    if (_stmt.isNull(_columnIndexOfPropType)) {
                        _item.propType = null
                    } else {
                        _item.propType = _stmt.getText(_columnIndexOfPropType)
                    }
                    if (_stmt.isNull(_columnIndexOfPropSubType)) {
                        _item.propSubType = null
                    } else {
                        _item.propSubType = _stmt.getText(_columnIndexOfPropSubType)
                    }
                    if (_stmt.isNull(_columnIndexOfPropStatus)) {
                        _item.propStatus = null
                    } else {
                        _item.propStatus = _stmt.getText(_columnIndexOfPropStatus)
                    }
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfNoHoaFee)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfNoHoaFee).toInt()
                    }
                    // Each flag is read as a Long, narrowed to Int and then mapped. NULL gives
                    // null, 0 gives false, and any other value gives true, so 1, 2 and -1 all read
                    // as true. The narrowing comes first, so a stored 4294967296 becomes Int 0 and
                    // reads as false.
                    _item.noHoaFee = _tmp_3?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfHoaMaxFee)) {
                        _item.hoaMaxFee = null
                    } else {
                        // hoa_fee_max is kept as a Double with no toFloat, unlike radius and the
                        // baths columns. hoa_fee_optional below is read the same way.
                        _item.hoaMaxFee = _stmt.getDouble(_columnIndexOfHoaMaxFee)
                    }
                    if (_stmt.isNull(_columnIndexOfHoaFeeOptional)) {
                        _item.hoaFeeOptional = null
                    } else {
                        _item.hoaFeeOptional = _stmt.getDouble(_columnIndexOfHoaFeeOptional)
                    }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfReduced)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfReduced).toInt()
                    }
                    // reduced and every flag through no_pet_policy repeat the noHoaFee mapping
                    // exactly. Each uses its own _tmp local, a val assigned once in either the if
                    // branch or the else branch.
                    _item.reduced = _tmp_4?.let { it != 0 }
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewListing)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsNewListing).toInt()
                    }
                    _item.isNewListing = _tmp_5?.let { it != 0 }
                    val _tmp_6: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewConstruction)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsNewConstruction).toInt()
                    }
                    _item.isNewConstruction = _tmp_6?.let { it != 0 }
                    val _tmp_7: Int?
                    if (_stmt.isNull(_columnIndexOfIsPromotionPresent)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getLong(_columnIndexOfIsPromotionPresent).toInt()
                    }
                    _item.isPromotionPresent = _tmp_7?.let { it != 0 }
                    val _tmp_8: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewPlan)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsNewPlan).toInt()
                    }
                    _item.isNewPlan = _tmp_8?.let { it != 0 }
                    val _tmp_9: Int?
                    if (_stmt.isNull(_columnIndexOfIsRecentlySold)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRecentlySold).toInt()
                    }
                    _item.isRecentlySold = _tmp_9?.let { it != 0 }
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfIsPending)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                    }
                    _item.isPending = _tmp_10?.let { it != 0 }
                    val _tmp_11: Int?
                    if (_stmt.isNull(_columnIndexOfIsContingent)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsContingent).toInt()
                    }
                    _item.isContingent = _tmp_11?.let { it != 0 }
                    val _tmp_12: Int?
                    if (_stmt.isNull(_columnIndexOfIsForeclosure)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsForeclosure).toInt()
                    }
                    _item.isForeclosure = _tmp_12?.let { it != 0 }
                    val _tmp_13: Int?
                    if (_stmt.isNull(_columnIndexOfHideForeclosure)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _stmt.getLong(_columnIndexOfHideForeclosure).toInt()
                    }
                    _item.hideForeclosure = _tmp_13?.let { it != 0 }
                    val _tmp_14: Int?
                    if (_stmt.isNull(_columnIndexOfIsSeniorCommunity)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt.getLong(_columnIndexOfIsSeniorCommunity).toInt()
                    }
                    _item.isSeniorCommunity = _tmp_14?.let { it != 0 }
                    val _tmp_15: Int?
                    if (_stmt.isNull(_columnIndexOfHideSeniorCommunity)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _stmt.getLong(_columnIndexOfHideSeniorCommunity).toInt()
                    }
                    _item.hideSeniorCommunity = _tmp_15?.let { it != 0 }
                    val _tmp_16: Int?
                    if (_stmt.isNull(_columnIndexOfHasMatterport)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _stmt.getLong(_columnIndexOfHasMatterport).toInt()
                    }
                    _item.hasMatterport = _tmp_16?.let { it != 0 }
                    val _tmp_17: Int?
                    if (_stmt.isNull(_columnIndexOfHasVirtualTours)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _stmt.getLong(_columnIndexOfHasVirtualTours).toInt()
                    }
                    _item.hasVirtualTours = _tmp_17?.let { it != 0 }
                    val _tmp_18: Int?
                    if (_stmt.isNull(_columnIndexOfHasTour)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _stmt.getLong(_columnIndexOfHasTour).toInt()
                    }
                    _item.hasTour = _tmp_18?.let { it != 0 }
                    val _tmp_19: Int?
                    if (_stmt.isNull(_columnIndexOfIsRecentlyRemovedFromMls)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _stmt.getLong(_columnIndexOfIsRecentlyRemovedFromMls).toInt()
                    }
                    _item.isRecentlyRemovedFromMls = _tmp_19?.let { it != 0 }
                    val _tmp_20: Int?
                    if (_stmt.isNull(_columnIndexOfDogs)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = _stmt.getLong(_columnIndexOfDogs).toInt()
                    }
                    _item.dogs = _tmp_20?.let { it != 0 }
                    val _tmp_21: Int?
                    if (_stmt.isNull(_columnIndexOfCats)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = _stmt.getLong(_columnIndexOfCats).toInt()
                    }
                    _item.cats = _tmp_21?.let { it != 0 }
                    val _tmp_22: Int?
                    if (_stmt.isNull(_columnIndexOfNoPetsAllowed)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _stmt.getLong(_columnIndexOfNoPetsAllowed).toInt()
                    }
                    _item.noPetsAllowed = _tmp_22?.let { it != 0 }
                    val _tmp_23: Int?
                    if (_stmt.isNull(_columnIndexOfNoPetPolicy)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _stmt.getLong(_columnIndexOfNoPetPolicy).toInt()
                    }
                    _item.noPetPolicy = _tmp_23?.let { it != 0 }
                    val _tmp_24: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    // createdDate follows the same path as the run dates. A NULL column sends null
                    // to DateConverter.fromTimestamp, and whatever that call returns is stored.
                    _item.createdDate = DateConverter.fromTimestamp(_tmp_24)
                    val _tmp_25: Long?
                    if (_stmt.isNull(_columnIndexOfOpenHouseDateMin)) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = _stmt.getLong(_columnIndexOfOpenHouseDateMin)
                    }
                    _item.openHouseDateMin = DateConverter.fromTimestamp(_tmp_25)
                    val _tmp_26: Long?
                    if (_stmt.isNull(_columnIndexOfOpenHouseDateMax)) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = _stmt.getLong(_columnIndexOfOpenHouseDateMax)
                    }
                    // openHouseDateMin and openHouseDateMax are converted separately. As with the
                    // run dates, either one can be null on its own, and their order is not
                    // checked.
                    _item.openHouseDateMax = DateConverter.fromTimestamp(_tmp_26)
                    if (_stmt.isNull(_columnIndexOfSchoolId)) {
                        _item.schoolId = null
                    } else {
                        _item.schoolId = _stmt.getText(_columnIndexOfSchoolId)
                    }
                    if (_stmt.isNull(_columnIndexOfSchoolDistrictId)) {
                        _item.schoolDistrictId = null
                    } else {
                        // schoolId and schoolDistrictId are copied as text, as are schoolName and
                        // schoolDistrictName further down. The ids and names are read
                        // independently, so an id can be present while its name is null.
                        _item.schoolDistrictId = _stmt.getText(_columnIndexOfSchoolDistrictId)
                    }
                    val _tmp_27: Int?
                    if (_stmt.isNull(_columnIndexOfSmartSearch)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _stmt.getLong(_columnIndexOfSmartSearch).toInt()
                    }
                    // smart_search follows the same flag rule as noHoaFee: null for NULL, false
                    // for 0, and true otherwise.
                    _item.smartSearch = _tmp_27?.let { it != 0 }
                    val _tmp_28: Int?
                    if (_stmt.isNull(_columnIndexOfNewListings)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = _stmt.getLong(_columnIndexOfNewListings).toInt()
                    }
                    // new_listings reaches the model through setNewListings as a nullable Int,
                    // which is null for NULL and otherwise the stored Long narrowed to Int.
                    // total_count below goes to setTotalCount the same way.
                    _item.setNewListings(_tmp_28)
                    val _tmp_29: Int?
                    if (_stmt.isNull(_columnIndexOfTotalCount)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = _stmt.getLong(_columnIndexOfTotalCount).toInt()
                    }
                    _item.setTotalCount(_tmp_29)
                    // view_count goes straight to setViewCount with no isNull branch, so this line
                    // always passes a non-null Int. A NULL in the column yields whatever getLong
                    // returns for NULL, never null.
                    _item.setViewCount(_stmt.getLong(_columnIndexOfViewCount).toInt())
                    if (_stmt.isNull(_columnIndexOfMprId)) {
                        _item.mprId = null
                    } else {
                        _item.mprId = _stmt.getText(_columnIndexOfMprId)
                    }
                    val _tmp_30: Int?
                    if (_stmt.isNull(_columnIndexOfHasCatchment)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _stmt.getLong(_columnIndexOfHasCatchment).toInt()
                    }
                    // Written as an explicit if/else instead of the let form, but with the same
                    // outcome: null stays null, 0 becomes false and any other value becomes true.
                    _item.hasCatchment = if (_tmp_30 != null) _tmp_30 != 0 else null
                    if (_stmt.isNull(_columnIndexOfSchoolName)) {
                        _item.schoolName = null
                    } else {
                        _item.schoolName = _stmt.getText(_columnIndexOfSchoolName)
                    }
                    if (_stmt.isNull(_columnIndexOfSchoolDistrictName)) {
                        _item.schoolDistrictName = null
                    } else {
                        _item.schoolDistrictName = _stmt.getText(_columnIndexOfSchoolDistrictName)
                    }
                    if (_stmt.isNull(_columnIndexOfRole)) {
                        _item.role = null
                    } else {
                        _item.role = _stmt.getText(_columnIndexOfRole)
                    }
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _item.firstName = null
                    } else {
                        _item.firstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _item.lastName = null
                    } else {
                        _item.lastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _item.email = null
                    } else {
                        _item.email = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmp_31: Long?
                    if (_stmt.isNull(_columnIndexOfMoveInDateMin)) {
                        _tmp_31 = null
                    } else {
                        _tmp_31 = _stmt.getLong(_columnIndexOfMoveInDateMin)
                    }
                    _item.moveInDateMin = DateConverter.fromTimestamp(_tmp_31)
                    val _tmp_32: Long?
                    if (_stmt.isNull(_columnIndexOfMoveInDateMax)) {
                        _tmp_32 = null
                    } else {
                        _tmp_32 = _stmt.getLong(_columnIndexOfMoveInDateMax)
                    }
                    // moveInDateMin and moveInDateMax go through DateConverter.fromTimestamp like
                    // the other date columns, and each may be null independently of the other.
                    _item.moveInDateMax = DateConverter.fromTimestamp(_tmp_32)
                    if (_stmt.isNull(_columnIndexOfGeoType)) {
                        _item.geoType = null
                    } else {
                        _item.geoType = _stmt.getText(_columnIndexOfGeoType)
                    }
                    val _tmp_33: Int?
                    if (_stmt.isNull(_columnIndexOfCountyNeededForUnique)) {
                        _tmp_33 = null
                    } else {
                        _tmp_33 = _stmt.getLong(_columnIndexOfCountyNeededForUnique).toInt()
                    }
                    // county_needed_for_unique follows the noHoaFee flag rule. The slug ids and
                    // location that follow are plain text.
                    _item.countyNeededForUnique = _tmp_33?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfSlugId)) {
                        _item.slugId = null
                    } else {
                        _item.slugId = _stmt.getText(_columnIndexOfSlugId)
                    }
                    if (_stmt.isNull(_columnIndexOfCitySlugId)) {
                        _item.citySlugId = null
                    } else {
                        _item.citySlugId = _stmt.getText(_columnIndexOfCitySlugId)
                    }
                    if (_stmt.isNull(_columnIndexOfLocation)) {
                        _item.location = null
                    } else {
                        _item.location = _stmt.getText(_columnIndexOfLocation)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteAddress)) {
                        _item.commuteAddress = null
                    } else {
                        _item.commuteAddress = _stmt.getText(_columnIndexOfCommuteAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteLatLong)) {
                        _item.commuteLatLong = null
                    } else {
                        // commute_lat_long is stored in the model as one string. Any latitude and
                        // longitude inside it are not split into numbers here.
                        _item.commuteLatLong = _stmt.getText(_columnIndexOfCommuteLatLong)
                    }
                    if (_stmt.isNull(_columnIndexOfTransportationType)) {
                        _item.transportationType = null
                    } else {
                        _item.transportationType = _stmt.getText(_columnIndexOfTransportationType)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteTravelTime)) {
                        _item.commuteTravelTime = null
                    } else {
                        // commute_travel_time is numeric and narrowed to Int like the range
                        // columns, so the same low-32-bit rule applies to very large values.
                        _item.commuteTravelTime = _stmt.getLong(_columnIndexOfCommuteTravelTime).toInt()
                    }
                    val _tmp_34: Int?
                    if (_stmt.isNull(_columnIndexOfIsCommuteWithTraffic)) {
                        _tmp_34 = null
                    } else {
                        _tmp_34 = _stmt.getLong(_columnIndexOfIsCommuteWithTraffic).toInt()
                    }
                    _item.isCommuteWithTraffic = _tmp_34?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfKeywords)) {
                        _item.keywords = null
                    } else {
                        // keywords is the last column mapped. Once it is set, the item holds a
                        // value or null for every column looked up above.
                        _item.keywords = _stmt.getText(_columnIndexOfKeywords)
                    }
                    // The object is added only after all its fields are set, so the list never
                    // holds a half-filled item. If a read throws partway through a row, the whole
                    // call fails and no partial list is returned.
                    _result.add(_item)
                }
                // The list is the lambda's last expression, so it becomes performBlocking's result
                // and getAll's return value. Its items were filled from getText, getLong and
                // getDouble results, so the list is already complete before finally closes the
                // statement.
                _result
            } finally {
                // Closing here covers every exit path: a normal return after the loop, and an
                // exception from getColumnIndexOrThrow, step or a column read.
                _stmt.close()
            }
        }

    /**
     * Maps at most one row: null when mapviewrecentsearch is empty, otherwise a filled
     * ViewportSearchRoomModel. The query has LIMIT 1 but no ORDER BY, so when the table has
     * several rows, SQL does not fix which one comes back. Like getAll, it runs read-only outside
     * a transaction.
     */
    override fun getViewportSearch(): ViewportSearchRoomModel? =
        performBlocking(database, true, false) { _connection ->
            val _sql: String = "SELECT * FROM mapviewrecentsearch LIMIT 1;"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The indices are looked up again from this method's own statement rather than
                // shared with getAll. The column names here match getAll's list, so a column added
                // to the table has to be added in both methods to be read by both.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSearchId: Int = getColumnIndexOrThrow(_stmt, "search_id")
                val _columnIndexOfFirstRunDate: Int = getColumnIndexOrThrow(_stmt, "first_run_date")
                val _columnIndexOfLastRunDate: Int = getColumnIndexOrThrow(_stmt, "last_run_date")
                val _columnIndexOfRunTimes: Int = getColumnIndexOrThrow(_stmt, "run_times")
                val _columnIndexOfListingsViewed: Int = getColumnIndexOrThrow(_stmt, "listings_viewed")
                val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
                val _columnIndexOfSearchTitle: Int = getColumnIndexOrThrow(_stmt, "search_title")
                val _columnIndexOfMapiResourceType: Int = getColumnIndexOrThrow(_stmt, "mapi_resource_type")
                val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
                val _columnIndexOfSketchPoints: Int = getColumnIndexOrThrow(_stmt, "sketch_points")
                val _columnIndexOfLatSpan: Int = getColumnIndexOrThrow(_stmt, "lat_span")
                val _columnIndexOfLonSpan: Int = getColumnIndexOrThrow(_stmt, "lon_span")
                val _columnIndexOfCenter: Int = getColumnIndexOrThrow(_stmt, "center")
                val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
                val _columnIndexOfStreet: Int = getColumnIndexOrThrow(_stmt, "street")
                val _columnIndexOfCity: Int = getColumnIndexOrThrow(_stmt, "city")
                val _columnIndexOfCounty: Int = getColumnIndexOrThrow(_stmt, "county")
                val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
                val _columnIndexOfStateCode: Int = getColumnIndexOrThrow(_stmt, "state_code")
                val _columnIndexOfZipCode: Int = getColumnIndexOrThrow(_stmt, "zip_code")
                val _columnIndexOfRadius: Int = getColumnIndexOrThrow(_stmt, "radius")
                val _columnIndexOfNeighborhood: Int = getColumnIndexOrThrow(_stmt, "neighborhood")
                val _columnIndexOfSearchPoints: Int = getColumnIndexOrThrow(_stmt, "search_points")
                val _columnIndexOfPriceMin: Int = getColumnIndexOrThrow(_stmt, "price_min")
                val _columnIndexOfPriceMax: Int = getColumnIndexOrThrow(_stmt, "price_max")
                val _columnIndexOfBedsMin: Int = getColumnIndexOrThrow(_stmt, "beds_min")
                val _columnIndexOfBedsMax: Int = getColumnIndexOrThrow(_stmt, "beds_max")
                val _columnIndexOfBathsMin: Int = getColumnIndexOrThrow(_stmt, "baths_min")
                val _columnIndexOfBathsMax: Int = getColumnIndexOrThrow(_stmt, "baths_max")
                val _columnIndexOfSqftMin: Int = getColumnIndexOrThrow(_stmt, "sqft_min")
                val _columnIndexOfSqftMax: Int = getColumnIndexOrThrow(_stmt, "sqft_max")
                val _columnIndexOfLotSqftMin: Int = getColumnIndexOrThrow(_stmt, "lot_sqft_min")
                val _columnIndexOfLotSqftMax: Int = getColumnIndexOrThrow(_stmt, "lot_sqft_max")
                val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "age_min")
                val _columnIndexOfAgeMax: Int = getColumnIndexOrThrow(_stmt, "age_max")
                val _columnIndexOfDaysOnMarket: Int = getColumnIndexOrThrow(_stmt, "days_on_market")
                val _columnIndexOfMlsId: Int = getColumnIndexOrThrow(_stmt, "mls_id")
                val _columnIndexOfSort: Int = getColumnIndexOrThrow(_stmt, "sort")
                val _columnIndexOfFeatures: Int = getColumnIndexOrThrow(_stmt, "features")
                val _columnIndexOfMapiCommunityFeatures: Int = getColumnIndexOrThrow(_stmt, "mapi_community_features")
                val _columnIndexOfPropType: Int = getColumnIndexOrThrow(_stmt, "prop_type")
                val _columnIndexOfPropSubType: Int = getColumnIndexOrThrow(_stmt, "prop_sub_type")
                val _columnIndexOfPropStatus: Int = getColumnIndexOrThrow(_stmt, "prop_status")
                val _columnIndexOfNoHoaFee: Int = getColumnIndexOrThrow(_stmt, "no_hoa_fee")
                val _columnIndexOfHoaMaxFee: Int = getColumnIndexOrThrow(_stmt, "hoa_fee_max")
                val _columnIndexOfHoaFeeOptional: Int = getColumnIndexOrThrow(_stmt, "hoa_fee_optional")
                val _columnIndexOfReduced: Int = getColumnIndexOrThrow(_stmt, "reduced")
                val _columnIndexOfIsNewListing: Int = getColumnIndexOrThrow(_stmt, "is_new_listing")
                val _columnIndexOfIsNewConstruction: Int = getColumnIndexOrThrow(_stmt, "is_new_construction")
                val _columnIndexOfIsPromotionPresent: Int = getColumnIndexOrThrow(_stmt, "is_promotion_present")
                val _columnIndexOfIsNewPlan: Int = getColumnIndexOrThrow(_stmt, "is_new_plan")
                val _columnIndexOfIsRecentlySold: Int = getColumnIndexOrThrow(_stmt, "is_recently_sold")
                val _columnIndexOfIsPending: Int = getColumnIndexOrThrow(_stmt, "is_pending")
                val _columnIndexOfIsContingent: Int = getColumnIndexOrThrow(_stmt, "is_contingent")
                val _columnIndexOfIsForeclosure: Int = getColumnIndexOrThrow(_stmt, "is_foreclosure")
                val _columnIndexOfHideForeclosure: Int = getColumnIndexOrThrow(_stmt, "hide_foreclosure")
                val _columnIndexOfIsSeniorCommunity: Int = getColumnIndexOrThrow(_stmt, "is_senior_community")
                val _columnIndexOfHideSeniorCommunity: Int = getColumnIndexOrThrow(_stmt, "hide_senior_community")
                val _columnIndexOfHasMatterport: Int = getColumnIndexOrThrow(_stmt, "has_matterport")
                val _columnIndexOfHasVirtualTours: Int = getColumnIndexOrThrow(_stmt, "has_virtual_tour")
                val _columnIndexOfHasTour: Int = getColumnIndexOrThrow(_stmt, "has_tour")
                val _columnIndexOfIsRecentlyRemovedFromMls: Int = getColumnIndexOrThrow(_stmt, "recently_removed_from_mls")
                val _columnIndexOfDogs: Int = getColumnIndexOrThrow(_stmt, "dogs")
                val _columnIndexOfCats: Int = getColumnIndexOrThrow(_stmt, "cats")
                val _columnIndexOfNoPetsAllowed: Int = getColumnIndexOrThrow(_stmt, "no_pets_allowed")
                val _columnIndexOfNoPetPolicy: Int = getColumnIndexOrThrow(_stmt, "no_pet_policy")
                val _columnIndexOfCreatedDate: Int = getColumnIndexOrThrow(_stmt, "created_date")
                val _columnIndexOfOpenHouseDateMin: Int = getColumnIndexOrThrow(_stmt, "open_house_date_min")
                val _columnIndexOfOpenHouseDateMax: Int = getColumnIndexOrThrow(_stmt, "open_house_date_max")
                val _columnIndexOfSchoolId: Int = getColumnIndexOrThrow(_stmt, "school_id")
                val _columnIndexOfSchoolDistrictId: Int = getColumnIndexOrThrow(_stmt, "school_district_id")
                val _columnIndexOfSmartSearch: Int = getColumnIndexOrThrow(_stmt, "smart_search")
                val _columnIndexOfNewListings: Int = getColumnIndexOrThrow(_stmt, "new_listings")
                val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
                val _columnIndexOfViewCount: Int = getColumnIndexOrThrow(_stmt, "view_count")
                val _columnIndexOfMprId: Int = getColumnIndexOrThrow(_stmt, "mpr_id")
                val _columnIndexOfHasCatchment: Int = getColumnIndexOrThrow(_stmt, "has_catchment")
                val _columnIndexOfSchoolName: Int = getColumnIndexOrThrow(_stmt, "school_name")
                val _columnIndexOfSchoolDistrictName: Int = getColumnIndexOrThrow(_stmt, "school_district_name")
                val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
                val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
                val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfMoveInDateMin: Int = getColumnIndexOrThrow(_stmt, "move_in_date_min")
                val _columnIndexOfMoveInDateMax: Int = getColumnIndexOrThrow(_stmt, "move_in_date_max")
                val _columnIndexOfGeoType: Int = getColumnIndexOrThrow(_stmt, "geo_type")
                val _columnIndexOfCountyNeededForUnique: Int = getColumnIndexOrThrow(_stmt, "county_needed_for_unique")
                val _columnIndexOfSlugId: Int = getColumnIndexOrThrow(_stmt, "slug_id")
                val _columnIndexOfCitySlugId: Int = getColumnIndexOrThrow(_stmt, "city_slug_id")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                val _columnIndexOfCommuteAddress: Int = getColumnIndexOrThrow(_stmt, "commute_address")
                val _columnIndexOfCommuteLatLong: Int = getColumnIndexOrThrow(_stmt, "commute_lat_long")
                val _columnIndexOfTransportationType: Int = getColumnIndexOrThrow(_stmt, "transportation_type")
                val _columnIndexOfCommuteTravelTime: Int = getColumnIndexOrThrow(_stmt, "commute_travel_time")
                val _columnIndexOfIsCommuteWithTraffic: Int = getColumnIndexOrThrow(_stmt, "is_commute_with_traffic")
                val _columnIndexOfKeywords: Int = getColumnIndexOrThrow(_stmt, "keywords")
                // Declared without an initializer and assigned exactly once, in the if branch or
                // the else branch. Kotlin's definite-assignment check ensures that no path reaches
                // the return with it unset. step is called only once, so no second row is ever
                // read.
                val _result: ViewportSearchRoomModel?
                if (_stmt.step()) {
                    // Unlike getAll, the object is typed as ViewportSearchRoomModel itself,
                    // matching the method's return type.
                    _result = ViewportSearchRoomModel()
                    if (_stmt.isNull(_columnIndexOfId)) {
                        _result.rowId = null
                    } else {
                        // The single row is mapped by the same rules as getAll: id narrowed to
                        // Int, dates through DateConverter.fromTimestamp, spans and coordinates as
                        // text, and integer flags as nullable Booleans. A change to one mapping
                        // has to be made in both methods to keep them the same.
                        _result.rowId = _stmt.getLong(_columnIndexOfId).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfSearchId)) {
                        _result.searchId = null
                    } else {
                        _result.searchId = _stmt.getText(_columnIndexOfSearchId)
                    }
                    val _tmp_1: Long?
                    if (_stmt.isNull(_columnIndexOfFirstRunDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getLong(_columnIndexOfFirstRunDate)
                    }
                    _result.firstRunDate = DateConverter.fromTimestamp(_tmp_1)
                    val _tmp_2: Long?
                    if (_stmt.isNull(_columnIndexOfLastRunDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _stmt.getLong(_columnIndexOfLastRunDate)
                    }
                    _result.lastRunDate = DateConverter.fromTimestamp(_tmp_2)
                    if (_stmt.isNull(_columnIndexOfRunTimes)) {
                        _result.runTimes = null
                    } else {
                        _result.runTimes = _stmt.getLong(_columnIndexOfRunTimes)
                    }
                    if (_stmt.isNull(_columnIndexOfListingsViewed)) {
                        _result.listingsViewed = null
                    } else {
                        _result.listingsViewed = _stmt.getLong(_columnIndexOfListingsViewed)
                    }
                    if (_stmt.isNull(_columnIndexOfMemberId)) {
                        _result.memberId = null
                    } else {
                        _result.memberId = _stmt.getText(_columnIndexOfMemberId)
                    }
                    if (_stmt.isNull(_columnIndexOfSearchTitle)) {
                        _result.searchTitle = null
                    } else {
                        _result.searchTitle = _stmt.getText(_columnIndexOfSearchTitle)
                    }
                    if (_stmt.isNull(_columnIndexOfMapiResourceType)) {
                        _result.mapiResourceType = null
                    } else {
                        _result.mapiResourceType = _stmt.getText(_columnIndexOfMapiResourceType)
                    }
                    if (_stmt.isNull(_columnIndexOfShape)) {
                        _result.shape = null
                    } else {
                        _result.shape = _stmt.getText(_columnIndexOfShape)
                    }
                    if (_stmt.isNull(_columnIndexOfSketchPoints)) {
                        _result.sketchPoints = null
                    } else {
                        _result.sketchPoints = _stmt.getText(_columnIndexOfSketchPoints)
                    }
                    if (_stmt.isNull(_columnIndexOfLatSpan)) {
                        _result.latSpan = null
                    } else {
                        _result.latSpan = _stmt.getText(_columnIndexOfLatSpan)
                    }
                    if (_stmt.isNull(_columnIndexOfLonSpan)) {
                        _result.lonSpan = null
                    } else {
                        _result.lonSpan = _stmt.getText(_columnIndexOfLonSpan)
                    }
                    if (_stmt.isNull(_columnIndexOfCenter)) {
                        _result.center = null
                    } else {
                        _result.center = _stmt.getText(_columnIndexOfCenter)
                    }
                    if (_stmt.isNull(_columnIndexOfAddress)) {
                        _result.address = null
                    } else {
                        _result.address = _stmt.getText(_columnIndexOfAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfStreet)) {
                        _result.street = null
                    } else {
                        _result.street = _stmt.getText(_columnIndexOfStreet)
                    }
                    if (_stmt.isNull(_columnIndexOfCity)) {
                        _result.city = null
                    } else {
                        _result.city = _stmt.getText(_columnIndexOfCity)
                    }
                    if (_stmt.isNull(_columnIndexOfCounty)) {
                        _result.county = null
                    } else {
                        _result.county = _stmt.getText(_columnIndexOfCounty)
                    }
                    if (_stmt.isNull(_columnIndexOfState)) {
                        _result.state = null
                    } else {
                        _result.state = _stmt.getText(_columnIndexOfState)
                    }
                    if (_stmt.isNull(_columnIndexOfStateCode)) {
                        _result.stateCode = null
                    } else {
                        _result.stateCode = _stmt.getText(_columnIndexOfStateCode)
                    }
                    if (_stmt.isNull(_columnIndexOfZipCode)) {
                        _result.zipCode = null
                    } else {
                        _result.zipCode = _stmt.getText(_columnIndexOfZipCode)
                    }
                    if (_stmt.isNull(_columnIndexOfRadius)) {
                        _result.radius = null
                    } else {
                        // radius narrows from Double to Float here as in getAll, so a stored 0.1
                        // again returns as about 0.10000000149.
                        _result.radius = _stmt.getDouble(_columnIndexOfRadius).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfNeighborhood)) {
                        _result.neighborhood = null
                    } else {
                        _result.neighborhood = _stmt.getText(_columnIndexOfNeighborhood)
                    }
                    if (_stmt.isNull(_columnIndexOfSearchPoints)) {
                        _result.searchPoints = null
                    } else {
                        _result.searchPoints = _stmt.getText(_columnIndexOfSearchPoints)
                    }
                    if (_stmt.isNull(_columnIndexOfPriceMin)) {
                        _result.priceMin = null
                    } else {
                        // price_min narrows with toInt, so a stored 3000000000 becomes -1294967296
                        // here exactly as in getAll.
                        _result.priceMin = _stmt.getLong(_columnIndexOfPriceMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfPriceMax)) {
                        _result.priceMax = null
                    } else {
                        _result.priceMax = _stmt.getLong(_columnIndexOfPriceMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBedsMin)) {
                        _result.bedsMin = null
                    } else {
                        _result.bedsMin = _stmt.getLong(_columnIndexOfBedsMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBedsMax)) {
                        _result.bedsMax = null
                    } else {
                        _result.bedsMax = _stmt.getLong(_columnIndexOfBedsMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfBathsMin)) {
                        _result.bathsMin = null
                    } else {
                        _result.bathsMin = _stmt.getDouble(_columnIndexOfBathsMin).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfBathsMax)) {
                        _result.bathsMax = null
                    } else {
                        _result.bathsMax = _stmt.getDouble(_columnIndexOfBathsMax).toFloat()
                    }
                    if (_stmt.isNull(_columnIndexOfSqftMin)) {
                        _result.sqftMin = null
                    } else {
                        _result.sqftMin = _stmt.getLong(_columnIndexOfSqftMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfSqftMax)) {
                        _result.sqftMax = null
                    } else {
                        _result.sqftMax = _stmt.getLong(_columnIndexOfSqftMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfLotSqftMin)) {
                        _result.lotSqftMin = null
                    } else {
                        _result.lotSqftMin = _stmt.getLong(_columnIndexOfLotSqftMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfLotSqftMax)) {
                        _result.lotSqftMax = null
                    } else {
                        _result.lotSqftMax = _stmt.getLong(_columnIndexOfLotSqftMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfAgeMin)) {
                        _result.ageMin = null
                    } else {
                        _result.ageMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfAgeMax)) {
                        _result.ageMax = null
                    } else {
                        _result.ageMax = _stmt.getLong(_columnIndexOfAgeMax).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfDaysOnMarket)) {
                        _result.daysOnMarket = null
                    } else {
                        _result.daysOnMarket = _stmt.getLong(_columnIndexOfDaysOnMarket).toInt()
                    }
                    if (_stmt.isNull(_columnIndexOfMlsId)) {
                        _result.mlsId = null
                    } else {
                        _result.mlsId = _stmt.getText(_columnIndexOfMlsId)
                    }
                    if (_stmt.isNull(_columnIndexOfSort)) {
                        _result.sort = null
                    } else {
                        _result.sort = _stmt.getText(_columnIndexOfSort)
                    }
                    if (_stmt.isNull(_columnIndexOfFeatures)) {
                        _result.features = null
                    } else {
                        _result.features = _stmt.getText(_columnIndexOfFeatures)
                    }
                    if (_stmt.isNull(_columnIndexOfMapiCommunityFeatures)) {
                        _result.mapiCommunityFeatures = null
                    } else {
                        _result.mapiCommunityFeatures = _stmt.getText(_columnIndexOfMapiCommunityFeatures)
                    }
                    if (_stmt.isNull(_columnIndexOfPropType)) {
                        _result.propType = null
                    } else {
                        _result.propType = _stmt.getText(_columnIndexOfPropType)
                    }
                    if (_stmt.isNull(_columnIndexOfPropSubType)) {
                        _result.propSubType = null
                    } else {
                        _result.propSubType = _stmt.getText(_columnIndexOfPropSubType)
                    }
                    if (_stmt.isNull(_columnIndexOfPropStatus)) {
                        _result.propStatus = null
                    } else {
                        _result.propStatus = _stmt.getText(_columnIndexOfPropStatus)
                    }
                    val _tmp_3: Int?
                    if (_stmt.isNull(_columnIndexOfNoHoaFee)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfNoHoaFee).toInt()
                    }
                    // The same flag rule as getAll: NULL gives null, 0 gives false, and any other
                    // value gives true, after the Long has been narrowed to Int.
                    _result.noHoaFee = _tmp_3?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfHoaMaxFee)) {
                        _result.hoaMaxFee = null
                    } else {
                        _result.hoaMaxFee = _stmt.getDouble(_columnIndexOfHoaMaxFee)
                    }
                    if (_stmt.isNull(_columnIndexOfHoaFeeOptional)) {
                        _result.hoaFeeOptional = null
                    } else {
                        _result.hoaFeeOptional = _stmt.getDouble(_columnIndexOfHoaFeeOptional)
                    }
                    val _tmp_4: Int?
                    if (_stmt.isNull(_columnIndexOfReduced)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _stmt.getLong(_columnIndexOfReduced).toInt()
                    }
                    _result.reduced = _tmp_4?.let { it != 0 }
                    val _tmp_5: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewListing)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsNewListing).toInt()
                    }
                    _result.isNewListing = _tmp_5?.let { it != 0 }
                    val _tmp_6: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewConstruction)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsNewConstruction).toInt()
                    }
                    _result.isNewConstruction = _tmp_6?.let { it != 0 }
                    val _tmp_7: Int?
                    if (_stmt.isNull(_columnIndexOfIsPromotionPresent)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _stmt.getLong(_columnIndexOfIsPromotionPresent).toInt()
                    }
                    _result.isPromotionPresent = _tmp_7?.let { it != 0 }
                    val _tmp_8: Int?
                    if (_stmt.isNull(_columnIndexOfIsNewPlan)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _stmt.getLong(_columnIndexOfIsNewPlan).toInt()
                    }
                    _result.isNewPlan = _tmp_8?.let { it != 0 }
                    val _tmp_9: Int?
                    if (_stmt.isNull(_columnIndexOfIsRecentlySold)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _stmt.getLong(_columnIndexOfIsRecentlySold).toInt()
                    }
                    _result.isRecentlySold = _tmp_9?.let { it != 0 }
                    val _tmp_10: Int?
                    if (_stmt.isNull(_columnIndexOfIsPending)) {
                        _tmp_10 = null
                    } else {
                        _tmp_10 = _stmt.getLong(_columnIndexOfIsPending).toInt()
                    }
                    _result.isPending = _tmp_10?.let { it != 0 }
                    val _tmp_11: Int?
                    if (_stmt.isNull(_columnIndexOfIsContingent)) {
                        _tmp_11 = null
                    } else {
                        _tmp_11 = _stmt.getLong(_columnIndexOfIsContingent).toInt()
                    }
                    _result.isContingent = _tmp_11?.let { it != 0 }
                    val _tmp_12: Int?
                    if (_stmt.isNull(_columnIndexOfIsForeclosure)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt.getLong(_columnIndexOfIsForeclosure).toInt()
                    }
                    _result.isForeclosure = _tmp_12?.let { it != 0 }
                    val _tmp_13: Int?
                    if (_stmt.isNull(_columnIndexOfHideForeclosure)) {
                        _tmp_13 = null
                    } else {
                        _tmp_13 = _stmt.getLong(_columnIndexOfHideForeclosure).toInt()
                    }
                    _result.hideForeclosure = _tmp_13?.let { it != 0 }
                    val _tmp_14: Int?
                    if (_stmt.isNull(_columnIndexOfIsSeniorCommunity)) {
                        _tmp_14 = null
                    } else {
                        _tmp_14 = _stmt.getLong(_columnIndexOfIsSeniorCommunity).toInt()
                    }
                    _result.isSeniorCommunity = _tmp_14?.let { it != 0 }
                    val _tmp_15: Int?
                    if (_stmt.isNull(_columnIndexOfHideSeniorCommunity)) {
                        _tmp_15 = null
                    } else {
                        _tmp_15 = _stmt.getLong(_columnIndexOfHideSeniorCommunity).toInt()
                    }
                    _result.hideSeniorCommunity = _tmp_15?.let { it != 0 }
                    val _tmp_16: Int?
                    if (_stmt.isNull(_columnIndexOfHasMatterport)) {
                        _tmp_16 = null
                    } else {
                        _tmp_16 = _stmt.getLong(_columnIndexOfHasMatterport).toInt()
                    }
                    _result.hasMatterport = _tmp_16?.let { it != 0 }
                    val _tmp_17: Int?
                    if (_stmt.isNull(_columnIndexOfHasVirtualTours)) {
                        _tmp_17 = null
                    } else {
                        _tmp_17 = _stmt.getLong(_columnIndexOfHasVirtualTours).toInt()
                    }
                    _result.hasVirtualTours = _tmp_17?.let { it != 0 }
                    val _tmp_18: Int?
                    if (_stmt.isNull(_columnIndexOfHasTour)) {
                        _tmp_18 = null
                    } else {
                        _tmp_18 = _stmt.getLong(_columnIndexOfHasTour).toInt()
                    }
                    _result.hasTour = _tmp_18?.let { it != 0 }
                    val _tmp_19: Int?
                    if (_stmt.isNull(_columnIndexOfIsRecentlyRemovedFromMls)) {
                        _tmp_19 = null
                    } else {
                        _tmp_19 = _stmt.getLong(_columnIndexOfIsRecentlyRemovedFromMls).toInt()
                    }
                    _result.isRecentlyRemovedFromMls = _tmp_19?.let { it != 0 }
                    val _tmp_20: Int?
                    if (_stmt.isNull(_columnIndexOfDogs)) {
                        _tmp_20 = null
                    } else {
                        _tmp_20 = _stmt.getLong(_columnIndexOfDogs).toInt()
                    }
                    _result.dogs = _tmp_20?.let { it != 0 }
                    val _tmp_21: Int?
                    if (_stmt.isNull(_columnIndexOfCats)) {
                        _tmp_21 = null
                    } else {
                        _tmp_21 = _stmt.getLong(_columnIndexOfCats).toInt()
                    }
                    _result.cats = _tmp_21?.let { it != 0 }
                    val _tmp_22: Int?
                    if (_stmt.isNull(_columnIndexOfNoPetsAllowed)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _stmt.getLong(_columnIndexOfNoPetsAllowed).toInt()
                    }
                    _result.noPetsAllowed = _tmp_22?.let { it != 0 }
                    val _tmp_23: Int?
                    if (_stmt.isNull(_columnIndexOfNoPetPolicy)) {
                        _tmp_23 = null
                    } else {
                        _tmp_23 = _stmt.getLong(_columnIndexOfNoPetPolicy).toInt()
                    }
                    _result.noPetPolicy = _tmp_23?.let { it != 0 }
                    val _tmp_24: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedDate)) {
                        _tmp_24 = null
                    } else {
                        _tmp_24 = _stmt.getLong(_columnIndexOfCreatedDate)
                    }
                    _result.createdDate = DateConverter.fromTimestamp(_tmp_24)
                    val _tmp_25: Long?
                    if (_stmt.isNull(_columnIndexOfOpenHouseDateMin)) {
                        _tmp_25 = null
                    } else {
                        _tmp_25 = _stmt.getLong(_columnIndexOfOpenHouseDateMin)
                    }
                    _result.openHouseDateMin = DateConverter.fromTimestamp(_tmp_25)
                    val _tmp_26: Long?
                    if (_stmt.isNull(_columnIndexOfOpenHouseDateMax)) {
                        _tmp_26 = null
                    } else {
                        _tmp_26 = _stmt.getLong(_columnIndexOfOpenHouseDateMax)
                    }
                    _result.openHouseDateMax = DateConverter.fromTimestamp(_tmp_26)
                    if (_stmt.isNull(_columnIndexOfSchoolId)) {
                        _result.schoolId = null
                    } else {
                        _result.schoolId = _stmt.getText(_columnIndexOfSchoolId)
                    }
                    if (_stmt.isNull(_columnIndexOfSchoolDistrictId)) {
                        _result.schoolDistrictId = null
                    } else {
                        _result.schoolDistrictId = _stmt.getText(_columnIndexOfSchoolDistrictId)
                    }
                    val _tmp_27: Int?
                    if (_stmt.isNull(_columnIndexOfSmartSearch)) {
                        _tmp_27 = null
                    } else {
                        _tmp_27 = _stmt.getLong(_columnIndexOfSmartSearch).toInt()
                    }
                    _result.smartSearch = _tmp_27?.let { it != 0 }
                    val _tmp_28: Int?
                    if (_stmt.isNull(_columnIndexOfNewListings)) {
                        _tmp_28 = null
                    } else {
                        _tmp_28 = _stmt.getLong(_columnIndexOfNewListings).toInt()
                    }
                    // new_listings and total_count go through their setters as nullable Ints, as
                    // in getAll.
                    _result.setNewListings(_tmp_28)
                    val _tmp_29: Int?
                    if (_stmt.isNull(_columnIndexOfTotalCount)) {
                        _tmp_29 = null
                    } else {
                        _tmp_29 = _stmt.getLong(_columnIndexOfTotalCount).toInt()
                    }
                    _result.setTotalCount(_tmp_29)
                    // As in getAll, view_count has no isNull guard, so setViewCount always
                    // receives an Int, even when the column is NULL.
                    _result.setViewCount(_stmt.getLong(_columnIndexOfViewCount).toInt())
                    if (_stmt.isNull(_columnIndexOfMprId)) {
                        _result.mprId = null
                    } else {
                        _result.mprId = _stmt.getText(_columnIndexOfMprId)
                    }
                    val _tmp_30: Int?
                    if (_stmt.isNull(_columnIndexOfHasCatchment)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _stmt.getLong(_columnIndexOfHasCatchment).toInt()
                    }
                    // The explicit if/else form gives the same mapping as the let form used for
                    // the other flags.
                    _result.hasCatchment = if (_tmp_30 != null) _tmp_30 != 0 else null
                    if (_stmt.isNull(_columnIndexOfSchoolName)) {
                        _result.schoolName = null
                    } else {
                        _result.schoolName = _stmt.getText(_columnIndexOfSchoolName)
                    }
                    if (_stmt.isNull(_columnIndexOfSchoolDistrictName)) {
                        _result.schoolDistrictName = null
                    } else {
                        _result.schoolDistrictName = _stmt.getText(_columnIndexOfSchoolDistrictName)
                    }
                    if (_stmt.isNull(_columnIndexOfRole)) {
                        _result.role = null
                    } else {
                        _result.role = _stmt.getText(_columnIndexOfRole)
                    }
                    if (_stmt.isNull(_columnIndexOfFirstName)) {
                        _result.firstName = null
                    } else {
                        _result.firstName = _stmt.getText(_columnIndexOfFirstName)
                    }
                    if (_stmt.isNull(_columnIndexOfLastName)) {
                        _result.lastName = null
                    } else {
                        _result.lastName = _stmt.getText(_columnIndexOfLastName)
                    }
                    if (_stmt.isNull(_columnIndexOfEmail)) {
                        _result.email = null
                    } else {
                        _result.email = _stmt.getText(_columnIndexOfEmail)
                    }
                    val _tmp_31: Long?
                    if (_stmt.isNull(_columnIndexOfMoveInDateMin)) {
                        _tmp_31 = null
                    } else {
                        _tmp_31 = _stmt.getLong(_columnIndexOfMoveInDateMin)
                    }
                    _result.moveInDateMin = DateConverter.fromTimestamp(_tmp_31)
                    val _tmp_32: Long?
                    if (_stmt.isNull(_columnIndexOfMoveInDateMax)) {
                        _tmp_32 = null
                    } else {
                        _tmp_32 = _stmt.getLong(_columnIndexOfMoveInDateMax)
                    }
                    _result.moveInDateMax = DateConverter.fromTimestamp(_tmp_32)
                    if (_stmt.isNull(_columnIndexOfGeoType)) {
                        _result.geoType = null
                    } else {
                        _result.geoType = _stmt.getText(_columnIndexOfGeoType)
                    }
                    val _tmp_33: Int?
                    if (_stmt.isNull(_columnIndexOfCountyNeededForUnique)) {
                        _tmp_33 = null
                    } else {
                        _tmp_33 = _stmt.getLong(_columnIndexOfCountyNeededForUnique).toInt()
                    }
                    _result.countyNeededForUnique = _tmp_33?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfSlugId)) {
                        _result.slugId = null
                    } else {
                        _result.slugId = _stmt.getText(_columnIndexOfSlugId)
                    }
                    if (_stmt.isNull(_columnIndexOfCitySlugId)) {
                        _result.citySlugId = null
                    } else {
                        _result.citySlugId = _stmt.getText(_columnIndexOfCitySlugId)
                    }
                    if (_stmt.isNull(_columnIndexOfLocation)) {
                        _result.location = null
                    } else {
                        _result.location = _stmt.getText(_columnIndexOfLocation)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteAddress)) {
                        _result.commuteAddress = null
                    } else {
                        _result.commuteAddress = _stmt.getText(_columnIndexOfCommuteAddress)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteLatLong)) {
                        _result.commuteLatLong = null
                    } else {
                        _result.commuteLatLong = _stmt.getText(_columnIndexOfCommuteLatLong)
                    }
                    if (_stmt.isNull(_columnIndexOfTransportationType)) {
                        _result.transportationType = null
                    } else {
                        _result.transportationType = _stmt.getText(_columnIndexOfTransportationType)
                    }
                    if (_stmt.isNull(_columnIndexOfCommuteTravelTime)) {
                        _result.commuteTravelTime = null
                    } else {
                        _result.commuteTravelTime = _stmt.getLong(_columnIndexOfCommuteTravelTime).toInt()
                    }
                    val _tmp_34: Int?
                    if (_stmt.isNull(_columnIndexOfIsCommuteWithTraffic)) {
                        _tmp_34 = null
                    } else {
                        _tmp_34 = _stmt.getLong(_columnIndexOfIsCommuteWithTraffic).toInt()
                    }
                    _result.isCommuteWithTraffic = _tmp_34?.let { it != 0 }
                    if (_stmt.isNull(_columnIndexOfKeywords)) {
                        _result.keywords = null
                    } else {
                        // keywords is the last field set. After this the model is complete and the
                        // if branch ends.
                        _result.keywords = _stmt.getText(_columnIndexOfKeywords)
                    }
                } else {
                    // Reached when the first step returns false, meaning the table has no rows.
                    // The method then returns null instead of throwing, so callers must handle the
                    // empty case.
                    _result = null
                }
                // The possibly-null model is the lambda's value and becomes the method's return.
                // It was fully filled before finally closes the statement.
                _result
            } finally {
                // Releases the statement after the single row is mapped, after an empty result, or
                // when a lookup or read throws.
                _stmt.close()
            }
        }

    /**
     * Companion members are called on the class name without a DAO instance.
     */
    public companion object {
        /**
         * Returns an empty list, so this DAO asks for no converter instances. The date columns
         * instead call DateConverter.fromTimestamp directly by name.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
