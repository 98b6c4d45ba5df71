/*
 * Declares an empty abstract base type that cannot be instantiated directly.
 */
package com.belvelix.database.room.table;

public abstract class PropertyLabelEntriesRoomModel {
}
