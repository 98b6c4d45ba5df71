/*
 * Empty abstract class that declares no members for property label entries.
 */
package com.belvelix.database.room.dao;

public abstract class PropertyLabelEntriesDao {

}
