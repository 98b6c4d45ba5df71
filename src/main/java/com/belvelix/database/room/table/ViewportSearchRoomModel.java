package com.belvelix.database.room.table;

/**
 * The search of the map's current viewport. It is stored in its own table (mapviewrecentsearch)
 * with the columns of a search row.
 */
public class ViewportSearchRoomModel extends SearchRoomModel {
}
