/*
 * Serializable holder that links a clustered pin to its location.
 */
package com.belvelix.realtorlib.search;

import java.io.Serializable;

public class ClusteredPushPin implements Serializable
{
    public ClusteredPushPinLocation location;
}
