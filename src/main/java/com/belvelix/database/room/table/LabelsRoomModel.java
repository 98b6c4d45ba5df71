package com.belvelix.database.room.table;

/**
 * One row of labels: a label's name and whether it is one of the app's internal labels.
 */
public class LabelsRoomModel {

    private long id;

    private String name;

    private Boolean internal;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isInternal() {
        return Boolean.TRUE.equals(internal);
    }

    public void setInternal(Boolean internal) {
        this.internal = internal;
    }
}
