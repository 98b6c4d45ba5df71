/*
 * Shows a building's recently sold units in the shared browse-module card. The constructor sets
 * the disableFlutter flag before binding, so the adapter built later receives it. getTitle formats
 * the model's unit total into a string resource and requires a bound model. The card is never
 * expandable, so no postal-code subtitle is set, and isBuildingUnits returns false, so
 * hasMoreUnits compares the total with the loaded units.
 */
package com.belvelix.ldplib.card.browsemodulehomes;

import android.content.Context;
import android.util.AttributeSet;

import com.belvelix.ldplib.ListingDetailViewModel;
import com.belvelix.ldplib.R;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;

public class BuildingPageRecentlySoldUnitsCard extends BrowseModuleHomesCard {

    private final static PropertyStatus propertyStatus = PropertyStatus.recently_sold;

    public BuildingPageRecentlySoldUnitsCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDisableFlutter(true);
    }

    @Override
    protected String getKeyName() {
        return "building_page_for_recently_sold_unit_card_key";
    }

    /**
     * Returns false for any view model.
     */
    public static boolean isAvailableFor(ListingDetailViewModel vm) {
        return false;
    }

    @Override
    public PropertyStatus getPropertyStatus() {
        return propertyStatus;
    }

    @Override
    String getTitle() {
        BrowseModuleHomeCardViewModel model = getModel();
        return getResources().getString(R.string.building_recently_sold_units_title, model.realtyEntities.total);
    }

    @Override
    protected boolean isExpandable() {
        return false;
    }

    @Override
    boolean isBuildingUnits() {
        return false;
    }
}
