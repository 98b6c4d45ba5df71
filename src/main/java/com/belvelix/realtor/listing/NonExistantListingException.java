/*
 * Checked exception with no state or behavior beyond Exception.
 */
package com.belvelix.realtor.listing;

public class NonExistantListingException extends Exception {

	private static final long serialVersionUID = 1L;

}
