/*
 * Reads, inserts and deletes a single viewport search; getAll returns a raw, untyped list.
 */
package com.belvelix.database.room.dao;

import com.belvelix.database.room.table.ViewportSearchRoomModel;

import java.util.List;

public interface ViewportSearchDao {

  ViewportSearchRoomModel getViewportSearch();

  long insertViewportSearch(ViewportSearchRoomModel viewportSearch);

  void deleteViewportSearch();

  List getAll();
}
