/*
 * Holds two fixed integer string-id constants that callers reference by name.
 */
package com.obdato.functional.authentication;

public abstract class R$string {
    public static final int firstStringId = 2131954573;
    public static final int secondStringId = 2131954576;
}
