/*
 * Turns a lot-size label into a LotSize and ignores the index.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.Strings;

public class LotSizeValueHolder extends ValueHolder<LotSize> {
	@Override
	LotSize parseValue(String value, int index) {
		// A label starting "1/2" is HALF. Otherwise the number from Strings.parseEmbeddedDigits
		// must be 0, 1, 2, 5, 10 or 20, and any other value falls through to
		// IllegalArgumentException.
		if (value.startsWith("1/2")) {
			return LotSize.HALF;
		} else {
			switch (Strings.parseEmbeddedDigits(value)) {
				case 0:
					return LotSize.ANY;
				case 1:
					return LotSize.ONE;
				case 2:
					return LotSize.TWO;
				case 5:
					return LotSize.FIVE;
				case 10:
					return LotSize.TEN;
				case 20:
					return LotSize.TWENTY;
			}
		}
		throw new IllegalArgumentException("Unknown lot size value: " + value);
	}
}
