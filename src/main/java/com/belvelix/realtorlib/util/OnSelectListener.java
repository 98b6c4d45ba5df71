package com.belvelix.realtorlib.util;

/**
 * DidYouMeanDialog reports the chosen location through this in LocationParser.
 */
public interface OnSelectListener<T> {
    /**
     * Invoked when a item selected.
     */
    public void onSelect(T item);
}
