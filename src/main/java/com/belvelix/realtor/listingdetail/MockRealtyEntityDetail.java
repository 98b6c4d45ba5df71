/*
 * Gives a private-constructor subclass of RealtyEntityDetail, reached only through its static
 * create factory.
 */
package com.belvelix.realtor.listingdetail;

@Deprecated
public class MockRealtyEntityDetail extends RealtyEntityDetail {
	@Deprecated
	private MockRealtyEntityDetail() {}

	public static RealtyEntityDetail create() {
		return new MockRealtyEntityDetail();
	}
}
