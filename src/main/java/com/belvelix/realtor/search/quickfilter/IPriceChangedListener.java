/*
 * Callback for price edits. PriceFocusChangeListener calls onPriceChanged when a price field loses
 * focus.
 */
package com.belvelix.realtor.search.quickfilter;

public interface IPriceChangedListener {
    void onPriceChanged();
}
