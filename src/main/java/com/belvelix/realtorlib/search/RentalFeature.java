/*
 * Rental amenity choices, each pairing a request parameter value with a string resource.
 * fromParamValue maps a parameter back to its constant by a linear scan. There are two labels:
 * getDisplayString reads the constant's own resource through the application singleton, and
 * getDisplayValue indexes a string array resource by ordinal.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

public enum RentalFeature
{
    /**
     * Order must match the rental_property_feature array entries, since getDisplayValue indexes
     * that array by ordinal.
     */
    LAUNDRY("community_washer_dryer", R.string.laundry), PARKING("community_parking",
            R.string.parking), AIRCONDITIONING("central_air",
                    R.string.air_conditioning), POOL("community_pool", R.string.pool), GYM_FITNESS("community_gym",
                            R.string.gym_fitness);

    private final String paramValue;
    private final int displayStringId;

    private RentalFeature(final String paramValue, int displayStringId)
    {
        this.paramValue = paramValue;
        this.displayStringId = displayStringId;
    }

    public String getDisplayValue(Context c)
    {
        // For example, POOL has ordinal 3 and reads the fourth array entry.
        return c.getResources().getStringArray(R.array.rental_property_feature)[this.ordinal()];
    }

    public String getDisplayString()
    {
        return RealtorBaseApplication.getInstance().getString(displayStringId);
    }

    public int getDisplayStringId()
    {
        return displayStringId;
    }

    public String getParamValue()
    {
        return paramValue;
    }

    /**
     * Returns null for an unknown or null parameter value.
     */
    public static RentalFeature fromParamValue(String paramValue)
    {
        RentalFeature result = null;
        for (RentalFeature p : RentalFeature.values())
        {
            if (p.getParamValue().equals(paramValue))
            {
                result = p;
                break;
            }
        }
        return result;
    }
}
