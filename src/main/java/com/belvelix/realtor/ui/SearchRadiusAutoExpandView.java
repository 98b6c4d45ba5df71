/*
 * A button that offers a wider search around the current criteria. setSearchCriteria shows the
 * button and keeps the criteria as a seed only when the criteria is a radius-compatible form
 * search still below the last Radius value; otherwise it hides the button and drops the seed.
 * getExpandedSearchCriteria then builds new criteria from that seed with the radius raised one
 * step.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius;

@Deprecated
public class SearchRadiusAutoExpandView extends Button {

    FormSearchCriteria mSeedCritera;

    public SearchRadiusAutoExpandView(Context context) {
        super(context);
    }

    public SearchRadiusAutoExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRadiusAutoExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any radius under 5 becomes 5. Otherwise the loop walks adjacent Radius pairs from the end
     * and returns the upper value of the first pair that brackets the radius. If no pair matches,
     * it falls back to the last Radius value.
     */
    private float getNextRadius(float currentRadius) {
        if (currentRadius < 5) {
            return 5;
        } else {
            for (int i = Radius.values().length - 1; i > 0; i--) {
                if (currentRadius >= Radius.values()[i - 1].getRadius() && currentRadius < Radius.values()[i].getRadius()) {
                    return Radius.values()[i].getRadius();
                }
            }
            return Radius.values()[Radius.values().length - 1].getRadius();
        }
    }

    /**
     * Returns null until setSearchCriteria has accepted a seed. The new radius is set on the
     * criteria built from the seed, not on mSeedCritera itself.
     */
    public FormSearchCriteria getExpandedSearchCriteria() {
        if (mSeedCritera == null) {
            return null;
        }
        float newRadius = getNextRadius(mSeedCritera.getRadius());
        FormSearchCriteria newCritera = AbstractSearchCriteria.forFormSearchWithSeed(mSeedCritera);
        newCritera.setRadius(newRadius);
        return newCritera;
    }

    public void setSearchCriteria(AbstractSearchCriteria seedCritera) {
        // The last check hides the button when the radius is already at or past the last Radius
        // value, since there is no larger step to offer.
        if (seedCritera instanceof FormSearchCriteria
                && ((FormSearchCriteria) seedCritera).getSearchMethod().isRadiusCompatible()
                && ((FormSearchCriteria) seedCritera).getRadius() < Radius.values()[Radius.values().length - 1].getRadius()) {
            mSeedCritera = (FormSearchCriteria) seedCritera;
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
            mSeedCritera = null;
        }
    }
}
