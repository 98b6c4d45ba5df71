/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.belvelix.realtor.search.results.ui;

public abstract class SearchResultsUiBase {

}
