/*
 * Abstract access to rows that link a search to a label, with lookup, insert and delete, plus a
 * helper that runs a callback to get an id.
 */
package com.belvelix.database.room.dao;

import com.belvelix.database.room.table.SearchLabelEntriesRoomModel;
import com.belvelix.realtor_core.javalib.utils.Proc;

public abstract class SearchLabelEntriesDao {

  public abstract SearchLabelEntriesRoomModel getEntry(long searchId, long searchLabels);

  public abstract int[] getLabelIndexes(final String memberId, final int searchId);

  public abstract void deleteEntries(final int searchLabel, final long[] searchIds);

  public abstract long insertEntry(SearchLabelEntriesRoomModel searchLabelEntry);

  public long runForId(Proc callback) {
    // Unboxes the callback's result as a Long. Any other type throws ClassCastException, and null
    // throws NullPointerException.
    return (Long) callback.invoke();
  }

}
