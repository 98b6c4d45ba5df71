/*
 * Lists the pet-policy choices, each pairing a request parameter value with a string resource.
 * fromParamValue maps a parameter back to its constant by a linear scan. The display string is
 * resolved through the application singleton.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

public enum PetPolicy
{
    DOG_ALLOWED("dogs", R.string.pet_policy_dogs_allowed),
    CAT_ALLOWED("cats", R.string.pet_policy_cats_allowed),
    NO_PET_ALLOWED("no_pets_allowed", R.string.pet_policy_no_pets_allowed),
    /**
     * Declaration order matters because PetsValueHolder picks constants by ordinal index, so
     * reordering changes which policy an index means.
     */
    NOT_DEFINED("no_pet_policy", R.string.pet_policy_not_stated);


    private final String paramValue;
    private final int displayStringId;

    private PetPolicy(final String paramValue, int displayStringId)
    {
        this.paramValue = paramValue;
        this.displayStringId = displayStringId;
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
     * Returns null when no constant's parameter value matches, including a null argument, since
     * equals is called on the constant's value.
     */
    public static PetPolicy fromParamValue(String paramValue)
    {
        PetPolicy result = null;
        for (PetPolicy p : PetPolicy.values())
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
