/*
 * Maps a stored entry to a HomeFeature by its index alone and ignores the text, so the index order
 * must match declaration order.
 */
package com.belvelix.realtorlib.search;

public class HomeFeatureValueHolder extends ValueHolder<HomeFeature> {
    @Override
    HomeFeature parseValue(String s, int index) {
        return HomeFeature.values()[index];
    }
}
