/*
 * Writes a ViewportSearchRoomModel back to its row in the `MapViewRecentSearch` table through
 * Room's update adapter. createQuery supplies one UPDATE statement with 98 placeholders: 97 for
 * the SET columns and a final one for the WHERE `id`. Room prepares that statement and calls bind
 * for each entity. bind fills 1 to 97 through bindColumns and then fills 98 from rowId.
 * bindColumns maps each property to an SQLite storage type: strings as text, Int, Long and Boolean
 * as integers, Float and Double as reals, and dates through DateConverter to Long, always in the
 * column order of the query string.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.converter.DateConverter
import com.belvelix.database.room.table.SearchRoomModel
import com.belvelix.database.room.table.ViewportSearchRoomModel

/**
 * Holds no state, so one instance can serve any number of updates, and each call works only on the
 * statement and entity it is given. As an EntityDeleteOrUpdateAdapter it is driven by Room's
 * handle calls, which run the statement and report how many rows changed.
 */
internal class ViewportSearchUpdateAdapter : EntityDeleteOrUpdateAdapter<ViewportSearchRoomModel>() {
  /**
   * The SET clause lists 97 columns, and `id` follows in WHERE, giving 98 placeholders. Adding,
   * removing or reordering a column here needs the same change in bindColumns, or values land in
   * the wrong columns with no error, since binding is by position only. OR ABORT is SQLite's
   * conflict clause: if the update breaks a constraint such as UNIQUE or NOT NULL, this
   * statement's changes are undone and an error is raised, while earlier statements in the same
   * transaction remain.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `MapViewRecentSearch` SET `id` = ?,`search_id` = ?,`first_run_date` = ?,`last_run_date` = ?,`run_times` = ?,`listings_viewed` = ?,`member_id` = ?,`search_title` = ?,`mapi_resource_type` = ?,`shape` = ?,`sketch_points` = ?,`lat_span` = ?,`lon_span` = ?,`center` = ?,`address` = ?,`street` = ?,`city` = ?,`county` = ?,`state` = ?,`state_code` = ?,`zip_code` = ?,`radius` = ?,`neighborhood` = ?,`search_points` = ?,`price_min` = ?,`price_max` = ?,`beds_min` = ?,`beds_max` = ?,`baths_min` = ?,`baths_max` = ?,`sqft_min` = ?,`sqft_max` = ?,`lot_sqft_min` = ?,`lot_sqft_max` = ?,`age_min` = ?,`age_max` = ?,`days_on_market` = ?,`mls_id` = ?,`sort` = ?,`features` = ?,`mapi_community_features` = ?,`prop_type` = ?,`prop_sub_type` = ?,`prop_status` = ?,`no_hoa_fee` = ?,`hoa_fee_max` = ?,`hoa_fee_optional` = ?,`reduced` = ?,`is_new_listing` = ?,`is_new_construction` = ?,`is_promotion_present` = ?,`is_new_plan` = ?,`is_recently_sold` = ?,`is_pending` = ?,`is_contingent` = ?,`is_foreclosure` = ?,`hide_foreclosure` = ?,`is_senior_community` = ?,`hide_senior_community` = ?,`has_matterport` = ?,`has_virtual_tour` = ?,`has_tour` = ?,`recently_removed_from_mls` = ?,`dogs` = ?,`cats` = ?,`no_pets_allowed` = ?,`no_pet_policy` = ?,`created_date` = ?,`open_house_date_min` = ?,`open_house_date_max` = ?,`school_id` = ?,`school_district_id` = ?,`smart_search` = ?,`new_listings` = ?,`total_count` = ?,`view_count` = ?,`mpr_id` = ?,`has_catchment` = ?,`school_name` = ?,`school_district_name` = ?,`role` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`move_in_date_min` = ?,`move_in_date_max` = ?,`geo_type` = ?,`county_needed_for_unique` = ?,`slug_id` = ?,`city_slug_id` = ?,`location` = ?,`commute_address` = ?,`commute_lat_long` = ?,`transportation_type` = ?,`commute_travel_time` = ?,`is_commute_with_traffic` = ?,`keywords` = ? WHERE `id` = ?"

  /**
   * Placeholder indices are 1-based and follow the column order in createQuery. Each nullable
   * property binds SQL NULL when it is null, so a null on the model clears that column rather than
   * leaving its old value. Binds columns 1 to 97, which a `searches` row has in the same order:
   * SearchInsertAdapter and SearchDeleteOrUpdateAdapter bind through it too.
   */
  internal fun bindColumns(statement: SQLiteStatement, entity: SearchRoomModel) {
    // The id is bound twice, here for SET `id` and again at index 98 for WHERE `id`. Both read the
    // same entity.rowId, so the SET writes back the value the row already holds.
    val _tmp: Int? = entity.rowId
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      // rowId is an Int and SQLite integers are 64-bit, so toLong only widens. A rowId of 42 binds
      // as 42L, and no value can overflow.
      statement.bindLong(1, _tmp.toLong())
    }
    val _tmp_1: String? = entity.searchId
    if (_tmp_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmp_1)
    }
    // Dates are not bound directly. DateConverter.dateToTimestamp turns firstRunDate into a Long?,
    // and that result alone decides between NULL and an integer. The same route serves all seven
    // date columns: 3, 4, 68, 69, 70, 85 and 86.
    val _tmp_2: Long? = DateConverter.dateToTimestamp(entity.firstRunDate)
    if (_tmp_2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmp_2)
    }
    val _tmp_3: Long? = DateConverter.dateToTimestamp(entity.lastRunDate)
    if (_tmp_3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp_3)
    }
    // runTimes and listingsViewed are already Long, so they are bound as they are, with no
    // conversion step.
    val _tmp_4: Long? = entity.runTimes
    if (_tmp_4 == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp_4)
    }
    val _tmp_5: Long? = entity.listingsViewed
    if (_tmp_5 == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmp_5)
    }
    val _tmp_6: String? = entity.memberId
    if (_tmp_6 == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmp_6)
    }
    val _tmp_7: String? = entity.searchTitle
    if (_tmp_7 == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmp_7)
    }
    val _tmp_8: String? = entity.mapiResourceType
    if (_tmp_8 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmp_8)
    }
    val _tmp_9: String? = entity.shape
    if (_tmp_9 == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmp_9)
    }
    val _tmp_10: String? = entity.sketchPoints
    if (_tmp_10 == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmp_10)
    }
    val _tmp_11: String? = entity.latSpan
    if (_tmp_11 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmp_11)
    }
    val _tmp_12: String? = entity.lonSpan
    if (_tmp_12 == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmp_12)
    }
    val _tmp_13: String? = entity.center
    if (_tmp_13 == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmp_13)
    }
    val _tmp_14: String? = entity.address
    if (_tmp_14 == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmp_14)
    }
    val _tmp_15: String? = entity.street
    if (_tmp_15 == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmp_15)
    }
    val _tmp_16: String? = entity.city
    if (_tmp_16 == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmp_16)
    }
    val _tmp_17: String? = entity.county
    if (_tmp_17 == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmp_17)
    }
    val _tmp_18: String? = entity.state
    if (_tmp_18 == null) {
      statement.bindNull(19)
    } else {
      statement.bindText(19, _tmp_18)
    }
    val _tmp_19: String? = entity.stateCode
    if (_tmp_19 == null) {
      statement.bindNull(20)
    } else {
      statement.bindText(20, _tmp_19)
    }
    val _tmp_20: String? = entity.zipCode
    if (_tmp_20 == null) {
      statement.bindNull(21)
    } else {
      statement.bindText(21, _tmp_20)
    }
    val _tmp_21: Float? = entity.radius
    if (_tmp_21 == null) {
      statement.bindNull(22)
    } else {
      statement.bindDouble(22, _tmp_21.toDouble())
    }
    val _tmp_22: String? = entity.neighborhood
    if (_tmp_22 == null) {
      statement.bindNull(23)
    } else {
      statement.bindText(23, _tmp_22)
    }
    val _tmp_23: String? = entity.searchPoints
    if (_tmp_23 == null) {
      statement.bindNull(24)
    } else {
      statement.bindText(24, _tmp_23)
    }
    // priceMin and priceMax are bound independently, so a row can hold a minimum with no maximum,
    // or the reverse. Each Int fits SQLite's integer after toLong, so 450000 binds as 450000L.
    val _tmp_24: Int? = entity.priceMin
    if (_tmp_24 == null) {
      statement.bindNull(25)
    } else {
      statement.bindLong(25, _tmp_24.toLong())
    }
    val _tmp_25: Int? = entity.priceMax
    if (_tmp_25 == null) {
      statement.bindNull(26)
    } else {
      statement.bindLong(26, _tmp_25.toLong())
    }
    val _tmp_26: Int? = entity.bedsMin
    if (_tmp_26 == null) {
      statement.bindNull(27)
    } else {
      statement.bindLong(27, _tmp_26.toLong())
    }
    val _tmp_27: Int? = entity.bedsMax
    if (_tmp_27 == null) {
      statement.bindNull(28)
    } else {
      statement.bindLong(28, _tmp_27.toLong())
    }
    // bathsMin and bathsMax are Floats like radius. Half steps such as 1.5f are exact in binary
    // and bind as 1.5.
    val _tmp_28: Float? = entity.bathsMin
    if (_tmp_28 == null) {
      statement.bindNull(29)
    } else {
      statement.bindDouble(29, _tmp_28.toDouble())
    }
    val _tmp_29: Float? = entity.bathsMax
    if (_tmp_29 == null) {
      statement.bindNull(30)
    } else {
      statement.bindDouble(30, _tmp_29.toDouble())
    }
    val _tmp_30: Int? = entity.sqftMin
    if (_tmp_30 == null) {
      statement.bindNull(31)
    } else {
      statement.bindLong(31, _tmp_30.toLong())
    }
    val _tmp_31: Int? = entity.sqftMax
    if (_tmp_31 == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmp_31.toLong())
    }
    val _tmp_32: Int? = entity.lotSqftMin
    if (_tmp_32 == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmp_32.toLong())
    }
    val _tmp_33: Int? = entity.lotSqftMax
    if (_tmp_33 == null) {
      statement.bindNull(34)
    } else {
      statement.bindLong(34, _tmp_33.toLong())
    }
    val _tmp_34: Int? = entity.ageMin
    if (_tmp_34 == null) {
      statement.bindNull(35)
    } else {
      statement.bindLong(35, _tmp_34.toLong())
    }
    val _tmp_35: Int? = entity.ageMax
    if (_tmp_35 == null) {
      statement.bindNull(36)
    } else {
      statement.bindLong(36, _tmp_35.toLong())
    }
    val _tmp_36: Int? = entity.daysOnMarket
    if (_tmp_36 == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, _tmp_36.toLong())
    }
    val _tmp_37: String? = entity.mlsId
    if (_tmp_37 == null) {
      statement.bindNull(38)
    } else {
      statement.bindText(38, _tmp_37)
    }
    val _tmp_38: String? = entity.sort
    if (_tmp_38 == null) {
      statement.bindNull(39)
    } else {
      statement.bindText(39, _tmp_38)
    }
    val _tmp_39: String? = entity.features
    if (_tmp_39 == null) {
      statement.bindNull(40)
    } else {
      statement.bindText(40, _tmp_39)
    }
    val _tmp_40: String? = entity.mapiCommunityFeatures
    if (_tmp_40 == null) {
      statement.bindNull(41)
    } else {
      statement.bindText(41, _tmp_40)
    }
    val _tmp_41: String? = entity.propType
    if (_tmp_41 == null) {
      statement.bindNull(42)
    } else {
      statement.bindText(42, _tmp_41)
    }
    val _tmp_42: String? = entity.propSubType
    if (_tmp_42 == null) {
      statement.bindNull(43)
    } else {
      statement.bindText(43, _tmp_42)
    }
    val _tmp_43: String? = entity.propStatus
    if (_tmp_43 == null) {
      statement.bindNull(44)
    } else {
      statement.bindText(44, _tmp_43)
    }
    val _tmp_44: Int?
    val _tmp_45: Boolean? = entity.noHoaFee
    // A nullable Boolean has three states and becomes a nullable Int first: true gives 1, false
    // gives 0, and null stays null. So false stores 0, a real value, while null stores NULL, and
    // the column keeps the difference between off and not set. Every Boolean column in this method
    // uses this same two-step mapping.
    _tmp_44 = if (_tmp_45 == null) null else if (_tmp_45) 1 else 0
    if (_tmp_44 == null) {
      statement.bindNull(45)
    } else {
      statement.bindLong(45, _tmp_44.toLong())
    }
    // hoaMaxFee is already a Double and is bound as is, without the widening used for the Float
    // columns.
    val _tmp_46: Double? = entity.hoaMaxFee
    if (_tmp_46 == null) {
      statement.bindNull(46)
    } else {
      statement.bindDouble(46, _tmp_46)
    }
    // hoaFeeOptional is also a Double and binds directly into `hoa_fee_optional` at 47.
    val _tmp_47: Double? = entity.hoaFeeOptional
    if (_tmp_47 == null) {
      statement.bindNull(47)
    } else {
      statement.bindDouble(47, _tmp_47)
    }
    val _tmp_48: Int?
    val _tmp_49: Boolean? = entity.reduced
    // reduced starts the run of Boolean flags from 48 to 67. Each binds a 0 or 1 of the same type,
    // so swapping two of these blocks would quietly exchange their stored flags, and nothing would
    // fail to show the mix-up.
    _tmp_48 = if (_tmp_49 == null) null else if (_tmp_49) 1 else 0
    if (_tmp_48 == null) {
      statement.bindNull(48)
    } else {
      statement.bindLong(48, _tmp_48.toLong())
    }
    val _tmp_50: Int?
    val _tmp_51: Boolean? = entity.isNewListing
    _tmp_50 = if (_tmp_51 == null) null else if (_tmp_51) 1 else 0
    if (_tmp_50 == null) {
      statement.bindNull(49)
    } else {
      statement.bindLong(49, _tmp_50.toLong())
    }
    val _tmp_52: Int?
    val _tmp_53: Boolean? = entity.isNewConstruction
    _tmp_52 = if (_tmp_53 == null) null else if (_tmp_53) 1 else 0
    if (_tmp_52 == null) {
      statement.bindNull(50)
    } else {
      statement.bindLong(50, _tmp_52.toLong())
    }
    val _tmp_54: Int?
    val _tmp_55: Boolean? = entity.isPromotionPresent
    _tmp_54 = if (_tmp_55 == null) null else if (_tmp_55) 1 else 0
    if (_tmp_54 == null) {
      statement.bindNull(51)
    } else {
      statement.bindLong(51, _tmp_54.toLong())
    }
    val _tmp_56: Int?
    val _tmp_57: Boolean? = entity.isNewPlan
    _tmp_56 = if (_tmp_57 == null) null else if (_tmp_57) 1 else 0
    if (_tmp_56 == null) {
      statement.bindNull(52)
    } else {
      statement.bindLong(52, _tmp_56.toLong())
    }
    val _tmp_58: Int?
    val _tmp_59: Boolean? = entity.isRecentlySold
    _tmp_58 = if (_tmp_59 == null) null else if (_tmp_59) 1 else 0
    if (_tmp_58 == null) {
      statement.bindNull(53)
    } else {
      statement.bindLong(53, _tmp_58.toLong())
    }
    val _tmp_60: Int?
    val _tmp_61: Boolean? = entity.isPending
    _tmp_60 = if (_tmp_61 == null) null else if (_tmp_61) 1 else 0
    if (_tmp_60 == null) {
      statement.bindNull(54)
    } else {
      statement.bindLong(54, _tmp_60.toLong())
    }
    val _tmp_62: Int?
    val _tmp_63: Boolean? = entity.isContingent
    _tmp_62 = if (_tmp_63 == null) null else if (_tmp_63) 1 else 0
    if (_tmp_62 == null) {
      statement.bindNull(55)
    } else {
      statement.bindLong(55, _tmp_62.toLong())
    }
    val _tmp_64: Int?
    val _tmp_65: Boolean? = entity.isForeclosure
    _tmp_64 = if (_tmp_65 == null) null else if (_tmp_65) 1 else 0
    if (_tmp_64 == null) {
      statement.bindNull(56)
    } else {
      statement.bindLong(56, _tmp_64.toLong())
    }
    val _tmp_66: Int?
    val _tmp_67: Boolean? = entity.hideForeclosure
    _tmp_66 = if (_tmp_67 == null) null else if (_tmp_67) 1 else 0
    if (_tmp_66 == null) {
      statement.bindNull(57)
    } else {
      statement.bindLong(57, _tmp_66.toLong())
    }
    val _tmp_68: Int?
    val _tmp_69: Boolean? = entity.isSeniorCommunity
    _tmp_68 = if (_tmp_69 == null) null else if (_tmp_69) 1 else 0
    if (_tmp_68 == null) {
      statement.bindNull(58)
    } else {
      statement.bindLong(58, _tmp_68.toLong())
    }
    val _tmp_70: Int?
    val _tmp_71: Boolean? = entity.hideSeniorCommunity
    _tmp_70 = if (_tmp_71 == null) null else if (_tmp_71) 1 else 0
    if (_tmp_70 == null) {
      statement.bindNull(59)
    } else {
      statement.bindLong(59, _tmp_70.toLong())
    }
    val _tmp_72: Int?
    val _tmp_73: Boolean? = entity.hasMatterport
    _tmp_72 = if (_tmp_73 == null) null else if (_tmp_73) 1 else 0
    if (_tmp_72 == null) {
      statement.bindNull(60)
    } else {
      statement.bindLong(60, _tmp_72.toLong())
    }
    val _tmp_74: Int?
    val _tmp_75: Boolean? = entity.hasVirtualTours
    // Property and column names need not match. hasVirtualTours goes to `has_virtual_tour` at 61
    // because only its position in createQuery links them.
    _tmp_74 = if (_tmp_75 == null) null else if (_tmp_75) 1 else 0
    if (_tmp_74 == null) {
      statement.bindNull(61)
    } else {
      statement.bindLong(61, _tmp_74.toLong())
    }
    val _tmp_76: Int?
    val _tmp_77: Boolean? = entity.hasTour
    _tmp_76 = if (_tmp_77 == null) null else if (_tmp_77) 1 else 0
    if (_tmp_76 == null) {
      statement.bindNull(62)
    } else {
      statement.bindLong(62, _tmp_76.toLong())
    }
    val _tmp_78: Int?
    val _tmp_79: Boolean? = entity.isRecentlyRemovedFromMls
    // isRecentlyRemovedFromMls likewise lands in `recently_removed_from_mls` at 63 by position
    // alone.
    _tmp_78 = if (_tmp_79 == null) null else if (_tmp_79) 1 else 0
    if (_tmp_78 == null) {
      statement.bindNull(63)
    } else {
      statement.bindLong(63, _tmp_78.toLong())
    }
    val _tmp_80: Int?
    val _tmp_81: Boolean? = entity.dogs
    _tmp_80 = if (_tmp_81 == null) null else if (_tmp_81) 1 else 0
    if (_tmp_80 == null) {
      statement.bindNull(64)
    } else {
      statement.bindLong(64, _tmp_80.toLong())
    }
    val _tmp_82: Int?
    val _tmp_83: Boolean? = entity.cats
    _tmp_82 = if (_tmp_83 == null) null else if (_tmp_83) 1 else 0
    if (_tmp_82 == null) {
      statement.bindNull(65)
    } else {
      statement.bindLong(65, _tmp_82.toLong())
    }
    val _tmp_84: Int?
    val _tmp_85: Boolean? = entity.noPetsAllowed
    _tmp_84 = if (_tmp_85 == null) null else if (_tmp_85) 1 else 0
    if (_tmp_84 == null) {
      statement.bindNull(66)
    } else {
      statement.bindLong(66, _tmp_84.toLong())
    }
    val _tmp_86: Int?
    val _tmp_87: Boolean? = entity.noPetPolicy
    _tmp_86 = if (_tmp_87 == null) null else if (_tmp_87) 1 else 0
    if (_tmp_86 == null) {
      statement.bindNull(67)
    } else {
      statement.bindLong(67, _tmp_86.toLong())
    }
    // createdDate takes the DateConverter route at 68, directly after the last pet flag at 67.
    val _tmp_88: Long? = DateConverter.dateToTimestamp(entity.createdDate)
    if (_tmp_88 == null) {
      statement.bindNull(68)
    } else {
      statement.bindLong(68, _tmp_88)
    }
    // The open-house bounds at 69 and 70 convert separately, so one may store NULL while the other
    // holds a timestamp.
    val _tmp_89: Long? = DateConverter.dateToTimestamp(entity.openHouseDateMin)
    if (_tmp_89 == null) {
      statement.bindNull(69)
    } else {
      statement.bindLong(69, _tmp_89)
    }
    val _tmp_90: Long? = DateConverter.dateToTimestamp(entity.openHouseDateMax)
    if (_tmp_90 == null) {
      statement.bindNull(70)
    } else {
      statement.bindLong(70, _tmp_90)
    }
    val _tmp_91: String? = entity.schoolId
    if (_tmp_91 == null) {
      statement.bindNull(71)
    } else {
      statement.bindText(71, _tmp_91)
    }
    val _tmp_92: String? = entity.schoolDistrictId
    if (_tmp_92 == null) {
      statement.bindNull(72)
    } else {
      statement.bindText(72, _tmp_92)
    }
    val _tmp_93: Int?
    val _tmp_94: Boolean? = entity.smartSearch
    // smartSearch is a Boolean placed among text and counter columns at 73. It becomes 1, 0 or
    // NULL like the flag run above.
    _tmp_93 = if (_tmp_94 == null) null else if (_tmp_94) 1 else 0
    if (_tmp_93 == null) {
      statement.bindNull(73)
    } else {
      statement.bindLong(73, _tmp_93.toLong())
    }
    // newListings and totalCount are nullable Ints widened with toLong, so a null count stores
    // NULL, unlike viewCount below.
    val _tmp_95: Int? = entity.newListings
    if (_tmp_95 == null) {
      statement.bindNull(74)
    } else {
      statement.bindLong(74, _tmp_95.toLong())
    }
    val _tmp_96: Int? = entity.totalCount
    if (_tmp_96 == null) {
      statement.bindNull(75)
    } else {
      statement.bindLong(75, _tmp_96.toLong())
    }
    // viewCount is the only property bound with no null branch, because its type is non-null. It
    // always writes a number, so a count of zero stores 0.
    statement.bindLong(76, entity.viewCount.toLong())
    val _tmp_97: String? = entity.mprId
    if (_tmp_97 == null) {
      statement.bindNull(77)
    } else {
      statement.bindText(77, _tmp_97)
    }
    val _tmp_98: Int?
    val _tmp_99: Boolean? = entity.hasCatchment
    // hasCatchment at 78 uses the same true 1, false 0, null NULL mapping.
    _tmp_98 = if (_tmp_99 == null) null else if (_tmp_99) 1 else 0
    if (_tmp_98 == null) {
      statement.bindNull(78)
    } else {
      statement.bindLong(78, _tmp_98.toLong())
    }
    val _tmp_100: String? = entity.schoolName
    if (_tmp_100 == null) {
      statement.bindNull(79)
    } else {
      statement.bindText(79, _tmp_100)
    }
    val _tmp_101: String? = entity.schoolDistrictName
    if (_tmp_101 == null) {
      statement.bindNull(80)
    } else {
      statement.bindText(80, _tmp_101)
    }
    // The text fields from 81 to 84 bind their strings unchanged. An empty string is still text
    // and is not turned into NULL; only a Kotlin null gives NULL.
    val _tmp_102: String? = entity.role
    if (_tmp_102 == null) {
      statement.bindNull(81)
    } else {
      statement.bindText(81, _tmp_102)
    }
    val _tmp_103: String? = entity.firstName
    if (_tmp_103 == null) {
      statement.bindNull(82)
    } else {
      statement.bindText(82, _tmp_103)
    }
    val _tmp_104: String? = entity.lastName
    if (_tmp_104 == null) {
      statement.bindNull(83)
    } else {
      statement.bindText(83, _tmp_104)
    }
    val _tmp_105: String? = entity.email
    if (_tmp_105 == null) {
      statement.bindNull(84)
    } else {
      statement.bindText(84, _tmp_105)
    }
    // The move-in bounds reuse DateConverter at 85 and 86. As with the open-house pair, either
    // side may be NULL on its own.
    val _tmp_106: Long? = DateConverter.dateToTimestamp(entity.moveInDateMin)
    if (_tmp_106 == null) {
      statement.bindNull(85)
    } else {
      statement.bindLong(85, _tmp_106)
    }
    val _tmp_107: Long? = DateConverter.dateToTimestamp(entity.moveInDateMax)
    if (_tmp_107 == null) {
      statement.bindNull(86)
    } else {
      statement.bindLong(86, _tmp_107)
    }
    val _tmp_108: String? = entity.geoType
    if (_tmp_108 == null) {
      statement.bindNull(87)
    } else {
      statement.bindText(87, _tmp_108)
    }
    val _tmp_109: Int?
    val _tmp_110: Boolean? = entity.countyNeededForUnique
    _tmp_109 = if (_tmp_110 == null) null else if (_tmp_110) 1 else 0
    if (_tmp_109 == null) {
      statement.bindNull(88)
    } else {
      statement.bindLong(88, _tmp_109.toLong())
    }
    val _tmp_111: String? = entity.slugId
    if (_tmp_111 == null) {
      statement.bindNull(89)
    } else {
      statement.bindText(89, _tmp_111)
    }
    val _tmp_112: String? = entity.citySlugId
    if (_tmp_112 == null) {
      statement.bindNull(90)
    } else {
      statement.bindText(90, _tmp_112)
    }
    val _tmp_113: String? = entity.location
    if (_tmp_113 == null) {
      statement.bindNull(91)
    } else {
      statement.bindText(91, _tmp_113)
    }
    val _tmp_114: String? = entity.commuteAddress
    if (_tmp_114 == null) {
      statement.bindNull(92)
    } else {
      statement.bindText(92, _tmp_114)
    }
    val _tmp_115: String? = entity.commuteLatLong
    if (_tmp_115 == null) {
      statement.bindNull(93)
    } else {
      statement.bindText(93, _tmp_115)
    }
    val _tmp_116: String? = entity.transportationType
    if (_tmp_116 == null) {
      statement.bindNull(94)
    } else {
      statement.bindText(94, _tmp_116)
    }
    // The safe call keeps a null commuteTravelTime as null, which then binds NULL. Any other value
    // is converted with toLong and bound as an integer.
    val _tmp_117: Long? = entity.commuteTravelTime?.toLong()
    if (_tmp_117 == null) {
      statement.bindNull(95)
    } else {
      statement.bindLong(95, _tmp_117)
    }
    val _tmp_118: Int?
    val _tmp_119: Boolean? = entity.isCommuteWithTraffic
    // isCommuteWithTraffic at 96 follows the same Boolean mapping as every other flag.
    _tmp_118 = if (_tmp_119 == null) null else if (_tmp_119) 1 else 0
    if (_tmp_118 == null) {
      statement.bindNull(96)
    } else {
      statement.bindLong(96, _tmp_118.toLong())
    }
    // keywords at 97 is the last SET column and the highest index this method binds. Index 98 is
    // left for the caller to fill with the WHERE value.
    val _tmp_120: String? = entity.keywords
    if (_tmp_120 == null) {
      statement.bindNull(97)
    } else {
      statement.bindText(97, _tmp_120)
    }
  }

  /**
   * Room calls this once for each entity before it runs the statement. bindColumns takes a
   * SearchRoomModel and receives a ViewportSearchRoomModel here, which compiles only because the
   * latter is a subtype, so all 97 SET values come from that shared binding. Binding NULL
   * explicitly instead of skipping an index matters when one statement is reused for several
   * entities, because SQLite's reset keeps earlier bindings.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ViewportSearchRoomModel) {
    bindColumns(statement, entity)
    // Index 98 is the WHERE `id`. If entity.rowId is null, the clause becomes `id` = NULL, which is
    // never true in SQL. The update then matches no row and changes nothing, instead of failing.
    val _tmp_121: Int? = entity.rowId
    if (_tmp_121 == null) {
      statement.bindNull(98)
    } else {
      // The id is widened to Long just as at index 1, so an id of 42 gives `WHERE id = 42`.
      statement.bindLong(98, _tmp_121.toLong())
    }
  }
}
