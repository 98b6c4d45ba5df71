/*
 * Adapts two functions to ISrpPathProcessor: a score function that takes only the path, and an
 * action that writes the path into a SearchFilterBuilder.
 */
package com.belvelix.realtor_core.javalib.search;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterBuilder;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Function;

public class LambdaPathProcessor implements ISrpPathProcessor {
	final Function<String, Integer> scoreFunc;
	final BiConsumer<String, SearchFilterBuilder> applyFunc;

	public LambdaPathProcessor(Function<String, Integer> scoreFunc, BiConsumer<String, SearchFilterBuilder> applyFunc) {
		this.scoreFunc = scoreFunc;
		this.applyFunc = applyFunc;
	}

	/**
	 * Any Throwable from applyFunc is logged and swallowed, so the caller continues with the
	 * builder as the action left it.
	 */
	@Override public void apply(String path, SearchFilterBuilder search) {
		try {
			applyFunc.accept(path, search);
		} catch (Throwable e) {
			RealtorLog.e(e);
		}
	}

	/**
	 * segmentsRemaining is ignored. Unlike apply, exceptions from scoreFunc reach the caller.
	 */
	@Override public int getScore(String path, int segmentsRemaining) throws Throwable {
		return scoreFunc.apply(path);
	}
}
