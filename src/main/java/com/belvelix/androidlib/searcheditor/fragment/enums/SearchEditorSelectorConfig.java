/*
 * Describes each selector row of the search editor: every constant pairs a row view id with title
 * and optional subtitle strings, a multi-select flag, the enum class whose values fill the row and
 * a selector style. Each constant also converts between the list form a selector works with and
 * its own field of SearchEditorSelections. RADIO constants keep a single value there, wrapped into
 * a list when read and cut down to the first item when written; CHECKBOX constants store the list
 * itself. The static lookups map a row id or an enum class back to its constant.
 */
package com.belvelix.androidlib.searcheditor.fragment.enums;

import com.belvelix.androidlib.dialog.SelectorStyle;
import com.belvelix.androidlib.searcheditor.SearchEditorSelections;
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DaysSinceListingOnMarketFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatusViewRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatusViewSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.Radius;
import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;

public enum SearchEditorSelectorConfig {
    RADIUS(R.id.search_editor_row_radius, R.string.increase_search_area, false, Radius.class,
            SelectorStyle.RADIO) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            // Called through super because the private helper belongs to the enum class and is not
            // inherited by the constant body; the result is never null, just empty when no radius
            // is chosen.
            return (List) super.wrapInList(selections.radius);
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            // Keeps only the first item; a null or empty list clears the selection, e.g. [] stores
            // null and [A, B] stores A. The first item must be a Radius or the cast throws
            // ClassCastException.
            selections.radius = (Radius) (selectorItems != null && selectorItems.size() > 0
                    ? selectorItems.get(0) : null);
        }
    },

    PROPERTY_STATUS_VIEW_SALE(R.id.search_editor_row_property_status_view_sale,
            R.string.property_status_view, false, PropertyStatusViewSale.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            // Unlike the RADIO rows, no list is built here: whatever the field holds is returned
            // as the same object.
            return (List) selections.propertyStatusViewSaleList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            // Stores the caller's list by reference through a raw cast, so later changes to that
            // list show up in selections, and its element types are not checked here.
            selections.propertyStatusViewSaleList = (List) selectorItems;
        }
    },

    PROPERTY_STATUS_VIEW_RENT(R.id.search_editor_row_property_status_view_rent,
            R.string.property_status_view, false, PropertyStatusViewRent.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.propertyStatusViewRentList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.propertyStatusViewRentList = (List) selectorItems;
        }
    },

    /**
     * One of only two constants built with multiSelect true, alongside PROPERTY_TYPE_RENT; the
     * flag is set apart from the CHECKBOX style.
     */
    PROPERTY_TYPE_SALE(R.id.search_editor_row_property_type_sale,
            R.string.property_type, true, PropertyTypeSale.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.propertyTypeSaleList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.propertyTypeSaleList = (List) selectorItems;
        }
    },

    PROPERTY_TYPE_RENT(R.id.search_editor_row_property_type_rent,
            R.string.property_type, true, PropertyTypeRent.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.propertyTypeRentList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.propertyTypeRentList = (List) selectorItems;
        }
    },

    HOME_SIZE(R.id.search_editor_row_home_size, R.string.home_size, false, HomeSize.class,
            SelectorStyle.RADIO) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) super.wrapInList(selections.homeSize);
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            // Same rule as RADIUS: first item or null, and the item must be a HomeSize.
            selections.homeSize = (HomeSize) (selectorItems != null && selectorItems.size() > 0
                    ? selectorItems.get(0) : null);
        }
    },

    LOT_SIZE(R.id.search_editor_row_lot_size, R.string.lot_size, false, LotSize.class,
            SelectorStyle.RADIO) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) super.wrapInList(selections.lotSize);
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.lotSize = (LotSize) (selectorItems != null && selectorItems.size() > 0
                    ? selectorItems.get(0) : null);
        }
    },

    PET_POLICY(R.id.search_editor_row_pets, R.string.pets, false, PetPolicy.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.petPolicyList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.petPolicyList = (List) selectorItems;
        }
    },

    HOME_AGE(R.id.search_editor_row_age_of_home, R.string.age_of_home, false, HomeAge.class,
            SelectorStyle.RADIO) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) super.wrapInList(selections.homeAge);
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.homeAge = (HomeAge) (selectorItems != null && selectorItems.size() > 0
                    ? selectorItems.get(0) : null);
        }
    },

    /**
     * The only constant that uses the six-argument constructor, so it alone has a subtitle string.
     */
    DAYS_SINCE_LISTING_ON_MARKET_SALE(R.id.search_editor_row_days_since_listing_on_market_sale,
            R.string.days_since_listing_on_market, R.string.show_listing_on_market_up_to, false,
            DaysSinceListingOnMarketFeature.class, SelectorStyle.RADIO) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) super.wrapInList(selections.daysSinceListing);
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            // Same first-item-or-null rule as the other RADIO rows.
            selections.daysSinceListing = (DaysSinceListingOnMarketFeature)
                    (selectorItems != null && selectorItems.size() > 0
                            ? selectorItems.get(0) : null);
        }
    },

    PROPERTY_FEATURE_SALE(R.id.search_editor_row_property_feature_sale,
            R.string.home_features, false, PropertyFeatureSale.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.propertyFeatureSaleList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.propertyFeatureSaleList = (List) selectorItems;
        }
    },

    PROPERTY_FEATURE_RENT(R.id.search_editor_row_property_feature_rent,
            R.string.rental_features, false, PropertyFeatureRent.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.propertyFeatureRentList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.propertyFeatureRentList = (List) selectorItems;
        }
    },

    LOT_FEATURE(R.id.search_editor_row_lot_features, R.string.lot_features, false, LotFeature.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.lotFeatureList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.lotFeatureList = (List) selectorItems;
        }
    },

    COMMUNITY_FEATURE(R.id.search_editor_row_community_features,
            R.string.community_features, false, CommunityFeature.class,
            SelectorStyle.CHECKBOX) {
        @Override
        public List<SelectorEnum> getSelectedItems(SearchEditorSelections selections) {
            return (List) selections.communityFeatureList;
        }

        @Override
        public void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                     SearchEditorSelections selections) {
            selections.communityFeatureList = (List) selectorItems;
        }
    };

    /**
     * Row view id, the key that findByLayoutResId compares.
     */
    private int layoutResId;
    private int titleResId;
    /**
     * Left at the int default 0 by the five-argument constructor, which every constant except
     * DAYS_SINCE_LISTING_ON_MARKET_SALE uses.
     */
    private int subtitleResId;
    /**
     * Stored as given by each constant; it does not follow from style.
     */
    private boolean multiSelect;
    private Class<? extends SelectorEnum> enumClass;
    private SelectorStyle style;

    /**
     * Form for rows without a subtitle.
     */
    SearchEditorSelectorConfig(int layoutResId, int titleResId, boolean multiSelect,
                               Class<? extends SelectorEnum> enumClass,
                               SelectorStyle style) {
        this.layoutResId = layoutResId;
        this.titleResId = titleResId;
        this.multiSelect = multiSelect;
        this.enumClass = enumClass;
        this.style = style;
    }

    SearchEditorSelectorConfig(int layoutResId, int titleResId,
                               int subtitleResId, boolean multiSelect,
                               Class<? extends SelectorEnum> enumClass,
                               SelectorStyle style) {
        this.layoutResId = layoutResId;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.multiSelect = multiSelect;
        this.enumClass = enumClass;
        this.style = style;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    /**
     * Returns 0 for every constant except DAYS_SINCE_LISTING_ON_MARKET_SALE.
     */
    public int getSubtitleResId() {
        return subtitleResId;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public Class getEnumClass() {
        return enumClass;
    }

    public SelectorStyle getStyle() {
        return style;
    }

    /**
     * Linear scan in declaration order that returns the first constant with that row id, or null
     * when no constant matches, so callers must handle null.
     */
    public static SearchEditorSelectorConfig findByLayoutResId(int layoutResId) {
        for (SearchEditorSelectorConfig value : SearchEditorSelectorConfig.values()) {
            if (value.layoutResId == layoutResId) {
                return value;
            }
        }

        return null;
    }

    /**
     * Matches by Class identity (==); the fourteen constants each name a different enum class, so
     * at most one matches, and a class not used by any constant gives null.
     */
    public static SearchEditorSelectorConfig findByEnumClass(Class<? extends SelectorEnum> enumClass) {
        for (SearchEditorSelectorConfig value : SearchEditorSelectorConfig.values()) {
            if (value.enumClass == enumClass) {
                return value;
            }
        }

        return null;
    }

    /**
     * Reads the row's current choice from selections as a list.
     */
    public abstract List<SelectorEnum> getSelectedItems(SearchEditorSelections selections);

    /**
     * Writes a selector's chosen items back into the row's field in selections.
     */
    public abstract void setSelectedItems(List<? extends SelectorEnum> selectorItems,
                                          SearchEditorSelections selections);

    // Wraps a single selection in a list; empty when nothing is selected
    private List<? extends SelectorEnum> wrapInList(SelectorEnum value) {
        // A new list on each call, so changing it does not touch selections.
        List<SelectorEnum> list = new ArrayList<SelectorEnum>();

        if (value != null) {
            list.add(value);
        }

        return list;
    }
}
