/*
 * Parses a saved bit position as an index into LotFeature.values(), ignoring the encoded
 * character.
 */
package com.belvelix.realtorlib.search;

public class LotFeatureValueHolder extends ValueHolder<LotFeature> {

    @Override
    LotFeature parseValue(String savedEncodedChar, int bitPosition) {
        return LotFeature.values()[bitPosition];
    }

}
