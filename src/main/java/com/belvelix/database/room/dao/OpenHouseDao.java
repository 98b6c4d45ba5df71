/*
 * Declares no methods; OpenHouseDao_Impl implements it over the open_house table.
 */
package com.belvelix.database.room.dao;

public interface OpenHouseDao {
}
