package com.belvelix.realtor.search.criteria;

import com.belvelix.realtor.R;
import com.belvelix.realtor_core.javalib.model.SortStyle;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Criteria that fetch listings by their property ids (saved, contacted, recently viewed ...).
 * They are never saved, filtered or located; the subclass gives the description.
 */
public abstract class IdSearchCriteria extends AbstractSearchCriteria {
    private static final long serialVersionUID = 1L;

    private final List<PropertyIndex> mItemList;

    public IdSearchCriteria(SortStyle[] sortStyleOptions, SortStyle sortStyle, int headerPrefix,
                            Collection<PropertyIndex> items) {
        super(sortStyleOptions, sortStyle, headerPrefix, -1);
        mItemList = new ArrayList<>(items);
    }

    /**
     * The live list, in the order the ids were given.
     */
    public List<PropertyIndex> getItemList() {
        return mItemList;
    }

    @Override
    public String getFormattedDescriptionWithShortCriteria() {
        return getFormattedDescription();
    }

    /**
     * A negative count means none is known yet: then only the description is shown.
     */
    @Override
    public String getFormattedResultDescription(int resultCount) {
        if (resultCount < 0) {
            return getFormattedDescription();
        }
        return getAppContext().getResources().getQuantityString(R.plurals.srp_header_id_property,
                resultCount, getFormattedDescription(), resultCount);
    }

    @Override
    public String getSearchFormattedAddress() {
        return null;
    }

    @Override
    public String getShortFormattedCriteria() {
        return null;
    }

    @Override
    public boolean isFilterableSearch() {
        return false;
    }

    @Override
    public boolean isForSaleSearch() {
        return false;
    }

    @Override
    public boolean isIdSearch() {
        return true;
    }

    @Override
    public boolean isMlsIdSearch() {
        return false;
    }

    @Override
    public Boolean isNewHomePlanSearch() {
        return false;
    }

    @Override
    public boolean isOffmarketSearch() {
        return false;
    }

    @Override
    public boolean isRentalSearch() {
        return false;
    }

    @Override
    public boolean isSavable() {
        return false;
    }

    @Override
    public boolean isSaved() {
        return false;
    }

    @Override
    public boolean isSoldSearch() {
        return false;
    }
}
