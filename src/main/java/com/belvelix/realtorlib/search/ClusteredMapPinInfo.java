/*
 * Serializable data holder for a clustered map pin's count, text fields and pushpin.
 */
package com.belvelix.realtorlib.search;

import java.io.Serializable;

public class ClusteredMapPinInfo implements Serializable {
	public int count;
	public String label;
	public String level;
	public String state;
	public String type;
	public String id;
    public ClusteredPushPin pushpin;
}
