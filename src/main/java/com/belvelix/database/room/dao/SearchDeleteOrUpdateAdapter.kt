/*
 * Builds the UPDATE statement that overwrites a stored search row in `searches` with the values of
 * a SearchRoomModel. The shared ViewportSearchUpdateAdapter instance supplies the column values,
 * and bind adds only the key that picks the row. The parameter order of the SET list and of
 * bindColumns must therefore stay in step.
 */
package com.belvelix.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.belvelix.database.room.table.SearchRoomModel

/**
 * Writes every column of a SearchRoomModel back to its `searches` row, matched by id, in the
 * column order of ViewportSearchUpdateAdapter, through its bindColumns.
 */
internal class SearchDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<SearchRoomModel>() {
  /**
   * The SET list holds 97 placeholders, numbered 1 to 97 in the order written, and the WHERE
   * placeholder is 98. OR ABORT makes a constraint failure undo this statement's change and fail
   * the call. The row is found by the value at 98, while the SET `id` takes the value at 1, so a
   * different value at 1 gives the row a new key.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `searches` SET `id` = ?,`search_id` = ?,`first_run_date` = ?,`last_run_date` = ?,`run_times` = ?,`listings_viewed` = ?,`member_id` = ?,`search_title` = ?,`mapi_resource_type` = ?,`shape` = ?,`sketch_points` = ?,`lat_span` = ?,`lon_span` = ?,`center` = ?,`address` = ?,`street` = ?,`city` = ?,`county` = ?,`state` = ?,`state_code` = ?,`zip_code` = ?,`radius` = ?,`neighborhood` = ?,`search_points` = ?,`price_min` = ?,`price_max` = ?,`beds_min` = ?,`beds_max` = ?,`baths_min` = ?,`baths_max` = ?,`sqft_min` = ?,`sqft_max` = ?,`lot_sqft_min` = ?,`lot_sqft_max` = ?,`age_min` = ?,`age_max` = ?,`days_on_market` = ?,`mls_id` = ?,`sort` = ?,`features` = ?,`mapi_community_features` = ?,`prop_type` = ?,`prop_sub_type` = ?,`prop_status` = ?,`no_hoa_fee` = ?,`hoa_fee_max` = ?,`hoa_fee_optional` = ?,`reduced` = ?,`is_new_listing` = ?,`is_new_construction` = ?,`is_promotion_present` = ?,`is_new_plan` = ?,`is_recently_sold` = ?,`is_pending` = ?,`is_contingent` = ?,`is_foreclosure` = ?,`hide_foreclosure` = ?,`is_senior_community` = ?,`hide_senior_community` = ?,`has_matterport` = ?,`has_virtual_tour` = ?,`has_tour` = ?,`recently_removed_from_mls` = ?,`dogs` = ?,`cats` = ?,`no_pets_allowed` = ?,`no_pet_policy` = ?,`created_date` = ?,`open_house_date_min` = ?,`open_house_date_max` = ?,`school_id` = ?,`school_district_id` = ?,`smart_search` = ?,`new_listings` = ?,`total_count` = ?,`view_count` = ?,`mpr_id` = ?,`has_catchment` = ?,`school_name` = ?,`school_district_name` = ?,`role` = ?,`first_name` = ?,`last_name` = ?,`email` = ?,`move_in_date_min` = ?,`move_in_date_max` = ?,`geo_type` = ?,`county_needed_for_unique` = ?,`slug_id` = ?,`city_slug_id` = ?,`location` = ?,`commute_address` = ?,`commute_lat_long` = ?,`transportation_type` = ?,`commute_travel_time` = ?,`is_commute_with_traffic` = ?,`keywords` = ? WHERE `id` = ?"

  /**
   * One binder per adapter, reused for every statement this adapter binds.
   */
  private val columns = ViewportSearchUpdateAdapter()

  protected override fun bind(statement: SQLiteStatement, entity: SearchRoomModel) {
    columns.bindColumns(statement, entity)
    // A null rowId binds NULL at 98. Since `id` = NULL is never true in SQL, the update then
    // changes no row and raises no error.
    val _tmp_121: Int? = entity.rowId
    if (_tmp_121 == null) {
      statement.bindNull(98)
    } else {
      statement.bindLong(98, _tmp_121.toLong())
    }
  }
}
