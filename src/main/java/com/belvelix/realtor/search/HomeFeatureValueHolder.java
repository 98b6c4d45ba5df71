/*
 * Returns the HomeFeature at the given index, ignoring the text.
 */
package com.belvelix.realtor.search;

public class HomeFeatureValueHolder extends ValueHolder<HomeFeature> {
    @Override
    HomeFeature parseValue(String str, int index) {
        return HomeFeature.values()[index];
    }
}
