/*
 * Builds the unauthenticated request for the area schools endpoint from a search criteria object.
 * getQueryParams turns the page number and page size into offset and limit. It then encodes the
 * search polygon either as a single point with an optional radius or as a parenthesized list of
 * points, and adds schema=legacy. createResponse wraps the reply in an ApiResponse without parsing
 * it here.
 */
package com.belvelix.realtor.school;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.javalib.utils.LatLngUtil;
import com.belvelix.realtorlib.command.ApiRequestBuilder;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.MapiServiceRequestBuilder;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtor.view.Polygon;

import java.util.List;

/**
 * Request builds school search requests.
 */
public class SchoolSearchByCriteriaRequestBuilder extends MapiServiceRequestBuilder {

  private AbstractSchoolSearchCriteria criteria;

  public SchoolSearchByCriteriaRequestBuilder(AbstractSchoolSearchCriteria criteria) {
    this.criteria = criteria;
  }

  @Override
  protected String getUrl() {
    return super.getBaseUrl() + "/api/v1/area/schools";
  }

  @Override
  protected boolean isAuthRequired() {
    return false;
  }

  @Override
  protected List<Pair<String, String>> getQueryParams() {
    List<Pair<String, String>> params = super.getQueryParams();

    // Pages are numbered from 1.
    int offset = (criteria.getPageNumber() - 1) * criteria.getPageSize();
    // Example: page 3 with size 20 gives offset 40. A page number of 0 or below would give a
    // negative offset, which is clamped to 0.
    params.add(Pair.create("offset", String.valueOf(offset < 0 ? 0 : offset)));
    params.add(Pair.create("limit", String.valueOf(criteria.getPageSize())));

    Polygon poly = criteria.getSearchPolygon();

    // An empty polygon is rejected with IllegalArgumentException. One point is sent as a point
    // search, and two or more points are sent as a point list.
    if (poly.size() == 0) {
      throw new IllegalArgumentException(criteria.getClass().toString() + " search polygon can't be empty");
    } else if (poly.size() == 1) {
      LatLong coord = poly.get(0);
      params.add(new Pair<String, String>("points", LatLngUtil.formatPoint(coord.getLatitude(), coord.getLongitude())));

      // A radius of zero or below is left out of the query entirely.
      if (criteria.getRadius() > 0.0) {
        params.add(Pair.create("radius", Formatters.formatDecimal(criteria.getRadius())));
      }
    } else {
      // Only a polygon of three or more points that is not already closed is replaced by toClosed.
      // A two-point list, or one already closed, is appended as given.
      StringBuilder sb = new StringBuilder();
      sb.append("(");

      // Close an open polygon before appending its points.
      if ((poly.size() > 2) && (!poly.isClosed())) {
        Polygon.appendPoints(sb, poly.toClosed());
      } else {
        Polygon.appendPoints(sb, poly);
      }

      sb.append(")");

      params.add(new Pair<String, String>("points", sb.toString()));
    }

    //use Legacy schema
    params.add(new Pair<String, String>("schema", "legacy"));

    return params;
  }

  @Override
  public ApiResponse createResponse(String requestId, String uri, ApiRequestBuilder parent) throws JsonException {
        return new ApiResponse(requestId, uri, true);
  }
}
