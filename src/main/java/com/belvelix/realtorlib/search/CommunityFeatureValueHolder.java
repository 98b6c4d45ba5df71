/*
 * Maps the i-th value string to the CommunityFeature with ordinal i, ignoring the string's text.
 */
package com.belvelix.realtorlib.search;

public class CommunityFeatureValueHolder extends ValueHolder<CommunityFeature> {

    @Override
    CommunityFeature parseValue(String valueString, int index) {
        return CommunityFeature.values()[index];
    }
}
