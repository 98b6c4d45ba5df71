/*
 * Implementors supply their own string encoding for saved searches.
 */
package com.belvelix.realtor.search;

public interface SavedSearchArrayMember {
	public String getSavedSearchEncoding();
}
