package com.belvelix.repositories;

import java.util.Date;

/**
 * A repository's current value with the state it is in and when it was set.
 */
public class StatefulData<T> {

    public enum Status {
        INITIAL,
        SUCCESS
    }

    public final Status status;

    public final T value;

    public final Date date;

    private StatefulData(Status status, T value, Date date) {
        this.status = status;
        this.value = value;
        this.date = date;
    }

    public static <T> StatefulData<T> initial(T value, Date date) {
        return new StatefulData<>(Status.INITIAL, value, date);
    }

    public static <T> StatefulData<T> success(T value, Date date) {
        return new StatefulData<>(Status.SUCCESS, value, date);
    }
}
