/*
 * Holds one price with its date, and builds one from a JSON object whose fields are named price
 * and date, using Gson.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.Date;

@Instrumented
public class PriceHistory implements Serializable {

	public int price;
	public Date date;

	public PriceHistory(int price, Date date) {
		this.price = price;
		this.date = date;
	}

	/**
	 * Returns null for null or empty input; any other text goes straight to Gson.
	 */
	public static PriceHistory valueOf(final String jsonString) {
		if (jsonString == null || jsonString.isEmpty()) {
			return null;
		}
		return GsonInstrumentation.fromJson(new Gson(),jsonString, PriceHistory.class);
	}
}
