/*
 * Holds the inputs of a school search: a polygon list, a radius, paging values and an origin
 * point, and renders all of them in toString.
 */
package com.belvelix.realtor_core.javalib.schools;

import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchCriteria {
	private List searchPolygon = new ArrayList();
	private double radius;
	private int pageNumber = 0;
	/**
	 * Paging defaults to page 0 with 15 items until setPageSize changes the size.
	 */
	private int pageSize = 15;
	private LatLong origin;

	public LatLong getOrigin() {
		return origin;
	}

	public List getSearchPolygon() {
		return searchPolygon;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Stores the given list reference as it is, replacing the default empty list.
	 */
	public void setSearchPolygon(List searchPolygon) {
		this.searchPolygon = searchPolygon;
	}

	@Override
	public String toString() {
		return "SchoolSearchCriteria{" +
				"searchPolygon=" + searchPolygon +
				", radius=" + radius +
				", pageNumber=" + pageNumber +
				", pageSize=" + pageSize +
				", origin=" + origin +
				'}';
	}
}
