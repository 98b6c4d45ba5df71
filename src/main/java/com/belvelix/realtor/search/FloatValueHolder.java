package com.belvelix.realtor.search;

public class FloatValueHolder extends ValueHolder<Float> {

	@Override
	public Float parseValue(String string, int index) {
		// Keeps only digits and dots, so "$1.5k" becomes 1.5 and text with no digits gives 0.
		// A rest that is no number, such as "1.2.3", gives 0 too.
		string = string.replaceAll("[^\\d.]", "");
		try {
			return Float.parseFloat(string);
		} catch (NumberFormatException e) {
			return 0f;
		}
	}
}
