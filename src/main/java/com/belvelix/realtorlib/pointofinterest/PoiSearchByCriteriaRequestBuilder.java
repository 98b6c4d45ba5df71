/*
 * Turns a PoiSearchCriteria into the query for the point-of-interest search endpoint. The paging
 * fields become offset and limit, and the search polygon becomes either one point with an optional
 * radius or a list of points. The results are always sorted by grade level. PoiService builds one
 * of these for each search page.
 */
package com.belvelix.realtorlib.pointofinterest;

import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtorlib.search.LatLong;
import com.belvelix.realtorlib.search.SearchMethod;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.view.Polygon;

import java.util.List;

public class PoiSearchByCriteriaRequestBuilder extends MapiServiceRequestBuilder {
	private PoiSearchCriteria searchCriteria;

	public PoiSearchByCriteriaRequestBuilder(PoiSearchCriteria searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	/**
	 * Returns base URL of poi API endpoint.
	 */
	@Override
	protected String getBasePath() {
		return super.getBasePath() + "/location/v1/poisearch/";
	}

	@Override
	protected boolean includeClientInfoPathParams() {
		return false;
	}

	@Override
	protected List<Pair<String, String>> getQueryParams() {
		List<Pair<String, String>> paramList = super.getQueryParams();

		// offset param
		int offset = (searchCriteria.getPageNumber() - 1) * searchCriteria.getPageSize();
		// Pages are counted from 1, so page 3 with page size 20 gives offset 40; page 0 or a
		// negative page would give a negative offset and is clamped to 0.
		if (offset < 0) {
			offset = 0;
		}
		paramList.add(Pair.of("offset", String.valueOf(offset)));

		// limit param
		paramList.add(Pair.of("limit", String.valueOf(searchCriteria.getPageSize())));

		// points and radius
		Polygon polygon = searchCriteria.getSearchPolygon();

		// should never be here
		if (polygon.size() == 0) {
			// An empty polygon leaves no point to search around, so the request is refused here
			// before it is sent.
			throw new IllegalArgumentException(searchCriteria.getClass()
					.toString() + " search polygon can't be empty");
		}
		// A single point is a point search: PoiService checks the same size test to split the
		// results into catchment and nearby sets.
		if (polygon.size() == 1) {
			LatLong latLong = polygon.get(0);
			paramList.add(new Pair<String, String>("points", SearchMethod.makeLatLong(
					latLong.getLatitude(), latLong.getLongitude())));

			// A radius of zero or less is left out, so the server applies its own default.
			if (searchCriteria.getRadius() > 0) {
				paramList.add(Pair.of("radius", Formatters.formatSearchRadius((searchCriteria
						.getRadius()))));
			}
		} else {
			StringBuilder bf = new StringBuilder();
			// A shape with three or more points is closed by a new polygon whose last point
			// repeats the first; the caller's polygon is left unchanged. Two points are passed as
			// they are.
			if (polygon.size() > 2 && !polygon.isClosed()) {
				Polygon closedPolygon = polygon.newClosedPolygon();
				SearchMethod.appendPolygon(bf, closedPolygon);
			} else {
				SearchMethod.appendPolygon(bf, polygon);
			}
			paramList.add(new Pair<String, String>("points", bf.toString()));
		}

		// sort param
		paramList.add(new Pair<String, String>("sort", "grade_level"));

		return paramList;
	}

	@Override
	public ApiResponse makeApiResponse(String responseContent, String requestUrlString,
			ApiRequestBuilder requestBuilder) throws JsonException {
		// The raw response text and request URL are wrapped directly; the JSON is read later by
		// the callbacks in PoiService.
		return new ApiResponse(responseContent, requestUrlString, true);
	}
}
