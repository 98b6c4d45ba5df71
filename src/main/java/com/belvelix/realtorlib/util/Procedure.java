package com.belvelix.realtorlib.util;

/**
 * Like {@code Callable} but with input and output parameters.
 *
 * @param <IN>  the type of an input parameter
 * @param <OUT> the type of an output parameter
 */
public interface Procedure<IN, OUT> {

    /**
     * Run a task with one input parameter and one output parameter.
     *
     * @param in an object
     * @return result
     */
    public OUT run(IN in);

}  // end interface
