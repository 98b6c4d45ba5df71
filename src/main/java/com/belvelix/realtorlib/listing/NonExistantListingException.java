package com.belvelix.realtorlib.listing;

/**
 * An exception signalling that a listing does not exist. 
 */
public class NonExistantListingException extends Exception {
	/**
	 * Fixed version id keeps the serialized form stable across builds.
	 */
	private static final long serialVersionUID = 1L;
}
