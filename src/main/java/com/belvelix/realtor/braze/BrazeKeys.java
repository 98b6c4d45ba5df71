/*
 * Mutable holder for a Braze flag, two source types and a pids string.
 */
package com.belvelix.realtor.braze;

public class BrazeKeys {

    public boolean isBraze;

    public String sourceType;

    public String subSourceType;

    public String pids;

}
