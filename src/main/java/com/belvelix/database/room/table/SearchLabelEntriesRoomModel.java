/*
 * A plain bean for one label placed on a search row, read and written through getters and setters
 * with no checks, so its ids read 0 and its dates null until set.
 */
package com.belvelix.database.room.table;

import java.util.Date;

/**
 * One row of search_label_entries: a label put on a search row, with when it was put and last
 * touched.
 */
public class SearchLabelEntriesRoomModel {

    private long id;

    /**
     * Id of the search row the label is on; a primitive, so 0 until set.
     */
    private long searchRowId;

    private long labelId;

    private Date createdAt;

    private Date updatedAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSearchRowId() {
        return searchRowId;
    }

    public void setSearchRowId(long searchRowId) {
        this.searchRowId = searchRowId;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changing it changes this row.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
