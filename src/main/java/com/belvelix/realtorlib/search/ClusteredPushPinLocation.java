/*
 * Serializable holder for a pin location's coordinates and type strings.
 */
package com.belvelix.realtorlib.search;

import java.io.Serializable;

public class ClusteredPushPinLocation implements Serializable
{
    public String coordinates;
    public String type;
}
