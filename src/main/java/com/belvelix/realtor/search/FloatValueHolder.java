package com.belvelix.realtor.search;

public class FloatValueHolder extends ValueHolder<Float> {

	@Override
	public Float parseValue(String string, int index) {
		// Keeps only digits and dots, so "$1.5k" becomes 1.5 and text with no digits gives 0.
		// "1.2.3" throws NumberFormatException.
		string = string.replaceAll("[^\\d.]", "");
		return string.length() == 0 ? 0f : Float.parseFloat(string);
	}
}
