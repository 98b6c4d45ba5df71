/*
 * Contract for property-type values: a localized label, its string resource id, and a lookup from
 * a resource id back to a type.
 */
package com.belvelix.realtorlib.search;

public interface PropertyType
{
    public String getDisplayString();
    public int getDisplayStringId();
    public PropertyType fromResourceId(int rId);
}
