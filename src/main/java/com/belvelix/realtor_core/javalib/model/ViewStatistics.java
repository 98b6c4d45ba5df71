/*
 * Holds a listing's view counts, its first and last view times as epoch milliseconds, and the
 * status, name and commute flag to show for it. Gson reads and writes the fields under the
 * snake_case keys of the annotations, so renaming a Java field keeps stored records readable while
 * changing a key does not. The mutators return this, so calls chain, e.g.
 * stats.setLastViewedDate(now).increaseViewedTimesBy(1).
 */
package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * How often and when a listing was viewed, as the recent listings store keeps it (as JSON) for
 * each property index; hot views are the views counted while the listing was the hot one.
 */
public class ViewStatistics implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The serialized names are the stored values of record_status; Gson reads a stored value that
     * matches none of them as null.
     */
    public enum Status {
        @SerializedName("for_sale") FORSALE,
        @SerializedName("for_rent") FORRENTAL,
        @SerializedName("sold") SOLD,
        @SerializedName("not_for_sale") NOTFORSALE,
        @SerializedName("unknown") UNKNOWN
    }

    /**
     * Sale and ready-to-build listings count as for sale; a missing status is unknown.
     */
    public static Status mapStatus(PropertyIndex index) {
        PropertyStatus status = index.getPropertyStatus();
        if (status == null) {
            return Status.UNKNOWN;
        }
        // active counts as for sale too, and just taken off market and off market as not for sale;
        // any other status, such as the unknown constant, falls to UNKNOWN.
        switch (status) {
            case for_sale:
            case ready_to_build:
            case active:
                return Status.FORSALE;
            case for_rent:
                return Status.FORRENTAL;
            case recently_sold:
                return Status.SOLD;
            case just_taken_off_market:
            case not_for_sale:
            case off_market:
                return Status.NOTFORSALE;
            default:
                return Status.UNKNOWN;
        }
    }

    /**
     * Times are kept as epoch milliseconds, so each Date accessor builds a new Date and a caller
     * cannot change the stored time through it.
     */
    @SerializedName("first_viewed_date")
    private long firstViewedDate;
    @SerializedName("last_viewed_date")
    private long lastViewedDate;
    /**
     * Both counts are public and can be set directly; the increase methods add n with no bound,
     * and a negative n lowers the count.
     */
    @SerializedName("viewed_times")
    public long viewedTime;
    @SerializedName("hot_viewed_times")
    public long hotViewedTime;
    @SerializedName("record_status")
    private Status recordStatus;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("shown_commute_time")
    private boolean shownCommuteTime;

    /**
     * Both dates must be non-null, as getTime is called on them; the hot view count starts at 0,
     * the record status and display name at null.
     */
    public ViewStatistics(Date firstViewedDate, Date lastViewedDate, int viewedTime) {
        this.firstViewedDate = firstViewedDate.getTime();
        this.lastViewedDate = lastViewedDate.getTime();
        this.viewedTime = viewedTime;
    }

    public ViewStatistics setLastViewedDate(Date lastViewedDate) {
        this.lastViewedDate = lastViewedDate.getTime();
        return this;
    }

    public long getLastViewedDate() {
        return lastViewedDate;
    }

    public Date getLastViewedAsDate() {
        return new Date(lastViewedDate);
    }

    public Date getFirstViewedAsDate() {
        return new Date(firstViewedDate);
    }

    public ViewStatistics increaseViewedTimesBy(int n) {
        this.viewedTime += n;
        return this;
    }

    public ViewStatistics increaseHotViewedTimesBy(int n) {
        this.hotViewedTime += n;
        return this;
    }

    /**
     * Sets the hot view count to 0 whatever it was; unlike the increase method it takes no
     * argument.
     */
    public ViewStatistics resetHotViewedTimesBy() {
        this.hotViewedTime = 0;
        return this;
    }

    public ViewStatistics setRecordStatus(Status status) {
        this.recordStatus = status;
        return this;
    }

    public Status getRecordStatus() {
        return recordStatus;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean getShownCommuteTime() {
        return shownCommuteTime;
    }

    public void setShownCommuteTime(boolean shownCommuteTime) {
        this.shownCommuteTime = shownCommuteTime;
    }
}
