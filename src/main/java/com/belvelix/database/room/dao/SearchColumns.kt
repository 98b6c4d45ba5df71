/*
 * Holds the row helpers the DAOs build on. readSearchColumns fills a SearchRoomModel by column
 * name, and bindSearchValues binds a list of Kotlin values by their runtime type. rows runs a
 * statement and collects each result row, and write runs a single statement inside a write
 * transaction. The typed statement readers find a column by name through index, which returns -1
 * both for a column the result lacks and for a NULL value, so each reader turns both cases into
 * null.
 */
package com.belvelix.database.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.SearchRoomModel

import java.util.Date

/**
 * Reads a search row of `searches`, `MapViewRecentSearch` or `commute_searches` into [entity], by
 * column name: the tables share most columns, and a column a table lacks reads as NULL.
 */
internal fun readSearchColumns(statement: SQLiteStatement, entity: SearchRoomModel) {
  // Integer columns come back as Long and are narrowed with toInt, and REAL columns come back as
  // Double and are narrowed with toFloat where the model holds a Float.
  entity.rowId = statement.long("id")?.toInt()
  entity.searchId = statement.text("search_id")
  entity.firstRunDate = DateConverter.fromTimestamp(statement.long("first_run_date"))
  entity.lastRunDate = DateConverter.fromTimestamp(statement.long("last_run_date"))
  entity.runTimes = statement.long("run_times")
  entity.listingsViewed = statement.long("listings_viewed")
  entity.memberId = statement.text("member_id")
  entity.searchTitle = statement.text("search_title")
  entity.mapiResourceType = statement.text("mapi_resource_type")
  entity.shape = statement.text("shape")
  entity.sketchPoints = statement.text("sketch_points")
  entity.latSpan = statement.text("lat_span")
  entity.lonSpan = statement.text("lon_span")
  entity.center = statement.text("center")
  entity.address = statement.text("address")
  entity.street = statement.text("street")
  entity.city = statement.text("city")
  entity.county = statement.text("county")
  entity.state = statement.text("state")
  entity.stateCode = statement.text("state_code")
  entity.zipCode = statement.text("zip_code")
  entity.radius = statement.double("radius")?.toFloat()
  entity.neighborhood = statement.text("neighborhood")
  entity.searchPoints = statement.text("search_points")
  entity.priceMin = statement.long("price_min")?.toInt()
  entity.priceMax = statement.long("price_max")?.toInt()
  entity.bedsMin = statement.long("beds_min")?.toInt()
  entity.bedsMax = statement.long("beds_max")?.toInt()
  entity.bathsMin = statement.double("baths_min")?.toFloat()
  entity.bathsMax = statement.double("baths_max")?.toFloat()
  entity.sqftMin = statement.long("sqft_min")?.toInt()
  entity.sqftMax = statement.long("sqft_max")?.toInt()
  entity.lotSqftMin = statement.long("lot_sqft_min")?.toInt()
  entity.lotSqftMax = statement.long("lot_sqft_max")?.toInt()
  entity.ageMin = statement.long("age_min")?.toInt()
  entity.ageMax = statement.long("age_max")?.toInt()
  entity.daysOnMarket = statement.long("days_on_market")?.toInt()
  entity.mlsId = statement.text("mls_id")
  entity.sort = statement.text("sort")
  entity.features = statement.text("features")
  entity.mapiCommunityFeatures = statement.text("mapi_community_features")
  entity.propType = statement.text("prop_type")
  entity.propSubType = statement.text("prop_sub_type")
  entity.propStatus = statement.text("prop_status")
  // flag gives null for a missing or NULL column, so a table without one of these flags leaves the
  // field null rather than false.
  entity.noHoaFee = statement.flag("no_hoa_fee")
  entity.hoaMaxFee = statement.double("hoa_fee_max")
  entity.hoaFeeOptional = statement.double("hoa_fee_optional")
  entity.reduced = statement.flag("reduced")
  entity.isNewListing = statement.flag("is_new_listing")
  entity.isNewConstruction = statement.flag("is_new_construction")
  entity.isPromotionPresent = statement.flag("is_promotion_present")
  entity.isNewPlan = statement.flag("is_new_plan")
  entity.isRecentlySold = statement.flag("is_recently_sold")
  entity.isPending = statement.flag("is_pending")
  entity.isContingent = statement.flag("is_contingent")
  entity.isForeclosure = statement.flag("is_foreclosure")
  entity.hideForeclosure = statement.flag("hide_foreclosure")
  entity.isSeniorCommunity = statement.flag("is_senior_community")
  entity.hideSeniorCommunity = statement.flag("hide_senior_community")
  entity.hasMatterport = statement.flag("has_matterport")
  entity.hasVirtualTours = statement.flag("has_virtual_tour")
  entity.hasTour = statement.flag("has_tour")
  entity.isRecentlyRemovedFromMls = statement.flag("recently_removed_from_mls")
  entity.dogs = statement.flag("dogs")
  entity.cats = statement.flag("cats")
  entity.noPetsAllowed = statement.flag("no_pets_allowed")
  entity.noPetPolicy = statement.flag("no_pet_policy")
  // Date columns hold epoch milliseconds, the form bindSearchValues writes a Date in.
  entity.createdDate = DateConverter.fromTimestamp(statement.long("created_date"))
  entity.openHouseDateMin = DateConverter.fromTimestamp(statement.long("open_house_date_min"))
  entity.openHouseDateMax = DateConverter.fromTimestamp(statement.long("open_house_date_max"))
  entity.schoolId = statement.text("school_id")
  entity.schoolDistrictId = statement.text("school_district_id")
  entity.smartSearch = statement.flag("smart_search")
  entity.setNewListings(statement.long("new_listings")?.toInt())
  entity.setTotalCount(statement.long("total_count")?.toInt())
  // Of the three counters set through setters, only view_count falls back to 0 when the column is
  // missing or NULL.
  entity.setViewCount(statement.long("view_count")?.toInt() ?: 0)
  entity.mprId = statement.text("mpr_id")
  entity.hasCatchment = statement.flag("has_catchment")
  entity.schoolName = statement.text("school_name")
  entity.schoolDistrictName = statement.text("school_district_name")
  entity.role = statement.text("role")
  entity.firstName = statement.text("first_name")
  entity.lastName = statement.text("last_name")
  entity.email = statement.text("email")
  entity.moveInDateMin = DateConverter.fromTimestamp(statement.long("move_in_date_min"))
  entity.moveInDateMax = DateConverter.fromTimestamp(statement.long("move_in_date_max"))
  entity.geoType = statement.text("geo_type")
  entity.countyNeededForUnique = statement.flag("county_needed_for_unique")
  entity.slugId = statement.text("slug_id")
  entity.citySlugId = statement.text("city_slug_id")
  entity.location = statement.text("location")
  entity.commuteAddress = statement.text("commute_address")
  entity.commuteLatLong = statement.text("commute_lat_long")
  entity.transportationType = statement.text("transportation_type")
  entity.commuteTravelTime = statement.long("commute_travel_time")?.toInt()
  entity.isCommuteWithTraffic = statement.flag("is_commute_with_traffic")
  entity.keywords = statement.text("keywords")
}

/**
 * Binds [values] from [startIndex] on, each as the column type Room stores it under: flags as 0
 * or 1, dates as epoch milliseconds, a null as NULL.
 */
internal fun bindSearchValues(statement: SQLiteStatement, startIndex: Int, values: List<Any?>) {
  var _argIndex: Int = startIndex
  for (_value: Any? in values) {
    // Branch order matters. Float and Double are tested before Number, so 2.5f binds as 2.5 rather
    // than being cut to 2. Boolean is not a Number and gets its own 0/1 branch. Any other type,
    // such as an enum, binds as its toString text.
    when (_value) {
      null -> statement.bindNull(_argIndex)
      is String -> statement.bindText(_argIndex, _value)
      is Boolean -> statement.bindLong(_argIndex, if (_value) 1L else 0L)
      is Float -> statement.bindDouble(_argIndex, _value.toDouble())
      is Double -> statement.bindDouble(_argIndex, _value)
      is Number -> statement.bindLong(_argIndex, _value.toLong())
      is Date -> statement.bindLong(_argIndex, _value.time)
      else -> statement.bindText(_argIndex, _value.toString())
    }
    // Indices run consecutively from startIndex, so values must be in placeholder order. A list
    // shorter than the placeholders leaves the rest unbound, which SQLite reads as NULL.
    _argIndex++
  }
}

/** Runs [sql] with [args] bound as bindSearchValues binds them and reads each row with [read]. */
internal fun <T> SQLiteConnection.rows(sql: String, args: List<Any?>, read: (SQLiteStatement) -> T): List<T> {
  // The statement is closed in finally, even when binding, stepping or read throws.
  val _stmt: SQLiteStatement = prepare(sql)
  try {
    bindSearchValues(_stmt, 1, args)
    val _result: MutableList<T> = mutableListOf()
    // Each step that returns true is one result row. For an INSERT, UPDATE or DELETE the first
    // step returns false, so read never runs and the list stays empty.
    while (_stmt.step()) _result.add(read(_stmt))
    return _result
  } finally {
    _stmt.close()
  }
}

/** Runs one write, [sql] with [args], in a write transaction of [db]. */
internal fun write(db: RoomDatabase, sql: String, args: List<Any?>) {
  // The empty read lambda discards rows, which these statements do not return. The transaction
  // flag means a failing statement leaves the table unchanged.
  performBlocking(db, false, true) { _connection -> _connection.rows(sql, args) {} }
}

/** "`a` IS ? AND `b` IS ? ...": IS matches a NULL column against a bound NULL too. */
internal fun matchClause(columns: List<String>): String =
    columns.joinToString(" AND ") { "`$it` IS ?" }

/**
 * getColumnIndex gives a negative index for an absent column; folding NULL into -1 as well spares
 * each reader its own isNull check.
 */
private fun SQLiteStatement.index(column: String): Int {
  val _columnIndex: Int = getColumnIndex(this, column)
  return if (_columnIndex < 0 || isNull(_columnIndex)) -1 else _columnIndex
}

internal fun SQLiteStatement.text(column: String): String? =
    index(column).let { if (it < 0) null else getText(it) }

/**
 * The readers call a getter only for a present, non-NULL column, so getLong never has to turn a
 * NULL into 0.
 */
internal fun SQLiteStatement.long(column: String): Long? =
    index(column).let { if (it < 0) null else getLong(it) }

internal fun SQLiteStatement.double(column: String): Double? =
    index(column).let { if (it < 0) null else getDouble(it) }

/**
 * 0 reads as false and any other integer as true, so 2, for example, reads as true; a missing or
 * NULL column reads as null.
 */
internal fun SQLiteStatement.flag(column: String): Boolean? = long(column)?.let { it != 0L }
