/*
 * Immutable record of a positive batch id and a millisecond timestamp, printed as the id followed
 * by the date.
 */
package com.belvelix.realtor.tracking.edw;

import java.util.Date;

public class Batch {
    public final long id;
    public final long timestamp;

    public Batch(long id, long timestamp) {
        if (id <= 0) {
            throw new IllegalArgumentException(); // batch ID cannot be zero or negative
        }
        this.id = id;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(id);
        builder.append(": ");
        // The timestamp is read as epoch milliseconds; e.g. id 5 prints as "5: " and then
        // Date.toString, in the default time zone.
        Date date = new Date(timestamp);
        builder.append(date);
        return builder.toString();
    }
}
