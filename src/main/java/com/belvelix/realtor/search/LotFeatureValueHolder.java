/*
 * Picks the LotFeature by index in declaration order and ignores the text.
 */
package com.belvelix.realtor.search;

public class LotFeatureValueHolder extends ValueHolder<LotFeature> {
	@Override
	LotFeature parseValue(String value, int index) {
		return LotFeature.values()[index];
	}
}
