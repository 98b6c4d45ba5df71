/*
 * Parses a stored pet-policy value by its ordinal position in PetPolicy; the string is used only
 * in the error message.
 */
package com.belvelix.realtorlib.search;

public class PetsValueHolder extends ValueHolder<PetPolicy>
{
    @Override
    PetPolicy parseValue(String s, int index)
    {
        PetPolicy pets;
        // Accepts only indexes 0 to 3, one per constant; for example, index 2 yields
        // NO_PET_ALLOWED.
        if (index < 0 || index >= PetPolicy.values().length)
        {
            throw new IllegalArgumentException("Unknown pets value [" + s + "] at index " + index);
        }
        pets = PetPolicy.values()[index];
        return pets;
    }
}
