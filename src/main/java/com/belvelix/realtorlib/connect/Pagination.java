package com.belvelix.realtorlib.connect;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

/**
 * A page of a paged list: the page asked for, its size, and the total the server reports. The
 * JSON keys are "page", "per_page" (the query keys GetContentRequestBuilder sends) and
 * "total_entries".
 */
public class Pagination {
	private int page;
	private int perPage;
	private int totalEntries;

	/**
	 * A missing key keeps the current value.
	 */
	void applyJson(StrictJsonObject paginationJson) throws JsonException {
		page = paginationJson.optInt("page", page);
		perPage = paginationJson.optInt("per_page", perPage);
		totalEntries = paginationJson.optInt("total_entries", totalEntries);
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public int getTotalEntries() {
		return totalEntries;
	}

	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}

	@Override
	public int hashCode() {
		return (page * 31 + perPage) * 31 + totalEntries;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Pagination))
			return false;
		Pagination other = (Pagination) obj;
		return page == other.page && perPage == other.perPage && totalEntries == other.totalEntries;
	}
}
