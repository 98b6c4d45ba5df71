package com.belvelix.realtor_core.javalib.utils;

/**
 * A piece of work handed to a dao, which runs it (for example inside a transaction) and returns
 * its result.
 */
public abstract class Proc<T> {

    public abstract T call(Object... params);

    public T invoke() {
        return call();
    }
}
