/*
 * Contract for handling a path: getScore rates a path and apply writes it into a
 * SearchFilterBuilder.
 */
package com.belvelix.realtor_core.javalib.search;

import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;

public interface ISrpPathProcessor {
	int getScore(String path, int segmentsRemaining) throws Throwable;

	void apply(String path, SearchFilterBuilder search);
}
