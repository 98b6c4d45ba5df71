/*
 * A button that offers the same search with the next larger radius. setSearchCriteria shows it and
 * stores the seed only for radius-compatible form searches whose radius is below the largest
 * Radius value. For any other criteria it hides the button and clears the seed.
 * getExpandedSearchCriteria then builds criteria from the seed with the next radius step.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius;

@Deprecated
public class SearchRadiusAutoExpandView extends Button
{
    FormSearchCriteria mSeedCritera;

    public SearchRadiusAutoExpandView(Context context,
                                      AttributeSet attrs,
                                      int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SearchRadiusAutoExpandView(Context context,
                                      AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SearchRadiusAutoExpandView(Context context)
    {
        super(context);
    }

    /**
     * A radius under 5 jumps to 5. Otherwise the loop looks for consecutive Radius constants that
     * bracket the value and returns the upper one, so with consecutive steps 5 and 10 a radius of
     * 7 returns 10. If no pair matches, the last constant's radius is returned. The result is the
     * next step up only when the constants are declared in ascending radius order.
     */
    private float getNextRadius(float currentRadius)
    {
        if (currentRadius < 5)
        {
            return 5;
        }
        else
        {
            for (int i = Radius.values().length - 1; i > 0; i--)
            {
                if (currentRadius >= Radius.values()[i - 1].getRadius() && currentRadius < Radius.values()[i].getRadius())
                {
                    return Radius.values()[i].getRadius();
                }
            }
            return Radius.values()[Radius.values().length - 1].getRadius();
        }
    }

    public FormSearchCriteria getExpandedSearchCriteria()
    {
        // No seed means the button is hidden, so there is nothing to expand.
        if (mSeedCritera == null)
        {
            return null;
        }
        else
        {
            float newRadius = getNextRadius(mSeedCritera.getRadius());
            FormSearchCriteria originalPlusRadius = AbstractSearchCriteria.forFormSearchWithSeed(mSeedCritera);
            // Only the radius is changed on the criteria built from the seed.
            originalPlusRadius.setRadius(newRadius);
            return originalPlusRadius;
        }
    }

    public void setSearchCriteria(AbstractSearchCriteria seedCriteria)
    {
        // Requiring a radius below the last Radius value keeps the button from offering an
        // expansion that cannot grow.
        if (seedCriteria instanceof FormSearchCriteria && ((FormSearchCriteria) seedCriteria).getSearchMethod().isRadiusCompatible() &&
            ((FormSearchCriteria) seedCriteria).getRadius() < Radius.values()[Radius.values().length - 1].getRadius())
        {
            mSeedCritera = (FormSearchCriteria) seedCriteria;
            setVisibility(VISIBLE);
        }
        else
        {
            setVisibility(GONE);
            mSeedCritera = null;
        }
    }
}
