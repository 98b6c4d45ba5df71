/*
 * An empty abstract base type that declares no fields or methods.
 */
package com.belvelix.database.room.table;

public abstract class OpenHouseRoomModel {

}
