package com.belvelix.realtor_core.javalib.model.domain;

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Sorting a list with compareTo puts the newest notifications first.
 */
public class Notification extends RealtyEntity implements Comparable<Notification> {
    private static final int BEFORE = -1;
    private static final int EQUAL = 0;
    private static final int AFTER = 1;

    public boolean read;
    public Date timeReceived;
    public String notificationType;
    public String notificationId;
    public List<String> savedSearchIds;

    @Override
    public String toString() {
        String s = super.toString();

        s += " Notification [read=" + read + ", timeReceived=" + timeReceived;
        s += ", notificationType=" + notificationType;
        s += ", notificationId=" + notificationId;
        // Each saved search id is written as its own "savedSearchId=" pair.
        if (savedSearchIds != null) {
            Iterator<String> iterator = savedSearchIds.iterator();
            while (iterator.hasNext()) {
                s += ", savedSearchId=" + iterator.next();
            }
        }
        return s + "]";
    }

    /**
     * Compares two notifications based on when they were received.
     *
     * @param other The notification to compare with
     */
    @Override
    public int compareTo(Notification other) {
        // A missing other or other time ranks this one first, and a missing own time ranks it
        // last, so undated entries sink. When both times are null, the two rank equal.
        if (other != null && other.timeReceived == null && timeReceived == null) {
            return EQUAL;
        }
        if (other == null || other.timeReceived == null) {
            return BEFORE;
        }
        if (timeReceived == null) {
            return AFTER;
        }

        if (other.timeReceived.before(timeReceived)) {
            return BEFORE;
        } else if (other.timeReceived.after(timeReceived)) {
            return AFTER;
        } else {
            return EQUAL;
        }
    }
}
