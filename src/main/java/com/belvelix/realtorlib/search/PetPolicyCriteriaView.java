/*
 * Criteria view for choosing any set of pet policies. It offers every PetPolicy constant, starts
 * with nothing selected and shows the localized "any" text when the selection is empty.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.CollectionUtil;

public class PetPolicyCriteriaView extends EnumSetCriteriaView<PetPolicy>
{
    private final String any;

    public PetPolicyCriteriaView(Context context, AttributeSet attrs)
    {
        super(context, attrs, PetPolicy.values());
        // Starts from an empty enum set, so the view opens with no policy selected.
        mValues.setSelectedValue(CollectionUtil.<PetPolicy> newEnumSet(PetPolicy.class));
        // Read once here and returned by getEmptyDisplayText.
        any = context.getString(R.string.any);
    }

    @Override
    protected String getDisplayValue(PetPolicy petPolicy)
    {
        return petPolicy.getDisplayString();
    }

    @Override
    protected String getEmptyDisplayText()
    {
        return any;
    }

}
