/*
 * Abstract property store: deletes everything, inserts one property, attaches a raw label list to
 * a property id, and clears a cache package-privately.
 */
package com.belvelix.database.room.dao;

import com.belvelix.database.room.table.PropertyRoomModel;

import java.util.List;

public abstract class PropertyDao {

  public abstract void deleteAll();

  public abstract long insertProperty(PropertyRoomModel property);

  public abstract void insertPropertyLabels(String propertyId, List labelList);

  abstract void clearCache();
}
