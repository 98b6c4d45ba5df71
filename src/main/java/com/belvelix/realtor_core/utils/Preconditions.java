package com.belvelix.realtor_core.utils;

/**
 * Provides static methods for making sure certain values are satisfied for any given argument.
 * This is helpful for validation at the beginning of objects creation. An example would be:
 *<pre>
 *  T value = Preconditions.checkNotNull( myValue );
 *</pre>
 *
 *If the value is not satisfied, an exception will be thrown.
 */
@SuppressWarnings("unused")
public class Preconditions {

    /**
     * Checks a value as true.
     * @param condition The boolean value to check for true.
     *
     * @throws IllegalArgumentException
     */
    @SuppressWarnings("ConstantConditions")
    public static void checkArgument(boolean condition) {
        // The exception carries no message; the overload below adds one.
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Checks an argument as not null.
     * @param reference The value to check for non null.
     *
     * @throws NullPointerException
     */
    @SuppressWarnings("UnusedReturnValue")
    public static <T> T checkNotNull(T reference) {
        // Returns the argument unchanged so the check can wrap an assignment.
        if (reference == null) {

            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Checks a boolean argument as true.
     * @param condition The boolean value to check for true.
     * @param message The message to show in an exception if the condition is false.
     *
     * @throws IllegalArgumentException
     */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Checks an argument as not null.
     * @param reference The value to check for non null.
     * @param message The message to show in an exception if the value is null.
     *
     * @throws NullPointerException
     */
    public static <T> T checkNotNull(T reference, String message) {
        // The caller builds the message even when the check passes.
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
