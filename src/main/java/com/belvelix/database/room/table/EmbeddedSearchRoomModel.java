/*
 * Pairs a saved search row with its label entries; both references start null until set through
 * the setters or, for the label entries, by direct access within this package.
 */
package com.belvelix.database.room.table;

/**
 * searchLabelEntries is package-private, so code in this package can reach it directly.
 */
public class EmbeddedSearchRoomModel {
    private SearchRoomModel searchRoom;

    SearchLabelEntriesRoomModel searchLabelEntries;

    public SearchLabelEntriesRoomModel getSearchLabelEntries() {
        return searchLabelEntries;
    }

    public void setSearchLabelEntries(SearchLabelEntriesRoomModel searchLabelEntries) {
        this.searchLabelEntries = searchLabelEntries;
    }

    public SearchRoomModel getSearchRoomModel() {
        return searchRoom;
    }

    public void setSearchRoom(SearchRoomModel searchRoom) {
        this.searchRoom = searchRoom;
    }
}
