package com.belvelix.realtor.search.quickfilter;

/**
 * Told when the user leaves a quick filter dialog through its View Results button.
 */
public interface IQuickFilterFragmentCallback {
    void onClickViewResults();
}
