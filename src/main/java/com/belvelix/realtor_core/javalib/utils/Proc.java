package com.belvelix.realtor_core.javalib.utils;

/**
 * A piece of work handed to a dao, which runs it (for example inside a transaction) and returns
 * its result.
 */
public abstract class Proc {

    public abstract Object call(Object... params);

    public Object invoke() {
        return call();
    }
}
